/*
 * Groups modifiers, extras, an integer bundle and a mutable temperature.
 */
package com.telrotro.app.pojo

class CycleOptions(
    val modifiers: CycleModifiers,
    val extras: WashExtras,
    val bundle: Int,
    var temperature: Int
)
