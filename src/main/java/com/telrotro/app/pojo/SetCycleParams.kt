/*
 * Wraps any CycleParams with an optional connection token, which defaults to null.
 */
package com.telrotro.app.pojo

data class SetCycleParams(val params: CycleParams, val connectionToken: String? = null)
