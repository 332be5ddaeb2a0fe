/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-android-sdk, not served here): told
 * how a Facebook operation ended.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
