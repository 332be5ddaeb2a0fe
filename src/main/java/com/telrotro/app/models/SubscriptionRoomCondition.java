/*
 * Links a subscription to one room. getRoom resolves it from the parsed document, or null when
 * unset.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "subscription-room-conditions")
public class SubscriptionRoomCondition extends Resource {
    private HasOne<Room> room;

    public Room getRoom() {
        return room != null ? room.get(getDocument()) : null;
    }
}
