/*
 * Callbacks for the splash screen's login and sign-up choices.
 */
package com.telrotro.app.interfaces

interface SplashListener {
    fun onLogin()
    fun onSignUp()
}
