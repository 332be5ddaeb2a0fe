/*
 * Read-only JSON:API machine-statuses resource with two primitive integer counters, remaining
 * seconds and remaining vend. Each is 0 when missing.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "machine-statuses")
public class MachineStatus extends Resource {
    private int remainingSeconds;
    private int remainingVend;

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public int getRemainingVend() {
        return remainingVend;
    }
}
