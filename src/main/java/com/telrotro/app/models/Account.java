/*
 * Holds the attributes of an "accounts" JSON:API resource and resolves its organization,
 * transactions and sub-accounts through the document it was parsed from. Each relationship getter
 * returns null when that relationship field was never set; otherwise it asks the relationship to
 * look up its targets in getDocument().
 */
package com.telrotro.app.models;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "accounts")
public class Account extends Resource {

    private Account data;
    private String machineId;
    private String machineNode;
    private String name;
    private String roomId;
    private String userNonce;
    private HasOne<Organization> organization;
    private HasMany<AccountTransaction> accountTransactions;
    private HasMany<SubAccount> subAccounts;

    /**
     * Resolution goes through getDocument(), so the list holds only the transactions that the same
     * response document carried.
     */
    public List<AccountTransaction> getAccountTransactions() {
        return  accountTransactions != null ? accountTransactions.get(getDocument()) : null;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getMachineNode() {
        return machineNode;
    }

    public String getName() {
        return name;
    }

    public Organization getOrganization() {
        return  organization != null ? organization.get(getDocument()) : null;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<SubAccount> getSubAccounts() {
        return subAccounts != null ? subAccounts.get(getDocument()) : null;
    }

    public String getUserNonce() {
        return userNonce;
    }
}
