/*
 * Callbacks for the room screen's credit, rewards, machine, notification, promo and settings
 * buttons.
 */
package com.telrotro.app.interfaces

interface RoomListener {
    fun onAddCredit()
    fun onAddRewards()
    fun onAddMachine()
    fun onNotificationReward()
    fun onPromoButton()
    fun onSettingsButton()
}
