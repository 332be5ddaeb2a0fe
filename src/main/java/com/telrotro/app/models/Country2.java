/*
 * Read-only JSON:API resource of type countries holding an ISO code, an ISO name and a display
 * name, each exposed through a plain getter.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type = "countries")
public class Country2 extends Resource {
    private String isoCountryCode;
    private String isoCountryName;
    private String name;

    public String getIsoCountryCode() {
        return isoCountryCode;
    }

    public String getIsoCountryName() {
        return isoCountryName;
    }

    public String getName() {
        return name;
    }
}
