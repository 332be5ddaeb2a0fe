/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here):
 * nothing is sent anywhere; the user id is kept, and it, each screen shown and each event are written to the log.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private String userId;

    public static final class Event {
        public static final String PURCHASE = "purchase";

        private Event() {
        }
    }

    public static final class Param {
        public static final String VALUE = "value";
        public static final String CURRENCY = "currency";
        public static final String TRANSACTION_ID = "transaction_id";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored in this stub, while the real getInstance uses it to reach the app's
     * analytics.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
        Log.d(TAG, "user id: " + id);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.d(TAG, "screen: " + screenName + " (" + (screenClassOverride != null ? screenClassOverride
                : activity != null ? activity.getClass().getSimpleName() : null) + "), user " + userId);
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "event: " + name + " " + params + ", user " + userId);
    }
}
