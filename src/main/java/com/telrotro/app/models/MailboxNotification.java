/*
 * JSON:API mailboxNotifications resource carrying a subject, body, sender and recipient strings,
 * timestamps, a count, and read and active flags. It also links to one room and to groups of rooms
 * and geo boundaries. Each relationship getter resolves its linked resources through
 * getDocument(), the document this resource belongs to. It returns null when that relationship was
 * not present.
 */
package com.telrotro.app.models;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "mailboxNotifications")
public class MailboxNotification extends Resource {
    private String additionalData;

    private String body;

    private int count;

    /**
     * The created, sent and updated timestamps stay as unparsed strings; callers must parse them.
     */
    private String createdAt;

    private String createdBy;

    private HasMany<GeoBoundary> geoBoundaries;

    private boolean isActive;

    private boolean isRead;

    private HasOne<Room> room;

    private String roomId;

    private HasMany<Room> rooms;

    private String sentAt;

    private String sentTo;

    private String serialNumber;

    private String subject;

    private String updatedAt;

    private String updatedBy;

    public String getAdditionalData() {
        return additionalData;
    }

    public String getBody() {
        return body;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * The getter name differs from the field; the JSON relationship key is geoBoundaries. The
     * result is null, not an empty list, when the key is missing.
     */
    public List<GeoBoundary> getGeoBoundariesWithUnreadNotification() {
        return geoBoundaries != null ? geoBoundaries.get(getDocument()) : null;
    }

    /**
     * roomId is a separate attribute and is not derived from this relationship.
     */
    public Room getRoom() {
        return room != null ? room.get(getDocument()) : null;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * The JSON relationship key is rooms, not the longer getter name. The result is null when the
     * relationship is missing.
     */
    public List<Room> getRoomsWithUnreadNotification() {
        return rooms != null ? rooms.get(getDocument()) : null;
    }

    public String getSentAt() {
        return sentAt;
    }

    public String getSentTo() {
        return sentTo;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSubject() {
        return subject;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isRead() {
        return isRead;
    }
}
