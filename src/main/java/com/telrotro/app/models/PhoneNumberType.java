/*
 * JSON:API phone-number-types resource whose only logic tests whether its id is PHONE_MOBILE.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "phone-number-types")
public class PhoneNumberType extends Resource {

    public boolean isPhoneMobile() {
        return getId().equals("PHONE_MOBILE");
    }
}
