/*
 * Links a subscription to one machine. getMachine resolves it from the parsed document, or returns
 * null when the link is unset.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "subscription-machine-conditions")
public class SubscriptionMachineCondition extends Resource {
    private HasOne<Machine> machine;

    public Machine getMachine() {
        return machine != null ? machine.get(getDocument()) : null;
    }
}
