package app.fragments

import dialogs.LoadingDialog
import status.MachineStatus

/**
 * Closes the loading dialog unless the machine is AVAILABLE, then checks funds either way.
 */
internal class AvailabilityCheckAction(
    private val status: MachineStatus,
    private val fragment: MachineFragment2
) : () -> Unit {
    override fun invoke() {
        if (status.statusId != "AVAILABLE") {
            LoadingDialog.dismiss()
        }

        fragment.checkSufficientFunds()
    }
}
