/*
 * Read-only JSON:API resource of type aux-funds-types; its four string attributes are filled when
 * the document is parsed and exposed through getters, with no relationships or setters.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type = "aux-funds-types")
public class AuxFundsType extends Resource {
    private String balanceDescription;
    private String connectDescription;
    private String lookupKey;
    private String ssoUrl;

    public String getBalanceDescription() {
        return balanceDescription;
    }

    public String getConnectDescription() {
        return connectDescription;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public String getSsoUrl() {
        return ssoUrl;
    }
}
