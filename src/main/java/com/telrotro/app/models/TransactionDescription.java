/*
 * One text fragment of a transaction description, plus a lookup flag. AccountTransaction reads
 * these fragments by position to build machine labels.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "transaction-descriptions")
public class TransactionDescription extends Resource {

    private boolean isLookup;
    private String text;

    public String getText() {
        return text;
    }

    public boolean isLookup() {
        return isLookup;
    }
}
