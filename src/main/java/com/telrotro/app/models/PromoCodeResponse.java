/*
 * Carries the result of a "campaign-promotion" JSON API resource: a numeric promotion value and a
 * key naming its promotion type, both read-only.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "campaign-promotion")
public class PromoCodeResponse extends Resource {

    private int promotionValue;
    private String promotionTypeLookupKey;

    public String getPromotionTypeLookupKey() {
        return promotionTypeLookupKey;
    }

    public int getPromotionValue() {
        return promotionValue;
    }

}
