/*
 * A string callback that ignores its argument and reports the captured cycle's id to the fragment.
 */
package app.fragments

import com.telrotro.app.models.Cycle

internal class ForwardIdHandler(
    private val fragment: MachineWebSocketFragment,
    private val cycle: Cycle
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.onCycleUpdate(cycle.id)
    }
}
