/*
 * Drives a settings screen: onCreateView reads room, account, location and organization
 * identifiers from the fragment arguments, pushes organization flags into a SettingsViewModel
 * bound to the layout, and starts three observed requests (replenishment defaults, membership
 * groups, community groups) only when both account and location ids are present. The view model
 * calls back into this fragment through the SettingsListener methods when the user acts, and each
 * callback either opens another screen via MainActivity.openFragment, shows a confirmation dialog,
 * or starts a further request. Every request result arrives as a Resource whose status is
 * dispatched by a matching handle method. replenishmentDefault is shared state: the load and
 * update handlers write it and the auto-recharge callbacks read it. onCreateView must have run
 * before any callback, because it assigns viewModel and every identifier field.
 */
package com.telrotro.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentSettingsBinding;
import com.telrotro.app.interfaces.SettingsListener;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.AccountReplenishmentDefault;
import com.telrotro.app.models.Country;
import com.telrotro.app.models.Currency;
import com.telrotro.app.models.Organization;
import com.telrotro.app.pojo.UserMembershipGroup;
import com.telrotro.app.services.FeatureFlagManager;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.SettingsViewModel;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;
import com.google.gson.JsonArray;

import io.sentry.Sentry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fragment that also serves as the view model's listener, so every user action on the bound layout
 * lands in one of the overridden SettingsListener methods below.
 */
public class SettingsFragment extends Fragment implements SettingsListener {

    /**
     * Created per fragment in onCreateView; also holds the UI state the handlers update, such as
     * the auto-recharge toggle and the current membership group.
     */
    private SettingsViewModel viewModel;
    private FragmentSettingsBinding binding;

    /**
     * Written by handleMembershipGroups, but the add/remove membership flow decides and reads from
     * viewModel.membershipGroup rather than this field.
     */
    private UserMembershipGroup membershipGroup;
    /**
     * Last replenishment settings received from the server; null until handleReplenishmentDefaults
     * or handleAutoRechargeUpdate succeeds with data.
     */
    private AccountReplenishmentDefault replenishmentDefault;

    /**
     * Captured once in onCreateView; onContactSupport reads its country to decide on live chat.
     */
    private Organization organization;
    private String roomName;
    private String roomId;
    private String accountId;
    private String geoBoundaryId;
    private String organizationId;
    /**
     * Each flag is copied into the view model as soon as it is computed, which is what the layout
     * reacts to.
     */
    private boolean hasCommunityGroups, includedLaundry, nfcRoom, showPaymentMethods;
    private String serviceEmail;
    private String servicePhoneNumber;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        // The listener must be set before any binding-driven click can reach the view model.
        viewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
        viewModel.setListener(this);
        binding = FragmentSettingsBinding.bind(root);
        binding.setSettings(viewModel);
        //noinspection ConstantConditions
        getActivity().setTitle(R.string.settings);

        // Keys read here must match those written by newInstance; a missing string key yields null
        // and a missing boolean key yields false.
        Bundle args = getArguments();
        //noinspection ConstantConditions
        roomName = args.getString("ROOM_NAME");
        roomId = args.getString("ROOM_ID");
        accountId = args.getString("ACCOUNT_ID");
        geoBoundaryId = args.getString("GEO_BOUNDARY_ID");
        organizationId = args.getString("ORGANIZATION_ID");
        serviceEmail = args.getString("SERVICE_EMAIL");
        servicePhoneNumber = args.getString("SERVICE_PHONE_NUMBER");
        nfcRoom = args.getBoolean("NFC_ROOM");
        boolean hidePaymentMethods = args.getBoolean("HIDE_PAY_METHODS");
        // Payment methods show only when the organization has a gateway and the caller did not
        // hide them; for example a non-null gateway with HIDE_PAY_METHODS false gives true, while
        // a null gateway gives false whatever the flag.
        showPaymentMethods = Constants.getOrgPaymentGateway(organizationId) != null && !hidePaymentMethods;
        viewModel.setShowPaymentMethods(showPaymentMethods);

