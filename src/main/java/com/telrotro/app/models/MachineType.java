/*
 * JSON:API machine-types resource with a type name and two nullable Boolean flags.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "machine-types")
public class MachineType extends Resource {

    private String typeName;

    private Boolean isDryer;

    private Boolean isWasher;

    public String getTypeName() {
        return typeName;
    }

    public boolean isDryer() {
        // A null flag, from a missing attribute, reads as false.
        return isDryer != null ? isDryer : false;
    }

    public boolean isWasher() {
        return isWasher != null ? isWasher : false;
    }
}
