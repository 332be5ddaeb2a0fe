/*
 * JSON:API machine-rewards resource. It scales a points rate and links one
 * RewardsProgramScheduleDay, which it resolves through the owning document.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "machine-rewards")
public class MachineRewards extends Resource {
    private Float pointsPerUnitUsage;
    private HasOne<RewardsProgramScheduleDay> rewardsProgramScheduleDay;

    public float getPointsPerUnitUsage() {
        // Divides the stored value by 100, so 250 becomes 2.5; a missing value gives 0.
        return pointsPerUnitUsage != null ? pointsPerUnitUsage / 100 : 0;
    }

    public RewardsProgramScheduleDay getRewardsProgramScheduleDay() {
        return rewardsProgramScheduleDay != null ? rewardsProgramScheduleDay.get(getDocument()) : null;
    }
}
