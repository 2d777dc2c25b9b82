/*
 * Replacement, on this machine's loopback, for the sensor SDK's servers, which can't be had. It
 * serves the config it holds (GET /config), takes the notification events
 * (GET /notification_event?nid=&act=&ts=), the recorded events (a POST to /events of a gzipped
 * file, one JSON event a line) and errors (a POST to /errors of a JSON array), which its getters
 * list, and serves the survey page a notification opens (GET /survey). Start it with
 * QuinoaServer.start(8360), the SDK's default endpoint; the JVM property "quinoa.server" points
 * the SDK elsewhere.
 */
package com.talvato.android.quinoa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class QuinoaServer {
    /** The config held at start: no sensor components, the notification checked every 2 days. */
    static final String INITIAL_CONFIG = "{\"config\":{\"id\":1,\"name\":\"default\",\"settings\":{"
            + "\"COMPONENTS\":{},"
            + "\"GENERAL\":{\"NOTIFICATION\":{\"interval\":172800},\"ERROR_UPLOADING\":{\"interval\":86400,\"level\":\"ERROR\"}},"
            + "\"CONTINUOUS\":{}}},"
            + "\"notification\":{\"id\":\"survey-1\",\"title\":\"A short survey\",\"text\":\"Tell us about your visit\","
            + "\"ticker\":\"A short survey\",\"url\":\"%s/survey\"},"
            + "\"is_sdk_active\":true}";

    private final HttpServer mServer;
    private final List<Map<String, String>> mNotificationEvents = new ArrayList<>();
    private final List<Map<String, String>> mConfigRequests = new ArrayList<>();
    private final JsonArray mEvents = new JsonArray();
    private final JsonArray mErrors = new JsonArray();
    private String mConfig;

    private QuinoaServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mConfig = String.format(INITIAL_CONFIG, getUrl());
        mServer.createContext("/config", this::config);
        mServer.createContext("/notification_event", this::notificationEvent);
        mServer.createContext("/survey", this::survey);
        mServer.createContext("/events", this::events);
        mServer.createContext("/errors", this::errors);
        mServer.start();
    }

    /**
     * Starts a server on the given port of the loopback address; port 0 takes a free one.
     */
    public static QuinoaServer start(int port) throws IOException {
        return new QuinoaServer(port);
    }

    public void stop() {
        mServer.stop(0);
    }

    public String getUrl() {
        return "http://localhost:" + mServer.getAddress().getPort();
    }

    public synchronized void setConfig(String json) {
        mConfig = json;
    }

    public synchronized String getConfigJson() {
        return mConfig;
    }

    public synchronized List<Map<String, String>> getConfigRequests() {
        return new ArrayList<>(mConfigRequests);
    }

    public synchronized List<Map<String, String>> getNotificationEvents() {
        return new ArrayList<>(mNotificationEvents);
    }

    public synchronized JsonArray getEvents() {
        return mEvents.deepCopy();
    }

    public synchronized JsonArray getErrors() {
        return mErrors.deepCopy();
    }

    private synchronized void config(HttpExchange exchange) throws IOException {
        mConfigRequests.add(query(exchange));
        respond(exchange, 200, "application/json", mConfig);
    }

    private synchronized void notificationEvent(HttpExchange exchange) throws IOException {
        Map<String, String> event = query(exchange);
        if (event.get("nid") == null || event.get("act") == null || event.get("ts") == null) {
            respond(exchange, 400, "text/plain", "nid, act and ts are needed");
            return;
        }
        mNotificationEvents.add(event);
        respond(exchange, 200, "application/json", "{}");
    }

    private synchronized void events(HttpExchange exchange) throws IOException {
        JsonArray events = new JsonArray();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new GZIPInputStream(exchange.getRequestBody()), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                events.add(JsonParser.parseString(line).getAsJsonObject());
            }
        } catch (IOException | RuntimeException e) {
            respond(exchange, 400, "text/plain", "Not a gzipped file of JSON lines: " + e.getMessage());
            return;
        }
        mEvents.addAll(events);
        respond(exchange, 200, "application/json", "{\"received\":" + events.size() + "}");
    }

    private synchronized void errors(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            mErrors.addAll(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray());
        } catch (RuntimeException e) {
            respond(exchange, 400, "text/plain", "Not a JSON array: " + e.getMessage());
            return;
        }
        respond(exchange, 200, "application/json", "{}");
    }

    private void survey(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject notification = JsonParser.parseString(mConfig).getAsJsonObject().getAsJsonObject("notification");
        String title = notification != null && notification.has("title") ? notification.get("title").getAsString() : "Survey";
        respond(exchange, 200, "text/html", "<html><body><h1>" + title + "</h1><p>For user " + query.get("user_id")
                + " of " + query.get("app_id") + "</p></body></html>");
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void respond(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
