/*
 * Describes one "roles" JSON API record, pairing an organization name and relationship type with a
 * person's first and last name and two separate active flags.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * User's role
 */
@JsonApi(type = "roles")
public class Role extends Resource {

    private String organizationName;
    private String relationshipType;
    private String firstName;
    private String lastName;
    private boolean isActive;
    /**
     * Held apart from isActive; its getter isUserRoleIsActive returns it unchanged.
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
