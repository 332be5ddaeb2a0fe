/*
 * Bundles both flag groups and two integers; only temperature can be reassigned.
 */
package com.telrotro.app.pojo

class SetCycleParamsAdvanced (
    val modifiers: SetCycleParamsModifiers,
    val extras: SetCycleParmasExtras,
    val bundle: Int,
    var temperature: Int)
