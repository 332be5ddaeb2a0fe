/*
 * JSON:API resource of type email-addresses holding the address text, an active flag and a link to
 * its type.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type = "email-addresses")
public class EmailAddress extends Resource {
    private String emailAddress;
    private boolean isActive;
    private HasOne<EmailAddressType> emailAddressType;

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Resolves the type through the owning document; null when no type link was sent.
     */
    public EmailAddressType getEmailAddressType() {
        return (emailAddressType != null) ? emailAddressType.get(getDocument()) : null;
    }

    public boolean isActive() {
        return isActive;
    }
}
