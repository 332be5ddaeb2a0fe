/*
 * Pairs a count of unread mailbox notifications with the geo boundaries they belong to, resolved
 * through the owning document.
 */
package com.telrotro.app.models;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type = "geo-boundary-unread-mailbox-notifications")
public class GeoBoundaryUnreadMailboxNotification extends Resource {
    /**
     * Read as sent; nothing here computes it from the size of the geoBoundaries list.
     */
    private int count;
    private HasMany<GeoBoundary> geoBoundaries;

    public int getCount() {
        return count;
    }

    public List<GeoBoundary> getGeoBoundaries() {
        return (geoBoundaries != null) ? geoBoundaries.get(getDocument()) : null;
    }
}
