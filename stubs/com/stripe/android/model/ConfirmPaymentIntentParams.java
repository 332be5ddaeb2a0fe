/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, not served here): how to confirm a
 * payment intent: with an existing payment method, or with a new one.
 */
package com.stripe.android.model;

public final class ConfirmPaymentIntentParams {
    final String clientSecret;
    final String paymentMethodId;
    final PaymentMethodCreateParams paymentMethodCreateParams;

    private ConfirmPaymentIntentParams(String clientSecret, String paymentMethodId, PaymentMethodCreateParams paymentMethodCreateParams) {
        this.clientSecret = clientSecret;
        this.paymentMethodId = paymentMethodId;
        this.paymentMethodCreateParams = paymentMethodCreateParams;
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodId(String paymentMethodId, String clientSecret) {
        return new ConfirmPaymentIntentParams(clientSecret, paymentMethodId, null);
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodCreateParams(PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
        return new ConfirmPaymentIntentParams(clientSecret, null, paymentMethodCreateParams);
    }
}
