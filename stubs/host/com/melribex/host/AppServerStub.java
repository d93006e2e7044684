package com.melribex.host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server, on 127.0.0.1. It serves the two JSON documents the app reads,
 * built from data its caller gives: the splash message ({"data":["message****button****url"]})
 * at /message and the more-apps list ({"data":["name**icon**package^^…"]}) at /moreapps.
 * The native-lib stand-in reads its address from the system property "app.server.url".
 */
public final class AppServerStub implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    public AppServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = bodies.get(exchange.getRequestURI().getPath());
            byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("app.server.url", url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The splash message: its text, its button's text and the url the button opens. */
    public void setMessage(String message, String button, String url) {
        bodies.put("/message", data(message + "****" + button + "****" + url));
    }

    /** The more-apps list: each app as {name, icon url, package name}. */
    public void setMoreApps(List<String[]> apps) {
        StringBuilder entries = new StringBuilder();
        for (String[] app : apps) {
            if (entries.length() > 0) {
                entries.append("^^");
            }
            entries.append(String.join("**", app));
        }
        bodies.put("/moreapps", data(entries.toString()));
    }

    private static String data(String entry) {
        return "{\"data\":[\"" + entry.replace("\\", "\\\\").replace("\"", "\\\"") + "\"]}";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
