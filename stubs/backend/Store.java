/*
 * Part of the backend stand-in (the server the app's AllianceService talks to; see Backend): its
 * state, in memory, seeded from a JSON data file (backend/seed.json on the class path by default):
 *
 *   "resources":  JSON:API resource objects by type, each {"id", "attributes", "relationships"},
 *                 attribute and relationship names being the app models' field names and each
 *                 linkage {"type", "id"}; rooms, machines, payments … are added the same way.
 *   "passwords":  user id -> password.
 *   "countries":  {"countryCode", "countryName", "isoCountryCode", "isoCountryName", "smsEnabled"}.
 *   "firebase":   the realtime database's tree (machineCurrentStatuses, commands, paymentSession,
 *                 vtmSession …), served under firebase/<path>.
 *
 * Sessions (auth tokens), issued codes and campaign stats live only in memory. Every method holds
 * the store's lock, so the server's threads and a test's thread may use it together.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public final class Store {
    /** type -> id -> resource object (with its "type"). */
    private final Map<String, Map<String, JsonObject>> resources = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final List<JsonObject> countries = new ArrayList<>();
    private JsonElement firebase;
    private final Map<String, String> sessions = new HashMap<>();
    /** what a code was issued for (e.g. "verify-email/6000") -> the code last issued. */
    private final Map<String, String> codes = new HashMap<>();
    private final java.util.Random random = new java.util.Random();
    /** campaign id -> event type -> count. */
    private final Map<String, Map<String, Integer>> campaignStats = new HashMap<>();
    private final List<BiConsumer<String, Store>> firebaseListeners = new CopyOnWriteArrayList<>();

    private Store(JsonObject seed) {
        JsonObject seeded = seed.has("resources") ? seed.getAsJsonObject("resources") : new JsonObject();
        for (Map.Entry<String, JsonElement> type : seeded.entrySet()) {
            for (JsonElement element : type.getValue().getAsJsonArray()) {
                JsonObject resource = element.getAsJsonObject().deepCopy();
                resource.addProperty("type", type.getKey());
                put(resource);
            }
        }
        if (seed.has("passwords")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("passwords").entrySet()) {
                passwords.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        if (seed.has("countries")) {
            for (JsonElement country : seed.getAsJsonArray("countries")) {
                countries.add(country.getAsJsonObject().deepCopy());
            }
        }
        firebase = seed.has("firebase") ? seed.get("firebase").deepCopy() : new JsonObject();
    }

    public static Store load(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    // --- resources ---

    /** Adds or replaces a resource object ({"type", "id", "attributes", "relationships"}). */
    public synchronized void put(JsonObject resource) {
        resources.computeIfAbsent(resource.get("type").getAsString(), k -> new LinkedHashMap<>())
                .put(resource.get("id").getAsString(), resource);
    }

    /** Copies of the resources of the type, in the order they were added. */
    public synchronized List<JsonObject> all(String type) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject resource : resources.getOrDefault(type, new LinkedHashMap<>()).values()) {
            result.add(resource.deepCopy());
        }
        return result;
    }

    public synchronized void remove(String type, String id) {
        Map<String, JsonObject> ofType = resources.get(type);
        if (ofType != null) {
            ofType.remove(id);
        }
    }

    /** An id for a new resource of the type: one above the largest numeric id it has. */
    public synchronized String nextId(String type) {
        long max = 0;
        for (String id : resources.getOrDefault(type, new LinkedHashMap<>()).keySet()) {
            if (id.matches("[0-9]{1,18}")) {
                max = Math.max(max, Long.parseLong(id));
            }
        }
        return String.valueOf(max + 1);
    }

    /** A copy of the resource, or null. */
    public synchronized JsonObject get(String type, String id) {
        JsonObject resource = find(type, id);
        return resource != null ? resource.deepCopy() : null;
    }

    /** The lowest numeric id from the one given on that no resource of the type has. */
    public synchronized String freeId(String type, int from) {
        Map<String, JsonObject> ofType = resources.getOrDefault(type, new LinkedHashMap<>());
        int id = from;
        while (ofType.containsKey(String.valueOf(id))) {
            id++;
        }
        return String.valueOf(id);
    }

    private JsonObject find(String type, String id) {
        Map<String, JsonObject> ofType = resources.get(type);
        return ofType != null ? ofType.get(id) : null;
    }

    /**
     * The JSON:API document of one resource; with includeAll, "included" holds every resource its
     * relationships reach, and theirs, once each.
     */
    public synchronized JsonObject document(String type, String id, boolean includeAll) {
        JsonObject primary = find(type, id);
        if (primary == null) {
            throw new ApiError(404, "No " + type + " with id " + id + ".");
        }
        return document(primary, includeAll);
    }

    /**
     * The JSON:API document whose data is the resource object given, or the array of them; with
     * includeAll, "included" holds every stored resource their relationships reach.
     */
    public synchronized JsonObject document(JsonElement data, boolean includeAll) {
        JsonObject document = new JsonObject();
        document.add("data", data.deepCopy());
        if (includeAll) {
            List<JsonObject> primaries = new ArrayList<>();
            for (JsonElement primary : data.isJsonArray() ? data.getAsJsonArray() : List.of(data)) {
                primaries.add(primary.getAsJsonObject());
            }
            document.add("included", included(primaries));
        }
        return document;
    }

    /** The JSON:API document of a list of resources, with every resource they reach in "included". */
    public synchronized JsonObject listDocument(List<JsonObject> primaries) {
        JsonArray data = new JsonArray();
        primaries.forEach(data::add);
        return document(data, true);
    }

    /** The geo boundary's organization, its geoBoundaries being that one alone, with all it links. */
    public synchronized JsonObject organizationOf(JsonObject geoBoundary) {
        String organizationId = attribute(geoBoundary, "organizationId");
        JsonObject organization = organizationId != null ? get("organizations", organizationId) : null;
        if (organization == null) {
            throw new ApiError(404, "The location belongs to no organization.");
        }
        JsonArray boundaries = new JsonArray();
        boundaries.add(linkage("geo-boundaries", geoBoundary.get("id").getAsString()));
        organization.getAsJsonObject("relationships").add("geoBoundaries", data(boundaries));
        return document(organization, true);
    }

    /** Copies of every resource the primaries' relationships reach, and theirs, once each. */
    private JsonArray included(List<JsonObject> primaries) {
        JsonArray included = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        Deque<JsonObject> pending = new ArrayDeque<>();
        for (JsonObject primary : primaries) {
            seen.add(primary.get("type").getAsString() + "/" + primary.get("id").getAsString());
            pending.add(primary);
        }
        while (!pending.isEmpty()) {
            for (JsonObject linked : linked(pending.poll())) {
                if (seen.add(linked.get("type").getAsString() + "/" + linked.get("id").getAsString())) {
                    included.add(linked.deepCopy());
                    pending.add(linked);
                }
            }
        }
        return included;
    }

    /** The stored resources of a type whose attribute has the value. */
    public synchronized List<JsonObject> findBy(String type, String attribute, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject resource : resources.getOrDefault(type, new LinkedHashMap<>()).values()) {
            if (value.equals(attribute(resource, attribute))) {
                result.add(resource);
            }
        }
        return result;
    }

    /** The stored resources one relationship of a resource names, in order (missing ones skipped). */
    public synchronized List<JsonObject> related(String type, String id, String relationship) {
        JsonObject resource = find(type, id);
        List<JsonObject> result = new ArrayList<>();
        JsonObject relationships = resource != null ? resource.getAsJsonObject("relationships") : null;
        JsonElement data = relationships != null && relationships.has(relationship)
                ? relationships.getAsJsonObject(relationship).get("data") : null;
        if (data == null || data.isJsonNull()) {
            return result;
        }
        for (JsonElement linkage : data.isJsonArray() ? data.getAsJsonArray() : List.of(data)) {
            JsonObject target = find(linkage.getAsJsonObject().get("type").getAsString(), linkage.getAsJsonObject().get("id").getAsString());
            if (target != null) {
                result.add(target);
            }
        }
        return result;
    }

    /** The stored resources the resource's relationships name (missing ones are skipped). */
    private List<JsonObject> linked(JsonObject resource) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject linkage : linkages(resource)) {
            JsonObject target = find(linkage.get("type").getAsString(), linkage.get("id").getAsString());
            if (target != null) {
                result.add(target);
            }
        }
        return result;
    }

    /** A relationship (or a document) holding the data: {"data": data}. */
    static JsonObject data(JsonElement data) {
        JsonObject holder = new JsonObject();
        holder.add("data", data);
        return holder;
    }

    /** A resource linkage, {"type", "id"}. */
    static JsonObject linkage(String type, String id) {
        JsonObject linkage = new JsonObject();
        linkage.addProperty("type", type);
        linkage.addProperty("id", id);
        return linkage;
    }

    static List<JsonObject> linkages(JsonObject resource) {
        List<JsonObject> result = new ArrayList<>();
        if (!resource.has("relationships")) {
            return result;
        }
        for (Map.Entry<String, JsonElement> relationship : resource.getAsJsonObject("relationships").entrySet()) {
            JsonElement data = relationship.getValue().getAsJsonObject().get("data");
            if (data == null || data.isJsonNull()) {
                continue;
            }
            if (data.isJsonArray()) {
                for (JsonElement item : data.getAsJsonArray()) {
                    result.add(item.getAsJsonObject());
                }
            } else {
                result.add(data.getAsJsonObject());
            }
        }
        return result;
    }

    /** The id the to-one relationship of the resource names, or null. */
    static String linkedId(JsonObject resource, String relationship) {
        JsonObject relationships = resource != null ? resource.getAsJsonObject("relationships") : null;
        JsonElement data = relationships != null && relationships.has(relationship) ? relationships.getAsJsonObject(relationship).get("data") : null;
        return data != null && data.isJsonObject() ? data.getAsJsonObject().get("id").getAsString() : null;
    }

    /** A new resource object: {"type", "id", "attributes": {}}. */
    static JsonObject resource(String type, String id) {
        JsonObject resource = linkage(type, id);
        resource.add("attributes", new JsonObject());
        return resource;
    }

    /** Relationships holding one: {name: {"data": data}}. */
    static JsonObject relationship(String name, JsonElement data) {
        JsonObject relationships = new JsonObject();
        relationships.add(name, data(data));
        return relationships;
    }

    static String attribute(JsonObject resource, String name) {
        JsonObject attributes = resource != null ? resource.getAsJsonObject("attributes") : null;
        JsonElement value = attributes != null ? attributes.get(name) : null;
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }

    /** The user whose relationships link the resource, or null. */
    synchronized String ownerOf(String type, String id) {
        Map<String, JsonObject> users = resources.getOrDefault("users", new LinkedHashMap<>());
        for (JsonObject user : users.values()) {
            for (JsonObject linkage : linkages(user)) {
                if (type.equals(linkage.get("type").getAsString()) && id.equals(linkage.get("id").getAsString())) {
                    return user.get("id").getAsString();
                }
            }
        }
        return null;
    }

    // --- accounts ---

    /**
     * A copy of the user's own account with the id; its sub-accounts name the same id as their
     * userAccount. Refused when there is none (404) or it is another user's (403).
     */
    public synchronized JsonObject ownAccount(String userId, String accountId) {
        JsonObject account = accountId != null ? find("accounts", accountId) : null;
        if (account == null) {
            throw new ApiError(404, "No account with id " + accountId + ".");
        }
        if (!userId.equals(ownerOf("accounts", accountId))) {
            throw new ApiError(403, "You may only use your own account.");
        }
        return account.deepCopy();
    }

    /** A copy of the account's sub-account at the location (with none given, its first); refused (404) when it has none there. */
    public synchronized JsonObject subAccount(String accountId, String geoBoundaryId) {
        for (JsonObject subAccount : related("accounts", accountId, "subAccounts")) {
            if (geoBoundaryId == null || linkages(subAccount).contains(linkage("geo-boundaries", geoBoundaryId))) {
                return subAccount.deepCopy();
            }
        }
        throw new ApiError(404, "The account has no balance at location " + geoBoundaryId + ".");
    }

    /** A copy of the user's sub-account at the location, in any of its accounts, or null. */
    public synchronized JsonObject userSubAccount(String userId, String geoBoundaryId) {
        for (JsonObject account : related("users", userId, "accounts")) {
            for (JsonObject subAccount : related("accounts", account.get("id").getAsString(), "subAccounts")) {
                if (String.valueOf(geoBoundaryId).equals(linkedId(subAccount, "geoBoundary"))) {
                    return subAccount.deepCopy();
                }
            }
        }
        return null;
    }

    /** Copies of the user's accounts, those in the organization when one is given. */
    public synchronized List<JsonObject> accounts(String userId, String organizationId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject account : related("users", userId, "accounts")) {
            if (organizationId == null || organizationId.equals(linkedId(account, "organization"))) {
                result.add(account.deepCopy());
            }
        }
        return result;
    }

    /**
     * Marks each machine the document holds as the user's (isMyMachine) when the user's machines
     * link it: the machines whose cycle the user started.
     */
    synchronized void markMyMachines(String userId, JsonElement document) {
        JsonObject user = find("users", userId);
        if (user == null) {
            return;
        }
        for (JsonObject machine : machinesIn(document)) {
            machine.getAsJsonObject("attributes").addProperty("isMyMachine", linkages(user).contains(linkage("machines", machine.get("id").getAsString())));
        }
    }

    /**
     * Gives each machine the document holds its location (locationGeoBoundary): the geo boundary
     * of its room, which the document then includes as a location-geo-boundaries resource.
     */
    synchronized void locateMachines(JsonElement document) {
        for (JsonObject machine : machinesIn(document)) {
            String roomId = linkedId(machine, "room");
            String location = roomId != null ? linkedId(find("rooms", roomId), "geoBoundary") : null;
            if (location == null) {
                continue;
            }
            if (!machine.has("relationships")) {
                machine.add("relationships", new JsonObject());
            }
            machine.getAsJsonObject("relationships").add("locationGeoBoundary", data(linkage("location-geo-boundaries", location)));
            JsonObject answer = document.getAsJsonObject();
            if (!answer.has("included")) {
                answer.add("included", new JsonArray());
            }
            JsonObject entry = resource("location-geo-boundaries", location);
            if (!answer.getAsJsonArray("included").contains(entry)) {
                answer.getAsJsonArray("included").add(entry);
            }
        }
    }

    /** The machine resource objects a document holds, in its data and its included resources. */
    private static List<JsonObject> machinesIn(JsonElement document) {
        List<JsonObject> machines = new ArrayList<>();
        for (String part : new String[]{"data", "included"}) {
            JsonElement resources = document.isJsonObject() ? document.getAsJsonObject().get(part) : null;
            for (JsonElement resource : resources == null ? List.<JsonElement>of() : resources.isJsonArray() ? resources.getAsJsonArray() : List.of(resources)) {
                if (resource.isJsonObject() && "machines".equals(Backend.text(resource.getAsJsonObject(), "type")) && resource.getAsJsonObject().has("attributes")) {
                    machines.add(resource.getAsJsonObject());
                }
            }
        }
        return machines;
    }

    // --- users and sessions ---

    /** The user one of whose email addresses is the one given (case ignored), or null. */
    public synchronized String userByEmail(String email) {
        for (JsonObject address : resources.getOrDefault("email-addresses", new LinkedHashMap<>()).values()) {
            String value = attribute(address, "emailAddress");
            if (value != null && value.trim().equalsIgnoreCase(email.trim())) {
                return ownerOf("email-addresses", address.get("id").getAsString());
            }
        }
        return null;
    }

    /** The user one of whose phone numbers has the digits given (code, area, number), or null. */
    public synchronized String userByPhone(String digits) {
        for (JsonObject phone : resources.getOrDefault("phone-numbers", new LinkedHashMap<>()).values()) {
            String number = digits(attribute(phone, "telecomInternationalCode")) + digits(attribute(phone, "telecomAreaCode"))
                    + digits(attribute(phone, "telecomContactNumber"));
            if (!number.isEmpty() && number.equals(digits)) {
                return ownerOf("phone-numbers", phone.get("id").getAsString());
            }
        }
        return null;
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    public synchronized boolean checkPassword(String userId, String password) {
        String stored = passwords.get(userId);
        return stored != null && stored.equals(password);
    }

    public synchronized void setPassword(String userId, String password) {
        passwords.put(userId, password);
    }

    /** Issues a new six-digit code for the purpose, replacing the one issued before, and returns it. */
    public synchronized String issueCode(String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose, code);
        return code;
    }

    /** The code last issued for the purpose, or null. */
    public synchronized String issuedCode(String purpose) {
        return codes.get(purpose);
    }

    /** Removes the user, its password and its sessions. */
    public synchronized void deleteUser(String userId) {
        remove("users", userId);
        passwords.remove(userId);
        sessions.values().removeIf(userId::equals);
    }

    /** Opens a session for the user and returns its auth token. */
    public synchronized String openSession(String userId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        return token;
    }

    /** The user the auth token belongs to, or null. */
    public synchronized String sessionUser(String token) {
        return token != null ? sessions.get(token) : null;
    }

    // --- countries, campaigns ---

    public synchronized List<JsonObject> smsCountries() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject country : countries) {
            if (country.has("smsEnabled") && country.get("smsEnabled").getAsBoolean()) {
                JsonObject copy = country.deepCopy();
                copy.remove("smsEnabled");
                result.add(copy);
            }
        }
        return result;
    }

    /** Counts one event of the type for the campaign and returns the new count. */
    public synchronized int countCampaignEvent(String campaignId, String type) {
        return campaignStats.computeIfAbsent(campaignId, k -> new HashMap<>()).merge(type, 1, Integer::sum);
    }

    // --- the realtime database's tree ---

    /** A copy of the value at the path ("a/b/c"), JsonNull when there is none. */
    public synchronized JsonElement firebaseGet(String path) {
        JsonElement node = firebase;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (node == null || !node.isJsonObject()) {
                return JsonNull.INSTANCE;
            }
            node = node.getAsJsonObject().get(part);
        }
        return node == null ? JsonNull.INSTANCE : node.deepCopy();
    }

    /** Sets the value at the path ("a/b/c"), making the objects on the way, and tells the listeners. */
    public void firebaseSet(String path, JsonElement value) {
        synchronized (this) {
            JsonObject node = firebase.getAsJsonObject();
            String[] parts = path.replaceAll("^/+|/+$", "").split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                if (!node.has(parts[i]) || !node.get(parts[i]).isJsonObject()) {
                    node.add(parts[i], new JsonObject());
                }
                node = node.getAsJsonObject(parts[i]);
            }
            // A JsonNull value is stored here as a key with a null value, so a later read of the
            // parent still shows that key. The Firebase Realtime Database instead deletes the
            // location when null is written, and also drops parents that are left empty.
            // firebaseGet answers JsonNull for the path itself either way.
            node.add(parts[parts.length - 1], value.deepCopy());
        }
        for (BiConsumer<String, Store> listener : firebaseListeners) {
            listener.accept(path, this);
        }
    }

    /** Called with the path after each firebaseSet (the status websocket listens so). */
    public void onFirebaseChange(BiConsumer<String, Store> listener) {
        firebaseListeners.add(listener);
    }
}
