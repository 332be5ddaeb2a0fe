/*
 * Read-only JSON:API temperatures resource exposing one text attribute through a package-private
 * field.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "temperatures")
public class Temperature extends Resource {
    String text;

    public String getText() {
        return text;
    }
}
