/*
 * Maps a "bundles" JSON:API resource to an enabled flag, a name and one related Include, resolved
 * from the enclosing document.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "bundles")
public class Bundle2 extends Resource {
    private boolean enabled;
    private HasOne<Include> includes;

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Returns null when no includes relationship was sent.
     */
    public Include getIncludes() {
        return includes != null ? includes.get(this.getDocument()) : null;
    }

    private String name;

    public String getName() {
        return name;
    }
}
