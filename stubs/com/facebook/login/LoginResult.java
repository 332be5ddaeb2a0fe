/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-login, not served here): what a
 * successful Facebook login gives.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
