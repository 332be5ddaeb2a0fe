/*
 * Model of a "sub-accounts" resource with balance, promotional credit, reward points and links to
 * a user account and a geo boundary. Missing balance and credit read as -1 through their getters.
 * Reward points are scaled down by a factor of 100 when read. The two setters let a caller
 * overwrite the balance and credit locally after parsing.
 */
package com.telrotro.app.models;

import java.math.BigDecimal;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "sub-accounts")
public class SubAccount extends Resource {

    private String appliedAmount;
    private String atriumId;
    private HasOne<UserAccount> userAccount;
    private String auxFundsId;
    /**
     * Boxed so that an absent value can be told apart from zero. getBalance maps null to -1.
     */
    private Double balance;
    private Double promotionalCredit;
    private boolean isActive;
    private double rewardsPoints;
    private String rewardsGroup;
    private Boolean isCredit;
    private Boolean isDebit;
    private String signupBonusTrigger;
    private HasOne<GeoBoundary> geoBoundary;

    public String getAppliedAmount() {
        return appliedAmount;
    }

    public String getAtriumId() {
        return atriumId;
    }

    public String getAuxFundsId() {
        return auxFundsId;
    }

    public double getBalance() {
        // -1 stands for "no balance in the payload", so callers must check it before showing or
        // summing the value.
        return balance != null ? balance : -1;
    }

    public GeoBoundary getGeoBoundary() {
        return geoBoundary != null ? geoBoundary.get(getDocument()) : null;
    }

    public double getPromotionalCredit() {
        return promotionalCredit != null ? promotionalCredit : -1;
    }

    public String getRewardsGroup() {
        return rewardsGroup;
    }

    public double getRewardsPoints() {
        // new BigDecimal(double) keeps the exact binary value. Moving the point two places divides
        // by 100, so 1250 becomes 12.5.
        BigDecimal bd = new BigDecimal(rewardsPoints);
        return bd.movePointLeft(2).doubleValue();
    }

    public String getSignupBonusTrigger() {
        return signupBonusTrigger;
    }

    public UserAccount getUserAccount() {
        return userAccount != null ? userAccount.get(getDocument()) : null;
    }

    public boolean isActive() {
        return isActive;
    }

    public Boolean isCredit() {
        return isCredit;
    }

    public Boolean isDebit() {
        return isDebit;
    }

    /**
     * Replaces the parsed value in this instance only. Passing null makes getBalance return -1
     * again.
     */
    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setPromotionalCredit(Double promotionalCredit) {
        this.promotionalCredit = promotionalCredit;
    }
}
