/*
 * Stand-in for Google sign-in (com.google.android.gms:play-services-auth, not served here): its
 * sign-in screen. Sign-in is not rebuilt, so the screen closes at once as cancelled.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
