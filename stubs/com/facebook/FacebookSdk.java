/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-android-sdk, not served here): the
 * SDK's hold on the application. The real SDK starts itself with the application (through a
 * content provider of its manifest); here getApplicationContext finds the running application
 * itself when sdkInitialize was not called.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (application instanceof Context) {
                    sdkInitialize((Context) application);
                }
            } catch (ReflectiveOperationException e) {
                // no running application: reported below
            }
        }
        if (applicationContext == null) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }
}
