/*
 * Part of the backend stand-in (the server the app's AllianceService talks to; see Backend): QR
 * codes and kiosks. A kiosk (value center, VTM: a terminal that takes cash for the balance) is a
 * "vtms" resource (attribute name; relationship room); a machine's QR code is its attribute
 * qrCode; a location's number is its geo boundary's attribute locationNumber. A kiosk session lives
 * in the realtime database's tree at vtmSession/<sessionId>: {sessionId, vtmId, roomId, userId,
 * subAccountId, status, amount, connectionToken}, its status WAITING (opened), IN_PROGRESS (the
 * kiosk holds cash), COMPLETED (the amount credited) or FAILED.
 *
 *   GET  geoBoundaries?valueCenterId={id}   the organization of the kiosk's location, its
 *                                           geoBoundaries that location
 *   PUT  geoBoundaries//customers           CustomerGeoBoundaryParams with a qrCode: adds the
 *                                           location of the machine whose qrCode the params give
 *                                           to the customer's; the customer's accounts in its
 *                                           organization, each naming the machine (roomId,
 *                                           machineId, machineNode)
 *   POST vtm/{vtmId}/session[?connectionToken=]       VtmSessionParams: opens a session at the
 *                                           kiosk for the user's sub-account there: {"sessionId"}
 *
 * The kiosk itself is a device, driven by the test: takeCash (it takes cash into the open session)
 * and finish (it ends the session).
 *
 * Over the status websocket each session change is a KIOSK_SESSION_STATUS message, for the
 * connection whose connectionToken opened the session.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Kiosks {
    private Kiosks() {
    }

    /** Answers the request when it is one of these endpoints; false otherwise. */
    static boolean handle(Store store, HttpExchange exchange, String method, String[] parts) throws IOException {
        Map<String, String> query = Backend.query(exchange);
        if (method.equals("GET") && parts.length == 1 && parts[0].equals("geoBoundaries") && query.containsKey("valueCenterId")) {
            Backend.sessionUser(store, exchange);
            JsonObject room = room(store, kiosk(store, query.get("valueCenterId")));
            Backend.send(exchange, 200, store.organizationOf(store.get("geo-boundaries", Store.linkedId(room, "geoBoundary"))), null);
        } else if (method.equals("PUT") && parts.length == 3 && parts[0].equals("geoBoundaries") && parts[1].isEmpty() && parts[2].equals("customers")) {
            addCustomer(store, exchange);
        } else if (method.equals("POST") && parts.length == 3 && parts[0].equals("vtm") && parts[2].equals("session")) {
            openSession(store, exchange, parts[1], query.get("connectionToken"));
        } else {
            return false;
        }
        return true;
    }

    /** The kiosk takes cash (in cents) into its open session, which is then IN_PROGRESS. */
    public static JsonObject takeCash(Store store, String vtmId, int amount) {
        synchronized (store) {
            JsonObject session = openSessionAt(store, vtmId);
            if (amount <= 0) {
                throw new ApiError(400, "The kiosk takes only a positive amount.");
            }
            session.addProperty("amount", session.get("amount").getAsInt() + amount);
            return update(store, session, "IN_PROGRESS");
        }
    }

    /**
     * The kiosk ends its open session: the cash it took is credited to the session's sub-account
     * (COMPLETED); a session that took no cash FAILED.
     */
    public static JsonObject finish(Store store, String vtmId) {
        synchronized (store) {
            JsonObject session = openSessionAt(store, vtmId);
            int amount = session.get("amount").getAsInt();
            if (amount == 0) {
                return update(store, session, "FAILED");
            }
            JsonObject subAccount = store.get("sub-accounts", session.get("subAccountId").getAsString());
            JsonObject attributes = subAccount.getAsJsonObject("attributes");
            attributes.addProperty("balance", attributes.get("balance").getAsInt() + amount);
            store.put(subAccount);
            return update(store, session, "COMPLETED");
        }
    }

    private static void openSession(Store store, HttpExchange exchange, String vtmId, String connectionToken) throws IOException {
        String userId = Backend.sessionUser(store, exchange);
        JsonObject params = Backend.body(exchange);
        JsonObject kiosk = kiosk(store, vtmId);
        JsonObject room = room(store, kiosk);
        String roomId = Backend.text(params, "roomId");
        if (roomId != null && !roomId.equals(room.get("id").getAsString())) {
            throw new ApiError(422, "This kiosk is not in your room.");
        }
        String accountId = null;
        for (JsonObject account : store.accounts(userId, Store.linkedId(room, "organization"))) {
            accountId = account.get("id").getAsString();
        }
        JsonObject subAccount = store.subAccount(accountId, Store.linkedId(room, "geoBoundary"));
        synchronized (store) {
            if (openSessionAt(store, vtmId, false) != null) {
                throw new ApiError(409, "This kiosk is busy with another deposit.");
            }
            JsonObject session = new JsonObject();
            session.addProperty("sessionId", UUID.randomUUID().toString());
            session.addProperty("vtmId", vtmId);
            session.addProperty("roomId", room.get("id").getAsString());
            session.addProperty("userId", userId);
            session.addProperty("subAccountId", subAccount.get("id").getAsString());
            session.addProperty("amount", 0);
            session.addProperty("connectionToken", connectionToken);
            update(store, session, "WAITING");
            JsonObject answer = new JsonObject();
            answer.add("sessionId", session.get("sessionId"));
            Backend.send(exchange, 200, answer, null);
        }
    }

    private static JsonObject update(Store store, JsonObject session, String status) {
        session.addProperty("status", status);
        store.firebaseSet("vtmSession/" + session.get("sessionId").getAsString(), session);
        return session;
    }

    private static JsonObject openSessionAt(Store store, String vtmId) {
        return openSessionAt(store, vtmId, true);
    }

    private static JsonObject openSessionAt(Store store, String vtmId, boolean required) {
        JsonElement sessions = store.firebaseGet("vtmSession");
        if (sessions.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : sessions.getAsJsonObject().entrySet()) {
                JsonObject session = entry.getValue().getAsJsonObject();
                String status = session.get("status").getAsString();
                if (vtmId.equals(session.get("vtmId").getAsString()) && (status.equals("WAITING") || status.equals("IN_PROGRESS"))) {
                    return session;
                }
            }
        }
        if (required) {
            throw new ApiError(409, "Kiosk " + vtmId + " has no open session.");
        }
        return null;
    }

    private static void addCustomer(Store store, HttpExchange exchange) throws IOException {
        String userId = Backend.sessionUser(store, exchange);
        JsonObject params = Backend.body(exchange);
        if (!userId.equals(Backend.text(params, "customerId"))) {
            throw new ApiError(403, "You may only add locations to your own account.");
        }
        JsonObject machine = first(store, "machines", "qrCode", Backend.text(params, "qrCode"), "No machine has the QR code ");
        String roomId = Store.linkedId(machine, "room");
        JsonObject geoBoundary = store.get("geo-boundaries", Store.linkedId(store.get("rooms", roomId), "geoBoundary"));
        synchronized (store) {
            JsonObject user = store.get("users", userId);
            JsonArray linked = user.getAsJsonObject("relationships").getAsJsonObject("customerGeoBoundaries").getAsJsonArray("data");
            boolean added = false;
            for (JsonObject customerGeoBoundary : store.all("customer-geo-boundaries")) {
                added |= linked.contains(Store.linkage("customer-geo-boundaries", customerGeoBoundary.get("id").getAsString()))
                        && geoBoundary.get("id").getAsString().equals(Store.linkedId(customerGeoBoundary, "geoBoundary"));
            }
            if (!added) {
                String id = "12" + (900 + store.all("customer-geo-boundaries").size());
                JsonObject customerGeoBoundary = new JsonObject();
                customerGeoBoundary.addProperty("type", "customer-geo-boundaries");
                customerGeoBoundary.addProperty("id", id);
                JsonObject attributes = new JsonObject();
                attributes.addProperty("geoBoundaryName", Store.attribute(geoBoundary, "name"));
                customerGeoBoundary.add("attributes", attributes);
                JsonObject relationships = new JsonObject();
                JsonObject relationship = new JsonObject();
                relationship.add("data", Store.linkage("geo-boundaries", geoBoundary.get("id").getAsString()));
                relationships.add("geoBoundary", relationship);
                customerGeoBoundary.add("relationships", relationships);
                store.put(customerGeoBoundary);
                linked.add(Store.linkage("customer-geo-boundaries", id));
                store.put(user);
            }
        }
        List<JsonObject> accounts = store.accounts(userId, Store.attribute(geoBoundary, "organizationId"));
        for (JsonObject account : accounts) {
            JsonObject attributes = account.getAsJsonObject("attributes");
            attributes.addProperty("roomId", roomId);
            attributes.addProperty("machineId", machine.get("id").getAsString());
            attributes.addProperty("machineNode", Store.attribute(machine, "machineNumber"));
        }
        Backend.send(exchange, 200, store.listDocument(accounts), null);
    }

    private static JsonObject kiosk(Store store, String vtmId) {
        JsonObject kiosk = vtmId != null ? store.get("vtms", vtmId) : null;
        if (kiosk == null) {
            throw new ApiError(404, "No kiosk has the code " + vtmId + ".");
        }
        return kiosk;
    }

    private static JsonObject room(Store store, JsonObject kiosk) {
        return store.get("rooms", Store.linkedId(kiosk, "room"));
    }

    private static JsonObject first(Store store, String type, String attribute, String value, String notFound) {
        for (JsonObject resource : store.all(type)) {
            if (value != null && value.trim().equalsIgnoreCase(Store.attribute(resource, attribute))) {
                return resource;
            }
        }
        throw new ApiError(404, notFound + value + ".");
    }

}
