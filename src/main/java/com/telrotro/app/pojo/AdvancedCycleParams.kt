/*
 * Extends CycleParams with an advanced CycleOptions block beside cycle and modifier.
 */
package com.telrotro.app.pojo

class AdvancedCycleParams(cycle: String?, modifier: String?, val advanced: CycleOptions): CycleParams(cycle, modifier)
