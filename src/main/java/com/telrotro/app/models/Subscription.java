/*
 * Model of a "subscriptions" resource with a phone, an email and two lists of conditions. Each
 * condition list is resolved from the parsed document and returns null when the relationship is
 * unset.
 */
package com.telrotro.app.models;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "subscriptions")
public class Subscription extends Resource {
    private String phone;
    private String email;
    private HasMany<SubscriptionMachineCondition> subscriptionMachineConditions;
    private HasMany<SubscriptionRoomCondition> subscriptionRoomConditions;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Resolves each machine condition from the document. Each condition then resolves its own
     * machine through the same document.
     */
    public List<SubscriptionMachineCondition> getSubscriptionMachineCondition() {
        return subscriptionMachineConditions != null ? subscriptionMachineConditions.get(getDocument()) : null;
    }

    public List<SubscriptionRoomCondition> getSubscriptionRoomConditions() {
        return subscriptionRoomConditions != null ? subscriptionRoomConditions.get(getDocument()) : null;
    }

    @Override
    public String toString() {
        // The room conditions are left out of this text, and the machine conditions print the
        // relationship object itself rather than resolved machines.
        return "Subscription{" +
                "phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", subscriptionMachineConditions=" + subscriptionMachineConditions +
                '}';
    }
}
