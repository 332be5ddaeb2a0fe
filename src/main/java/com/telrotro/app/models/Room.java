/*
 * JSON:API rooms resource describing a location. It holds the room name, coordinates and time zone
 * names as strings, service contacts, and feature and status flags. It also links to a geo
 * boundary, organization, machines and banners. Relationship getters resolve through the owning
 * document and return null when their link is missing. The banner list is reduced to its first
 * entry. The unread-mailbox flag is the only attribute with a setter, so it can be changed locally
 * after loading.
 */
package com.telrotro.app.models;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "rooms")
public class Room extends Resource {
    /**
     * Each constant carries a string equal to its own name, which getValue returns for comparison
     * with the raw connectionType string.
     */
    public enum ConnectionState {
        CONNECTED("CONNECTED"),
        NFC_DISCONNECTED("NFC_DISCONNECTED"),
        NFC_CONNECTED("NFC_CONNECTED");

        private String value;

        ConnectionState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Boxed Boolean, unlike the other flags, so a missing attribute stays null; isAdvancedGateway
     * reports that as false.
     */
    private Boolean advancedGateway;

    private String breadcrumbId;

    private String connectionType;

    private HasOne<GeoBoundary> geoBoundary;

    private String geomName;

    /**
     * The primitive flags below read as false when their attribute is missing.
     */
    private boolean hasCoin;

    private boolean hasUnreadMailboxNotification;

    private boolean hasVtm;

    private boolean hasWashAlert;

    private boolean hidePrimaryAccountBalance;

    private String internationalTimeZoneAbbreviation;

    private String internationalTimeZoneName;

    private boolean isActive;

    /**
     * Latitude and longitude are kept as strings, so callers must parse them before using them as
     * numbers.
     */
    private String latitude;

    private String longitude;

    private HasMany<Machine> machines;

    /**
     * Primitive int, so a missing value reads as 0.
     */
    private int ordinalValue;

    private HasOne<Organization> organization;

    private HasMany<RoomBanner> roomBanner;

    private String roomName;

    private String serviceEmail;

    private String servicePhoneNumber;

    private boolean subscriptionExpired;

    private String timeZoneName;

    public String getBreadcrumbId() {
        // Returns an empty string instead of null, so callers can use the value without a null
        // check.
        return breadcrumbId != null ? breadcrumbId : "";
    }

    public String getConnectionType() {
        return connectionType;
    }

    public GeoBoundary getGeoBoundary() {
        return geoBoundary != null ? geoBoundary.get(getDocument()) : null;
    }

    public String getGeomName() {
        return geomName;
    }

    public String getInternationalTimeZoneAbbreviation() {
        return internationalTimeZoneAbbreviation;
    }

    public String getInternationalTimeZoneName() {
        return internationalTimeZoneName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<Machine> getMachines() {
        // Null, not an empty list, when the relationship is missing.
        return machines != null ? machines.get(getDocument()) : null;
    }

    public int getOrdinalValue() {
        return ordinalValue;
    }

    public Organization getOrganization() {
        return organization != null ? organization.get(getDocument()) : null;
    }

    public RoomBanner getRoomBanner() {
        // The relationship is a list, but only the first banner is exposed. Later entries are
        // ignored.
        if(roomBanner != null) {
            List<RoomBanner> roomBanners = roomBanner.get(getDocument());
            if (roomBanners.size() > 0)
                return roomBanners.get(0);
        }
        // Reached when the relationship is missing or its list is empty.
        return null;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getServiceEmail() {
        return serviceEmail;
    }

    public String getServicePhoneNumber() {
        return servicePhoneNumber;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public boolean hasUnreadMailboxNotification() {
        return hasUnreadMailboxNotification;
    }

    public boolean hidePrimaryAccountBalance() {
        return hidePrimaryAccountBalance;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isAdvancedGateway() {
        return advancedGateway != null ? advancedGateway : false;
    }

    public boolean isHasCoin() {
        return hasCoin;
    }

    public boolean isHasVtm() {
        return hasVtm;
    }

    public boolean isHasWashAlert() {
        return hasWashAlert;
    }

    public void setHasUnreadMailboxNotification(boolean hasUnreadMailboxNotification) {
        // Changes only this loaded object; this class does not send the new value anywhere.
        this.hasUnreadMailboxNotification = hasUnreadMailboxNotification;
    }

    public boolean subscriptionExpired() {
        return subscriptionExpired;
    }
}
