/*
 * JSON:API resource of type applications exposing three read-only strings, with no setters: an app
 * link, a minimum version and a forced-upgrade message.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "applications")
public class Application extends Resource {

    private String appUrl;
    private String minVersion;
    private String forceUpgradeMessage;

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
