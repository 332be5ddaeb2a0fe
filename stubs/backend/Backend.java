/*
 * Stand-in for the app's backend (the server AllianceService talks to; no such server is part of
 * this build): a small HTTP server on this machine's loopback address, keeping its state in a
 * Store seeded from a data file, answering in the JSON the app's models read: JSON:API documents
 * for the @JsonApi models, Gson-shaped JSON for the others, and for a refused request a 4xx status
 * with {"message": …, "errors": [{"detail": …}]}. A machine in any answer stands at its room's
 * location (locationGeoBoundary, Store.locateMachines); in an answer to a session's request it is
 * the session user's (isMyMachine) when the user's machines link it (Store.markMyMachines).
 *
 *   GET  applications/{key}         the app config (Application2: minVersion …)
 *   POST auth/login                 LoginParams; checks the password; the user document (with the
 *                                   session's fbToken), and the session's token in the
 *                                   alliancels-auth-token header
 *   auth/register, auth/resetPassword, users/{id}/verifyEmail[/resend]: see Accounts
 *   GET  users/{id}[?include=all]   the token's own user, with everything it links (include=all)
 *   GET  users/{id}/accounts?include=sub-accounts   the token's own user's accounts, with their
 *                                   sub-accounts and everything they link
 *   POST campaigns/{id}/stats       CampaignParams; counts the event: {campaignId, type, count}
 *   GET  sms/enabled-countries      CountryListResponse: the countries with SMS
 *   QR codes and kiosks             see Kiosks
 *   GET  firebase/{path}[.json]     the realtime database's value at the path (null when empty),
 *                                   read by the com.google.firebase.database stand-in
 *   and the locations' endpoints (Locations),
 *   the account and room settings endpoints listed in Settings,
 *   the money endpoints of Payments,
 *   the NFC payment calls (Nfc: nfc/cert, nfc/vend),
 *   the room dashboard's endpoints  see Rooms; machine statuses also over the websocket of
 *                                   StatusSocket (socketUrl())
 *
 * Run it with main (port, default 8080; data file path, default backend/seed.json on the class
 * path or the system property backend.seed), or in-process with start(port) (0 for a free port),
 * which returns the base URL to set as the system property api.baseUrl; stop() ends it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {
    static final String AUTH_HEADER = "alliancels-auth-token";

    private static Backend running;

    private final HttpServer server;
    private final Store store;
    private final Payments payments;
    private final Machines machines;
    private final Nfc nfc;
    private final StatusSocket statusSocket;

    private Backend(int port, Store store) throws IOException {
        this.store = store;
        this.payments = new Payments(store);
        this.machines = new Machines(store);
        this.nfc = new Nfc(store);
        statusSocket = new StatusSocket(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the in-process backend (ending one already running) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        return start(port, loadSeed());
    }

    public static synchronized String start(int port, Store store) throws IOException {
        stop();
        running = new Backend(port, store);
        return running.baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.statusSocket.stop();
            running = null;
        }
    }

    /** The running backend's status websocket URL, to set as the system property api.socketUrl. */
    public static synchronized String socketUrl() {
        return running != null ? running.statusSocket.url() : null;
    }

    /** The running backend's state, for reading and changing it in-process. */
    public static synchronized Store store() {
        return running != null ? running.store : null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) {
            System.setProperty("backend.seed", args[1]);
        }
        System.out.println("backend listening at " + start(port) + ", status websocket at " + socketUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            stop();
        }
    }

    /** The data file: the system property backend.seed's path, else backend/seed.json on the class path. */
    public static Store loadSeed() throws IOException {
        String path = System.getProperty("backend.seed");
        try (InputStream in = path != null ? new FileInputStream(path) : Backend.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IOException("backend/seed.json is not on the class path");
            }
            return Store.load(in);
        }
    }

    String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String[] parts = path.split("/");
            if (payments.handle(exchange, method, path, parts)) {
                return;
            } else if (method.equals("GET") && parts.length == 2 && parts[0].equals("applications")) {
                send(exchange, 200, store.document("applications", parts[1], false), null);
            } else if (method.equals("POST") && path.equals("auth/login")) {
                login(exchange);
            } else if (method.equals("GET") && parts.length == 2 && parts[0].equals("users")) {
                getUser(exchange, parts[1]);
            } else if (method.equals("GET") && parts.length == 3 && parts[0].equals("users") && parts[2].equals("accounts")
                    && "sub-accounts".equals(query(exchange).get("include"))) {
                userAccounts(exchange, parts[1]);
            } else if (method.equals("POST") && parts.length == 3 && parts[0].equals("campaigns") && parts[2].equals("stats")) {
                campaignStats(exchange, parts[1]);
            } else if (method.equals("GET") && path.equals("sms/enabled-countries")) {
                smsCountries(exchange);
            } else if (Kiosks.handle(store, exchange, method, parts)) {
                // answered by the QR code and kiosk endpoints
            } else if (Rooms.handle(store, exchange, method, parts)) {
                // answered by the room dashboard's endpoints
            } else if (Locations.handle(store, exchange, method, parts)) {
                // answered by the locations' endpoints
            } else if (Settings.handle(store, exchange, method, path, parts)) {
                // answered by the settings screens' handlers
            } else if (machines.handles(method, parts)) {
                machines.handle(exchange, method, parts);
            } else if (method.equals("GET") && (parts[0].equals("firebase"))) {
                String location = path.substring("firebase".length()).replaceAll("\\.json$", "");
                send(exchange, 200, store.firebaseGet(location), null);
            } else if (Accounts.handle(store, exchange, method, path)) {
                // answered by the account endpoints (sign-up, password reset, email verification)
            } else if (nfc.handle(exchange, method, path)) {
                // answered by Nfc
            } else {
                throw new ApiError(404, "No endpoint " + method + " /" + path + ".");
            }
        } catch (ApiError e) {
            sendError(exchange, e.status, e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            sendError(exchange, 400, "The request body is not the JSON expected: " + e.getMessage());
        } catch (RuntimeException e) {
            sendError(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject params = body(exchange);
        String email = text(params, "email");
        String userId;
        if (email != null && !email.trim().isEmpty()) {
            userId = store.userByEmail(email);
        } else {
            String digits = Store.digits(text(params, "telecomInternationalCode")) + Store.digits(text(params, "telecomAreaCode"))
                    + Store.digits(text(params, "telecomContactNumber"));
            if (digits.isEmpty()) {
                throw new ApiError(400, "An email address or a phone number is required.");
            }
            userId = store.userByPhone(digits);
        }
        String password = text(params, "password");
        if (userId == null || password == null || !store.checkPassword(userId, password)) {
            throw new ApiError(401, "The email, phone number or password is incorrect.");
        }
        Accounts.signedIn(store, exchange, userId);
    }

    /** The user whose session the request's auth token is; refused (401) when it is none. */
    static String sessionUser(Store store, HttpExchange exchange) {
        String userId = store.sessionUser(exchange.getRequestHeaders().getFirst(AUTH_HEADER));
        if (userId == null) {
            throw new ApiError(401, "Your session has expired. Please log in again.");
        }
        return userId;
    }

    /** The session's user, who must be the user with the id; refused (403) otherwise. */
    static String ownUser(Store store, HttpExchange exchange, String id) {
        String userId = sessionUser(store, exchange);
        if (!userId.equals(id)) {
            throw new ApiError(403, "You may only change your own account.");
        }
        return userId;
    }

    /** The id of the session user's own account with the id (see Store.ownAccount). */
    static String ownAccount(Store store, HttpExchange exchange, String accountId) {
        return store.ownAccount(sessionUser(store, exchange), accountId).get("id").getAsString();
    }

    private void getUser(HttpExchange exchange, String id) throws IOException {
        String userId = sessionUser(store, exchange);
        if (!userId.equals(id)) {
            throw new ApiError(403, "You may only read your own account.");
        }
        send(exchange, 200, store.document("users", id, "all".equals(query(exchange).get("include"))), null);
    }

    /** The token's own user's accounts, with their sub-accounts and all they link. */
    private void userAccounts(HttpExchange exchange, String id) throws IOException {
        if (!sessionUser(store, exchange).equals(id)) {
            throw new ApiError(403, "You may only read your own account.");
        }
        send(exchange, 200, store.listDocument(store.related("users", id, "accounts")), null);
    }

    private void campaignStats(HttpExchange exchange, String campaignId) throws IOException {
        JsonObject campaign = store.get("campaigns", campaignId);
        if (campaign == null) {
            throw new ApiError(404, "No campaign with id " + campaignId + ".");
        }
        JsonObject params = body(exchange);
        for (String field : new String[]{"messageId", "userId", "runId", "organizationId", "type", "deliveryMethodLookupKey"}) {
            String value = text(params, field);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, field + " is required.");
            }
        }
        JsonObject attributes = campaign.getAsJsonObject("attributes");
        if (attributes != null && attributes.has("organizationId")
                && !attributes.get("organizationId").getAsString().equals(text(params, "organizationId"))) {
            throw new ApiError(422, "The campaign does not belong to organization " + text(params, "organizationId") + ".");
        }
        if (store.get("users", text(params, "userId")) == null) {
            throw new ApiError(422, "No user with id " + text(params, "userId") + ".");
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("campaignId", campaignId);
        stats.addProperty("type", text(params, "type"));
        stats.addProperty("count", store.countCampaignEvent(campaignId, text(params, "type")));
        send(exchange, 200, stats, null);
    }

    private void smsCountries(HttpExchange exchange) throws IOException {
        JsonArray countries = new JsonArray();
        for (JsonObject country : store.smsCountries()) {
            countries.add(country);
        }
        JsonObject response = new JsonObject();
        response.addProperty("success", true);
        response.add("countries", countries);
        send(exchange, 200, response, null);
    }

    static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.trim().isEmpty()) {
            throw new ApiError(400, "A request body is required.");
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** {"success": true}, with the message when one is given. */
    static JsonObject success(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        if (message != null) {
            answer.addProperty("message", message);
        }
        return answer;
    }

    private static void sendError(HttpExchange exchange, int status, String detail) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("status", String.valueOf(status));
        error.addProperty("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.addProperty("message", detail);
        body.add("errors", errors);
        send(exchange, status, body, null);
    }

    static void send(HttpExchange exchange, JsonElement body) throws IOException {
        send(exchange, 200, body, null);
    }

    static void send(HttpExchange exchange, int status, JsonElement body, Map<String, String> headers) throws IOException {
        Store store = store();
        String userId = store != null ? store.sessionUser(exchange.getRequestHeaders().getFirst(AUTH_HEADER)) : null;
        if (store != null) {
            store.locateMachines(body);
        }
        if (userId != null) {
            store.markMyMachines(userId, body);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                exchange.getResponseHeaders().set(header.getKey(), header.getValue());
            }
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
