/*
 * Keeps one shared WebSocket connection to the backend, turns incoming JSON text frames into typed
 * callbacks on a single ManagerListener, and sends subscribe, unsubscribe and ping messages.
 * connect opens the socket, and the OkHttp listener callbacks then update the shared isConnected
 * and isConnecting flags, start or stop the heartbeat loop, and schedule backoff reconnects after
 * failures. Incoming text goes through handleMessage, which switches on eventType and hands the
 * data object to one handler per event type, and those handlers call the delegate. Set the
 * delegate before connecting to receive onConnected, and call subscribeToRoom only after onOpen
 * has set isConnected. destroy cancels the coroutine scope, so after it no heartbeat or reconnect
 * coroutine runs.
 */
package app.managers

import logging.Logger
import com.telrotro.app.models.firebase.MachineCurrentStatus as MachineStatus
import com.telrotro.app.models.firebase.PaymentSession
import app.resources2.AppSession
import com.telrotro.app.models.MachineCommandResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * WebSocket Manager - Singleton Pattern
 *
 * Manages WebSocket connections to the backend API.
 *
 */
class WebSocketManager private constructor() {

    companion object {
        @Volatile
        private var instance: WebSocketManager? = null

        /**
         * Get or create the singleton instance
         */
        fun getInstance(): WebSocketManager {
            // Double-checked locking: the unsynchronized read handles the common case, and the
            // second check inside the lock stops two threads that both saw null from each building
            // an instance; @Volatile makes the stored instance visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: WebSocketManager().also { instance = it }
            }
        }
    }

    // MARK: - Private Properties

    private var webSocket: WebSocket? = null
    /**
     * Set true only in onOpen and cleared by failure, close and disconnect; the room methods and
     * the heartbeat loop check this flag before sending.
     */
    private var isConnected: Boolean = false
    private var isConnecting: Boolean = false
    /**
     * Counts reconnects since the last successful open; onOpen resets it to 0, and it drives the
     * exponential delay in scheduleReconnect.
     */
    private var reconnectAttempts: Int = 0
    private var reconnectJob: Job? = null
    private var heartbeatJob: Job? = null
    private var delegate: ManagerListener? = null
    /**
     * Replaced with a fresh UUID on every connect call, reconnects included, so getConnectionToken
     * returns the token in the URL of the most recent socket.
     */
    private var connectionToken: String = UUID.randomUUID().toString()

    /**
     * After five scheduled reconnects with no successful open in between, scheduleReconnect stops
     * trying until connect is called again.
     */
    private val maxReconnectAttempts = 5
    private val heartbeatIntervalMs = 5 * 60 * 1000L // 5 minutes

    /**
     * The 5-second connect timeout bounds the handshake; a timeout reaches onFailure and so enters
     * the reconnect path.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS) // No read timeout for WebSocket
        .writeTimeout(0, TimeUnit.SECONDS)
        .build()

    private val gson = Gson()
    /**
     * SupervisorJob keeps a failing heartbeat or reconnect coroutine from cancelling the other;
     * destroy cancels this scope for good, so later launches on it do not run.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // MARK: - Public Methods

    /**
     * Get the connection token
     */
    fun getConnectionToken(): String = connectionToken

    /**
     * Get the current listener
     */
    fun getDelegate(): ManagerListener? = delegate

    /**
     * Check if WebSocket is connected
     */
    fun isConnected(): Boolean = isConnected

    /**
     * Set the connection state
     */
    fun setConnected(connected: Boolean) {
        // Changes only the flag, not the socket, yet it decides whether subscribe calls send and
        // whether the heartbeat loop continues.
        isConnected = connected
    }

    /**
     * Set the listener for WebSocket events
     */
    fun setDelegate(delegate: ManagerListener?) {
        this.delegate = delegate
    }

    /**
     * Connect to the WebSocket server
     */
    fun connect() {
        // isConnected only becomes true in onOpen, so isConnecting keeps a second call from
        // opening another socket while a handshake is still pending.
        if (isConnected || isConnecting) {
            Logger.debug("🔌 WebSocket already connected")
            return
        }
        isConnecting = true

        // Generated before buildUrl, so the request URL and the debug log at the end both carry
        // this new token.
        connectionToken = UUID.randomUUID().toString()

        val request = Request.Builder()
            .url(buildUrl())
            .header("Authorization", "Bearer ${AppSession.getToken(null)}")
            .build()

        // OkHttp calls these methods on its own threads, not the caller's, and they write the same
        // flags that the public methods read.
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                isConnecting = false
                isConnected = true
                reconnectAttempts = 0
                // Resetting the counter means a later failure starts backoff again at 2 seconds.
                reconnectJob?.cancel()
                startHeartbeat()
                Logger.debug("🔌 WebSocket connected")
                delegate?.onConnected()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Logger.debug("🔌 WebSocket received text: $text")
                handleMessage(text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Logger.debug("🔌 WebSocket received bytes: ${bytes.hex()}")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                isConnecting = false
                isConnected = false
                stopHeartbeat()
                Logger.error("🔌 WebSocket failure: ${t.message}")
                delegate?.onError(Exception(t))
                // Only a failure reconnects; an orderly close through onClosed does not.
                scheduleReconnect()
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Logger.debug("🔌 WebSocket closing: $reason (code: $code)")
                // Answering the server's close frame with code 1000 completes the close handshake,
                // after which onClosed runs.
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                isConnecting = false
                isConnected = false
                stopHeartbeat()
                Logger.debug("🔌 WebSocket closed: $reason (code: $code)")
                delegate?.onDisconnected()
            }
        })

        Logger.debug("🔌 WebSocket connecting to: ${buildUrl()}")
    }

    /**
     * Disconnect from the WebSocket server
     */
    fun disconnect() {
        // Cancelling reconnectJob keeps a pending backoff coroutine from reopening the socket
        // after a manual disconnect.
        webSocket?.close(1000, "Manual disconnect")
        isConnected = false
        isConnecting = false
        reconnectJob?.cancel()
        stopHeartbeat()
        Logger.debug("🔌 WebSocket disconnected")
    }

    /**
     * Disconnect and cancel all background work of this manager
     */
    fun destroy() {
        disconnect()
        scope.cancel()
    }

    /**
     * Subscribe to room status updates
     * @param roomId The room ID to observe
     */
    fun subscribeToRoom(roomId: String) {
        // Sending needs an open socket, so the request is dropped and logged here, not queued for
        // later.
        if (!isConnected) {
            Logger.error("🆘 WebSocket not connected. Cannot observe room status for: $roomId")
            return
        }

        val message = JsonObject().apply {
            addProperty("eventType", "SUBSCRIBE")
            addProperty("roomId", roomId)
            // The topic is the room ID with a "room:" prefix inside a one-element array, for
            // example roomId "42" gives ["room:42"].
            add("topics", gson.toJsonTree(arrayOf("room:$roomId")))
            addProperty("app", "ca-android")
            addProperty("ver", "3.21.0")
        }

        sendMessage(message)
        Logger.debug("🔌 Subscribed to room status updates for: $roomId (app: ca-android, ver: 3.21.0)")
    }

    /**
     * Unsubscribe from room status updates
     * @param roomId The room ID to stop observing
     */
    fun unsubscribeFromRoom(roomId: String) {
        if (!isConnected) {
            return
        }

        val message = JsonObject().apply {
            addProperty("eventType", "UNSUBSCRIBE")
            add("topics", gson.toJsonTree(arrayOf("room:$roomId")))
        }

        sendMessage(message)
        Logger.debug("🔌 Unsubscribed from room status updates for: $roomId")
    }

    // MARK: - Private Methods

    private fun buildUrl(): String {
        val baseUrl = System.getProperty("api.socketUrl", "wss://websocket.service.example/")
        val separator = if (baseUrl.contains("?")) "&" else "?"
        return "${baseUrl}${separator}app=ca-android&ver=3.21.0&connectionToken=$connectionToken"
    }

    private fun startHeartbeat() {
        // Cancelling any earlier loop first ensures only one heartbeat coroutine runs after
        // repeated opens.
        stopHeartbeat()
        heartbeatJob = scope.launch {
            // The delay comes before each ping, so the first ping goes out 300000 ms after the
            // open; the loop also ends once isConnected turns false.
            while (isActive && isConnected) {
                delay(heartbeatIntervalMs)
                sendHeartbeat()
            }
        }
        Logger.debug("💓 Heartbeat started (interval: ${heartbeatIntervalMs}ms)")
    }

    private fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
        Logger.debug("💓 Heartbeat stopped")
    }

    private fun sendHeartbeat() {
        if (!isConnected) {
            Logger.warn("💓 Cannot send heartbeat - WebSocket not connected")
            return
        }

        val message = JsonObject().apply {
            addProperty("eventType", "PING")
            addProperty("timestamp", System.currentTimeMillis())
        }

        sendMessage(message)
        Logger.debug("💓 Heartbeat sent")
    }

    private fun scheduleReconnect() {
        if (reconnectAttempts >= maxReconnectAttempts) {
            Logger.error("🆘 Max reconnection attempts reached. Giving up.")
            return
        }

        // The delay doubles with each attempt: attempt 1 waits 2^1 × 1000 = 2000 ms, attempt 3
        // waits 8000 ms and attempt 5 waits 32000 ms.
        reconnectAttempts++
        val delay = (2.0.pow(reconnectAttempts) * 1000).toLong()

        Logger.debug("🔌 Scheduling reconnection attempt $reconnectAttempts in ${delay}ms")

        reconnectJob = scope.launch {
            delay(delay)
            // connect returns at once if another path has already connected or begun connecting in
            // the meantime.
            connect()
        }
    }

    private fun handleMessage(text: String) {
        try {
            // Text that is not a JSON object makes asJsonObject throw, which the catch below logs;
            // a message with no eventType is ignored without logging.
            val json = JsonParser.parseString(text).asJsonObject

            val eventType = json.get("eventType")?.asString ?: return

            when (eventType) {
                "MACHINE_STATUS" -> handleMachineStatus(json)
                "COMMAND_RESPONSE" -> handleCommandResponse(json)
                "KIOSK_SESSION_STATUS" -> handleVtmSessionStatus(json)
                "PAYMENT_STATUS" -> handlePaymentStatus(json)
                "error" -> handleError(json)
                else -> Logger.debug("🔌 WebSocket received unknown message type: $eventType")
            }
        } catch (e: Exception) {
            Logger.error(e, "🔌 Failed to parse WebSocket message: $text")
        }
    }

    private fun handleMachineStatus(message: JsonObject) {
        try {
            val data = message.get("data")?.asJsonObject ?: return
            val machineStatus = gson.fromJson(data, MachineStatus::class.java)
            // A status with no id still reaches the delegate, with an empty string as machineId.
            val machineId = machineStatus.id ?: ""
            delegate?.onMachineStatus(machineStatus, machineId)
            Logger.debug("🔌 WebSocket received machine status update for: $machineId")
        } catch (e: Exception) {
            Logger.error(e, "🆘 Invalid machine status update message format")
        }
    }

    private fun handleCommandResponse(message: JsonObject) {
        try {
            val data = message.get("data")?.asJsonObject ?: return
            val machineCommand = gson.fromJson(data, MachineCommandResponse::class.java)
            // As with machine status, a missing id is passed as an empty commandId.
            val commandId = machineCommand.id ?: ""
            delegate?.onMachineCommand(machineCommand, commandId)
            Logger.debug("🔌 WebSocket received command response for: $commandId with status: ${machineCommand.status}")
        } catch (e: Exception) {
            Logger.error(e, "🆘 Invalid command response message format")
        }
    }

    private fun handlePaymentStatus(message: JsonObject) {
        try {
            val data = message.get("data")?.asJsonObject ?: return
            // sessionId is read from the raw JSON before mapping, and a payment message without it
            // is dropped without any log.
            val sessionId = data.get("sessionId")?.asString ?: return
            val paymentSession = gson.fromJson(data, PaymentSession::class.java)
            delegate?.onPaymentSession(paymentSession, sessionId)
            Logger.debug("🔌 WebSocket received payment session update for: $sessionId with status: ${paymentSession.status}")
        } catch (e: Exception) {
            Logger.error(e, "🆘 Invalid payment session update message format")
        }
    }

    private fun handleVtmSessionStatus(message: JsonObject) {
        try {
            val data = message.get("data")?.asJsonObject ?: return
            val sessionId = data.get("sessionId")?.asString ?: return
            // The delegate gets the unparsed data object, and it is called before status is read,
            // so an error reading status is logged after the delegate already has the update.
            delegate?.onVtmSession(data, sessionId)
            // A missing status or a JSON null status is logged as "unknown".
            val status = data.get("status")?.takeUnless { it.isJsonNull }?.asString
            Logger.debug("🔌 WebSocket received VTM session update for: $sessionId with status: ${status ?: "unknown"}")
        } catch (e: Exception) {
            Logger.error(e, "🆘 Invalid VTM session update message format")
        }
    }

    private fun handleError(message: JsonObject) {
        // This has no try block of its own; if "message" cannot be read as a string, the exception
        // reaches handleMessage's catch and no onError is sent.
        val errorMessage = message.get("message")?.asString ?: "Unknown WebSocket error"
        val error = Exception(errorMessage)
        delegate?.onError(error)
        Logger.error("🆘 WebSocket error: $errorMessage")
    }

    private fun sendMessage(message: JsonObject) {
        val json = gson.toJson(message)
        // If connect has never been called, webSocket is null and the message is dropped without a
        // log.
        webSocket?.send(json)
    }
}
