/*
 * Callbacks from a machine screen to its host for button presses, modifier and cycle changes,
 * reward and alert toggles, price requests, and toolbar or loading-animation visibility.
 * requestPrice takes whether laundry is included, and the three-minute alert methods take the
 * checkbox state.
 */
package com.telrotro.app.interfaces

import com.telrotro.app.models.SelectedModifier

interface MachineListener {
    fun onDryerTopOffButton()
    fun onWasherCycleChangeButton()
    fun onTakingTooLongButton()
    fun onModifierUpdate(modifier: SelectedModifier)
    fun onCycleUpdate(cycleId: String)
    fun onRewardOptionSwitched()
    fun onPayButton()
    fun onClickSliderLeft()
    fun onClickSliderRight()
    fun onThreeMinAlertText(checked: Boolean)
    fun onThreeMinAlertEmail(checked: Boolean)
    fun requestPrice(isIncludedLaundry: Boolean)
    fun toggleToolbarNavigation(showButtons: Boolean)
    fun toggleLoadingAnimation(showAnimation: Boolean)
    fun getWashAlertList()
}
