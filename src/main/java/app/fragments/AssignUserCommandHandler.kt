/*
 * Handles status updates for a command whose completion should assign the current user to the
 * machine. On "COMPLETED" it stops listening for this command, assigns the user through the view
 * model, marks the machine as the user's own and refreshes the shown status. On "FAILED" it stops
 * listening, closes the loading dialog and shows an error dialog. Any other status is ignored.
 */
package app.fragments

import logging.Logger
import app.managers.StatusObserverManager
import app.resources2.AppSession
import app.resources2.StringRes
import com.telrotro.app.models.MachineCommandResponse
import com.telrotro.app.views.MessageDialog
import com.telrotro.app.views.LoadingDialog
import app.data.AssignStatus
import app.data.Resource2

internal class AssignUserCommandHandler(
    private val commandId: String,
    private val fragment: MachineWebSocketFragment
) : (MachineCommandResponse) -> Unit {
    /**
     * Only logs the outcome of the assign request; a null resource or a status other than SUCCESS
     * or ERROR logs nothing.
     */
    private fun logAssignResult(it: Resource2<*>?) {
        when (it?.status) {
            AssignStatus.SUCCESS -> Logger.log("user assigned to machine")
            AssignStatus.ERROR -> Logger.log("failed assign user to machine")
            else -> { } //do nothing
        }
    }

    override fun invoke(machineCommand: MachineCommandResponse) {
        Logger.log("Command $commandId status: ${machineCommand.status}")
        when (machineCommand.status) {
            "COMPLETED" -> {
                // Listeners are removed first so no further statuses for this command id reach
                // this handler.
                StatusObserverManager.getInstance().removeCommandListeners(commandId)
                if(fragment.machineViewModel.machineStatusModel?.statusId != "AVAILABLE") {
                    // When the machine is "AVAILABLE" the loading dialog is left open here.
                    LoadingDialog.kill()
                }
                // The result is observed with the fragment as owner and only logged, so the steps
                // below run without waiting for it.
                fragment.machineViewModel.assignMachine(
                    AppSession.getUserId(fragment.activity),
                    fragment.machine.id
                ).observe(fragment, this::logAssignResult)
                // Set at once, before the assign result arrives.
                fragment.machine.isMyMachine = true

                fragment.machineViewModel.machineStatusModel?.let {
                    fragment.updateMachineStatus(it)
                }
            }
            "FAILED" -> {
                StatusObserverManager.getInstance().removeCommandListeners(commandId)
                LoadingDialog.kill()
                Logger.log("The resolved command status was: %s", machineCommand
                    .status)
                MessageDialog.newInstance(
                    fragment.getString(StringRes.error_title),
                    fragment.getString(StringRes.payment_failed),
                    fragment.getString(android.R.string.ok)
                ).safeShow(fragment.activity, "PAY_MACHINE")
            }
        }
    }
}
