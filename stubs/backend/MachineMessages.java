/*
 * Part of the backend stand-in (see Backend): the status websocket's messages that the machine
 * endpoints (Machines) give rise to, handed to the socket through the sink it sets when it starts:
 *
 *   {"eventType": "COMMAND_RESPONSE", "data": {"id", "status", "machineId", "type"}}  to the connection
 *                                                                                 whose connectionToken
 *                                                                                 the command carried
 *
 * (a machine's status reaches the socket through the Store's change listeners). With no socket
 * running (no sink), nothing is sent; the realtime database's tree carries the same changes.
 */
package backend;

import com.google.gson.JsonObject;

public final class MachineMessages {
    /** Where the messages go: the status websocket of the backend stand-in. */
    public interface Sink {
        /** Sends the message to the connection with the token. */
        void send(String connectionToken, JsonObject message);
    }

    private static volatile Sink sink;

    private MachineMessages() {
    }

    public static void setSink(Sink value) {
        sink = value;
    }

    static void commandResponse(String connectionToken, String id, String status, String machineId, String type) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("status", status);
        data.addProperty("machineId", machineId);
        data.addProperty("type", type);
        JsonObject message = StatusSocket.socketMessage("COMMAND_RESPONSE", data);
        Sink current = sink;
        if (connectionToken != null && current != null) {
            current.send(connectionToken, message);
        }
    }
}
