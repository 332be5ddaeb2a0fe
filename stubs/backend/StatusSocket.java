/*
 * Part of the backend stand-in (see Backend): the status websocket that the app's WebSocketManager
 * connects to (system property api.socketUrl), a small RFC 6455 server on this machine's loopback
 * address, on a port of its own (the JDK's HTTP server cannot hand over a connection).
 *
 *   in:  {"eventType": "SUBSCRIBE", "topics": ["room:<roomId>"]}   answered with the room's
 *                                                                 current machine statuses
 *        {"eventType": "UNSUBSCRIBE", "topics": ["room:<roomId>"]}
 *        {"eventType": "PING"}                                     answered {"eventType": "PONG"}
 *   out: {"eventType": "MACHINE_STATUS", "data": <machineCurrentStatuses/<id>>} to each connection
 *        subscribed to the status's room, whenever the Store changes a machine's status;
 *        a command's response (MachineMessages) and a kiosk session's change (KIOSK_SESSION_STATUS)
 *        to the connection whose connectionToken (the handshake's query) the command or session
 *        carried
 *
 * The handshake needs the session's token (Authorization: Bearer <token>); text frames only, no
 * fragments.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binds a loopback port chosen by the system, hooks Store changes and the MachineMessages sink to
 * this socket, then accepts clients on a daemon thread and serves each one on a daemon thread of
 * its own. Serving a client checks the handshake's key and session token, replies 101, registers
 * the connection with an empty topic set, then reads frames until a close frame or a read error. A
 * close frame is echoed and a ping gets a pong, while text frames are parsed as JSON messages.
 * Store callbacks and sink calls reach the same connection map from other threads, and writes lock
 * each connection so frames never interleave. A connection leaves the map only when its serving
 * thread ends.
 */
final class StatusSocket {
    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Store store;
    private final ServerSocket server;
    /** open connections -> their subscribed topics. */
    private final Map<Connection, Set<String>> connections = new ConcurrentHashMap<>();

    StatusSocket(Store store) throws IOException {
        this.store = store;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        store.onFirebaseChange((path, changed) -> statusChanged(path));
        MachineMessages.setSink(this::sendTo);
        daemon("status-socket", this::accept);
    }

