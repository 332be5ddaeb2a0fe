/*
 * Marker resource for the "supported-payment-types" type, holding only inherited Resource fields.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "supported-payment-types")
public class SupportedPaymentTypes extends Resource{
}
