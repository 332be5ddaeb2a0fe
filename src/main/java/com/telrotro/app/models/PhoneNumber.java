/*
 * JSON:API phone-numbers resource holding a number split into international, area and contact
 * parts. It also carries the owner's first and last names, active and verified flags, and a link
 * to its PhoneNumberType.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "phone-numbers")
public class PhoneNumber extends Resource {
    private boolean isActive;

    private boolean isVerified;

    private HasOne<PhoneNumberType> phoneNumberType;

    /**
     * The three telecom parts are separate strings, and no getter joins them into one number.
     */
    private String telecomAreaCode;

    private String telecomContactNumber;

    private String telecomInternationalCode;

    private String userFirstName;

    private String userLastName;

    public PhoneNumberType getPhoneNumberType() {
        // Returns null when the relationship is missing, so check for null before calling
        // isPhoneMobile on the result.
        return phoneNumberType != null ? phoneNumberType.get(getDocument()) : null;
    }

    public String getTelecomAreaCode() {
        return telecomAreaCode;
    }

    public String getTelecomContactNumber() {
        return telecomContactNumber;
    }

    public String getTelecomInternationalCode() {
        return telecomInternationalCode;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isVerified() {
        return isVerified;
    }
}
