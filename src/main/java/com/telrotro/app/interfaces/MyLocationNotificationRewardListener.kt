/*
 * Callbacks to open reward instructions or close the notification-reward view.
 */
package com.telrotro.app.interfaces

interface MyLocationNotificationRewardListener {
    fun onRewardInstruction()
    fun onClose()
}
