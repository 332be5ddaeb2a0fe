/*
 * Observes the status string of a room price command. On "COMPLETED" it stops observing, stops the
 * command status and watches the room's remaining vends; payment starts only when that balance
 * fits the expected price, otherwise a price-changed dialog replaces the loading dialog. On
 * "FAILED" it stops observing and shows a payment error. Other values are ignored and observation
 * goes on.
 */
package app.fragments

import com.telrotro.app.views.MessageDialog
import com.telrotro.app.views.LoadingDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.resources2.StringRes

class RoomStatusObserver internal constructor(
    private val statusData: LiveData<String>,
    private val fragment: MachineWebSocketFragment,
    private val commandId: String,
    private val retry: Boolean
) : Observer<String> {
    override fun onChanged(statusGetPrice: String) {
        if (statusGetPrice == "COMPLETED") {
            // Removing itself on a final status keeps later values from starting the flow again.
            statusData.removeObserver(this)

            fragment.machineViewModel.stopCommandStatus(commandId)

            // Payment starts only if the balance is positive, price is positive and the numbers
            // match; a null or zero balance does nothing and leaves the dialog shown.
            fragment.machineViewModel.watchRemainingVend(fragment.machine.id, fragment.room.id) { roomCycles ->
                if (roomCycles != null
                    && roomCycles > 0
                    && fragment.price > 0
                ) {
                    // the expected amount must equal the balance plus the top-off vends
                    if (fragment.price.toLong() == roomCycles + ((fragment.machineViewModel.machineStatusModel?.topOffVend ?: 0) * fragment.machineViewModel.timeMultiplier)){
                        // Zeroed before payment so a later callback from the watch fails the price
                        // > 0 check and cannot start a second payment. Example: price 12, balance
                        // 10, topOffVend 1, timeMultiplier 2 gives 10 + 1 * 2 = 12, so payment
                        // starts.
                        fragment.price = 0
                        fragment.startPayment(retry)
                    } else {
                        LoadingDialog.kill()
                        MessageDialog.newInstance(
                            fragment.getString(StringRes.error_title),
                            fragment.getString(StringRes.machine_price_changed),
                            fragment.getString(android.R.string.ok)
                        ).safeShow(fragment.activity, "REMAINING_VEND")
                    }
                }
            }
        } else if (statusGetPrice == "FAILED") {
            statusData.removeObserver(this)
            fragment.machineViewModel.stopCommandStatus(commandId)
            LoadingDialog.kill()
            MessageDialog.newInstance(
                fragment.getString(StringRes.error_title),
                fragment.getString(StringRes.payment_failed),
                fragment.getString(android.R.string.ok)
            ).safeShow(fragment.activity, "PAY_MACHINE")
        }
    }
}
