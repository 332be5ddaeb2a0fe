/*
 * Seven independent boolean wash extras, referenced from CycleOptions through its extras field.
 */
package com.telrotro.app.pojo

class WashExtras(
    val increasedWaterLevel: Boolean,
    val highSpeedSpin: Boolean,
    val dispenseSoap: Boolean,
    val dispenseBleach: Boolean,
    val dispenseSoftener: Boolean,
    val extraTime: Boolean,
    val warmRinse: Boolean
)
