/*
 * Describes a machine by name, number, serial number, ordinal value and flags, with links to its
 * location, type, organization and room. Name and number come back as empty strings when absent,
 * and the ordinal value as -1. Whether it is a washer comes from the linked MachineType.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type = "machines")
public class Machine extends Resource {
    private String machineName;
    private boolean isMyMachine;
    private Integer ordinalValue;
    private String machineNumber;
    private String serialNumber;
    private boolean isActive;
    private HasOne<LocationGeoBoundary> locationGeoBoundary;
    private HasOne<MachineType> machineType;
    private HasOne<Organization> organization;
    private HasOne<Room> room;

    public String getLocationGeoBoundaryId() {
        // Reads the id from the link, so the boundary need not be included in the document.
        return (locationGeoBoundary != null) ? locationGeoBoundary.get().getId() : null;
    }

    public String getMachineName() {
        // Empty string instead of null, so callers can show or compare it without a null check;
        // getMachineNumber does the same.
        return (machineName == null) ? "" : machineName;
    }

    public String getMachineNumber() {
        return (machineNumber == null) ? "" : machineNumber;
    }

    public MachineType getMachineType() {
        return (machineType != null) ? machineType.get(getDocument()) : null;
    }

    public int getOrdinalValue() {
        // -1 marks a missing ordinal value, which lets it be told apart from a real 0.
        return (ordinalValue != null) ? ordinalValue : -1;
    }

    public Organization getOrganization() {
        return (organization != null) ? organization.get(getDocument()) : null;
    }

    public Room getRoom() {
        return (room != null) ? room.get(getDocument()) : null;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isMyMachine() {
        return isMyMachine;
    }

    /**
     * False when the type link is missing or cannot be resolved, so a machine of unknown type is
     * never treated as a washer.
     */
    public boolean isWasher() {
        MachineType machineType = getMachineType();
        return machineType != null && machineType.isWasher();
    }

    /**
     * Changes only the local flag; the server copy is not touched here.
     */
    public void setMyMachine(boolean myMachine) {
        this.isMyMachine = myMachine;
    }
}
