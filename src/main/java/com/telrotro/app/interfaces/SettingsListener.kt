/*
 * Settings callbacks, one per entry: transactions, promotions, auto-recharge and its amount,
 * student account, payment methods, support, membership group, location cache and location
 * removal.
 */
package com.telrotro.app.interfaces

interface SettingsListener {
    fun onMyTransactions()
    fun onPromotions()
    fun onAutoRecharge()
    fun onAutoRechargeAmount()
    fun onConnectStudentAccount()
    fun onPaymentMethods()
    fun onContactSupport()
    fun onMembershipGroup()
    fun onClearLocationCache()
    fun onRemoveLocation()
}
