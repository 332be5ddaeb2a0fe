/*
 * Wraps a Gson-parsed reply holding a success flag and a list of SmsCountry entries, read from the
 * keys "success" and "countries".
 */
package com.telrotro.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmsCountryResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("countries")
    private List<SmsCountry> countries;

    public List<SmsCountry> getCountries() {
        return countries;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCountries(List<SmsCountry> countries) {
        this.countries = countries;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
