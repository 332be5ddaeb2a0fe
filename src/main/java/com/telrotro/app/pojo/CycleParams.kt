/*
 * Open base holding nullable cycle and modifier strings that AdvancedCycleParams extends.
 */
package com.telrotro.app.pojo

open class CycleParams(
    val cycle: String?,
    val modifier: String?
)
