package com.telrotro.app.models;

import java.util.List;

import serialization.JsonName;

/**
 * countries stays null when the response omits it; success is false when absent.
 */
public class CountryListResponse {
    @JsonName("countries")
    private List<Country> countries;

    @JsonName("success")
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
