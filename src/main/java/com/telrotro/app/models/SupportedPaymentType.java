/*
 * Registers the "supported-payment-types" JSON:API type with no attributes.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "supported-payment-types")
public class SupportedPaymentType extends Resource {
}
