/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, not served here): Stripe's servers could
 * not be reached.
 */
package com.stripe.android.exception;

public class APIConnectionException extends Exception {

    public APIConnectionException(String message) {
        super(message);
    }
}
