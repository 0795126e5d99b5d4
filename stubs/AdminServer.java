/*
 * Stand-in for the company's admin server, which can't be had here: a small working replacement
 * that serves the endpoints the app calls, computed from the data in admin-data.json and the
 * request. The app's fixed hosts reach it through the JVM's hosts file (stubs/hosts, given by
 * -Djdk.net.hosts.file), on port 80. Run by itself: java -cp GSON_JAR stubs/AdminServer.java [port]
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.LinkedHashMap;

public class AdminServer {

    static final Path DIR = Paths.get("stubs");
    static final String PRODUCTS = "/index.php/products/";

    /** The server's data, read from admin-data.json; a test may change it. */
    public final JsonObject data;
    /** The forms posted to addFarmer and contactUs, by endpoint name, in arrival order. */
    public final Map<String, List<Map<String, String>>> posted = new ConcurrentHashMap<>();

    private final HttpServer server;

    private AdminServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(DIR.resolve("admin-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AdminServer start(int port) throws IOException {
        return new AdminServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        boolean post = "POST".equals(exchange.getRequestMethod());
        JsonElement answer = null;
        if (!post && path.equals(PRODUCTS + "getLanguages")) {
            JsonArray languages = data.getAsJsonArray("languages");
            answer = status(languages.size() > 0, "products", languages);
        } else if (!post && path.equals(PRODUCTS + "allProductJson")) {
            JsonArray products = productsOf(query.get("language_identifier"));
            answer = status(products.size() > 0, "products", products);
        } else if (!post && path.equals(PRODUCTS + "getProducts")) {
            answer = status(true, "products", data.getAsJsonArray("products"));
        } else if (!post && path.equals(PRODUCTS + "get_db_version")) {
            JsonObject version = new JsonObject();
            version.add("version", data.get("db_version"));
            answer = status(true, "db_version", version);
        } else if (post && (path.equals(PRODUCTS + "addFarmer") || path.equals(PRODUCTS + "contactUs"))) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            posted.computeIfAbsent(path.substring(PRODUCTS.length()), k -> new CopyOnWriteArrayList<>())
                    .add(form(body));
            answer = status(true, "message", new Gson().toJsonTree("saved"));
        } else if (!post && path.equals("/api/api.php") && "messages".equals(query.get("rquest"))) {
            answer = data.getAsJsonArray("messages");
        } else if (!post && path.startsWith("/uploads/")) {
            Path image = DIR.resolve("images").resolve(Paths.get(path).getFileName().toString());
            if (Files.isRegularFile(image)) {
                send(exchange, 200, "image/png", Files.readAllBytes(image));
                return;
            }
        }
        if (answer == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=UTF-8",
                    answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonArray productsOf(String language) {
        JsonArray result = new JsonArray();
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("language_identifier").getAsString().equals(language)) {
                result.add(product);
            }
        }
        return result;
    }

    private static JsonObject status(boolean ok, String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", ok ? "1" : "0");
        answer.add(key, value);
        return answer;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        start(port);
        System.out.println("Stand-in admin server on 127.0.0.1:" + port);
    }
}
