/*
 * A string callback that ignores its argument and passes a new modifier, carrying the captured
 * resource's id, to the fragment.
 */
package app.fragments

import com.telrotro.app.models.SelectedModifier
import moe.banana.jsonapi2.Resource

internal class ResourceIdHandler(
    private val resource: Resource,
    private val fragment: MachineWebSocketFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        SelectedModifier().let {
            // toInt throws NumberFormatException if the resource id is not a decimal integer.
            it.id = resource.id.toInt()
            fragment.onModifierUpdate(it)
        }
    }
}
