/*
 * Callbacks to resend the verification message by email or by SMS.
 */
package com.telrotro.app.interfaces

interface EmailVerifyListener {
    fun onResendByEmail()
    fun onResendBySms()
}
