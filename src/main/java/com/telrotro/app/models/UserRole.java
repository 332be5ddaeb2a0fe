/*
 * JSON:API roles resource with a person's first and last names, an organization name, a
 * relationship type and two active flags.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "roles")
public class UserRole extends Resource {
    private String firstName;

    private boolean isActive;

    private String lastName;

    private String organizationName;

    private String relationshipType;

    /**
     * This flag is separate from isActive; both are primitives and read as false when their
     * attribute is missing.
     */
    private boolean userRoleIsActive;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getRelationshipType() {
        return relationshipType;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isUserRoleIsActive() {
        return userRoleIsActive;
    }
}
