/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, not served here): the Google Pay
 * tokenization specification that names Stripe, with the configured publishable key, as gateway.
 */
package com.stripe.android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class GooglePayConfig {
    private final String publishableKey;

    public GooglePayConfig(Context context) {
        publishableKey = PaymentConfiguration.getInstance(context).getPublishableKey();
    }

    public JSONObject getTokenizationSpecification() throws JSONException {
        // Sends no stripe:version parameter, which Stripe's own tokenization specification also
        // includes.
        return new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", new JSONObject()
                        .put("gateway", "stripe")
                        .put("stripe:publishableKey", publishableKey));
    }
}
