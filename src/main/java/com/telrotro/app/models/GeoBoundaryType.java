/*
 * Classifies a geo boundary type by its id: FUNDS_ROOT marks a funds root, LOCATION marks a
 * location.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type = "geo-boundary-types")
public class GeoBoundaryType extends Resource {

    public boolean isFundsRoot() {
        return getId().equals("FUNDS_ROOT");
    }

    public boolean isTypeLocation() {
        return getId().equals("LOCATION");
    }
}
