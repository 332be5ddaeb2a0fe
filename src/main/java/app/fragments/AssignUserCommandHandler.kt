package app.fragments

import logging.Logger
import app.managers.StatusObserverManager
import app.resources2.AppSession
import app.resources2.StringRes
import com.telrotro.app.models.MachineCommandResponse
import dialogs.AlertDialogFragment
import dialogs.LoadingDialog
import data.AssignStatus
import data.Resource2

/**
 * Handles the command that claims a machine; on success it links the user to it, on failure it
 * reports a payment error.
 */
internal class AssignUserCommandHandler(
    private val commandId: String,
    private val fragment: MachineFragment2
) : (MachineCommandResponse) -> Unit {
    private fun logAssignResult(it: Resource2?) {
        when (it?.status) {
            AssignStatus.SUCCESS -> Logger.log("user assigned to machine")
            AssignStatus.ERROR -> Logger.log("failed assign user to machine")
            else -> { } //do nothing
        }
    }

    override fun invoke(machineCommand: MachineCommandResponse) {
        Logger.log("Command $commandId status: ${machineCommand.status}")
        // Statuses other than COMPLETED and FAILED are ignored, leaving the listener registered.
        when (machineCommand.status) {
            "COMPLETED" -> {
                StatusObserverManager.getInstance().removeCommandListeners(commandId)
                // When the machine is AVAILABLE the loading dialog is left open here, since
                // further steps still follow.
                if(fragment.machineViewModel.machineStatusModel?.statusId != "AVAILABLE") {
                    LoadingDialog.dismiss()
                }
                // The assign result is only logged; the machine is marked as the user's without
                // waiting for it.
                fragment.machineViewModel.assignUserToMachine(
                    AppSession.getUserId(fragment.activity),
                    fragment.machine.id
                ).observe(fragment, this::logAssignResult)
                fragment.machine.myMachine = true

                fragment.machineViewModel.machineStatusModel?.let {
                    fragment.updateStatus(it)
                }
            }
            "FAILED" -> {
                StatusObserverManager.getInstance().removeCommandListeners(commandId)
                LoadingDialog.dismiss()
                Logger.log("The resolved command status was: %s", machineCommand
                    .status)
                AlertDialogFragment.newInstance(
                    fragment.getString(StringRes.ERROR_TITLE),
                    fragment.getString(StringRes.PAYMENT_FAILED_MESSAGE),
                    fragment.getString(android.R.string.ok)
                ).show(fragment.activity, "PAY_MACHINE")
            }
        }
    }
}
