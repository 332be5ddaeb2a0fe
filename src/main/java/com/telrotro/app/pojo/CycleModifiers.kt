/*
 * Four on/off cycle modifier flags, grouped inside CycleOptions as modifiers.
 */
package com.telrotro.app.pojo

class CycleModifiers(
    val prewash: Boolean,
    val speed: Boolean,
    val ozone: Boolean,
    val extraRinse: Boolean
)
