/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, not served here): what a new payment
 * method is made of (here: an iDEAL bank and billing details).
 */
package com.stripe.android.model;

public final class PaymentMethodCreateParams {
    final Ideal ideal;
    final PaymentMethod.BillingDetails billingDetails;

    private PaymentMethodCreateParams(Ideal ideal, PaymentMethod.BillingDetails billingDetails) {
        this.ideal = ideal;
        this.billingDetails = billingDetails;
    }

    public static PaymentMethodCreateParams create(Ideal ideal, PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(ideal, billingDetails);
    }

    public static final class Ideal {
        final String bank;

        public Ideal(String bank) {
            this.bank = bank;
        }
    }
}
