/*
 * Empty resource registered under the JSON API type "default", carrying only inherited Resource
 * fields.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "default")
public class Unknown extends Resource{
}
