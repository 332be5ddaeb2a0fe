/*
 * Extends the cycle and modifier pair with a required SetCycleParamsAdvanced object.
 */
package com.telrotro.app.pojo

class SetCycleMidasParams(cycle: String?,
                          modifier: String?,
                          val advanced: SetCycleParamsAdvanced) : SetCycleParamsParams(cycle, modifier)
