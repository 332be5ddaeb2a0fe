package com.telrotro.app.interfaces

/**
 * Callbacks for password recovery, Google or Facebook login, and standard login.
 */
interface LoginListener {
    fun onForgotPassword()
    fun onGoogleLogin()
    fun onFacebookLogin()
    fun onLogin()
}
