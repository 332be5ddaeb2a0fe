/*
 * Before checking the user's funds, closes the loading dialog when the captured machine status is
 * anything other than "AVAILABLE".
 */
package app.fragments

import com.telrotro.app.views.LoadingDialog
import com.telrotro.app.models.firebase.MachineCurrentStatus as MachineStatus

internal class AvailabilityCheckAction(
    private val status: MachineStatus,
    private val fragment: MachineWebSocketFragment
) : () -> Unit {
    override fun invoke() {
        if (status.statusId != "AVAILABLE") {
            LoadingDialog.kill()
        }

        fragment.checkSufficientFunds()
    }
}
