/*
 * Exposes an advanced-options resource whose links to bundles, extras, machine mods and messages
 * are resolved through the document that owns it, and counts how many extra and mod flags are
 * switched on.
 */
package com.telrotro.app.models;

import java.util.ArrayList;
import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "advanceds")
public class Advanced extends Resource {
    private HasMany<Bundle2> bundles;
    private HasOne<Extra> extras;
    private HasOne<MachineMods> mods;
    private HasOne<Message> messages;

    /**
     * Unlike the other link getters here, this returns an empty list rather than null when no
     * bundles relationship was sent.
     */
    public List<Bundle2> getBundles() {
        return (bundles != null) ? bundles.get(getDocument()) : new ArrayList<Bundle2>();
    }

    public Extra getExtras() {
        return (extras != null) ? extras.get(getDocument()) : null;
    }

    public Message getMessages() {
        return (messages != null) ? messages.get(getDocument()) : null;
    }

    public MachineMods getMods() {
        return (mods != null) ? mods.get(getDocument()) : null;
    }

    /**
     * Adds one for each true flag among five extras, so the result runs from 0 to 5; with soap and
     * warm rinse on, it is 2.
     */
    public int numExtras() {
        return (getExtras().isDispenseSoap() ? 1 : 0) +
                (getExtras().isExtraTime() ? 1 : 0) +
                (getExtras().isHighSpeedSpin() ? 1 : 0) +
                (getExtras().isIncreasedWaterLevel() ? 1 : 0) +
                (getExtras().isWarmRinse() ? 1 : 0);
    }

    /**
     * Counts the four mod flags the same way, from 0 to 4; with prewash only, it is 1.
     */
    public int numMods() {
        return (getMods().isExtraRinse() ? 1 : 0) +
                (getMods().isOzone() ? 1 : 0) +
                (getMods().isPrewash() ? 1 : 0) +
                (getMods().isSpeed() ? 1 : 0);
    }
}
