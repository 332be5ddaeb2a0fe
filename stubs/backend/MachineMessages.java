/*
 * Part of the backend stand-in (see Backend): the status websocket's messages that the machine
 * endpoints (Machines) give rise to, handed to the socket through the sink it sets when it starts:
 *
 *   {"eventType": "MACHINE_STATUS", "data": <machineCurrentStatuses/{id}>}       to the room's subscribers
 *   {"eventType": "COMMAND_RESPONSE", "data": {"id", "status", "machineId", "type"}}  to the connection
 *                                                                                 whose connectionToken
 *                                                                                 the command carried
 *
 * With no socket running (no sink), nothing is sent; the realtime database's tree carries the same
 * changes.
 */
package backend;

import com.google.gson.JsonObject;

public final class MachineMessages {
    /** Where the messages go: the status websocket of the backend stand-in. */
    public interface Sink {
        /** Sends the message to the connection with the token, or, when it is null, to the room's subscribers. */
        void send(String connectionToken, String roomId, JsonObject message);
    }

    private static volatile Sink sink;

    private MachineMessages() {
    }

    public static void setSink(Sink value) {
        sink = value;
    }

    static void machineStatus(JsonObject status) {
        send(null, Backend.text(status, "roomId"), message("MACHINE_STATUS", status));
    }

    static void commandResponse(String connectionToken, String roomId, String id, String status, String machineId, String type) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("status", status);
        data.addProperty("machineId", machineId);
        data.addProperty("type", type);
        if (connectionToken != null) {
            send(connectionToken, roomId, message("COMMAND_RESPONSE", data));
        }
    }

    private static JsonObject message(String eventType, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("eventType", eventType);
        message.add("data", data.deepCopy());
        return message;
    }

    private static void send(String connectionToken, String roomId, JsonObject message) {
        Sink current = sink;
        if (current != null) {
            current.send(connectionToken, roomId, message);
        }
    }
}
