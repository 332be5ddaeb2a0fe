/*
 * Holds the raw card-entry strings for a form as plain observable fields. Every field starts as an
 * empty string, so the getters return "" until a setter writes something else.
 */
package com.telrotro.app.viewModels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class AddCardViewModel extends BaseObservable {
    private String cardNumber = "";
    private String expMonth = "";
    private String expYear = "";
    private String cvcCheck = "";
    private String zipCode = "";

    @Bindable
    public String getCardNumber() {
        return cardNumber;
    }

    @Bindable
    public String getCvcCheck() {
        return cvcCheck;
    }

    @Bindable
    public String getExpMonth() {
        return expMonth;
    }

    @Bindable
    public String getExpYear() {
        return expYear;
    }

    @Bindable
    public String getZipCode() {
        return zipCode;
    }

    /**
     * None of these setters sends a change notification, so views bound to the getters do not
     * refresh after a programmatic set.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvcCheck(String cvcCheck) {
        this.cvcCheck = cvcCheck;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
