/*
 * Callbacks WebSocketManager invokes on OkHttp listener threads for connection changes, server or
 * transport errors, and parsed machine status updates.
 */
package com.telrotro.app.managers

import com.telrotro.app.models.firebase.MachineCurrentStatus

/**
 * Interface for WebSocketManager event callbacks
 */
interface WebSocketManagerDelegate {
    fun didConnect()
    fun didDisconnect()
    fun didReceiveError(error: Exception)
    fun didReceiveMachineStatusUpdate(machineStatus: MachineCurrentStatus, machineId: String)
}
