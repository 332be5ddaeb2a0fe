/*
 * Part of the backend stand-in (the server the app's AllianceService talks to; see Backend): the
 * room dashboard's endpoints, answered from the Store for the session's user.
 *
 *   GET rooms/{roomId}/machines                         the room's machines
 *   GET rooms/{roomId}/machinesMobile?machineNumber=&machineId=
 *                                                       the room's machine with that number or id
 *   GET users/{userId}/machines?roomId=                 the user's machines in the room, each a
 *                                                       resource whose "machine" names one
 *   GET rewardsPrograms?geoBoundaryId=                  the location's rewards program
 *   GET users/{userId}/mailboxNotifications?roomId=&isPreview=true[&isRead=]
 *                                                       one entry whose count is how many of the
 *                                                       user's messages for the room there are
 *                                                       (isRead filters them)
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Rooms {
    private Rooms() {
    }

    /** Answers the request when it is one of these endpoints; false otherwise. */
    static boolean handle(Store store, HttpExchange exchange, String method, String[] parts) throws IOException {
        if (!method.equals("GET")) {
            return false;
        }
        Map<String, String> query = Backend.query(exchange);
        if (parts.length == 3 && parts[0].equals("rooms") && parts[2].equals("machines")) {
            Backend.send(exchange, 200, store.listDocument(roomMachines(store, exchange, parts[1])), null);
        } else if (parts.length == 3 && parts[0].equals("rooms") && parts[2].equals("machinesMobile")) {
            for (JsonObject machine : roomMachines(store, exchange, parts[1])) {
                if (machine.get("id").getAsString().equals(query.get("machineId"))
                        || Store.digits(Store.attribute(machine, "machineNumber")).equals(Store.digits(query.get("machineNumber")))
                        && !Store.digits(query.get("machineNumber")).isEmpty()) {
                    Backend.send(exchange, 200, store.document("machines", machine.get("id").getAsString(), true), null);
                    return true;
                }
            }
            throw new ApiError(404, "No machine with that number in this room.");
        } else if (parts.length == 3 && parts[0].equals("users") && parts[2].equals("machines")) {
            List<JsonObject> userMachines = new ArrayList<>();
            for (JsonObject machine : store.related("users", Backend.ownUser(store, exchange, parts[1]), "machines")) {
                if (query.get("roomId") == null || query.get("roomId").equals(Store.linkedId(machine, "room"))) {
                    userMachines.add(userMachine(machine));
                }
            }
            Backend.send(exchange, 200, store.listDocument(userMachines), null);
        } else if (parts.length == 1 && parts[0].equals("rewardsPrograms")) {
            Backend.sessionUser(store, exchange);
            List<JsonObject> programs = store.related("geo-boundaries", String.valueOf(query.get("geoBoundaryId")), "rewardsProgram");
            if (programs.isEmpty()) {
                throw new ApiError(404, "This location has no rewards program.");
            }
            Backend.send(exchange, 200, store.document("rewards-programs", programs.get(0).get("id").getAsString(), true), null);
        } else if (parts.length == 3 && parts[0].equals("users") && parts[2].equals("mailboxNotifications") && "true".equals(query.get("isPreview"))) {
            int count = 0;
            for (JsonObject message : store.findBy("mailboxNotifications", "sentTo", Backend.ownUser(store, exchange, parts[1]))) {
                if ((query.get("roomId") == null || query.get("roomId").equals(Store.attribute(message, "roomId")))
                        && (query.get("isRead") == null || query.get("isRead").equals(Store.attribute(message, "isRead")))) {
                    count++;
                }
            }
            JsonObject preview = new JsonObject();
            preview.addProperty("type", "mailboxNotifications");
            preview.addProperty("id", "preview");
            JsonObject attributes = new JsonObject();
            attributes.addProperty("count", count);
            preview.add("attributes", attributes);
            Backend.send(exchange, 200, store.listDocument(List.of(preview)), null);
        } else {
            return false;
        }
        return true;
    }

    private static List<JsonObject> roomMachines(Store store, HttpExchange exchange, String roomId) {
        Backend.sessionUser(store, exchange);
        if (store.get("rooms", roomId) == null) {
            throw new ApiError(404, "No room with id " + roomId + ".");
        }
        return store.related("rooms", roomId, "machines");
    }

    /** A user's machine as the app reads it: a users resource whose "machine" is the machine. */
    private static JsonObject userMachine(JsonObject machine) {
        JsonObject relationships = new JsonObject();
        relationships.add("machine", Store.data(Store.linkage("machines", machine.get("id").getAsString())));
        JsonObject userMachine = new JsonObject();
        userMachine.addProperty("type", "users");
        userMachine.add("id", machine.get("id"));
        userMachine.add("relationships", relationships);
        return userMachine;
    }
}
