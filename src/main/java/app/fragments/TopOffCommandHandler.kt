/*
 * Handles the status of a top-off command sent before paying. On "COMPLETED" it stops listening
 * and watches the room's remaining vends, then starts payment only when price and balance are
 * positive and the price equals the balance plus topOffVend times timeMultiplier, with a null
 * topOffVend counted as zero. A mismatch closes the loading dialog and shows a price-changed
 * dialog. On "FAILED" it stops listening and shows a payment error; other statuses change nothing.
 */
package app.fragments

import com.telrotro.app.views.MessageDialog
import com.telrotro.app.views.LoadingDialog
import logging.Logger
import app.managers.StatusObserverManager
import app.resources2.StringRes
import com.telrotro.app.models.MachineCommandResponse

internal class TopOffCommandHandler(
    private val commandId: String,
    private val fragment: MachineWebSocketFragment,
    private val retry: Boolean
) : (MachineCommandResponse) -> Unit {

    override fun invoke(machineCommand: MachineCommandResponse) {
        Logger.log("Command $commandId status: ${machineCommand.status}")
        when (machineCommand.status) {
            "COMPLETED" -> {
                // Removing listeners first means no further statuses for this command id reach
                // this handler while the balance watch runs.
                StatusObserverManager.getInstance().removeCommandListeners(commandId)

                // No payment and no dialog change happen when the balance is null or zero or
                // price is not positive.
                fragment.machineViewModel.watchRemainingVend(fragment.machine.id, fragment.room.id) { roomCycles ->
                    if (roomCycles != null
                        && roomCycles > 0
                        && fragment.price > 0
                    ) {
                        // the expected amount must equal the balance plus the top-off vends
                        if (fragment.price.toLong() == roomCycles + ((fragment.machineViewModel.machineStatusModel?.topOffVend ?: 0) * fragment.machineViewModel.timeMultiplier)){
                            // Cleared before startPayment so any later balance callback fails the
                            // price > 0 check and no second payment starts. Example: price 8,
                            // balance 6, topOffVend 2, timeMultiplier 1 gives 6 + 2 * 1 = 8, a
                            // match.
                            fragment.price = 0
                            fragment.startPayment(retry)
                        } else {
                            // On a mismatch price keeps its value, so a later balance update that
                            // matches can still start payment.
                            LoadingDialog.kill()
                            MessageDialog.newInstance(
                                fragment.getString(StringRes.error_title),
                                fragment.getString(StringRes.machine_price_changed),
                                fragment.getString(android.R.string.ok)
                            ).safeShow(fragment.activity, "REMAINING_VEND")
                        }
                    }
                }
            }
            "FAILED" -> {
                StatusObserverManager.getInstance().removeCommandListeners(commandId)
                // The dialog is closed before the error is shown, so the user sees only the error.
                LoadingDialog.kill()
                MessageDialog.newInstance(
                    fragment.getString(StringRes.error_title),
                    fragment.getString(StringRes.payment_failed),
                    fragment.getString(android.R.string.ok)
                ).safeShow(fragment.activity, "PAY_MACHINE")
            }
        }
    }
}
