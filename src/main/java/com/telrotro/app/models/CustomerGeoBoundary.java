/*
 * Links a customer to one geo boundary, carrying the boundary name, organization name, a pin and
 * whether the customer prefers this boundary.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type = "customer-geo-boundaries")
public class CustomerGeoBoundary extends Resource {
    /**
     * A plain attribute, read separately from the name on the linked GeoBoundary.
     */
    private String geoBoundaryName;
    private String organizationName;
    private String pin;
    private HasOne<GeoBoundary> geoBoundary;
    private boolean isCustomerPreferredGeoBoundary;

    /**
     * Resolves the linked boundary through the owning document; null when no relationship was
     * sent.
     */
    public GeoBoundary getGeoBoundary() {
        return (geoBoundary != null) ? geoBoundary.get(getDocument()) : null;
    }

    public String getGeoBoundaryName() {
        return geoBoundaryName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getPin() {
        return pin;
    }

    public boolean isCustomerPreferredGeoBoundary() {
        return isCustomerPreferredGeoBoundary;
    }
}
