/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-login, not served here): its login
 * screen. Facebook login is not rebuilt, so the screen closes at once as cancelled.
 */
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
