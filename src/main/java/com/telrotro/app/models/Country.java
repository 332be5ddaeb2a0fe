package com.telrotro.app.models;

import serialization.JsonName;

public class Country {
    @JsonName("countryCode")
    private String countryCode;

    @JsonName("countryName")
    private String countryName;

    @JsonName("isoCountryCode")
    private String isoCountryCode;

    @JsonName("isoCountryName")
    private String isoCountryName;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIsoCountryCode() {
        return isoCountryCode;
    }

    public String getIsoCountryName() {
        return isoCountryName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setIsoCountryCode(String isoCountryCode) {
        this.isoCountryCode = isoCountryCode;
    }

    public void setIsoCountryName(String isoCountryName) {
        this.isoCountryName = isoCountryName;
    }
}