    String url() {
        return "ws://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/socket";
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Connection connection : connections.keySet()) {
            connection.close();
        }
    }

    private static void daemon(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                daemon("status-socket-connection", () -> serve(new Connection(socket)));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Connection connection) {
        try {
            Map<String, String> headers = connection.readRequest();
            String token = headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", "");
            if (!headers.containsKey("sec-websocket-key") || store.sessionUser(token) == null) {
                connection.writeRaw("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n");
                return;
            }
            connection.writeRaw("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept(headers.get("sec-websocket-key")) + "\r\n\r\n");
            connections.put(connection, ConcurrentHashMap.newKeySet());
            while (true) {
                int[] opcode = new int[1];
                byte[] payload = connection.readFrame(opcode);
                if (opcode[0] == 0x8) {
                    connection.writeFrame(0x8, payload);
                    return;
                } else if (opcode[0] == 0x9) {
                    connection.writeFrame(0xA, payload);
                } else if (opcode[0] == 0x1) {
                    message(connection, new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            // the connection ended
        } finally {
            connections.remove(connection);
            connection.close();
        }
    }

    private void message(Connection connection, String text) throws IOException {
        JsonObject message;
        try {
            message = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            connection.send(error("The message is not a JSON object."));
            return;
        }
        String eventType = message.has("eventType") ? message.get("eventType").getAsString() : "";
        Set<String> topics = connections.get(connection);
        switch (eventType) {
            case "SUBSCRIBE":
                for (JsonElement topic : message.getAsJsonArray("topics")) {
                    topics.add(topic.getAsString());
                    if (topic.getAsString().startsWith("room:")) {
                        for (JsonObject machine : store.related("rooms", topic.getAsString().substring("room:".length()), "machines")) {
                            JsonElement status = store.firebaseGet("machineCurrentStatuses/" + machine.get("id").getAsString());
                            if (status.isJsonObject()) {
                                connection.send(socketMessage("MACHINE_STATUS", status));
                            }
                        }
                    }
                }
                break;
            case "UNSUBSCRIBE":
                for (JsonElement topic : message.getAsJsonArray("topics")) {
                    topics.remove(topic.getAsString());
                }
                break;
            case "PING":
                JsonObject pong = new JsonObject();
                pong.addProperty("eventType", "PONG");
                pong.addProperty("timestamp", System.currentTimeMillis());
                connection.send(pong);
                break;
            default:
                connection.send(error("Unknown eventType " + eventType + "."));
        }
    }

    /** Sends the message to the connections opened with the connection token. */
    private void sendTo(String connectionToken, JsonObject message) {
        for (Connection connection : connections.keySet()) {
            if (connectionToken.equals(connection.connectionToken)) {
                try {
                    connection.send(message);
                } catch (IOException e) {
                    connection.close();
                }
            }
        }
    }

    /**
     * A machine's status changed in the Store: sent to every connection subscribed to its room; a
     * kiosk session changed: sent to the connection that opened it.
     */
    private void statusChanged(String path) {
        String[] parts = path.replaceAll("^/+", "").split("/");
        if (parts.length == 2 && parts[0].equals("vtmSession")) {
            JsonElement session = store.firebaseGet(path);
            String connectionToken = session.isJsonObject() ? Backend.text(session.getAsJsonObject(), "connectionToken") : null;
            if (connectionToken != null) {
                sendTo(connectionToken, socketMessage("KIOSK_SESSION_STATUS", session));
            }
        }
        if (parts.length < 2 || !parts[0].equals("machineCurrentStatuses")) {
            return;
        }
        JsonElement status = store.firebaseGet("machineCurrentStatuses/" + parts[1]);
        if (!status.isJsonObject() || !status.getAsJsonObject().has("roomId")) {
            return;
        }
        String topic = "room:" + status.getAsJsonObject().get("roomId").getAsString();
        for (Map.Entry<Connection, Set<String>> entry : connections.entrySet()) {
            if (entry.getValue().contains(topic)) {
                try {
                    entry.getKey().send(socketMessage("MACHINE_STATUS", status));
                } catch (IOException e) {
                    entry.getKey().close();
                }
            }
        }
    }

    /** A message of the socket: {"eventType", "data"}. */
    static JsonObject socketMessage(String eventType, JsonElement data) {
        JsonObject message = new JsonObject();
        message.addProperty("eventType", eventType);
        message.add("data", data);
        return message;
    }

    private static JsonObject error(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("eventType", "error");
        message.addProperty("message", text);
        return message;
    }

    private static String accept(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((key.trim() + ACCEPT_GUID).getBytes(StandardCharsets.US_ASCII));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One client's connection: the handshake request, then frames (the client's are masked). */
    private static final class Connection {
        private final Socket socket;
        private final DataInputStream in;
        private final OutputStream out;
        /** The connectionToken of the handshake's query, or null. */
        private String connectionToken;

        Connection(Socket socket) {
            this.socket = socket;
            try {
                in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The request's header fields, names in lower case. */
        Map<String, String> readRequest() throws IOException {
            Map<String, String> headers = new HashMap<>();
            String line = readLine(in);
            Matcher token = Pattern.compile("[?&]connectionToken=([^&\\s]+)").matcher(line);
            connectionToken = token.find() ? token.group(1) : null;
            while (!(line = readLine(in)).isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            return headers;
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != '\n') {
                if (b < 0) {
                    throw new IOException("closed");
                }
                if (b != '\r') {
                    line.write(b);
                }
            }
            return line.toString(StandardCharsets.ISO_8859_1);
        }

        byte[] readFrame(int[] opcode) throws IOException {
            opcode[0] = in.readUnsignedByte() & 0x0F;
            int second = in.readUnsignedByte();
            long length = second & 0x7F;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] mask = new byte[4];
            if ((second & 0x80) != 0) {
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            return payload;
        }

        void send(JsonObject message) throws IOException {
            writeFrame(0x1, message.toString().getBytes(StandardCharsets.UTF_8));
        }

        synchronized void writeFrame(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length & 0xFF);
            } else {
                frame.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    frame.write((int) ((long) payload.length >> shift) & 0xFF);
                }
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }

        synchronized void writeRaw(String text) throws IOException {
            out.write(text.getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
