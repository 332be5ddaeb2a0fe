/*
 * Plain Gson-mapped record of one country, with a country code and name plus an ISO code and name.
 * All four values can be read and written.
 */
package com.telrotro.app.models;

import com.google.gson.annotations.SerializedName;

public class Country {
    /**
     * Each SerializedName key equals its field name, so renaming a Java field leaves the JSON key
     * unchanged.
     */
    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("isoCountryCode")
    private String isoCountryCode;

    @SerializedName("isoCountryName")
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
