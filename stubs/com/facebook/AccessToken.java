/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-android-sdk, not served here): the
 * token a Facebook login grants.
 */
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
