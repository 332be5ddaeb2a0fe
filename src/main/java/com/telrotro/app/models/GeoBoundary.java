/*
 * Models a node in a tree of geo boundaries: child boundaries of the same type, a type link, rooms
 * and a rewards program, all resolved through the owning document. It also carries plain
 * attributes such as name, coordinates as strings, ordinal value and organization id. Setters
 * change only local fields and leave the relationships alone, so a caller can adjust description,
 * name, type id, organization id and the unread-mail flag without touching links.
 */
package com.telrotro.app.models;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type = "geo-boundaries")
public class GeoBoundary extends Resource {
    private int depth;
    private String description;
    /**
     * Child boundaries of the same type, which makes the structure recursive.
     */
    private HasMany<GeoBoundary> geoBoundaries;
    private HasOne<GeoBoundaryType> geoBoundaryType;
    /**
     * A plain string kept apart from the geoBoundaryType link; setting it does not change what
     * getGeoBoundaryType returns.
     */
    private String geoBoundaryTypeId;
    private String geomName;
    private boolean hasUnreadMailboxNotification;
    private String latitude;
    private String longitude;
    private String name;
    private int ordinalValue;
    private String organizationId;
    private HasOne<RewardsProgram> rewardsProgram;
    private HasMany<Room> rooms;

    /**
     * Falls back to the id when no description is set, so a boundary with id 42 and no description
     * shows 42.
     */
    public String getDescription() {
        return (description == null) ? getId() : description;
    }

    /**
     * Returns null, not an empty list, when no child relationship was sent; the rooms getter below
     * does the same.
     */
    public List<GeoBoundary> getGeoBoundaries() {
        return (geoBoundaries != null) ? geoBoundaries.get(getDocument()) : null;
    }

    public GeoBoundaryType getGeoBoundaryType() {
        return (geoBoundaryType != null) ? geoBoundaryType.get(getDocument()) : null;
    }

    public String getGeoBoundaryTypeId() {
        return geoBoundaryTypeId;
    }

    public String getGeomName() {
        return geomName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getOrdinalValue() {
        return ordinalValue;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public RewardsProgram getRewardsProgram() {
        return (rewardsProgram != null) ? rewardsProgram.get(getDocument()) : null;
    }

    public List<Room> getRooms() {
        return (rooms != null) ? rooms.get(getDocument()) : null;
    }

    public boolean hasUnreadMailboxNotification() {
        return hasUnreadMailboxNotification;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGeoBoundaryTypeId(String geoBoundaryTypeId) {
        this.geoBoundaryTypeId = geoBoundaryTypeId;
    }

    /**
     * Changes only this local flag; nothing here sends the change anywhere.
     */
    public void setHasUnreadMailboxNotification(boolean hasUnreadMailboxNotification) {
        this.hasUnreadMailboxNotification = hasUnreadMailboxNotification;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
}
