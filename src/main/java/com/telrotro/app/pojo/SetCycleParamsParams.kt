/*
 * Open base class that holds nullable cycle and modifier strings; SetCycleMidasParams extends it.
 */
package com.telrotro.app.pojo

open class SetCycleParamsParams(val cycle: String?,
                                val modifier: String?)
