/*
 * JSON:API organizations resource with an organization's name, balance names and feature flags. It
 * links to an aux funds type, country, currency, geo boundaries and payment gateway. Each feature
 * flag is stored as a nullable Boolean, and its getter turns null into false. Each relationship
 * getter resolves through the owning document and returns null when its link is missing.
 */
package com.telrotro.app.models;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "organizations")
public class Organization extends Resource {
    private String atriumBalanceName;

    private HasOne<AuxFundsType> auxFundsType;

    private HasOne<Country2> country;

    private HasOne<Currency2> currency;

    private HasMany<GeoBoundary> geoBoundaries;

    /**
     * Boxed Boolean, like every flag here: a missing attribute stays null and isHasAuxFunds
     * reports it as false.
     */
    private Boolean hasAuxFunds;

    private Boolean hasCvvVerification;

    private Boolean hasMailbox;

    private Boolean isAtrium;

    private Boolean isIncludedLaundry;

    private Boolean isMeteredLaundry;

    private String meteredBalanceName;

    private String organizationName;

    private HasOne<PaymentGateway> paymentGateway;

    public String getAtriumBalanceName() {
        return atriumBalanceName;
    }

    public AuxFundsType getAuxFundsType() {
        return auxFundsType != null ? auxFundsType.get(getDocument()) : null;
    }

    public Country2 getCountry() {
        return country != null ? country.get(getDocument()) : null;
    }

    public Currency2 getCurrency() {
        return currency != null ? currency.get(getDocument()) : null;
    }

    /**
     * Returns null rather than an empty list when the relationship is missing, so callers must
     * check for null before iterating.
     */
    public List<GeoBoundary> getGeoBoundaries() {
        return geoBoundaries != null ? geoBoundaries.get(getDocument()) : null;
    }

    public String getMeteredBalanceName() {
        return meteredBalanceName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public PaymentGateway getPaymentGateway() {
        return paymentGateway != null ? paymentGateway.get(getDocument()) : null;
    }

    /**
     * Named hasMailbox rather than following the isHas prefix used by the other flag getters.
     */
    public boolean hasMailbox() {
        return hasMailbox != null ? hasMailbox: false;
    }

    public boolean isAtrium() {
        return isAtrium != null ? isAtrium: false;
    }

    public boolean isHasAuxFunds() {
        return hasAuxFunds != null ? hasAuxFunds: false;
    }

    public boolean isHasCvvVerification() {
        return hasCvvVerification != null ? hasCvvVerification: false;
    }

    public boolean isIncludedLaundry() {
        return isIncludedLaundry != null ? isIncludedLaundry: false;
    }

    public boolean isMeteredLaundry() {
        return isMeteredLaundry != null ? isMeteredLaundry: false;
    }
}
