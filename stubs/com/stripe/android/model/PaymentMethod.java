/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, not served here): a payment method, and
 * the billing details one is made with.
 */
package com.stripe.android.model;

public final class PaymentMethod {
    public final String id;
    public final Card card;

    public PaymentMethod(String id) {
        this(id, null);
    }

    public PaymentMethod(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public static final class Card {
        public final String brand;

        public Card(String brand) {
            this.brand = brand;
        }
    }

    public static final class BillingDetails {
        final String name;

        private BillingDetails(String name) {
            this.name = name;
        }

        public static final class Builder {
            private String name;

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public BillingDetails build() {
                return new BillingDetails(name);
            }
        }
    }
}
