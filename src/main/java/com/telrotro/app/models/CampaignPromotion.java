/*
 * Read-only JSON:API resource of type campaign-promotion. It holds a promotion type lookup key and
 * an integer promotion value.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "campaign-promotion")
public class CampaignPromotion extends Resource {
    private String promotionTypeLookupKey;
    private int promotionValue;

    public String getPromotionTypeLookupKey() {
        return promotionTypeLookupKey;
    }

    public int getPromotionValue() {
        return promotionValue;
    }
}
