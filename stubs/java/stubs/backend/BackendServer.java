// Stand-in for the Streannott backend REST API (user registration, login, ad campaigns, ad impressions,
// terms page and web-ad pages), served in memory from stubs/data on this machine.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    private static final Path DATA_DIR = Paths.get("stubs", "data");
    private static final Gson GSON = new Gson();

    private static BackendServer running;

    private final HttpServer server;
    private final JsonObject coupons;
    private final JsonObject campaigns;
    private final Map<String, JsonObject> usersByEmail = new LinkedHashMap<>();
    private final Map<String, Integer> impressions = new HashMap<>();

    private BackendServer(int port) throws IOException {
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(DATA_DIR.resolve("backend.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        coupons = data.getAsJsonObject("coupons");
        campaigns = data.getAsJsonObject("campaigns");
        for (Map.Entry<String, JsonElement> screen : campaigns.entrySet()) {
            for (JsonElement ad : screen.getValue().getAsJsonArray()) {
                impressions.put(ad.getAsJsonObject().get("id").getAsString(), 0);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error(500, String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public static synchronized BackendServer start(int port) {
        stop();
        try {
            running = new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public static int impressions(String adId) {
        BackendServer server;
        synchronized (BackendServer.class) {
            server = running;
        }
        if (server == null) {
            return 0;
        }
        synchronized (server) {
            return server.impressions.getOrDefault(adId, 0);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        start(port);
        System.out.println("Backend stand-in listening on port " + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        synchronized (this) {
            if (path.equals("/users")) {
                if (expect(exchange, method, "POST")) {
                    register(exchange, readJson(exchange));
                }
            } else if (path.equals("/login")) {
                if (expect(exchange, method, "POST")) {
                    login(exchange, readJson(exchange));
                }
            } else if (path.equals("/campaigns/active")) {
                if (expect(exchange, method, "GET")) {
                    activeCampaign(exchange, query.get("screen"));
                }
            } else if (path.startsWith("/insideads/") && path.endsWith("/impressions")) {
                if (expect(exchange, method, "PUT")) {
                    impression(exchange, path.substring("/insideads/".length(), path.length() - "/impressions".length()));
                }
            } else if (path.equals("/terms")) {
                if (expect(exchange, method, "GET")) {
                    page(exchange, "terms.html");
                }
            } else if (path.startsWith("/ads/")) {
                if (expect(exchange, method, "GET")) {
                    page(exchange, "ads/" + path.substring("/ads/".length()));
                }
            } else {
                send(exchange, 404, error(404, "Not found: " + path));
            }
        }
    }

    private void register(HttpExchange exchange, JsonObject body) throws IOException {
        if (body == null) {
            send(exchange, 400, error(400, "Invalid JSON body"));
            return;
        }
        String email = string(body, "email");
        JsonElement emails = body.get("emails");
        if (email.isEmpty() && emails != null && emails.isJsonArray() && emails.getAsJsonArray().size() > 0
                && emails.getAsJsonArray().get(0).isJsonPrimitive()) {
            email = emails.getAsJsonArray().get(0).getAsString();
        }
        email = email.trim().toLowerCase();
        if (email.isEmpty()) {
            send(exchange, 400, error(400, "E-mail is required"));
            return;
        }
        if (usersByEmail.containsKey(email)) {
            send(exchange, 400, error(622, "Username or e-mail already exists"));
            return;
        }
        int couponCodeStatus = 0;
        String couponCode = string(body, "couponCode");
        if (!couponCode.isEmpty()) {
            String state = coupons.has(couponCode) ? coupons.get(couponCode).getAsString() : "";
            if (state.equals("active")) {
                couponCodeStatus = 1;
            } else if (state.equals("expired")) {
                send(exchange, 400, error(633, "Coupon code is expired"));
                return;
            } else {
                send(exchange, 400, error(632, "Coupon code does not exist"));
                return;
            }
        }
        String username = string(body, "username");
        JsonObject user = new JsonObject();
        user.addProperty("id", UUID.randomUUID().toString());
        user.addProperty("username", username.isEmpty() ? email : username);
        user.addProperty("email", email);
        user.addProperty("couponCodeStatus", couponCodeStatus);
        user.addProperty("password", string(body, "password"));
        usersByEmail.put(email, user);
        send(exchange, 200, userDto(user));
    }

    private void login(HttpExchange exchange, JsonObject body) throws IOException {
        String username = body == null ? "" : string(body, "username");
        String password = body == null ? "" : string(body, "password");
        for (JsonObject user : usersByEmail.values()) {
            boolean named = username.equals(user.get("username").getAsString())
                    || username.trim().equalsIgnoreCase(user.get("email").getAsString());
            if (named && password.equals(user.get("password").getAsString())) {
                send(exchange, 200, userDto(user));
                return;
            }
        }
        send(exchange, 401, error(401, "Invalid username or password"));
    }

    private void activeCampaign(HttpExchange exchange, String screen) throws IOException {
        if (screen == null || screen.isEmpty()) {
            send(exchange, 400, error(400, "Parameter screen is required"));
            return;
        }
        JsonArray ads = campaigns.has(screen) ? campaigns.getAsJsonArray(screen) : new JsonArray();
        if (ads.size() == 0) {
            exchange.sendResponseHeaders(204, -1);
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            InetSocketAddress local = exchange.getLocalAddress();
            host = local.getHostString() + ":" + local.getPort();
        }
        JsonArray insideAds = new JsonArray();
        for (JsonElement element : ads) {
            JsonObject ad = element.getAsJsonObject();
            JsonObject insideAd = new JsonObject();
            insideAd.addProperty("id", ad.get("id").getAsString());
            insideAd.addProperty("type", ad.get("type").getAsString());
            insideAd.addProperty("url", "http://" + host + "/" + ad.get("path").getAsString());
            insideAds.add(insideAd);
        }
        JsonObject campaign = new JsonObject();
        campaign.add("insideAds", insideAds);
        send(exchange, 200, campaign);
    }

    private void impression(HttpExchange exchange, String adId) throws IOException {
        Integer count = impressions.get(adId);
        if (count == null) {
            send(exchange, 404, error(404, "Unknown ad " + adId));
            return;
        }
        impressions.put(adId, count + 1);
        JsonObject result = new JsonObject();
        result.addProperty("id", adId);
        result.addProperty("impressions", count + 1);
        send(exchange, 200, result);
    }

    private void page(HttpExchange exchange, String file) throws IOException {
        Path path = DATA_DIR.resolve(file).normalize();
        if (!path.startsWith(DATA_DIR) || !file.endsWith(".html") || !Files.isRegularFile(path)) {
            send(exchange, 404, error(404, "Not found: " + file));
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(path));
    }

    private static boolean expect(HttpExchange exchange, String method, String expected) throws IOException {
        if (expected.equals(method)) {
            return true;
        }
        send(exchange, 405, error(405, "Method not allowed: " + method));
        return false;
    }

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JsonObject userDto(JsonObject user) {
        JsonObject dto = user.deepCopy();
        dto.remove("password");
        return dto;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
