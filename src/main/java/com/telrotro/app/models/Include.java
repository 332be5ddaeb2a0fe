/*
 * Holds the option flags of an "includes" JSON:API resource, which Bundle2 reaches through its
 * includes relationship; each flag is a private boolean read through a matching is-getter.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "includes")
public class Include extends Resource {
    /**
     * Shares the dispense, extra-time, high-speed-spin, water-level and warm-rinse flags with
     * Extra, and adds extra rinse, ozone, prewash and speed.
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


    private boolean extraRinse;

    public boolean isExtraRinse() {
        return extraRinse;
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


    private boolean ozone;

    public boolean isOzone() {
        return ozone;
    }


    private boolean prewash;

    public boolean isPrewash() {
        return prewash;
    }


    /**
     * The speed flag is its own attribute, separate from highSpeedSpin.
     */
    private boolean speed;

    public boolean isSpeed() {
        return speed;
    }


    private boolean warmRinse;

    public boolean isWarmRinse() {
        return warmRinse;
    }

}
