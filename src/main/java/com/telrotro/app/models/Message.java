/*
 * Holds the display text of a "messages" JSON:API resource: a name and description for each of two
 * bundles and two modifiers, all plain strings.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type="messages")
public class Message extends Resource {
    /**
     * Fields come in numbered slots 1 and 2, each slot a name plus a description; nothing here
     * ties a slot to a particular resource.
     */
    public String getBundle1Description() { return bundle1Description; }
    private String bundle1Description;

    public String getBundle1Name() { return bundle1Name; }
    private String bundle1Name;

    public String getBundle2Description() { return bundle2Description; }
    private String bundle2Description;

    public String getBundle2Name() { return bundle2Name; }
    private String bundle2Name;

    public String getModifier1Description() { return modifier1Description; }
    private String modifier1Description;

    public String getModifier1Name() { return modifier1Name; }
    private String modifier1Name;

    public String getModifier2Description() { return modifier2Description; }
    private String modifier2Description;

    public String getModifier2Name() { return modifier2Name; }
    private String modifier2Name;
}
