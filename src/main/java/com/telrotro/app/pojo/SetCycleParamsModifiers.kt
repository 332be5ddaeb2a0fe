/*
 * Four read-only boolean switches that SetCycleParamsAdvanced holds in its modifiers field.
 */
package com.telrotro.app.pojo

class SetCycleParamsModifiers (val prewash: Boolean,
                               val speed: Boolean,
                               val ozone: Boolean,
                               val extraRinse: Boolean)
