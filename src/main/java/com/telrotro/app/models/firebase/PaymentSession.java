/*
 * Serializable holder of a payment session's date, currency, amount and status, readable only
 * through getters; amount is a boxed Long, so it can be null.
 */
package com.telrotro.app.models.firebase;

import com.telrotro.app.models.Currency2;

import java.io.Serializable;

public class PaymentSession implements Serializable {
    private String date;
    private Currency2 currency;
    private Long amount;
    private String status;

    public Long getAmount() {
        return amount;
    }

    public Currency2 getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
