package com.ixtevan.bangladeshscouts;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URI;

import webapi.ApiServer;

/**
 * Starts the replacement web API (stubs/server) once per JVM on a free port and points the app at it
 * through the system property scouts.server. URLs and UtilsApi read that property when first loaded,
 * so surefire registers this class as a listener that starts the server before any test runs, and
 * starts it again from the seed on the same port before each test, so that no test sees what another
 * changed; a test that needs the server also calls start() itself.
 */
public class TestServer extends RunListener {
    private static HttpServer server;

    @Override
    public void testRunStarted(Description description) throws IOException {
        start();
    }

    @Override
    public void testStarted(Description description) throws IOException {
        synchronized (TestServer.class) {
            if (server != null) {
                server.stop(0);
                server = ApiServer.start(URI.create(System.getProperty("scouts.server")).getPort());
            }
        }
    }

    /** Takes the server down until the next test starts; the server runs in the JVM's class loader, not a test's sandbox. */
    static void down() throws Exception {
        ClassLoader.getSystemClassLoader().loadClass(TestServer.class.getName()).getMethod("stop").invoke(null);
    }

    public static synchronized void stop() {
        server.stop(0);
    }

    public static synchronized String start() throws IOException {
        if (System.getProperty("scouts.server") == null) {
            server = ApiServer.start(0);
            System.setProperty("scouts.server", "http://127.0.0.1:" + server.getAddress().getPort());
        }
        return System.getProperty("scouts.server");
    }
}
