/*
 * Read-only JSON:API resource of type mods with four primitive boolean flags. Each flag reads as
 * false when its attribute is missing.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "mods")
public class MachineMods extends Resource {
    private boolean extraRinse;
    private boolean ozone;
    private boolean prewash;
    private boolean speed;

    public boolean isExtraRinse() {
        return extraRinse;
    }

    public boolean isOzone() {
        return ozone;
    }

    public boolean isPrewash() {
        return prewash;
    }

    public boolean isSpeed() {
        return speed;
    }
}
