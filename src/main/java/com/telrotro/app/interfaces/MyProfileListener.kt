/*
 * Callbacks for account deletion, password change and opening the accessibility statement.
 */
package com.telrotro.app.interfaces

interface MyProfileListener {
    fun onDeleteAccount()
    fun onChangePassword()

    fun onAccessibilityStatement()
}
