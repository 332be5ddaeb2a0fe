package com.telrotro.app.managers

import com.telrotro.app.models.firebase.MachineCurrentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class StatusObserverManager private constructor() {

    companion object {
        @Volatile
        private var instance: StatusObserverManager? = null

        fun getInstance(): StatusObserverManager {
            return instance ?: synchronized(this) {
                instance ?: StatusObserverManager().also { instance = it }
            }
        }
    }

    // Map to track listeners for each machine ID: Map<MachineId, List<Pair<Tag, Callback>>>
    private val listenersByMachine =
        mutableMapOf<String, MutableList<Pair<String, (MachineCurrentStatus) -> Unit>>>()

    // Map to track which room each machine belongs to: Map<MachineId, RoomId>
    private val roomByMachine = mutableMapOf<String, String>()

    // Currently subscribed room ID (supports only one at a time)
    private var subscribedRoomId: String? = null

    // Store last received status per machine to send to new listeners immediately
    private val lastStatusByMachine = mutableMapOf<String, MachineCurrentStatus>()

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        val delegate = object : WebSocketManagerDelegate {
            override fun didConnect() {
                Timber.d("WebSocket connected")
                // Resubscribe to the room after reconnection
                resubscribeToRoom()
            }

            override fun didDisconnect() {
                Timber.d("WebSocket disconnected")
            }

            override fun didReceiveMachineStatusUpdate(
                machineStatus: MachineCurrentStatus,
                machineId: String
            ) {
                // Forward machine status update to all registered listeners for this machine
                scope.launch { notifyListeners(machineStatus, machineId) }
            }

            override fun didReceiveError(error: Exception) {
            }
        }

        WebSocketManager.getInstance().delegate = delegate
    }

    /// Notifies all listeners associated with a machine ID
    private fun notifyListeners(machineStatus: MachineCurrentStatus, machineId: String) {
        // Store last status for this machine
        lastStatusByMachine[machineId] = machineStatus

        val listeners = listenersByMachine[machineId]
        if (listeners == null) {
            Timber.w("No callbacks found for machine ID: $machineId")
            return
        }

        Timber.d("\uD83D\uDCE1 Broadcasting status update to ${listeners.size} listeners for machine $machineId")
        listeners.forEach { (_, callback) ->
            scope.launch { callback(machineStatus) }
        }
    }

    // Resubscribe to room after WebSocket reconnection
    private fun resubscribeToRoom() {
        val roomId = subscribedRoomId ?: run {
            Timber.d("\uD83D\uDC41\uFE0F No room to resubscribe to")
            return
        }

        Timber.d("\uD83D\uDC41\uFE0F Resubscribing to room $roomId after WebSocket reconnection")
        WebSocketManager.getInstance().observeRoomStatus(roomId)
        Timber.d("\uD83D\uDC41\uFE0F Resubscribed to room $roomId")
    }

    fun cleanup() {
        stopListeningAllMachineStatuses()
        scope.cancel()
    }

    fun isSubscribedToRoom(roomId: String): Boolean {
        return subscribedRoomId == roomId
    }

    /// Start listening to a machine's status updates
    fun listenMachineStatus(
        machineId: String,
        roomId: String,
        tag: String,
        completion: (MachineCurrentStatus) -> Unit
    ) {
        // Store the room associated with this machine
        roomByMachine[machineId] = roomId

        // Initialize listener list for this machine if needed
        if (listenersByMachine[machineId] == null) {
            listenersByMachine[machineId] = mutableListOf()
        }

        // Subscribe to room via WebSocket (only if not already subscribed to this room)
        when {
            subscribedRoomId == null -> {
                // Not subscribed yet, subscribe now
                subscribedRoomId = roomId
                WebSocketManager.getInstance().observeRoomStatus(roomId)
                Timber.d("\uD83D\uDC41\uFE0F Started observing room $roomId on WebSocket")
            }
            subscribedRoomId != roomId -> {
                Timber.w("\uD83D\uDC41\uFE0F Attempted to listen to machine in room $roomId while already subscribed to room $subscribedRoomId")
            }
            else -> {
                // Already subscribed to this room, skip
            }
        }

        // Add listener
        listenersByMachine[machineId]?.add(Pair(tag, completion))
        val listenerCount = listenersByMachine[machineId]?.size ?: 0
        Timber.d("\uD83D\uDC41\uFE0F Added listener for machine $machineId with tag '$tag'. Total listeners: $listenerCount")

        // If we already have a cached status for this machine, send it to the new listener immediately
        lastStatusByMachine[machineId]?.let { cachedStatus ->
            Timber.d("\uD83D\uDC41\uFE0F Sending cached status for machine $machineId to new listener with tag '$tag'")
            scope.launch { completion(cachedStatus) }
        }
    }

    // Reconnect WebSocket when app returns to foreground if there's an active subscription
    fun onAppForegrounded() {
        Timber.d("\uD83D\uDC41\uFE0F App became active - checking WebSocket connection")
        
        // Only reconnect if there's an active room subscription
        subscribedRoomId?.let { roomId ->
            val webSocketConnected = WebSocketManager.getInstance().isConnected
            if (!webSocketConnected) {
                Timber.d("\uD83D\uDC41 Reconnecting WebSocket on app foreground (subscribed to room: $roomId)")
                WebSocketManager.getInstance().connect()
            } else {
                Timber.d("\uD83D\uDC41 WebSocket already connected")
            }
        } ?: run {
            Timber.d("\uD83D\uDC41\uFE0F No active room subscription, skipping WebSocket reconnection")
        }
    }

    fun stopListeningAllMachineStatuses() {
        // Stop observing room
        subscribedRoomId?.let { roomId ->
            WebSocketManager.getInstance().stopObservingRoomStatus(roomId)
            Timber.d("\uD83D\uDC41\uFE0F Unsubscribed from room $roomId")
        }

        // Clear all internal data structures
        Timber.d("\uD83D\uDC41\uFE0F Stopped observing and removed all listeners for all machines and room on WebSocket")
        listenersByMachine.clear()
        roomByMachine.clear()
        subscribedRoomId = null
        lastStatusByMachine.clear()
    }

    fun stopListeningMachineStatusWithTag(tag: String) {
        // Remove listeners with the matching tag from all machines
        val machinesToRemove = mutableListOf<String>()

        listenersByMachine.forEach { (machineId, listeners) ->
            val filteredListeners = listeners.filterNot { it.first == tag }
            if (filteredListeners.size != listeners.size) {
                val removedCount = listeners.size - filteredListeners.size
                Timber.d("\uD83D\uDC41\uFE0F Removing $removedCount listeners with tag '$tag' for machine $machineId")

                // If no listeners remain for this machine, mark it for removal
                if (filteredListeners.isEmpty()) {
                    machinesToRemove.add(machineId)
                } else {
                    listenersByMachine[machineId] = filteredListeners.toMutableList()
                }
            }
        }

        // Clean up machines with no remaining listeners
        machinesToRemove.forEach { machineId ->
            listenersByMachine.remove(machineId)
            roomByMachine.remove(machineId)
            lastStatusByMachine.remove(machineId)
            Timber.d("\uD83D\uDC41\uFE0F Stopped listening to machine $machineId (no listeners remaining)")
        }

        // If no more machines are being watched, unsubscribe from room
        if (listenersByMachine.isEmpty()) {
            subscribedRoomId?.let { roomId ->
                subscribedRoomId = null
                WebSocketManager.getInstance().stopObservingRoomStatus(roomId)
                Timber.d("\uD83D\uDC41\uFE0F Unsubscribed from room $roomId (no active machines)")
            }
        }
    }
}
