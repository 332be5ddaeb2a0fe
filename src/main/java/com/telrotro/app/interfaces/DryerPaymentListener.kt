/*
 * Callbacks for the credit pay button and toggling the reward option.
 */
package com.telrotro.app.interfaces

interface DryerPaymentListener {
    fun onCreditPayButton()
    fun onRewardOptionSwitched()
}
