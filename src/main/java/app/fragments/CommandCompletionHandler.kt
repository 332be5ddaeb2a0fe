/*
 * Reacts to the status of one command: both "COMPLETED" and "FAILED" close the loading dialog and
 * stop listening for the command, and only "COMPLETED" then passes the command id to the success
 * callback. Every other status is ignored and the listeners stay in place.
 */
package app.fragments

import com.telrotro.app.views.LoadingDialog
import logging.Logger
import app.managers.StatusObserverManager
import com.telrotro.app.models.MachineCommandResponse

internal class CommandCompletionHandler(
    private val commandId: String,
    private val onSuccess: (String) -> Unit
) : (MachineCommandResponse) -> Unit {
    override fun invoke(machineCommand: MachineCommandResponse) {
        Logger.log("Command $commandId status: ${machineCommand.status}")
        when (machineCommand.status) {
            "COMPLETED" -> {
                LoadingDialog.kill()
                StatusObserverManager.getInstance().removeCommandListeners(commandId)
                // Runs last, after the dialog and listeners are cleared.
                onSuccess(commandId)
            }
            "FAILED" -> {
                StatusObserverManager.getInstance().removeCommandListeners(commandId)
                LoadingDialog.kill()
            }
            else -> { /* do nothing */ }
        }
    }
}
