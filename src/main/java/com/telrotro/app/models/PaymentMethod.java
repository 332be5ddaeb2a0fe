/*
 * Holds one saved payment card read from a JSON API "payment-methods" resource, with card brand,
 * expiry, last four digits and a payment nonce, all exposed read-only.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "payment-methods")
public class PaymentMethod extends Resource {

    private String cardType;
    private String expMonth;
    private String expYear;
    private String lastFour;
    private String paymentNonce;
    /**
     * The only attribute with a setter, so code can mark or unmark a card as the default locally.
     */
    private boolean isDefault;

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

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
