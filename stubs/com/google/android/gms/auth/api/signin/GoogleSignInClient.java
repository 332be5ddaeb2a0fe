/*
 * Stand-in for Google sign-in (com.google.android.gms:play-services-auth, not served here): the
 * client a screen signs in with.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    final GoogleSignInOptions options;
    private final Context context;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Opens the sign-in screen, which answers cancelled at once. */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }
}
