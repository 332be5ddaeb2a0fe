/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, not served here): the answer of a call to
 * Stripe's servers.
 */
package com.stripe.android;

public interface ApiResultCallback<T> {
    void onSuccess(T result);

    void onError(Exception e);
}
