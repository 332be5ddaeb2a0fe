/*
 * Drives a price request command by its reported status, working on the fragment's handler,
 * timeout tasks, request flag and retry counter. "COMPLETED" cancels both timeouts, stops
 * listening, resets the request state and marks a vend as in progress. "FAILED" stops listening
 * and either sends the price request again or exits with a message. Any other status means the
 * command is still running, so both timeouts are pushed back.
 */
package app.fragments

import logging.Logger
import app.managers.StatusObserverManager
import app.resources2.IntegerIds
import com.telrotro.app.models.MachineCommandResponse

internal class MachineCommandPollHandler(
    private val commandId: String,
    private val fragment: MachineWebSocketFragment,
    private val retry: Boolean
) : (MachineCommandResponse) -> Unit {
    override fun invoke(machineCommand: MachineCommandResponse) {
        Logger.log("Command $commandId status: ${machineCommand.status}")
        when (machineCommand.status) {
            "COMPLETED" -> {
                fragment.apply {
                    handler.removeCallbacks(statusTimeoutTask)
                    handler.removeCallbacks(expireTimeoutTask)
                    StatusObserverManager.getInstance().removeCommandListeners(commandId)

                    requesting = false
                    // Reset so a later request gets its full set of retries.
                    retryCount = 0

                    machineViewModel.vendInProgress = true

                    machineViewModel.machineStatusModel?.let {
                        updateMachineStatus(it)
                    }
                }
            }
            "FAILED" -> {
                fragment.apply {
                    StatusObserverManager.getInstance().removeCommandListeners(commandId)
                    // retry at most twice, then give up
                    if (retryCount++ < 2) {
                        handler.removeCallbacks(statusTimeoutTask)
                        handler.removeCallbacks(expireTimeoutTask)
                        // Cleared before requestPrice so the new request starts from a
                        // non-requesting state.
                        requesting = false

                        requestPrice(retry)
                    } else {
                        exitWithMessage(true)
                    }
                }
            }
            else -> {
                fragment.apply {
                    // Each pending timeout is removed before posting again, so only one copy of
                    // each is queued and every intermediate status restarts both delays from now.
                    handler.removeCallbacks(statusTimeoutTask)
                    handler.removeCallbacks(expireTimeoutTask)
                    handler.postDelayed(
                        statusTimeoutTask,
                        resources.getInteger(IntegerIds.status_poll_timeout).toLong()
                    )
                    handler.postDelayed(
                        expireTimeoutTask,
                        resources.getInteger(IntegerIds.command_expire_timeout).toLong()
                    )
                }
            }
        }
    }
}