        final Currency currency = Constants.getOrgCurrency(organizationId);
        organization = Constants.getCurrentOrganization();
        // Without a current organization the screen cannot be filled, so the app's launch intent
        // is restarted with CLEAR_TOP and the bare layout is returned with none of the
        // organization state set.
        if (organization == null) {
            Intent i = getActivity().getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
            if (i != null) {
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            return root;
        }

        includedLaundry = organization.isIncludedLaundry();
        viewModel.setIncludedLaundry(includedLaundry);
        viewModel.setNfcLocation(nfcRoom);

        // Passes both the flag and the balance label together so the view model can render the
        // student-account row in one step.
        viewModel.setAtrium(organization.isAtrium(), organization.getAtriumBalanceName());

        // Aux funds are enabled only when the flag is set and a funds type exists, since the
        // balance description comes from that type.
        if (organization.isHasAuxFunds() && organization.getAuxFundsType() != null)
            viewModel.setHasAuxFunds(organization.isHasAuxFunds(), organization.getAuxFundsType().getBalanceDescription());

        // All three requests need an account and a location; if either id is null these sections
        // keep whatever defaults the view model starts with.
        if (accountId != null && geoBoundaryId != null) {
            viewModel.getReplenishmentDefaults(accountId, geoBoundaryId).observe(this, resource -> handleReplenishmentDefaults(currency, resource));
            viewModel.getUserMembershipGroup(Constants.getUserId(getActivity()), organizationId).observe(this, this::handleMembershipGroups);
            viewModel.getCommunityGroups(organizationId).observe(this, this::handleCommunityGroups);
        }

        // The support button appears when any contact channel exists: an email, a phone number, or
        // live chat enabled for the organization's country; otherwise it keeps its layout
        // visibility.
        if ((serviceEmail != null || servicePhoneNumber != null) || FeatureFlagManager.INSTANCE.isLiveChatSupported(organization.getCountry().getIsoCountryCode()))
            binding.buttonSupport.setVisibility(View.VISIBLE);

        return root;
    }

    /**
     * Fills the auto-recharge section from the loaded defaults, formatting amounts with the
     * organization currency captured in onCreateView.
     */
    private void handleReplenishmentDefaults(Currency currency, Resource<AccountReplenishmentDefault> resourceResource) {
        if (resourceResource != null) {
            switch (resourceResource.status) {
                case SUCCESS:
                    replenishmentDefault = resourceResource.data;
                    if (replenishmentDefault != null) {
                        // The section is shown only when the default amount plus the default
                        // minimum is positive; for example 0 and 0 hides it, while 500 and 0 shows
                        // it.
                        boolean showAutoRecharge = replenishmentDefault.getReplenishmentDefaultValueAmount() + replenishmentDefault.getReplenishmentDefaultMinimumValueAmount() > 0;
                        viewModel.setShowAutoRechargeSection(showAutoRecharge);
                        if (showAutoRecharge) {
                            // A positive user-chosen amount wins over the default; for example a
                            // stored amount of 0 with a default of 1000 displays 1000.
                            viewModel.setReplenishmentValue(currency, replenishmentDefault.getReplenishmentValueAmount() > 0 ? replenishmentDefault.getReplenishmentValueAmount() : replenishmentDefault.getReplenishmentDefaultValueAmount());
                            viewModel.setAutoReplenishmentEnabled(replenishmentDefault.isAutoReplenishmentEnabled());
                            viewModel.setReplenishmentMinimumValueAmount(currency, replenishmentDefault.getReplenishmentDefaultMinimumValueAmount());
                        }
                    }
                    break;
                case LOADING:
                    break;
                case ERROR:
                    // Falls back to a fixed text when the server returns no message, then reports
                    // the account and location ids to Sentry.
                    Toast.makeText(getActivity(), resourceResource.message != null ? resourceResource.message : "ERROR: getReplenishmentDefaults", Toast.LENGTH_LONG).show();
                    Sentry.captureMessage("getReplenishmentDefaults(" + accountId + "-" + geoBoundaryId + "):" + resourceResource.message);
                    break;
            }
        }
    }

    /**
     * Only the first group in the returned array is used; a null or empty array leaves the current
     * group unchanged.
     */
    private void handleMembershipGroups(Resource<UserMembershipGroup[]> resourceResource) {
        if (resourceResource != null) {
            switch (resourceResource.status) {
                case SUCCESS:
                    if (resourceResource.data != null && resourceResource.data.length > 0) {
                        membershipGroup = resourceResource.data[0];
                        viewModel.setMembershipGroup(membershipGroup);
                    }
                    break;
            }
        }
    }

