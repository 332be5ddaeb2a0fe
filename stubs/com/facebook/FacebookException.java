/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-android-sdk, not served here): a
 * failure of the SDK.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
