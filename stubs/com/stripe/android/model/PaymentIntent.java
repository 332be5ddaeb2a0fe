/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, not served here): a payment intent as
 * Stripe reports it, with the error of its last payment attempt.
 */
package com.stripe.android.model;

public final class PaymentIntent {
    private final String id;
    private final Long amount;
    private final Error lastPaymentError;

    public PaymentIntent(String id, Long amount, Error lastPaymentError) {
        this.id = id;
        this.amount = amount;
        this.lastPaymentError = lastPaymentError;
    }

    public String getId() {
        return id;
    }

    public Long getAmount() {
        return amount;
    }

    public Error getLastPaymentError() {
        return lastPaymentError;
    }

    public static final class Error {
        private final String code;
        private final PaymentMethod paymentMethod;

        public Error(String code, PaymentMethod paymentMethod) {
            this.code = code;
            this.paymentMethod = paymentMethod;
        }

        public String getCode() {
            return code;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }
    }
}
