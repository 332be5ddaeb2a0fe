/*
 * JSON:API rewards-programs resource with a program name, points settings and credit earned. It
 * also lists deposit rewards and schedule days, which it resolves through the owning document.
 * Several numeric attributes are boxed, and their getters turn null into 0.
 */
package com.telrotro.app.models;

import java.math.BigDecimal;
import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "rewards-programs")
public class RewardsProgram extends Resource {
    private HasMany<DepositReward> depositRewards;

    private boolean hasRewardsPoints;

    private String name;

    private String pointsExpirationInterval;

    private Integer pointsPerDry;

    private Integer pointsPerWash;

    private Integer pointsThreshold;

    private Integer promotionalCreditEarned;

    private HasMany<RewardsProgramScheduleDay> rewardsProgramScheduleDays;

    public List<DepositReward> getDepositRewards() {
        // Null, not an empty list, when the relationship is missing; the same holds for the
        // schedule days.
        return depositRewards != null ? depositRewards.get(getDocument()) : null;
    }

    public String getName() {
        return name;
    }

    public String getPointsExpirationInterval() {
        return pointsExpirationInterval;
    }

    public double getPointsThreshold() {
        // BigDecimal shifts the decimal point two places left, so 1500 becomes 15.0 without binary
        // rounding error in the division. A missing threshold gives 0.
        return pointsThreshold !=null ? new BigDecimal(pointsThreshold).movePointLeft(2).doubleValue(): 0.00;
    }

    public Integer getPromotionalCreditEarned() {
        // Returns 0 when the value is missing, so this getter never returns null.
        return promotionalCreditEarned != null ? promotionalCreditEarned : 0;
    }

    public List<RewardsProgramScheduleDay> getRewardsProgramScheduleDays() {
        return rewardsProgramScheduleDays != null ? rewardsProgramScheduleDays.get(getDocument()) : null;
    }

    public boolean isHasRewardsPoints() {
        return hasRewardsPoints;
    }
}
