/*
 * JSON:API payment-methods resource describing a stored card. It holds the card type, expiry month
 * and year as strings, the last four digits and a payment nonce. The default flag is its only
 * writable field.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "payment-methods")
public class PaymentMethod2 extends Resource {
    private String cardType;

    private String expMonth;

    private String expYear;

    private boolean isDefault;

    private String lastFour;

    private String paymentNonce;

    public String getCardType() {
        return cardType;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getPaymentNonce() {
        return paymentNonce;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Changes only this local object; nothing in this class sends the new value anywhere.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
