package app.managers

import com.telrotro.app.models.firebase.MachineCurrentStatus as MachineStatus
import com.telrotro.app.models.firebase.PaymentSession
import com.telrotro.app.models.MachineCommandResponse
import logging.Logger
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Manages machine status, command status, payment session, and VTM session updates via WebSocket only
 * Each update is delivered to all listeners registered for the machine/command/session
 */
class StatusObserverManager private constructor() {

    companion object {
        @Volatile
        private var instance: StatusObserverManager? = null

        fun getInstance(): StatusObserverManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: StatusObserverManager().also { instance = it }
            }
        }
    }

    // Map of machine ID to list of listener callbacks (with tags)
    // Each callback is paired with a tag/identifier
    private val statusListeners = mutableMapOf<String, MutableList<Pair<String, (MachineStatus) -> Unit>>>()

    // Map of machine ID to room ID (for tracking which room each machine is in)
    private val machineRoomIds = mutableMapOf<String, String>()

    // Current room we're subscribed to (only one at a time)
    private var currentRoomId: String? = null

    // Map of command ID to list of listener callbacks (with tags)
    // Each callback is paired with a tag/identifier
    private val commandListeners = mutableMapOf<String, MutableList<Pair<String, (MachineCommandResponse) -> Unit>>>()

    // Cached machine statuses
    private val machineStatusCache = mutableMapOf<String, MachineStatus>()

    // Cached machine command responses
    private val machineCommandCache = mutableMapOf<String, MachineCommandResponse>()

    // Map of session ID to list of listener callbacks (with tags)
    private val paymentSessionListeners = mutableMapOf<String, MutableList<Pair<String, (PaymentSession) -> Unit>>>()

    // Cached payment session updates
    private val paymentSessionCache = mutableMapOf<String, PaymentSession>()

    // Map of VTM session ID to list of listener callbacks (with tags)
    private val vtmSessionListeners = mutableMapOf<String, MutableList<Pair<String, (JsonObject) -> Unit>>>()

    // Cached VTM session updates
    private val vtmSessionCache = mutableMapOf<String, JsonObject>()

    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Initialize and set listener for WebSocket updates
     */
    init {
        val webSocketManager = WebSocketManager.getInstance()
        // This call replaces whatever listener WebSocketManager held before, so every socket
        // event reaches only this manager from here on. Another object setting the delegate would
        // cut off all four kinds of update.
        webSocketManager.setDelegate(object : ManagerListener {
            override fun onMachineStatus(machineStatus: MachineStatus, machineId: String) {
                coroutineScope.launch {
                    handleMachineStatusUpdate(machineStatus, machineId)
                }
            }

            override fun onMachineCommand(machineCommand: MachineCommandResponse, commandId: String) {
                coroutineScope.launch {
                    handleMachineCommandUpdate(machineCommand, commandId)
                }
            }

            override fun onPaymentSession(paymentSession: PaymentSession, sessionId: String) {
                coroutineScope.launch {
                    handlePaymentSessionUpdate(paymentSession, sessionId)
                }
            }

            override fun onVtmSession(sessionData: JsonObject, sessionId: String) {
                coroutineScope.launch {
                    handleVTMSessionUpdate(sessionData, sessionId)
                }
            }

            override fun onConnected() {
                Logger.d("WebSocket connected")
                // The room subscription is sent again on every connect, including reconnects.
                // Without this, machine status updates would stop after a dropped connection even
                // though listeners stay registered.
                resubscribeToRoom()
            }

            override fun onDisconnected() {
                Logger.d("WebSocket disconnected")
            }

            override fun onError(error: Exception) {
                // Errors are ignored here
            }
        })
    }

    /**
     * Handle machine command update
     */
    private fun handleMachineCommandUpdate(machineCommand: MachineCommandResponse, commandId: String) {
        // Update cached command
        machineCommandCache[commandId] = machineCommand

        // Notify listeners
        val listeners = commandListeners[commandId]
        // The cache is written before this check, so an update that arrives with no listeners is
        // still replayed to the first listener added later.
        if (listeners == null) {
            Logger.d("\uD83D\uDCE1 Received command update for $commandId but no listeners found")
            return
        }

        Logger.d("\uD83D\uDCE1 Received command update for $commandId (status: ${machineCommand.status}), notifying ${listeners.size} listeners")
        // Each listener runs in its own coroutine on the main thread (Dispatchers.Main), off the
        // socket thread, since listeners update views. The SupervisorJob keeps one throwing listener from
        // cancelling the others or the scope.
        listeners.forEach { (_, listener) ->
            coroutineScope.launch {
                listener(machineCommand)
            }
        }
    }

    /**
     * Handle machine status update from WebSocket
     */
    private fun handleMachineStatusUpdate(machineStatus: MachineStatus, machineId: String) {
        // Update cached status
        machineStatusCache[machineId] = machineStatus

        // Notify all listeners for this machine
        val machineListeners = statusListeners[machineId]
        // Status updates for machines nobody listens to are still cached, which is why this only
        // warns.
        if (machineListeners == null) {
            Logger.w("No callbacks found for machine ID: $machineId")
            return
        }

        Logger.d("\uD83D\uDCE1 Broadcasting status update to ${machineListeners.size} listeners for machine $machineId")
        machineListeners.forEach { (_, listener) ->
            coroutineScope.launch {
                listener(machineStatus)
            }
        }
    }

    /**
     * Handle payment session update
     */
    private fun handlePaymentSessionUpdate(paymentSession: PaymentSession, sessionId: String) {
        // Update cached session
        paymentSessionCache[sessionId] = paymentSession

        // Notify listeners
        val listeners = paymentSessionListeners[sessionId]
        if (listeners == null) {
            Logger.d("\uD83D\uDCB3 Received payment session update for $sessionId but no listeners found")
            return
        }

        Logger.d("\uD83D\uDCB3 Received payment session update for $sessionId (status: ${paymentSession.status}), notifying ${listeners.size} listeners")
        listeners.forEach { (_, listener) ->
            coroutineScope.launch {
                listener(paymentSession)
            }
        }
    }

    /**
     * Handle VTM session update
     */
    private fun handleVTMSessionUpdate(sessionData: JsonObject, sessionId: String) {
        // Update cached session
        vtmSessionCache[sessionId] = sessionData

        // Notify listeners
        val listeners = vtmSessionListeners[sessionId]
        if (listeners == null) {
            Logger.d("\uD83D\uDDA5\uFE0F Received VTM session update for $sessionId but no listeners found")
            return
        }

        // A missing "status" field is logged as "unknown" and the full object still goes to
        // listeners.
        val status = sessionData.get("status")?.takeUnless { it.isJsonNull }?.asString
        Logger.d("\uD83D\uDDA5\uFE0F Received VTM session update for $sessionId, status: ${status ?: "unknown"}, notifying ${listeners.size} listeners")
        listeners.forEach { (_, listener) ->
            coroutineScope.launch {
                listener(sessionData)
            }
        }
    }

    /**
     * Resubscribe to current room after WebSocket reconnection
     */
    private fun resubscribeToRoom() {
        // With no current room there is nothing to send, for example before the first status
        // listener or after stopObserving.
        val roomId = currentRoomId ?: run {
            Logger.d("\uD83D\uDC41\uFE0F No room to resubscribe to")
            return
        }

        Logger.d("\uD83D\uDC41\uFE0F Resubscribing to room $roomId after WebSocket reconnection")
        WebSocketManager.getInstance().subscribeToRoom(roomId)
        Logger.d("\uD83D\uDC41\uFE0F Resubscribed to room $roomId")
    }

    /**
     * Check if we're subscribed to a specific room
     */
    fun isSubscribedToRoom(roomId: String): Boolean {
        return currentRoomId == roomId
    }

    /**
     * Add a command listener with tag and returns cached state to new listeners
     * @param commandId The ID of the command to listen to
     * @param tag Unique identifier for this listener (e.g., screen name, component ID)
     * @param completion Callback to execute when status updates
     */
    fun listenMachineCommand(commandId: String, tag: String, completion: (MachineCommandResponse) -> Unit) {
        // Listeners for one command accumulate. The same tag may be added more than once, and each
        // copy is called on every update.
        if (!commandListeners.containsKey(commandId)) {
            commandListeners[commandId] = mutableListOf()
        }
        commandListeners[commandId]?.add(tag to completion)
        Logger.d("\uD83D\uDCE1 Added listener for command $commandId with tag '$tag'. Total listeners: ${commandListeners[commandId]?.size ?: 0}")

        // Send cached state to new listener
        machineCommandCache[commandId]?.let { cachedCommand ->
            Logger.d("\uD83D\uDCE1 Sending cached command for $commandId to new listener with tag '$tag'")
            // The cached value is replayed only to this new listener, in its own coroutine, so it
            // may arrive after or alongside a live update.
            coroutineScope.launch {
                completion(cachedCommand)
            }
        }
    }

    /**
     * Listen to machine status updates with a tag and automatically returns cached state
     * @param machineId The ID of the machine to monitor
     * @param roomId The ID of the room (laundromat) the machine belongs to (used for WebSocket subscription)
     * @param tag Unique identifier for this listener (e.g., screen name, component ID)
     * @param completion Callback to execute when status updates
     */
    fun listenMachineStatus(machineId: String, roomId: String, tag: String, completion: (MachineStatus) -> Unit) {
        // Store room ID for this machine
        machineRoomIds[machineId] = roomId

        // Add to machine-specific listeners
        if (!statusListeners.containsKey(machineId)) {
            statusListeners[machineId] = mutableListOf()
        }

        // Subscribe to the machine's room only if no room is subscribed yet
        if (currentRoomId == null) {
            // currentRoomId is set before subscribing, so a reconnect that fires during the call
            // still resubscribes to this room.
            currentRoomId = roomId
            val webSocketManager = WebSocketManager.getInstance()
            webSocketManager.subscribeToRoom(roomId)
            Logger.d("\uD83D\uDC41\uFE0F Started observing room $roomId on WebSocket")
        } else if (currentRoomId != roomId) {
            // Already subscribed to a different room
            Logger.w("\uD83D\uDC41\uFE0F Attempted to listen to machine in room $roomId while already subscribed to room $currentRoomId")
        }

        // The listener is added after the room check, so it is registered whether or not the room
        // matched.
        statusListeners[machineId]?.add(tag to completion)

        Logger.d("\uD83D\uDC41\uFE0F Added listener for machine $machineId with tag '$tag'. Total listeners: ${statusListeners[machineId]?.size ?: 0}")

        // Send cached state to new listener
        machineStatusCache[machineId]?.let { cachedStatus ->
            Logger.d("\uD83D\uDC41\uFE0F Sending cached status for machine $machineId to new listener with tag '$tag'")
            // A new listener gets the last known status at once instead of waiting for the next
            // socket event.
            coroutineScope.launch {
                completion(cachedStatus)
            }
        }
    }

    /**
     * Add a payment session listener with tag and returns cached state to new listeners
     * @param sessionId The ID of the payment session to listen to
     * @param tag Unique identifier for this listener (e.g., screen name, component ID)
     * @param completion Callback to execute when payment session updates
     */
    fun listenPaymentSession(sessionId: String, tag: String, completion: (PaymentSession) -> Unit) {
        if (!paymentSessionListeners.containsKey(sessionId)) {
            paymentSessionListeners[sessionId] = mutableListOf()
        }
        paymentSessionListeners[sessionId]?.add(tag to completion)
        Logger.d("\uD83D\uDCB3 Added listener for payment session $sessionId with tag '$tag'. Total listeners: ${paymentSessionListeners[sessionId]?.size ?: 0}")

        // Send cached state to new listener
        paymentSessionCache[sessionId]?.let { cachedSession ->
            Logger.d("\uD83D\uDCB3 Sending cached payment session for $sessionId to new listener with tag '$tag'")
            coroutineScope.launch {
                completion(cachedSession)
            }
        }
    }

    /**
     * Add a VTM session listener with tag and returns cached state to new listeners
     * @param sessionId The ID of the VTM session to listen to
     * @param tag Unique identifier for this listener (e.g., screen name, component ID)
     * @param completion Callback to execute when VTM session updates
     */
    fun listenVTMSession(sessionId: String, tag: String, completion: (JsonObject) -> Unit) {
        if (!vtmSessionListeners.containsKey(sessionId)) {
            vtmSessionListeners[sessionId] = mutableListOf()
        }
        vtmSessionListeners[sessionId]?.add(tag to completion)
        Logger.d("\uD83D\uDDA5\uFE0F Added listener for VTM session $sessionId with tag '$tag'. Total listeners: ${vtmSessionListeners[sessionId]?.size ?: 0}")

        // Send cached state to new listener
        vtmSessionCache[sessionId]?.let { cachedSession ->
            Logger.d("\uD83D\uDDA5\uFE0F Sending cached VTM session for $sessionId to new listener with tag '$tag'")
            coroutineScope.launch {
                completion(cachedSession)
            }
        }
    }

    /**
     * Check WebSocket connection when app becomes active
     * If connection is lost and there are registered listeners or a subscribed room, reconnects
     */
    fun onAppForeground() {
        Logger.d("\uD83D\uDC41\uFE0F App became active - checking WebSocket connection")

        // A subscribed room alone is enough to reconnect, even with every listener map empty.
        val hasListeners = statusListeners.isNotEmpty() ||
                          commandListeners.isNotEmpty() ||
                          paymentSessionListeners.isNotEmpty() ||
                          vtmSessionListeners.isNotEmpty() ||
                          currentRoomId != null

        if (!hasListeners) {
            Logger.d("\uD83D\uDC41\uFE0F No active listeners, skipping WebSocket reconnection")
            return
        }

        val webSocketManager = WebSocketManager.getInstance()

        // connect() is called only when disconnected. The room is then restored through
        // onConnected rather than here.
        if (!webSocketManager.isConnected()) {
            Logger.d("\uD83D\uDC41 Reconnecting WebSocket on app foreground (has ${statusListeners.size} status listeners, " +
                     "${commandListeners.size} command listeners, " +
                     "${paymentSessionListeners.size} payment session listeners, " +
                     "${vtmSessionListeners.size} VTM session listeners, " +
                     "subscribed to room: $currentRoomId)")
            // Reconnecting leads to onConnected, which resubscribes to currentRoomId.
            webSocketManager.connect()
        } else {
            Logger.d("\uD83D\uDC41 WebSocket already connected")
        }
    }

    /**
     * Stop observing all machines
     * Removes all listeners and unsubscribes from the current room
     */
    fun stopObserving() {
        val webSocketManager = WebSocketManager.getInstance()

        // Unsubscribe from current room (if any)
        currentRoomId?.let { roomId ->
            webSocketManager.unsubscribeFromRoom(roomId)
            Logger.d("\uD83D\uDC41\uFE0F Unsubscribed from room $roomId")
        }

        Logger.d("\uD83D\uDC41\uFE0F Stopped observing and removed all listeners for all machines, commands, payment sessions, VTM sessions, and room on WebSocket")

        // Clear all status listeners
        statusListeners.clear()
        machineRoomIds.clear()
        currentRoomId = null
        machineStatusCache.clear()

        // Clear all command listeners and cached commands
        commandListeners.clear()
        machineCommandCache.clear()

        // Clear all payment session listeners and cached sessions
        paymentSessionListeners.clear()
        paymentSessionCache.clear()

        // Clear all VTM session listeners and cached sessions
        vtmSessionListeners.clear()
        vtmSessionCache.clear()
    }

    /**
     * Remove all listeners for a specific command ID
     * @param commandId The ID of the command to remove all listeners for
     */
    fun removeCommandListeners(commandId: String) {
        if (!commandListeners.containsKey(commandId)) {
            Logger.w("\uD83D\uDCE1 No listeners found for command $commandId")
            return
        }

        // Removing a command also drops its cached response. A later listener for the same id then
        // waits for a new update instead of getting stale state.
        commandListeners.remove(commandId)
        machineCommandCache.remove(commandId)
        Logger.d("\uD83D\uDCE1 Removed all listeners for command $commandId")
    }

    /**
     * Remove all listeners with the specified tag across all commands
     * @param tag The tag identifying listeners to remove
     */
    fun removeCommandListenersByTag(tag: String) {
        val commandsToClean = mutableListOf<String>()

        commandListeners.forEach { (commandId, listeners) ->
            val originalSize = listeners.size
            // filter builds a new list and leaves the original untouched while the map is being
            // iterated.
            val filteredListeners = listeners.filter { (listenerTag, _) -> listenerTag != tag }
            
            if (filteredListeners.size != originalSize) {
                val removedCount = originalSize - filteredListeners.size
                Logger.d("\uD83D\uDCE1 Removing $removedCount listeners with tag '$tag' for command $commandId")
                
                // Emptied entries are only collected here and removed after the loop. Removing
                // keys inside forEach would modify the map during iteration, while replacing the
                // value of an existing key does not.
                if (filteredListeners.isEmpty()) {
                    commandsToClean.add(commandId)
                } else {
                    // Example: listeners tagged A, B, A with tag A removed leaves a new list
                    // holding only B in place of the old one.
                    commandListeners[commandId] = filteredListeners.toMutableList()
                }
            }
        }

        // The cache is dropped together with the last listener, so a command nobody watches keeps
        // no stored response.
        commandsToClean.forEach { commandId ->
            commandListeners.remove(commandId)
            machineCommandCache.remove(commandId)
            Logger.d("\uD83D\uDCE1 Cleaned up command $commandId (no listeners remaining)")
        }
    }

    /**
     * Remove all listeners with the specified tag across all machines
     * @param tag The tag identifying listeners to remove
     */
    fun removeMachineListenersByTag(tag: String) {
        // Phase 1: Filter listeners per machine
        val machinesToDelete = mutableListOf<String>() // Track machines that should be fully deleted
        
        // Same three-step pattern as for commands: filter, then delete, then possibly unsubscribe
        // the room.
        statusListeners.forEach { (machineId, listeners) ->
            val originalSize = listeners.size
            val filteredListeners = listeners.filter { (listenerTag, _) -> listenerTag != tag }
            
            if (filteredListeners.size != originalSize) {
                val removedCount = originalSize - filteredListeners.size
                Logger.d("\uD83D\uDC41\uFE0F Removing $removedCount listeners with tag '$tag' for machine $machineId")
                
                if (filteredListeners.isEmpty()) {
                    machinesToDelete.add(machineId)
                } else {
                    statusListeners[machineId] = filteredListeners.toMutableList()
                }
            }
        }

        // Phase 2: Process all machine deletions
        machinesToDelete.forEach { machineId ->
            statusListeners.remove(machineId)
            // The room mapping and cached status go with the last listener for the machine.
            machineRoomIds.remove(machineId)
            machineStatusCache.remove(machineId)
            Logger.d("\uD83D\uDC41\uFE0F Stopped listening to machine $machineId (no listeners remaining)")
        }

        // Phase 3: Auto-unsubscribe from room if no machines remain
        if (statusListeners.isEmpty() && currentRoomId != null) {
            val roomIdToUnsubscribe = currentRoomId
            // currentRoomId is cleared before unsubscribing, so a reconnect arriving meanwhile
            // does not resubscribe to the room being left.
            currentRoomId = null
            // The non-null assertion holds because the condition above checked currentRoomId.
            WebSocketManager.getInstance().unsubscribeFromRoom(roomIdToUnsubscribe!!)
            Logger.d("\uD83D\uDC41\uFE0F Unsubscribed from room $roomIdToUnsubscribe (no active machines)")
        }
    }

    /**
     * Remove all listeners for a specific payment session ID
     * @param sessionId The ID of the payment session to remove all listeners for
     */
    fun removePaymentSessionListeners(sessionId: String) {
        // Returning early leaves the cache for an unknown session id untouched, even if an update
        // for it was cached.
        if (!paymentSessionListeners.containsKey(sessionId)) {
            Logger.w("\uD83D\uDCB3 No listeners found for payment session $sessionId")
            return
        }

        // The whole session entry and its cached update are dropped together, whatever tags were
        // registered.
        paymentSessionListeners.remove(sessionId)
        paymentSessionCache.remove(sessionId)
        Logger.d("\uD83D\uDCB3 Removed all listeners for payment session $sessionId")
    }

    /**
     * Remove all listeners with the specified tag across all payment sessions
     * @param tag The tag identifying listeners to remove
     */
    fun removePaymentSessionListenersByTag(tag: String) {
        val sessionsToClean = mutableListOf<String>()

        paymentSessionListeners.forEach { (sessionId, listeners) ->
            val originalSize = listeners.size
            // Tags are compared by exact string equality, so only listeners added with this exact
            // tag are removed.
            val filteredListeners = listeners.filter { (listenerTag, _) -> listenerTag != tag }
            
            if (filteredListeners.size != originalSize) {
                val removedCount = originalSize - filteredListeners.size
                Logger.d("\uD83D\uDCB3 Removing $removedCount listeners with tag '$tag' for payment session $sessionId")
                
                if (filteredListeners.isEmpty()) {
                    // Removal is deferred until after iteration for the same reason as in
                    // removeCommandListenersByTag.
                    sessionsToClean.add(sessionId)
                } else {
                    paymentSessionListeners[sessionId] = filteredListeners.toMutableList()
                }
            }
        }

        sessionsToClean.forEach { sessionId ->
            paymentSessionListeners.remove(sessionId)
            paymentSessionCache.remove(sessionId)
            Logger.d("\uD83D\uDCB3 Cleaned up payment session $sessionId (no listeners remaining)")
        }
    }

    /**
     * Remove all listeners for a specific VTM session ID
     * @param sessionId The ID of the VTM session to remove all listeners for
     */
    fun removeVtmSessionListeners(sessionId: String) {
        if (!vtmSessionListeners.containsKey(sessionId)) {
            Logger.w("\uD83D\uDDA5\uFE0F No listeners found for VTM session $sessionId")
            return
        }

        // As with commands, dropping the cache means a new listener for this session waits for the
        // next socket update.
        vtmSessionListeners.remove(sessionId)
        vtmSessionCache.remove(sessionId)
        Logger.d("\uD83D\uDDA5\uFE0F Removed all listeners for VTM session $sessionId")
    }

    /**
     * Remove all listeners with the specified tag across all VTM sessions
     * @param tag The tag identifying listeners to remove
     */
    fun removeVtmSessionListenersByTag(tag: String) {
        val sessionsToClean = mutableListOf<String>()

        vtmSessionListeners.forEach { (sessionId, listeners) ->
            val originalSize = listeners.size
            val filteredListeners = listeners.filter { (listenerTag, _) -> listenerTag != tag }

            if (filteredListeners.size != originalSize) {
                val removedCount = originalSize - filteredListeners.size
                Logger.d("\uD83D\uDDA5\uFE0F Removing $removedCount listeners with tag '$tag' for VTM session $sessionId")

                // A session whose last listener carried this tag is removed entirely, cache
                // included.
                if (filteredListeners.isEmpty()) {
                    sessionsToClean.add(sessionId)
                } else {
                    vtmSessionListeners[sessionId] = filteredListeners.toMutableList()
                }
            }
        }

        sessionsToClean.forEach { sessionId ->
            vtmSessionListeners.remove(sessionId)
            vtmSessionCache.remove(sessionId)
            Logger.d("\uD83D\uDDA5\uFE0F Cleaned up VTM session $sessionId (no listeners remaining)")
        }
    }
}
