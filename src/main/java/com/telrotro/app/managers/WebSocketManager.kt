/*
 * Keeps one shared OkHttp WebSocket to the update server, reached through getInstance, and turns
 * its text frames into delegate callbacks. connect builds the authorized request and installs a
 * listener. onOpen marks the link live, resets the retry count and starts the heartbeat, while
 * onFailure clears that state and schedules a retry with growing delays. Incoming JSON is routed
 * by its eventType to the status or error handler. isConnected gates the room subscribe,
 * unsubscribe and ping messages, so subscriptions must be made after didConnect fires.
 */
package com.telrotro.app.managers

import com.telrotro.app.Constants
import com.telrotro.app.models.firebase.MachineCurrentStatus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import kotlin.math.pow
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
import timber.log.Timber

/**
 * Provides WebSocket connectivity for real-time updates
 */
class WebSocketManager private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: WebSocketManager? = null

        /**
         * Double-checked locking: the unlocked read skips the lock once the instance exists, and
         * the second read inside the lock stops two threads from each building one.
         */
        fun getInstance(): WebSocketManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: WebSocketManager().also { INSTANCE = it }
            }
        }
    }

    private val websocketBaseURL = "wss://websocket.alliancelaundrydigital.com/"
    private val appVersion = "3.18.0"
    
    private var socket: WebSocket? = null

    /**
     * Whether the WebSocket is connected
     */
    var isConnected = false
    /**
     * Counts failures since the last successful open; onOpen resets it to zero, and
     * scheduleReconnect stops once it reaches maxReconnectAttempts.
     */
    private var reconnectAttempts = 0
    private val maxReconnectAttempts = 5
    private var reconnectJob: Job? = null
    private var heartbeatJob: Job? = null
    /**
     * Waited before each ping, so the first ping goes out one full interval after the socket
     * opens.
     */
    private val heartbeatIntervalMs = 300000L // 5 minutes
    
    /**
     * A read and write timeout of zero means none, so a quiet long-lived socket is not dropped by
     * the client; only the connect step is limited, to five seconds.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS)
        .writeTimeout(0, TimeUnit.SECONDS)
        .build()
    
    private val gson = Gson()
    /**
     * SupervisorJob keeps a failed reconnect or heartbeat coroutine from cancelling the others;
     * the scope lives until cleanup.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    // Delegate for event callbacks
    var delegate: WebSocketManagerDelegate? = null

    /**
     * Build the WebSocket URL with query parameters
     */
    private fun buildUrl(): String {
        // The base URL here has no query, so '?' is chosen; the check keeps the query valid if a
        // base with its own parameters is used.
        val separator = if (websocketBaseURL.contains("?")) "&" else "?"
        return "${websocketBaseURL}${separator}app=ca-android&ver=$appVersion"
    }

    /**
     * Connect to the WebSocket server
     */
    fun connect() {
        // Guards only an open socket: isConnected turns true in onOpen, not when the request is
        // made here.
        if (isConnected) {
            Timber.d("🔌 WebSocket already connected")
            return
        }

        val request = Request.Builder()
            .url(buildUrl())
            .addHeader("Authorization", "Bearer ${Constants.getToken(null)}")
            .build()

        // Listener methods run on OkHttp's threads, not the caller's, so delegate callbacks arrive
        // on those threads too.
        socket = httpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                isConnected = true
                // A successful open restarts the backoff sequence at its shortest delay.
                reconnectAttempts = 0
                reconnectJob?.cancel()
                startHeartbeat()
                Timber.d("🔌 WebSocket connected")
                delegate?.didConnect()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Timber.d("🔌 WebSocket received text: $text")
                handleMessage(text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Timber.d("🔌 WebSocket received bytes: ${bytes.hex()}")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Timber.d("🔌 WebSocket closing: $reason (code: $code)")
                // Answering the server's close frame with a normal close code completes the
                // closing handshake so onClosed follows.
                webSocket.close(1000, null)
            }

            // A clean close, whether started by the server or by disconnect, does not schedule a
            // reconnect; only onFailure does.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                isConnected = false
                stopHeartbeat()
                Timber.d("🔌 WebSocket closed: $reason (code: $code)")
                delegate?.didDisconnect()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                isConnected = false
                stopHeartbeat()
                Timber.e("🔌 WebSocket failure: ${t.message}")
                delegate?.didReceiveError(Exception(t))
                
                // Attempt to reconnect
                scheduleReconnect()
            }
        })

        Timber.d("🔌 WebSocket connecting to: ${buildUrl()}")
    }

    /**
     * Disconnect from the WebSocket server
     */
    fun disconnect() {
        // Closing is asynchronous: didDisconnect fires later from onClosed. reconnectAttempts is
        // left as it is.
        socket?.close(1000, "Manual disconnect")
        isConnected = false
        reconnectJob?.cancel()
        stopHeartbeat()
        Timber.d("🔌 WebSocket disconnected")
    }

    /**
     * Handle incoming WebSocket messages
     */
    private fun handleMessage(message: String) {
        try {
            // Input that is not a JSON object throws here and is logged by the catch; an object
            // with no eventType is dropped silently.
            val json = JsonParser.parseString(message).asJsonObject
            val eventType = json.get("eventType")?.asString ?: return
            
            when (eventType) {
                "MACHINE_STATUS" -> {
                    handleMachineStatusMessage(json)
                }
                "error" -> {
                    handleErrorMessage(json)
                }
                else -> {
                    Timber.d("🔌 WebSocket received unknown message type: $eventType")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "🔌 Failed to parse WebSocket message: $message")
        }
    }

    /**
     * Handle machine status updates
     */
    private fun handleMachineStatusMessage(json: JsonObject) {
        try {
            // A missing data field yields null and ends the handler; a data value that is not an
            // object throws and is logged.
            val dataJson = json.getAsJsonObject("data") ?: return
            val machineData = gson.fromJson(dataJson, MachineCurrentStatus::class.java)
            // A status without an id is still delivered, with an empty string as its id.
            val machineId = machineData.id ?: ""
            
            delegate?.didReceiveMachineStatusUpdate(machineData, machineId)
            Timber.d("🔌 WebSocket received machine status update for: $machineId")
        } catch (e: Exception) {
            Timber.e(e, "🆘 Invalid machine status update message format")
        }
    }

    /**
     * Handle error messages from server
     */
    private fun handleErrorMessage(json: JsonObject) {
        val message = json.get("message")?.asString ?: "Unknown WebSocket error"
        val error = Exception(message)
        delegate?.didReceiveError(error)
        Timber.e("🆘 WebSocket error: $message")
    }

    /**
     * Schedule reconnection attempt
     */
    private fun scheduleReconnect() {
        // With five allowed attempts, the sixth failure in a row is the first to give up; no
        // further connect happens until one is called from outside.
        if (reconnectAttempts >= maxReconnectAttempts) {
            Timber.e("🆘 Max reconnection attempts reached. Giving up.")
            return
        }

        // Incrementing first makes the delay 2 to the power of the attempt number, in seconds:
        // attempts 1 to 5 wait 2, 4, 8, 16 and 32 seconds.
        reconnectAttempts++
        val delayMs = (2.0.pow(reconnectAttempts.toDouble()) * 1000).toLong()

        Timber.d("🔌 Scheduling reconnection attempt $reconnectAttempts in ${delayMs}ms")
        
        // The job is kept so onOpen and disconnect can cancel a pending retry.
        reconnectJob = scope.launch {
            delay(delayMs)
            connect()
        }
    }

    /**
     * Start heartbeat to keep connection alive
     */
    private fun startHeartbeat() {
        // Cancelling the old job first keeps at most one ping loop running after repeated opens.
        stopHeartbeat() // Stop any existing heartbeat
        
        heartbeatJob = scope.launch {
            // isConnected is checked on each pass, so the loop also ends by itself after a close
            // even if it is not cancelled.
            while (isActive && isConnected) {
                delay(heartbeatIntervalMs)
                sendHeartbeat()
            }
        }
        Timber.d("💓 Heartbeat started (interval: ${heartbeatIntervalMs}ms)")
    }
    
    /**
     * Stop heartbeat attempts
     */
    private fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
        Timber.d("💓 Heartbeat stopped")
    }
    
    /**
     * Send heartbeat ping
     */
    private fun sendHeartbeat() {
        if (!isConnected) {
            Timber.w("💓 Cannot send heartbeat - WebSocket not connected")
            return
        }
        
        val heartbeat = JsonObject().apply {
            addProperty("eventType", "PING")
            addProperty("timestamp", System.currentTimeMillis())
        }
        sendJson(heartbeat)
        Timber.d("💓 Heartbeat sent")
    }

    /**
     * Send JSON message to WebSocket
     */
    private fun sendJson(message: JsonObject) {
        val jsonString = gson.toJson(message)
        // With no socket, nothing is sent.
        socket?.send(jsonString)
    }

    /**
     * Subscribe to room status updates
     */
    fun observeRoomStatus(roomId: String) {
        // Nothing records which rooms were subscribed, so after a reconnect callers must subscribe
        // again, for example from didConnect.
        if (!isConnected) {
            Timber.e("🆘 WebSocket not connected. Cannot observe room status for: $roomId")
            return
        }

        val message = JsonObject().apply {
            addProperty("eventType", "SUBSCRIBE")
            addProperty("roomId", roomId)
            // The topic for a room is its id prefixed with room:, so room 42 gives room:42;
            // stopObservingRoomStatus must build the same string.
            add("topics", gson.toJsonTree(arrayOf("room:$roomId")))
            addProperty("app", "ca-android")
            addProperty("ver", appVersion)
        }
        sendJson(message)
        Timber.d("🔌 Subscribed to room status updates for: $roomId (app: ca-android, ver: $appVersion)")
    }

    /**
     * Unsubscribe from room status updates
     */
    fun stopObservingRoomStatus(roomId: String) {
        // Returns silently when offline, unlike observeRoomStatus, which logs an error.
        if (!isConnected) {
            return
        }

        val message = JsonObject().apply {
            addProperty("eventType", "UNSUBSCRIBE")
            add("topics", gson.toJsonTree(arrayOf("room:$roomId")))
        }
        sendJson(message)
        Timber.d("🔌 Unsubscribed from room status updates for: $roomId")
    }

    /**
     * Cleanup on destroy
     */
    fun cleanup() {
        disconnect()
        // Cancelling the scope stops pending reconnects and pings for good; since the instance is
        // a singleton, a later connect still opens a socket but can no longer start a heartbeat or
        // a retry.
        scope.cancel()
    }
}
