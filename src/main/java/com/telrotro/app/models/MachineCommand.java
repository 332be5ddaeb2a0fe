/*
 * Carries a "machine-commands" JSON:API resource whose string attributes give a command type and
 * the ids of the control, machine and room it concerns.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type="machine-commands")
public class MachineCommand extends Resource {
    @Override public String getType() { return type; }
    private String type;

    public String getControlId() { return controlId; }
    private String controlId;

    public String getMachineId() { return machineId; }
    private String machineId;

    public String getRoomId() { return roomId; }
    private String roomId;
}
