/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, not served here): the publishable key
 * (and connected account) the app talks to Stripe with, set by init.
 */
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {
    private static PaymentConfiguration instance;

    private final String publishableKey;
    private final String stripeAccountId;

    private PaymentConfiguration(String publishableKey, String stripeAccountId) {
        this.publishableKey = publishableKey;
        this.stripeAccountId = stripeAccountId;
    }

    public static synchronized void init(Context context, String publishableKey) {
        // The key is kept only in memory and the context goes unused; Stripe's init also stores it
        // in preferences, so getInstance works again after a restart.
        instance = new PaymentConfiguration(publishableKey, null);
    }

    public static synchronized PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }

    public String getStripeAccountId() {
        return stripeAccountId;
    }
}
