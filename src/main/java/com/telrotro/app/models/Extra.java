/*
 * Holds the add-on options of an "extras" JSON:API resource as read-only boolean attributes, each
 * field paired with an is-getter, with no relationships.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "extras")
public class Extra extends Resource {
    /**
     * This code never assigns the flags, so any attribute the payload omits leaves its field at
     * Java's default of false; false can mean either off or not sent.
     */
    private boolean dispenseBleach;

    public boolean isDispenseBleach() {
        return dispenseBleach;
    }

    private boolean dispenseSoap;

    public boolean isDispenseSoap() {
        return dispenseSoap;
    }

    private boolean dispenseSoftener;

    public boolean isDispenseSoftener() {
        return dispenseSoftener;
    }

    private boolean extraTime;

    public boolean isExtraTime() {
        return extraTime;
    }

    private boolean highSpeedSpin;

    public boolean isHighSpeedSpin() {
        return highSpeedSpin;
    }

    private boolean increasedWaterLevel;

    public boolean isIncreasedWaterLevel() {
        return increasedWaterLevel;
    }

    private boolean warmRinse;
    public boolean isWarmRinse() {
        return warmRinse;
    }
}
