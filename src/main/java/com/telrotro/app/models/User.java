/*
 * Holds a user's profile attributes and JSON:API links to accounts, machines, email addresses,
 * phone numbers, roles, geo boundaries and mailbox notifications, all resolved through the
 * document the user belongs to. Link getters call get(getDocument()) and return null when a
 * relationship was never set. Each add method drops any link with the same id, appends the new one
 * and puts the resource, and some of its related resources, into the same document so later
 * getters can resolve it. getSubAccount and getMobilePhone search those resolved lists.
 */
package com.telrotro.app.models;

import java.util.List;

import moe.banana.jsonapi2.Document;
import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;
import moe.banana.jsonapi2.ResourceIdentifier;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type = "users")
public class User extends Resource {
    private String firstName;
    private String lastName;
    private String locale;
    private boolean hasVerifiedPhoneNumber;
    private boolean isEmailVerified;
    private boolean isActive;
    private boolean universalOptOutEmail;
    private boolean universalOptOutSms;
    private boolean willReceiveOptInSMS;
    private String fbToken;
    /**
     * A plain attribute, separate from the machine and machines links; organizationName below is
     * likewise separate from the organization link.
     */
    private String machineNumber;
    private String organizationName;
    private HasOne<Organization> organization;
    /**
     * A single linked machine, read by getMachineId, apart from the machines list that the add and
     * get methods use.
     */
    private HasOne<Machine> machine;
    private HasMany<Machine> machines;
    private HasMany<Account> accounts;
    private HasMany<CustomerGeoBoundary> customerGeoBoundaries;
    private HasMany<GeoBoundaryUnreadMailboxNotification> geoBoundaryUnreadMailboxNotifications;
    private HasMany<UserRole> roles;
    private HasMany<EmailAddress> emailAddresses;
    private HasMany<PhoneNumber> phoneNumbers;

    /**
     * Replaces by id and appends, so links 7 then 3 become 3 then 7 when account 7 is added again.
     * Then the account, its organization if present and each of its sub-accounts are added as
     * includes, so getAccounts and getSubAccount can resolve them later. The user must already
     * belong to a document, since getDocument() is used directly.
     */
    public void addAccount(Account account) {
        if (accounts != null) {
            // Breaking right after remove stops walking a list that has just changed; only the
            // first link with a matching id is dropped.
            for (ResourceIdentifier r : accounts.get()) {
                if (r.getId().equals(account.getId())) {
                    accounts.remove(r);
                    break;
                }
            }
        } else {
            // Created on first use, so a user with no accounts relationship can still take one.
            accounts = new HasMany<>();
        }
        accounts.add(account);
        Organization organization = account.getOrganization();
        List<SubAccount> subAccounts = account.getSubAccounts();
        Document document = getDocument();
        document.addInclude(account);
        if (organization != null) {
            document.addInclude(organization);
        }
        if (subAccounts != null) {
            for (SubAccount subAccount : subAccounts) {
                document.addInclude(subAccount);
            }
        }
    }

    /**
     * Same replace-and-append step as addAccount, but only the email address itself is included in
     * the document.
     */
    public void addEmailAddress(EmailAddress emailAddress) {
        if (emailAddresses != null) {
            for (ResourceIdentifier r : emailAddresses.get()) {
                if (r.getId().equals(emailAddress.getId())) {
                    emailAddresses.remove(r);
                    break;
                }
            }
        } else {
            emailAddresses = new HasMany<>();
        }
        emailAddresses.add(emailAddress);
        getDocument().addInclude(emailAddress);
    }

    /**
     * Replaces any machine link with the same id, appends the new one, and includes the machine
     * and its type so getMachines and isWasher can resolve both.
     */
    public void addMachine(Machine machine) {
        if (machines != null) {
            for (ResourceIdentifier r : machines.get()) {
                if (r.getId().equals(machine.getId())) {
                    machines.remove(r);
                    break;
                }
            }
        } else {
            machines = new HasMany<>();
        }
        machines.add(machine);
        MachineType machineType = machine.getMachineType();
        Document document = getDocument();
        document.addInclude(machine);
        if (machineType != null) {
            document.addInclude(machineType);
        }
    }

    /**
     * Replaces any phone link with the same id, appends it, and includes the number and its type;
     * getMobilePhone needs that type in the document.
     */
    public void addPhoneNumber(PhoneNumber phoneNumber) {
        if (phoneNumbers != null) {
            for (ResourceIdentifier r : phoneNumbers.get()) {
                if (r.getId().equals(phoneNumber.getId())) {
                    phoneNumbers.remove(r);
                    break;
                }
            }
        } else {
            phoneNumbers = new HasMany<>();
        }
        phoneNumbers.add(phoneNumber);
        PhoneNumberType phoneNumberType = phoneNumber.getPhoneNumberType();
        Document document = getDocument();
        document.addInclude(phoneNumber);
        if (phoneNumberType != null) {
            document.addInclude(phoneNumberType);
        }
    }

