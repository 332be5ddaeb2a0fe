/*
 * JSON:API resource of type currencies holding an ISO 4217 code, a symbol, a divisor and decimal
 * places, read through getters and built either empty or from all five values.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "currencies")
public class Currency extends Resource {

    private String iso4217Code;
    private double divisor;
    private int decimalPlaces;
    private String symbol;
    /**
     * Boxed so that it can be null, unlike decimalPlaces, which stays 0 when unset.
     */
    private Integer overrideDecimalPlaces;

    /**
     * Leaves the strings and the override null, and the divisor and decimal places at zero.
     */
    public Currency() {
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public double getDivisor() {
        return divisor;
    }

    public String getIso4217Code() {
        return iso4217Code;
    }

    public Integer getOverrideDecimalPlaces() {
        return overrideDecimalPlaces;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public String toString() {
        return "Currency{" +
                "iso4217Code='" + iso4217Code + '\'' +
                ", divisor=" + divisor +
                ", decimalPlaces=" + decimalPlaces +
                ", symbol='" + symbol + '\'' +
                ", overrideDecimalPlaces=" + overrideDecimalPlaces +
                '}';
    }

    /**
     * Sets all five fields as given, with no checks; a null override is kept.
     */
    public Currency(String iso4217Code, double divisor, int decimalPlaces, String symbol, Integer overrideDecimalPlaces) {
        this.iso4217Code = iso4217Code;
        this.divisor = divisor;
        this.decimalPlaces = decimalPlaces;
        this.symbol = symbol;
        this.overrideDecimalPlaces = overrideDecimalPlaces;
    }
}
