package app.managers

import com.telrotro.app.models.firebase.MachineCurrentStatus as MachineStatus
import com.telrotro.app.models.firebase.PaymentSession
import com.telrotro.app.models.MachineCommandResponse
import com.google.gson.JsonObject

/**
 * Manager listener interface for WebSocket events
 *
 */
interface ManagerListener {

    /**
     * Called when WebSocket connects successfully
     */
    fun onConnected()

    /**
     * Called when WebSocket disconnects
     */
    fun onDisconnected()

    /**
     * Called when an error occurs
     * @param error The error that occurred
     */
    fun onError(error: Exception)

    /**
     * Called when machine status is updated
     * @param machineStatus The updated machine status
     * @param machineId The ID of the machine
     */
    fun onMachineStatus(machineStatus: MachineStatus, machineId: String)

    /**
     * Called when command response is received
     * @param machineCommand The command response
     * @param commandId The command ID
     */
    fun onMachineCommand(machineCommand: MachineCommandResponse, commandId: String)

    /**
     * Called when VTM session status is received
     * @param sessionData The VTM session data
     * @param sessionId The session ID
     */
    fun onVtmSession(sessionData: JsonObject, sessionId: String)

    /**
     * Called when payment session is updated
     * @param paymentSession The payment session data
     * @param sessionId The payment session ID
     */
    fun onPaymentSession(paymentSession: PaymentSession, sessionId: String)
}
