/*
 * Maps a "cycles" JSON:API resource: a named, described cycle with a default temperature and a
 * to-many link to Temperature resources resolved from the enclosing document.
 */
package com.telrotro.app.models;

import java.util.ArrayList;
import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type="cycles")
public class Cycle extends Resource {

    public int getDefaultTemperature() { return defaultTemperature; }
    private int defaultTemperature;

    private boolean enabled;

    public String getDesc() { return desc; }
    private String desc;

    public String getName() { return name; }
    private String name;

    private HasMany<Temperature> temperatures;

    /**
     * Falls back to a new empty list, never null, when the relationship is absent.
     */
    public List<Temperature> getTemperatures() { return temperatures != null ? temperatures.get(this.getDocument()) : new ArrayList<>(); }

}
