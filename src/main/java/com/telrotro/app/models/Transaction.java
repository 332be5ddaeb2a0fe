/*
 * Model of a "transactions" resource holding integer amounts, a credit flag, reward points and its
 * expiration date, plus links to a user account and a geo boundary. Links are resolved on demand
 * against the parsed document and give null when unset.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * This general transaction resource represents balance adjustments
 * to an account.
 */
@JsonApi(type = "transactions")
public class Transaction extends Resource {

    /**
     * Primitive fields read as 0 or false when the payload did not set them, so an absent amount
     * looks the same as a zero amount.
     */
    private int amount;
    private int balance;
    private HasOne<GeoBoundary> geoBoundary;
    private boolean isCredit;
    private int promotionalCredit;
    private Double rewardsPoints;
    private String rewardsPointsExpirationDate;
    private String transactionDate;
    private HasOne<UserAccount> userAccount;

    public int getAmount() {
        return amount;
    }

    public int getBalance() {
        return balance;
    }

    public GeoBoundary getGeoBoundary() {
        return geoBoundary != null ? geoBoundary.get(getDocument()) : null;
    }

    public int getPromotionalCredit() {
        return promotionalCredit;
    }

    public double getRewardsPoints() {
        // Missing reward points are reported as 0, unlike SubAccount, which uses -1 for its
        // missing amounts.
        return rewardsPoints != null ? rewardsPoints : 0;
    }

    public String getRewardsPointsExpirationDate() {
        return rewardsPointsExpirationDate;
    }

    /**
     * Returned as the raw server text, without the parsing and reformatting that
     * AccountTransaction applies.
     */
    public String getTransactionDate() {
        return transactionDate;
    }

    public UserAccount getUserAccount() {
        return userAccount != null ? userAccount.get(getDocument()) : null;
    }

    public boolean isCredit() {
        return isCredit;
    }
}
