package com.ixtevan.bangladeshscouts;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.IOException;

import webapi.ApiServer;

/**
 * Starts the replacement web API (stubs/server) once per JVM on a free port and points the app at it
 * through the system property scouts.server. URLs and UtilsApi read that property when first loaded,
 * so surefire registers this class as a listener that starts the server before any test runs; a test
 * that needs the server also calls start() itself.
 */
public class TestServer extends RunListener {
    @Override
    public void testRunStarted(Description description) throws IOException {
        start();
    }

    public static synchronized String start() throws IOException {
        if (System.getProperty("scouts.server") == null) {
            System.setProperty("scouts.server", "http://127.0.0.1:" + ApiServer.start(0).getAddress().getPort());
        }
        return System.getProperty("scouts.server");
    }
}
