/*
 * One country entry for SMS use, holding a country code, an ISO country code, an ISO country name
 * and a display name, each with its own getter and setter.
 */
package com.telrotro.app.models;

import com.google.gson.annotations.SerializedName;

public class SmsCountry {
    /**
     * Gson reads each field from the JSON key named in its annotation, which here equals the field
     * name, so renaming a field does not change the key it maps to.
     */
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("isoCountryCode")
    private String isoCountryCode;
    @SerializedName("isoCountryName")
    private String isoCountryName;
    @SerializedName("countryName")
    private String countryName;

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
