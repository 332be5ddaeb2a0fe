/*
 * Registers the "default" JSON:API type with no attributes of its own.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "default")
public class DefaultResource extends Resource {
}