    /**
     * The community section is shown only for a non-empty array; an error forces it hidden instead
     * of leaving the previous value.
     */
    private void handleCommunityGroups(Resource<JsonArray> resourceResource) {
        if (resourceResource != null) {
            switch (resourceResource.status) {
                case SUCCESS:
                    hasCommunityGroups = resourceResource.data != null && resourceResource.data.size() > 0;
                    viewModel.setHasCommunityGroups(hasCommunityGroups);
                    break;
                case ERROR:
                    hasCommunityGroups = false;
                    viewModel.setHasCommunityGroups(hasCommunityGroups);
                    break;
            }
        }
    }

    /**
     * Success dismisses the loading dialog and pops this fragment off the back stack; an error
     * keeps the user on the screen with a toast.
     */
    private void handleAddMembershipGroup(Resource<UserMembershipGroup> resourceResource) {
        if (resourceResource != null) {
            switch (resourceResource.status) {
                case SUCCESS:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), getString(R.string.success), Toast.LENGTH_LONG).show();
                    //noinspection ConstantConditions
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
                case ERROR:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), getString(R.string.memberships_add_error), Toast.LENGTH_LONG).show();
                    System.err.println(resourceResource.message);
                    break;
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void addMembershipGroup(String membershipGroupName) {
        // The loading dialog is shown before the request because the handler ignores LOADING; it
        // is dismissed only on SUCCESS or ERROR.
        LoadingDialog.show(getActivity(), R.string.please_wait);
        viewModel.addUserMembershipGroup(Constants.getUserId(getActivity()), organizationId, membershipGroupName).observe(this, this::handleAddMembershipGroup);
    }

    private void handleRemoveMembershipGroup(Resource<Void> resourceResource) {
        if (resourceResource != null) {
            switch (resourceResource.status) {
                case SUCCESS:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), getString(R.string.success), Toast.LENGTH_LONG).show();
                    //noinspection ConstantConditions
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
                case ERROR:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
                    System.err.println(resourceResource.message);
                    break;
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void removeMembershipGroup() {
        LoadingDialog.show(getActivity(), R.string.please_wait);
        // Uses the view model's group id; onMembershipGroup only routes here when that group is
        // non-null.
        viewModel.removeUserMembershipGroup(Constants.getUserId(getContext()), organizationId, viewModel.membershipGroup.getId()).observe(this, this::handleRemoveMembershipGroup);
    }

    private void ignoreMembershipCancel() {
    }

    /**
     * On success the location is forgotten locally before navigating, so the last-used id and both
     * cached boundary entries no longer point at the removed location.
     */
    private void handleRemoveLocation(Resource<Void> resourceResource) {
        if (resourceResource != null) {
            switch (resourceResource.status) {
                case SUCCESS:
                    LoadingDialog.kill();
                    Constants.setLastGeoBoundaryId(getContext(), null);
                    Constants.removeCustomerGeoBoundary(geoBoundaryId);
                    Constants.removeGeoBoundary(geoBoundaryId);
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (mainActivity != null)
                        mainActivity.openFragment(LocationListFragment.newInstance(""), false, "Locations", true);
                    break;
                case LOADING:
                    //noinspection ConstantConditions
                    LoadingDialog.show(getActivity(), R.string.please_wait);
                    break;
                case ERROR:
                    LoadingDialog.kill();
                    //noinspection ConstantConditions
                    MessageDialog.newInstance(getString(R.string.error), GeneralUtils.extractErrorMessage(resourceResource.message, getString(R.string.error)), getString(android.R.string.ok)).show(getActivity().getSupportFragmentManager(), "REMOVE_LOCATION");
                    break;
            }
        }
    }

    /**
     * Runs as the confirm dialog's dismiss listener set in onRemoveLocation; the result goes to
     * handleRemoveLocation.
     */
    private void removeLocation() {
        //noinspection ConstantConditions
        viewModel.removeCustomerGeoBoundary(geoBoundaryId, Constants.getUserId(getActivity())).observe(this, this::handleRemoveLocation);
    }

    private void ignoreLocationCancel() {
    }

    private void openPromotions() {
        // The target fragment lets the promotions screen reach back to this fragment.
        Fragment fragment = PromotionFragment.Companion.newInstance(roomId);
        fragment.setTargetFragment(this, 0);
        safeShowFragment(fragment, true, "PromoCode", true);
    }

    /**
     * Builds the argument bundle read in onCreateView and onPaymentMethods; each key here must
     * match those reads exactly.
     */
    public static SettingsFragment newInstance(String roomName, String roomId, String accountId, String geoBoundaryId, String organizationId, String serviceEmail, String servicePhoneNumber, boolean nfcRoom, boolean hidePaymentMethods) {
        SettingsFragment fragment = new SettingsFragment();

        Bundle args = new Bundle();
        args.putString("ROOM_NAME", roomName);
        args.putString("ROOM_ID", roomId);
        args.putString("ACCOUNT_ID", accountId);
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        args.putString("ORGANIZATION_ID", organizationId);
        args.putString("SERVICE_EMAIL", serviceEmail);
        args.putString("SERVICE_PHONE_NUMBER", servicePhoneNumber);
        args.putBoolean("NFC_ROOM", nfcRoom);
        args.putBoolean("HIDE_PAY_METHODS", hidePaymentMethods);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAutoRecharge() {
        // Sends the stored replenishment amount with the toggle state now held by the view model;
        // this relies on replenishmentDefault having been loaded, and the reply goes to
        // handleAutoRechargeUpdate.
        viewModel.setReplenishmentDefaults(accountId, replenishmentDefault.getReplenishmentValueAmount(), viewModel.isAutoReplenishmentEnabled(), geoBoundaryId).observe(this, this::handleAutoRechargeUpdate);
    }

    /**
     * Asks for confirmation first; confirming runs onClearTokensConfirmed, while cancelling runs
     * an empty handler so nothing is cleared.
     */
    @Override
    public void onClearLocationCache() {
        //noinspection ConstantConditions
        MessageDialog.newInstance("Clear Tokens Cache", "Are you sure you want to clear your tokens?", getString(android.R.string.ok), getString(R.string.cancel), true)
                .setOnDismissListener(this::onClearTokensConfirmed)
                .setOnCancelListener(this::ignoreClearCacheCancel)
                .show(getActivity().getSupportFragmentManager(), "REMOVE_LOCATION");
    }

    @Override
    public void onConnectStudentAccount() {
        // The student-account and aux-funds checks are independent, so an organization with both
        // flags triggers both flows.
        boolean connectAtrium = viewModel.isAtrium();
        if (connectAtrium) {
            viewModel.getAtrium(accountId).observe(this, this::handleAtriumConnect);
        }

        boolean connectItcAuxFunds = viewModel.isHasAuxFunds();
        if (connectItcAuxFunds) {
            Organization org = Constants.getCurrentOrganization();
            // The funds type lookup key is compared without regard to case; each of the four known
            // keys opens its own screen, and any other key opens nothing.
            if ("ITC".equalsIgnoreCase(org.getAuxFundsType().getLookupKey())) {
                // The linking address carries the account id in its path and the location id as a
                // query parameter.
                String itcUrl = "https://api.washservice.example/accounts/" + accountId + "/itc/link?geoBoundaryId=" + geoBoundaryId;
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) activity.openFragment(WebViewFragment.Companion.newInstance(R.string.connect, itcUrl), true, "getAuxFunds", true);
            }

            if ("TOUCHNET".equalsIgnoreCase(org.getAuxFundsType().getLookupKey())) {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) activity.openFragment(AuxFundsLoginFragment.Companion.newInstance(R.string.connect, accountId), true, "getAuxFunds", true);
            }

            if ("CBORD".equalsIgnoreCase(org.getAuxFundsType().getLookupKey())) {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) activity.openFragment(CbordWebFragment.Companion.newInstance(R.string.connect, ""), true, "getAuxFunds", true);
            }

            if ("TRANSACT".equalsIgnoreCase(org.getAuxFundsType().getLookupKey())) {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) activity.openFragment(TransactWebFragment.Companion.newInstance(R.string.connect, ""), true, "getAuxFunds", true);
            }
        }
    }

    private void handleAtriumConnect(Resource<String> resourceResource) {
        if (resourceResource != null) {
            switch (resourceResource.status) {
                case SUCCESS:
                    MainActivity activity = (MainActivity) getActivity();
                    // The first and last characters of the returned string are stripped before
                    // use, so a value such as "abc" wrapped in quote characters becomes abc; the
                    // data needs at least two characters.
                    if (activity != null) activity.openFragment(WebViewFragment.Companion.newInstance(R.string.connect,
                            resourceResource.data.substring(1, resourceResource.data.length() - 1)), true, "onConnectStudentAccount", true);
                    break;
                case ERROR:
                    Sentry.captureMessage("getAtrium(" + accountId + "):" + resourceResource.message);
                    break;
            }
        }
    }

    @Override
    public void onContactSupport() {
        // The live chat flag is recomputed here with the same country check used for the button's
        // visibility in onCreateView.
        boolean openLiveChat = FeatureFlagManager.INSTANCE.isLiveChatSupported(organization.getCountry().getIsoCountryCode());
        ((MainActivity)getActivity()).displaySupportSheet(roomName, serviceEmail, servicePhoneNumber, openLiveChat);
    }

    @Override
    public void onMembershipGroup() {
        // The membership row toggles: with no group the user types a name that is passed to
        // addMembershipGroup, and with a group a confirmation dialog leads to
        // removeMembershipGroup.
        if (viewModel.membershipGroup == null) {
            GeneralUtils.promptUserInput(getContext(), getString(R.string.memberships_add_title), getString(R.string.memberships_add_subtitle), getString(R.string.confirm), this::addMembershipGroup, getString(R.string.cancel), null, InputType.TYPE_CLASS_TEXT);
        } else {
            MessageDialog.newInstance(getString(R.string.memberships_remove_title), getString(R.string.memberships_remove_subtitle), getString(R.string.confirm), getString(R.string.cancel), true).setOnDismissListener(this::removeMembershipGroup)
                    .setOnCancelListener(this::ignoreMembershipCancel).show(getActivity().getSupportFragmentManager(), "REMOVE_MEMBERSHIP");
        }
    }

    @Override
    public void onMyTransactions() {
        MainActivity mainActivity = (MainActivity) getActivity();
        // Opens the transaction history for the current user filtered to this organization and
        // location.
        if (mainActivity != null) mainActivity.openFragment(AccountTransactionsFragment.newInstance(Constants.getUserId(getContext()), organizationId, geoBoundaryId), true, "AccountTransactions", true);
    }

    @Override
    public void onPaymentMethods() {
        // The account id is read from the arguments again and matched against the user's accounts
        // to obtain that account's organization id; with no match nothing opens.
        Bundle args = getArguments();
        List<Account> accounts = Constants.getUser().getAccounts();
        if (accounts != null) {
            //noinspection ConstantConditions
            String accountId = args.getString("ACCOUNT_ID");

            for (final Account account : accounts) {
                if (account.getId().equals(accountId)) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (mainActivity != null) mainActivity.openFragment(PaymentMethodsFragment.newInstance(accountId, account.getOrganization().getId(), true), true, "PaymentMethods", true);
                    return;
                }
            }
        }
    }

    /**
     * Records the verification on the cached user so a later onPromotions call skips the phone
     * step, then continues straight to promotions.
     */
    public void onPhoneNumberVerified() {
        Constants.getUser().setPhoneNumberVerified(true);
        openPromotions();
    }

    @Override
    public void onPromotions() {
        Organization org = Constants.getCurrentOrganization();
        Country country = org.getCountry();
        // Phone verification is required only for unverified users in organizations whose country
        // code is US, compared without regard to case; everyone else goes straight to promotions.
        if (!Constants.getUser().hasVerifiedPhoneNumber() && country.getIsoCountryCode().equalsIgnoreCase("US")) {
            Fragment phoneFragment = PhoneNumberFragment.newInstance(true, true);
            phoneFragment.setTargetFragment(this, 0);
            safeShowFragment(phoneFragment, true, "PhoneNumber", true);
        } else {
            openPromotions();
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onRemoveLocation() {
        MessageDialog.newInstance(getString(R.string.remove_location), getString(R.string.remove_location_confirmation), getString(android.R.string.ok), getString(R.string.cancel), true).setOnDismissListener(this::removeLocation)
                .setOnCancelListener(this::ignoreLocationCancel).show(getActivity().getSupportFragmentManager(), "REMOVE_LOCATION");
    }

    private void onClearTokensConfirmed() {
        clearAllTokensForLocation();
    }

    /**
     * Clearing is done by writing an empty map over the stored one; the result is true whether or
     * not the write succeeds.
     */
    public boolean clearAllTokensForLocation() {
        HashMap<String, JSONObject> eraseMap = new HashMap<>();
        writeTokensToFile(eraseMap);
        return true;
    }

    // Overwrites the stored token map file with the given entries serialized as strings
    private void writeTokensToFile(HashMap locationJSON) {
        // Each JSONObject value is stored as its string form under the same key, so the written
        // map holds only strings.
        HashMap<Object, String> stringMap = new HashMap<>();
        for (Object o : locationJSON.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            stringMap.put(entry.getKey(), ((JSONObject) entry.getValue()).toString());
        }

        try {
            // The stream opens with append set to false, so the file named map in the app's files
            // directory is replaced, not extended.
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                    new FileOutputStream(
                            new File(getContext().getFilesDir(),
                                    "map"), false));
            objectOutputStream.writeObject(stringMap);
            objectOutputStream.flush();
            objectOutputStream.close();
            Toast.makeText(getActivity(), "Successfully Cleared Tokens", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any failure while opening or writing the file is reported only through a toast.
            Toast.makeText(getActivity(), "Failed to nuke tokens.", Toast.LENGTH_LONG).show();
        }
    }

    private void ignoreClearCacheCancel() {
    }

    /**
     * Applies the server's answer to an auto-recharge change; LOADING and other statuses leave the
     * view untouched.
     */
    private void handleAutoRechargeUpdate(Resource<AccountReplenishmentDefault> resourceResource) {
        if (resourceResource != null) {
            switch (resourceResource.status) {
                case SUCCESS:
                    replenishmentDefault = resourceResource.data;
                    if (replenishmentDefault != null) {
                        viewModel.setAutoReplenishmentEnabled(replenishmentDefault.isAutoReplenishmentEnabled());
                    }
                    break;
                case LOADING:
                    break;
                case ERROR:
                    // On error the toggle is reset to the last known server state, undoing the
                    // user's change on screen before the error dialog appears.
                    viewModel.setAutoReplenishmentEnabled(replenishmentDefault.isAutoReplenishmentEnabled());
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // Without a parsable server message the dialog falls back to the
                        // no-connection text.
                        MessageDialog.newInstance(getString(R.string.error), GeneralUtils.extractErrorMessage(resourceResource.message, getString(R.string.no_internet_connection)), getString(android.R.string.ok)).show(activity.getSupportFragmentManager(), "AUTO_RECHARGE");
                    }
                    Sentry.captureMessage("setReplenishmentDefaults(" + accountId + "):" + resourceResource.message);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAutoRechargeAmount() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            if (replenishmentDefault != null) {
                // Uses the same rule as the initial load: a positive user amount, otherwise the
                // default amount, and the minimum always comes from the default.
                int value = replenishmentDefault.getReplenishmentValueAmount() > 0 ? replenishmentDefault.getReplenishmentValueAmount() : replenishmentDefault.getReplenishmentDefaultValueAmount();
                activity.openFragment(AutoRechargeFragment.newInstance(organizationId,
                        replenishmentDefault.getReplenishmentDefaultMinimumValueAmount(),
                        value,
                        accountId,
                        geoBoundaryId), true, "AutoRechargeFragment", true);
            }
        }
    }

    /**
     * Navigates only while attached to an activity; when detached the request is silently dropped.
     */
    protected void safeShowFragment(Fragment fragment, boolean addToBackStack, String backStackTag, boolean ignoreNotFound) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) activity.openFragment(fragment, addToBackStack, backStackTag, ignoreNotFound);
    }
}
