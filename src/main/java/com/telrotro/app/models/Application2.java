/*
 * Holds the app URL, minimum version and forced-upgrade message read from an "applications"
 * resource.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "applications")
public class Application2 extends Resource {
    private String appUrl;
    private String forceUpgradeMessage;
    private String minVersion;

    public String getAppUrl() {
        return appUrl;
    }

    public String getForceUpgradeMessage() {
        return forceUpgradeMessage;
    }

    public String getMinVersion() {
        return minVersion;
    }
}
