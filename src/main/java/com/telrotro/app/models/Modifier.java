/*
 * Maps a "modifiers" JSON:API resource, exposing only its desc text attribute.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type="modifiers")
public class Modifier extends Resource {
    public String getDesc() { return desc; }
    private String desc;
}
