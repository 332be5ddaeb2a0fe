/*
 * Describes a currency as a JSON:API resource of type currencies: ISO 4217 code, divisor, decimal
 * places, symbol and an optional override for decimal places.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type= "currencies")
public class Currency2 extends Resource {
    private String iso4217Code;
    private double divisor;
    private int decimalPlaces;
    private String symbol;
    /**
     * Boxed so an absent override stays null, while decimalPlaces falls back to 0 when the
     * attribute is missing.
     */
    private Integer overrideDecimalPlaces;

    /**
     * Leaves every field at its Java default: null strings and override, 0 divisor and 0 decimal
     * places.
     */
    public Currency2() {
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
     * Builds a currency directly from values, with no owning document.
     */
    public Currency2(String iso4217Code, double divisor, int decimalPlaces, String symbol, Integer overrideDecimalPlaces) {
        this.iso4217Code = iso4217Code;
        this.divisor = divisor;
        this.decimalPlaces = decimalPlaces;
        this.symbol = symbol;
        this.overrideDecimalPlaces = overrideDecimalPlaces;
    }
}
