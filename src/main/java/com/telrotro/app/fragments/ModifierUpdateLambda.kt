/*
 * Ignores its string argument, wraps the resource id in a new SelectedModifier, and passes it to
 * the fragment.
 */
package com.telrotro.app.fragments

import com.telrotro.app.models.SelectedModifier
import moe.banana.jsonapi2.Resource

internal class ModifierUpdateLambda(val resource: Resource, val fragment: MachineFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        val m = SelectedModifier()
        // toInt throws NumberFormatException if the id is not a decimal integer.
        m.id = resource.getId().toInt()
        fragment.onModifierUpdate(m)
    }
}
