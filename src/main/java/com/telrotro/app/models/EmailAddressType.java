/*
 * Marks an email address type as primary only when its id is EMAIL_PRIMARY; a null id gives false.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type = "email-address-types")
public class EmailAddressType extends Resource {

    public boolean isPrimary() {
        return getId() != null && getId().equals("EMAIL_PRIMARY");
    }
}
