/*
 * JSON:API payment-gateways resource with a gateway's lookup key, logo URL, public key and
 * supported payment types. It also defines string constants for gateway names.
 */
package com.telrotro.app.models;

import java.util.ArrayList;
import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "payment-gateways")
public class PaymentGateway extends Resource {
    /**
     * Gateway name constants; as Strings they must be compared with equals, not ==.
     */
    public static final String ADVAM = "ADVAM";
    public static final String FIRSTPAY = "FIRSTPAY";
    public static final String MERCADO = "MERCADO";
    public static final String SOLVILIX = "SOLVILIX";
    public static final String PLACE_TO_PAY = "PLACE_TO_PAY";
    public static final String STRIPE = "STRIPE";

    private String logoUrl;

    private String lookupKey;

    private String publicKey;

    private HasMany<SupportedPaymentType> supportedPaymentTypes;

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public List<SupportedPaymentType> getSupportedPaymentTypes() {
        // Unlike the other relationship getters in these models, a missing relationship yields a
        // new empty list, so callers can iterate without a null check.
        return supportedPaymentTypes != null ? supportedPaymentTypes.get(getDocument()) : new ArrayList<>();
    }
}
