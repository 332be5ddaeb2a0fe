/*
 * Read-only model of an "account-replenishment-defaults" resource: an auto-replenishment flag,
 * three integer amounts, and links to a user account and a geo boundary that are resolved against
 * the parsed document on demand. The integer amounts read as 0 and the flag as false when the
 * payload left them unset.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "account-replenishment-defaults")
public class AccountReplenishmentDefault extends Resource {
    private boolean autoReplenishmentEnabled;
    private int replenishmentDefaultMinimumValueAmount;
    private int replenishmentDefaultValueAmount;
    private int replenishmentValueAmount;
    private HasOne<UserAccount> userAccount;
    private HasOne<GeoBoundary> geoBoundary;

    /**
     * Returns null when the relationship field was never populated, instead of trying to resolve a
     * missing link.
     */
    public GeoBoundary getGeoBoundary() {
        return geoBoundary != null ? geoBoundary.get(getDocument()) : null;
    }

    public int getReplenishmentDefaultMinimumValueAmount() {
        return replenishmentDefaultMinimumValueAmount;
    }

    public int getReplenishmentDefaultValueAmount() {
        return replenishmentDefaultValueAmount;
    }

    public int getReplenishmentValueAmount() {
        return replenishmentValueAmount;
    }

    public UserAccount getUserAccount() {
        return userAccount != null ? userAccount.get(getDocument()) : null;
    }

    public boolean isAutoReplenishmentEnabled() {
        return autoReplenishmentEnabled;
    }
}