    public List<Account> getAccounts() {
        return (accounts != null) ? accounts.get(getDocument()) : null;
    }

    public List<CustomerGeoBoundary> getCustomerGeoBoundaries() {
        return (customerGeoBoundaries != null) ? customerGeoBoundaries.get(getDocument()) : null;
    }

    public List<EmailAddress> getEmailAddresses() {
        return (emailAddresses != null) ? emailAddresses.get(getDocument()) : null;
    }

    public String getFbToken() {
        return fbToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Returns an empty string rather than null when no machine link is set.
     */
    public String getMachineId() {
        return (machine != null) ? machine.get(getDocument()).getId() : "";
    }

    public String getMachineNumber() {
        return machineNumber;
    }

    public List<Machine> getMachines() {
        return (machines != null) ? machines.get(getDocument()) : null;
    }

    public List<GeoBoundaryUnreadMailboxNotification> getMailboxNotifications() {
        return (geoBoundaryUnreadMailboxNotifications != null) ? geoBoundaryUnreadMailboxNotifications.get(getDocument()) : null;
    }

    /**
     * Returns the first number, in relationship order, whose type is mobile; null when the list is
     * absent, empty or has no mobile entry.
     */
    public PhoneNumber getMobilePhone() {
        PhoneNumber phoneNumber = null;
        if (phoneNumbers != null && phoneNumbers.size() > 0) {
            List<PhoneNumber> phoneNumbers = this.phoneNumbers.get(getDocument());
            for (PhoneNumber phoneNumber1 : phoneNumbers) {
                if (phoneNumber1.getPhoneNumberType().isPhoneMobile()) {
                    phoneNumber = phoneNumber1;
                    break;
                }
            }
        }
        return phoneNumber;
    }

    public Organization getOrganization() {
        return (organization != null) ? organization.get(getDocument()) : null;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return (phoneNumbers != null) ? phoneNumbers.get(getDocument()) : null;
    }

    public List<UserRole> getRoles() {
        return (roles != null) ? roles.get(getDocument()) : null;
    }

    /**
     *
     * @param geoBoundaryId - the unique ID of the geoBoundary
     * @return the sub-account for that geoBoundary, or null if not found
     */
    public SubAccount getSubAccount(String geoBoundaryId) {
        SubAccount subAccount = null;
        List<Account> accounts = getAccounts();
        if (accounts != null) {
            for (Account account : accounts) {
                List<SubAccount> subAccounts = account.getSubAccounts();
                if (subAccounts != null) {
                    for (SubAccount subAccount1 : subAccounts) {
                        GeoBoundary geoBoundary = subAccount1.getGeoBoundary();
                        if (geoBoundary.getId().equals(geoBoundaryId)) {
                            subAccount = subAccount1;
                            break;
                        }
                    }
                }
                // Carries the inner match out of the outer loop, so the search stops at the first
                // hit rather than checking later accounts.
                if (subAccount != null) break;
            }
        }
        return subAccount;
    }

    public boolean hasVerifiedPhoneNumber() {
        return hasVerifiedPhoneNumber;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public boolean isUniversalOptOutEmail() {
        return universalOptOutEmail;
    }

    public boolean isUniversalOptOutSms() {
        return universalOptOutSms;
    }

    public boolean isWillReceiveOptInSMS() {
        return willReceiveOptInSMS;
    }

    /**
     * Drops only the link with that id; the phone resource stays included in the document.
     */
    public void removePhoneNumber(String phoneNumberId) {
        if (phoneNumbers != null) {
            for (ResourceIdentifier r : phoneNumbers.get()) {
                if (r.getId().equals(phoneNumberId)) {
                    phoneNumbers.remove(r);
                    break;
                }
            }
        }
    }

    /**
     * Walks the phone links and removes each one, leaving the included phone resources in the
     * document.
     */
    public void removePhoneNumber() {
        if (phoneNumbers != null) {
            for (ResourceIdentifier r : phoneNumbers.get()) {
                phoneNumbers.remove(r);
            }
        }
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * The setter name differs from the field; it sets hasVerifiedPhoneNumber.
     */
    public void setPhoneNumberVerified(boolean phoneNumberVerified) {
        hasVerifiedPhoneNumber = phoneNumberVerified;
    }

    public void setUniversalOptOutEmail(boolean universalOptOutEmail) {
        this.universalOptOutEmail = universalOptOutEmail;
    }

    public void setUniversalOptOutSms(boolean universalOptOutSms) {
        this.universalOptOutSms = universalOptOutSms;
    }

    public void setWillReceiveOptInSMS(boolean willReceiveOptInSMS) {
        this.willReceiveOptInSMS = willReceiveOptInSMS;
    }
}
