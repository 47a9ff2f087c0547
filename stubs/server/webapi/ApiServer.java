/*
 * Stand-in replacement for the app's web API, which cannot be reached here: a small HTTP server
 * (JDK com.sun.net.httpserver + Gson) on 127.0.0.1 serving every endpoint the app calls under
 * /api/ (and /portal/api/), plus the images under /profile_img/ and /uploads/edirectory_img/.
 * Point the app at it with -Dscouts.server=http://127.0.0.1:<port>.
 * Start on its own: mvn -q test-compile exec:java [-Dscouts.port=<port>] (default port 8080).
 */
package webapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer {
    private static final String JSON = "application/json; charset=utf-8";

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a fresh copy of the seed (property scouts.seed, default stubs/server/seed.json). */
    public static HttpServer start(int port) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("scouts.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8);
        Api api = new Api(JsonParser.parseString(seed).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(api, exchange));
        server.start();
        return server;
    }

    /** The last text message (a password-reset code) sent to a phone number, or null. */
    public static String lastTextTo(String phone) {
        return System.getProperty(Api.TEXT_TO + phone);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("scouts.port", "8080")));
        System.out.println("Replacement web API on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static void serve(Api api, HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/profile_img/") || path.startsWith("/uploads/edirectory_img/")) {
                byte[] file = api.files.get(path.substring(1));
                send(exchange, file == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file == null ? new byte[0] : file);
                return;
            }
            String[] segments = path.replaceFirst("^/(portal/)?api/", "").split("/");
            String route = segments.length > 1 && path.matches("^/(portal/)?api/.*") ? segments[0] + "/" + segments[1] : "";
            boolean post = "POST".equals(exchange.getRequestMethod());
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            if (post) {
                try (InputStream in = exchange.getRequestBody()) {
                    parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
                }
            }
            JsonElement reply = post == Api.POSTS.contains(route) && !route.isEmpty()
                    ? api.handle(route, segments.length > 2 ? segments[2] : null, params) : null;
            send(exchange, reply == null ? 404 : 200, JSON, (reply == null ? error("No such endpoint") : reply).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, JSON, error(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Adds the pairs of a query string or form body (application/x-www-form-urlencoded, UTF-8). */
    private static void parse(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject error(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "false");
        o.addProperty("result", text);
        return o;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
