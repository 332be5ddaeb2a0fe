/*
 * Part of the backend stand-in (the server the app's AllianceService talks to; see Backend): the
 * user's locations (customer geo boundaries), a location's rooms, its mailbox count, and push
 * devices. A location is a "geo-boundaries" resource (attributes name, description,
 * locationNumber, organizationId; relationships rooms, geoBoundaries); a mailbox message is a
 * "mailboxNotifications" resource (attributes sentTo, roomId, isRead).
 *
 *   GET    geoBoundaries/{id}                the location's organization, holding that geo boundary
 *                                            with its rooms and child boundaries (Organization)
 *   GET    geoBoundaries?locationNumber={n}  the same, for the location with that number
 *   PUT    geoBoundaries/{id}/customers      CustomerGeoBoundaryParams: adds the location to the
 *                                            customer's; the customer's accounts in its
 *                                            organization, one opened when there is none, each
 *                                            with a sub-account at the location (balance,
 *                                            promotional credit and rewards points at 0)
 *   DELETE geoBoundaries/{id}/customers      RemoveCustomerGeoBoundaryParams: removes it
 *   GET    users/{id}/mailboxNotifications?geoBoundaryId={g}[&isRead=false]
 *                                            one summary of the location's messages that are
 *                                            (un)read: count, and the rooms and child boundaries
 *                                            holding them
 *   POST   devices                           PushNotificationParams: the user's push token
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;

final class Locations {
    private Locations() {
    }

    /** Answers the request when it is one of these endpoints; false otherwise. */
    static boolean handle(Store store, HttpExchange exchange, String method, String[] parts) throws IOException {
        if (parts[0].equals("geoBoundaries") && parts.length == 1 && method.equals("GET")) {
            String number = Backend.query(exchange).get("locationNumber");
            Backend.sessionUser(store, exchange);
            JsonObject found = null;
            for (JsonObject geoBoundary : store.all("geo-boundaries")) {
                if (found == null && number != null && number.trim().equalsIgnoreCase(Store.attribute(geoBoundary, "locationNumber"))) {
                    found = geoBoundary;
                }
            }
            if (found == null) {
                throw new ApiError(404, "No location has the number " + number + ".");
            }
            Backend.send(exchange, 200, store.organizationOf(found), null);
        } else if (parts[0].equals("geoBoundaries") && parts.length == 2 && method.equals("GET")) {
            Backend.sessionUser(store, exchange);
            Backend.send(exchange, 200, store.organizationOf(geoBoundary(store, parts[1])), null);
        } else if (parts[0].equals("geoBoundaries") && parts.length == 3 && parts[2].equals("customers") && method.equals("PUT")) {
            JsonObject params = Backend.body(exchange);
            String userId = customer(store, exchange, params);
            Backend.send(exchange, 200, addCustomer(store, userId, geoBoundary(store, parts[1])), null);
        } else if (parts[0].equals("geoBoundaries") && parts.length == 3 && parts[2].equals("customers") && method.equals("DELETE")) {
            JsonObject params = Backend.body(exchange);
            String userId = customer(store, exchange, params);
            removeCustomer(store, userId, parts[1]);
            JsonObject result = new JsonObject();
            result.addProperty("success", true);
            Backend.send(exchange, 200, result, null);
        } else if (parts[0].equals("users") && parts.length == 3 && parts[2].equals("mailboxNotifications") && method.equals("GET")
                && Backend.query(exchange).containsKey("geoBoundaryId")) {
            if (!parts[1].equals(Backend.sessionUser(store, exchange))) {
                throw new ApiError(403, "You may only read your own messages.");
            }
            Map<String, String> query = Backend.query(exchange);
            Backend.send(exchange, 200, mailboxCount(store, parts[1], geoBoundary(store, query.get("geoBoundaryId")),
                    "true".equals(query.get("isRead"))), null);
        } else if (parts[0].equals("devices") && parts.length == 1 && method.equals("POST")) {
            JsonObject params = Backend.body(exchange);
            String token = Backend.text(params, "token");
            if (token == null || token.isEmpty()) {
                throw new ApiError(400, "token is required.");
            }
            String userId = Backend.sessionUser(store, exchange);
            if (!userId.equals(Backend.text(params, "userId"))) {
                throw new ApiError(403, "You may only register your own devices.");
            }
            JsonObject device = Store.resource("devices", token);
            device.getAsJsonObject("attributes").addProperty("appId", Backend.text(params, "appId"));
            device.getAsJsonObject("attributes").addProperty("bindingType", Backend.text(params, "bindingType"));
            device.add("relationships", Store.relationship("user", Store.linkage("users", userId)));
            store.put(device);
            JsonObject result = new JsonObject();
            result.addProperty("success", true);
            Backend.send(exchange, 200, result, null);
        } else {
            return false;
        }
        return true;
    }

    /** The customer the params name, who must be the session's user. */
    private static String customer(Store store, HttpExchange exchange, JsonObject params) {
        String userId = Backend.sessionUser(store, exchange);
        JsonArray customers = params.has("customers") ? params.getAsJsonArray("customers") : new JsonArray();
        String customerId = customers.size() > 0 ? Backend.text(customers.get(0).getAsJsonObject(), "id") : Backend.text(params, "userId");
        if (!userId.equals(customerId)) {
            throw new ApiError(403, "You may only change your own locations.");
        }
        return userId;
    }

    private static JsonObject geoBoundary(Store store, String id) {
        JsonObject geoBoundary = id != null ? store.get("geo-boundaries", id) : null;
        if (geoBoundary == null) {
            throw new ApiError(404, "No location with id " + id + ".");
        }
        return geoBoundary;
    }

    private static JsonObject addCustomer(Store store, String userId, JsonObject geoBoundary) {
        synchronized (store) {
            String geoBoundaryId = geoBoundary.get("id").getAsString();
            String organizationId = Store.attribute(geoBoundary, "organizationId");
            JsonObject user = store.get("users", userId);
            if (customerGeoBoundary(store, user, geoBoundaryId) == null) {
                JsonObject entry = Store.resource("customer-geo-boundaries", store.nextId("customer-geo-boundaries"));
                entry.getAsJsonObject("attributes").addProperty("geoBoundaryName", Store.attribute(geoBoundary, "name"));
                entry.add("relationships", Store.relationship("geoBoundary", Store.linkage("geo-boundaries", geoBoundaryId)));
                store.put(entry);
                link(user, "customerGeoBoundaries", entry);
            }
            List<JsonObject> accounts = store.accounts(userId, organizationId);
            if (accounts.isEmpty()) {
                JsonObject account = Store.resource("accounts", store.nextId("accounts"));
                account.getAsJsonObject("attributes").addProperty("name",
                        Store.attribute(user, "firstName") + " " + Store.attribute(user, "lastName"));
                account.add("relationships", Store.relationship("organization", Store.linkage("organizations", organizationId)));
                link(user, "accounts", account);
                accounts.add(account);
            }
            for (JsonObject account : accounts) {
                boolean found = false;
                for (JsonObject subAccount : store.related("accounts", account.get("id").getAsString(), "subAccounts")) {
                    found |= Store.linkages(subAccount).contains(Store.linkage("geo-boundaries", geoBoundaryId));
                }
                if (!found) {
                    // a sub-account's user account is its account (the same id)
                    String accountId = account.get("id").getAsString();
                    JsonObject subAccount = Store.resource("sub-accounts", store.nextId("sub-accounts"));
                    JsonObject balances = subAccount.getAsJsonObject("attributes");
                    balances.addProperty("balance", 0);
                    balances.addProperty("promotionalCredit", 0);
                    balances.addProperty("rewardsPoints", 0);
                    balances.addProperty("isActive", true);
                    balances.addProperty("isCredit", true);
                    balances.addProperty("isDebit", false);
                    subAccount.add("relationships", Store.relationship("geoBoundary", Store.linkage("geo-boundaries", geoBoundaryId)));
                    subAccount.getAsJsonObject("relationships").add("userAccount", Store.data(Store.linkage("user-accounts", accountId)));
                    store.put(subAccount);
                    store.put(Store.resource("user-accounts", accountId));
                    link(account, "subAccounts", subAccount);
                    store.put(account);
                }
            }
            store.put(user);
            return store.listDocument(accounts);
        }
    }

    private static void removeCustomer(Store store, String userId, String geoBoundaryId) {
        synchronized (store) {
            JsonObject user = store.get("users", userId);
            JsonObject entry = customerGeoBoundary(store, user, geoBoundaryId);
            if (entry == null) {
                throw new ApiError(404, "Location " + geoBoundaryId + " is not one of yours.");
            }
            JsonObject relationship = user.getAsJsonObject("relationships").getAsJsonObject("customerGeoBoundaries");
            relationship.getAsJsonArray("data").remove(Store.linkage("customer-geo-boundaries", entry.get("id").getAsString()));
            store.put(user);
            store.remove("customer-geo-boundaries", entry.get("id").getAsString());
        }
    }

    /** The user's customer geo boundary for the location, or null. */
    private static JsonObject customerGeoBoundary(Store store, JsonObject user, String geoBoundaryId) {
        for (JsonObject entry : store.related("users", user.get("id").getAsString(), "customerGeoBoundaries")) {
            for (JsonObject linkage : Store.linkages(entry)) {
                if (linkage.get("type").getAsString().equals("geo-boundaries") && linkage.get("id").getAsString().equals(geoBoundaryId)) {
                    return entry;
                }
            }
        }
        return null;
    }

    private static JsonObject mailboxCount(Store store, String userId, JsonObject geoBoundary, boolean read) {
        JsonArray rooms = new JsonArray();
        JsonArray children = new JsonArray();
        int count = 0;
        for (JsonObject message : store.all("mailboxNotifications")) {
            if (!userId.equals(Store.attribute(message, "sentTo")) || read != "true".equals(Store.attribute(message, "isRead"))) {
                continue;
            }
            String roomId = Store.attribute(message, "roomId");
            for (JsonObject room : store.related("geo-boundaries", geoBoundary.get("id").getAsString(), "rooms")) {
                if (room.get("id").getAsString().equals(roomId)) {
                    count++;
                    add(rooms, Store.linkage("rooms", roomId));
                }
            }
            for (JsonObject child : store.related("geo-boundaries", geoBoundary.get("id").getAsString(), "geoBoundaries")) {
                for (JsonObject room : store.related(child.get("type").getAsString(), child.get("id").getAsString(), "rooms")) {
                    if (room.get("id").getAsString().equals(roomId)) {
                        count++;
                        add(children, Store.linkage("geo-boundaries", child.get("id").getAsString()));
                    }
                }
            }
        }
        JsonObject summary = Store.resource("mailboxNotifications", geoBoundary.get("id").getAsString());
        summary.getAsJsonObject("attributes").addProperty("count", count);
        summary.add("relationships", Store.relationship("rooms", rooms));
        summary.getAsJsonObject("relationships").add("geoBoundaries", Store.data(children));
        JsonArray list = new JsonArray();
        list.add(summary);
        return store.document(list, true);
    }

    /** Adds the resource to the to-many relationship of the owner (a user, an account). */
    private static void link(JsonObject owner, String name, JsonObject resource) {
        JsonObject relationships = owner.getAsJsonObject("relationships");
        if (!relationships.has(name)) {
            relationships.add(name, Store.data(new JsonArray()));
        }
        relationships.getAsJsonObject(name).getAsJsonArray("data").add(Store.linkage(resource.get("type").getAsString(), resource.get("id").getAsString()));
    }

    private static void add(JsonArray linkages, JsonObject linkage) {
        if (!linkages.contains(linkage)) {
            linkages.add(linkage);
        }
    }
}
