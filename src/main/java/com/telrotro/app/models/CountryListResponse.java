/*
 * Gson-mapped response envelope that holds a list of Country records and a success flag.
 */
package com.telrotro.app.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CountryListResponse {
    /**
     * The field has no initializer, so it stays null when the JSON has no countries key.
     */
    @SerializedName("countries")
    private List<Country> countries;

    @SerializedName("success")
    private boolean success;

    public List<Country> getCountries() {
        return countries;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
