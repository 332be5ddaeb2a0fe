/*
 * Seven independent read-only boolean options that SetCycleParamsAdvanced stores in its extras
 * field.
 */
package com.telrotro.app.pojo

/**
 * No defaults are given, so every flag must be passed at construction.
 */
class SetCycleParmasExtras (val increasedWaterLevel: Boolean,
                            val highSpeedSpin: Boolean,
                            val dispenseSoap: Boolean,
                            val dispenseBleach: Boolean,
                            val dispenseSoftener: Boolean,
                            val extraTime: Boolean,
                            val warmRinse: Boolean)
