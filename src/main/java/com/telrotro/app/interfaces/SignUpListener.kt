/*
 * Callbacks for standard, Google or Facebook sign-up.
 */
package com.telrotro.app.interfaces

interface SignUpListener {
    fun onSignUp()
    fun onGoogleSignUp()
    fun onFacebookSignUp()
}
