/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, not served here), the payments gateway.
 * Stripe's servers are not part of this build: reading a payment intent fails as when they cannot
 * be reached, so no card payment goes through.
 */
package com.stripe.android;

import android.content.Context;

import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

public class Stripe {
    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public PaymentIntent retrievePaymentIntentSynchronous(String clientSecret) throws APIConnectionException {
        throw new APIConnectionException("Stripe is not reachable (key " + publishableKey + ")");
    }

    public void createPaymentMethod(PaymentMethodCreateParams params, ApiResultCallback<PaymentMethod> callback) {
        // Calls onError on the caller's thread before returning; Stripe's calls back on the main
        // thread only after its request ends.
        callback.onError(new APIConnectionException("Stripe is not reachable (key " + publishableKey + ")"));
    }
}
