/*
 * Shows the settings screen for one room or location and acts on the actions chosen there.
 * onCreateView reads the arguments written by newInstance into fields, binds a MachineViewModel to
 * the layout, registers this fragment as its listener and, when an account and a geo boundary are
 * present, starts three loads: replenishment defaults, membership groups and account verification.
 * Each request returns a LiveData observed with this fragment as owner, and a private handler per
 * request turns the Resource2 status into view-model updates, dialogs, toasts, Sentry messages or
 * navigation. Fields filled by earlier results, such as replenishmentSettings and
 * viewModel.paymentMethod, are read by later SettingsListener callbacks, so those callbacks assume
 * the loads have completed.
 */
package app.fragments;

import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.LoadingDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import featureflags.FeatureFlags;
import app.data.Resource2;
import app.databinding.DetailItemBinding;
import com.telrotro.app.interfaces.SettingsListener;
import app.resources2.AppSession;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.util.AppUtils;
import app.viewmodel.MachineViewModel;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.AccountReplenishmentDefault;
import com.telrotro.app.models.Country2;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.Organization;
import com.telrotro.app.pojo.UserMembershipGroup;

import io.sentry.Sentry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements SettingsListener so that taps on the bound view reach the on… callbacks below, once
 * onCreateView has called viewModel.setListener(this).
 */
public class RoomSettingsFragment extends Fragment implements SettingsListener {

    private String roomName;
    private String roomId;
    private String accountId;
    private String geoBoundaryId;
    private String organizationId;
    /**
     * Written by handleAccountsLoaded and never read in this class.
     */
    private boolean hasAccounts;
    private boolean nfcRoom;
    private boolean includedLaundry;
    private boolean canPayWithAuxFunds;
    /**
     * Filled by the replenishment-defaults load and replaced by each successful auto-recharge
     * update; onAutoRecharge and onAutoRechargeAmount read it.
     */
    private AccountReplenishmentDefault replenishmentSettings;
    /**
     * Holds the session's current organization, not a user; a null value makes onCreateView
     * restart the app instead of building the screen.
     */
    private Organization user;
    private MachineViewModel viewModel;
    private DetailItemBinding binding;
    /**
     * The first membership group returned for this organization, kept after being handed to the
     * view model.
     */
    private UserMembershipGroup serviceLocation;

    private String serviceEmail;
    private String servicePhoneNumber;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; every
     * value arrives through newInstance's arguments instead.
     */
    public RoomSettingsFragment(){

    }

    /**
     * Handles the answer to onAutoRecharge; a LOADING status matches no case and changes nothing.
     */
    private void handleAutoReplenishmentResult(Resource2<?> autoReplenishmentResource){
        if (autoReplenishmentResource != null) {
            switch (autoReplenishmentResource.status) {
                case SUCCESS:
                    // The server's returned settings replace the stored ones, so later amount
                    // edits start from them.
                    replenishmentSettings = (AccountReplenishmentDefault) autoReplenishmentResource.data;
                    if (replenishmentSettings != null) {
                        viewModel.setActive(replenishmentSettings.isAutoReplenishmentEnabled());
                    }
                    break;

                case ERROR:
                    // On failure the toggle is set back to the stored setting,
                    // undoing the optimistic change the user made; this relies on
                    // replenishmentSettings having been loaded by an earlier success.
                    viewModel.setActive(replenishmentSettings.isAutoReplenishmentEnabled());
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // The dialog shows the server's JSON message when getJsonMessage finds
                        // one, otherwise the generic auto-recharge error text.
                        MessageDialog simpleAlert = MessageDialog.newInstance(getString(StringRes.error_title), AppUtils.getJsonMessage(autoReplenishmentResource.message, getString(StringRes.auto_recharge_error)), getString(android.R.string.ok));
                        simpleAlert.show(activity.getSupportFragmentManager(), "AUTO_RECHARGE");
                    }
                    // The account id is added to the Sentry message so a failure can be traced to
                    // its account.
                    Sentry.captureMessage("setReplenishmentDefaults(" + accountId + "):" + autoReplenishmentResource.message);
                    break;
            }
        }
    }

    /**
     * Reached only from onConnectStudentAccount when viewModel.isFailed() is true.
     */
    private void handleStudentAccountResult(Resource2<?> getTransactionResource){
        if (getTransactionResource != null) {
            switch (getTransactionResource.status) {
                case SUCCESS:
                    // Open the Atrium account page; the returned value is quoted, so the quotes are stripped
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        // The first and last characters are cut whatever they are; for a
                        // 10-character value, characters 1 through 8 are kept, and a 2-character
                        // value becomes empty.
                        activity.showFragment(SupportChatFragment.SupportChatFactory.newInstanceWithUrl(StringRes.aux_funds_title, ((String) getTransactionResource.data).substring(1, ((String) getTransactionResource.data).length() - 1)), true, "onConnectStudentAccount", true);
                    }
                    break;
                case ERROR:
                    // On error only Sentry is told; no message is shown to the user.
                    Sentry.captureMessage("getAtrium(" + accountId + "):" + getTransactionResource.message);
                    break;
            }
        }

    }

    /**
     * The currency comes from onCreateView's session lookup and is used only to format the amount
     * and success texts.
     */
    private void handleReplenishmentDefaults(Currency2 currency, Resource2<?> replenishmentDefaultsResource) {
        if (replenishmentDefaultsResource != null) {
            switch (replenishmentDefaultsResource.status) {
                case SUCCESS:
                    int replenishmentAmount;
                    // Overwrites any settings stored earlier, including those from a previous
                    // auto-recharge update.
                    replenishmentSettings = (AccountReplenishmentDefault) replenishmentDefaultsResource.data;
                    if (replenishmentSettings != null) {
                        // Notifications count as enabled when the default amount and the default
                        // minimum add up to more than zero, for example 0 + 500 gives true and 0 +
                        // 0 gives false; when false, no amount or toggle text is updated.
                        boolean notificationsEnabled = replenishmentSettings.getReplenishmentDefaultValueAmount() + replenishmentSettings.getReplenishmentDefaultMinimumValueAmount() > 0;
                        viewModel.setNotificationsEnabled(notificationsEnabled);
                        if (notificationsEnabled) {
                            // A saved amount above zero wins over the location default, for
                            // example a saved 0 with a default of 2000 shows 2000;
                            // onAutoRechargeAmount picks the amount by the same rule.
                            if (replenishmentSettings.getReplenishmentValueAmount() > 0) {
                                replenishmentAmount = replenishmentSettings.getReplenishmentValueAmount();
                            } else {
                                replenishmentAmount = replenishmentSettings.getReplenishmentDefaultValueAmount();
                            }
                            viewModel.updateAmountText(currency, replenishmentAmount);
                            viewModel.setActive(replenishmentSettings.isAutoReplenishmentEnabled());
                            // The success message is built from the default minimum amount, not
                            // from the chosen replenishment amount.
                            viewModel.updateSuccessMessage(currency, replenishmentSettings.getReplenishmentDefaultMinimumValueAmount());
                        }
                    }
                    break;
                case ERROR:
                    // The second argument is the text used when the error message yields no JSON
                    // message.
                    String message = AppUtils.getJsonMessage(replenishmentDefaultsResource.message, "ERROR: getReplenishmentDefaults");
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    // The message joins the account id and geo boundary with "-" so the failing
                    // pair can be found.
                    Sentry.captureMessage("getReplenishmentDefaults(" + accountId + "-" + geoBoundaryId + "):" + replenishmentDefaultsResource.message);
                    break;
            }
        }
    }


    /**
     * Only SUCCESS is handled; an error or loading result leaves the membership state as it was,
     * and onMembershipGroup later reads viewModel.paymentMethod to choose between linking and
     * removing.
     */
    private void handleServiceLocationsResult(Resource2<?> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    // Only the first membership group is used; a null or empty array leaves the
                    // current payment method unchanged.
                    if (resource.data != null && ((UserMembershipGroup[]) resource.data).length > 0) {
                        serviceLocation = ((UserMembershipGroup[]) resource.data)[0];
                        viewModel.setPaymentMethod(serviceLocation);
                    }
                break;
            }
        }
    }

    /**
     * The data is cast to a Gson JsonArray, so the load must deliver that type on success.
     */
    private void handleAccountsLoaded(Resource2<?> result){
        if (result != null) {
            switch (result.status) {
                case SUCCESS:
                    // The account counts as verified only when the returned collection is non-null
                    // and non-empty; an error also clears verification.
                    hasAccounts = (result.data != null) && (((com.google.gson.JsonArray)result.data).size() > 0);
                    viewModel.setVerified(hasAccounts);
                    break;
                case ERROR:
                    hasAccounts = false;
                    viewModel.setVerified(false);
                    break;
            }
        }
    }

    /**
     * No LOADING case is needed, because linkAccount shows the wait dialog before it makes the
     * request.
     */
    private void handleLinkAccountResult(Resource2<?> linkResponse){
        if (linkResponse != null) {
            switch (linkResponse.status) {
                case SUCCESS:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), getString(StringRes.membership_updated), Toast.LENGTH_LONG).show();
                    // After a successful link the screen pops the back stack so the previous
                    // screen reloads with the new membership.
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;

                case ERROR:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), getString(StringRes.membership_link_failed), Toast.LENGTH_LONG).show();
                    // The raw server message goes only to standard error; the toast shows the
                    // generic failure text.
                    System.err.println(linkResponse.message);
                    break;
            }
        }
    }

    /**
     * Receives the code the user typed into the membership input dialog opened by
     * onMembershipGroup.
     */
    private void linkAccount(String accountCode){
        LoadingDialog.show(getActivity(), StringRes.please_wait);
        // The loading dialog shown above is dismissed by the result handler on both success and
        // error.
        viewModel.loadPaymentProfile(AppSession.getUserId(getActivity()), organizationId, accountCode).observe(this, this::handleLinkAccountResult);
    }

    /**
     * Mirrors handleLinkAccountResult for removal, differing only in the failure text.
     */
    private void handleUnlinkAccountResult(Resource2<?> unlinkResponse){
        if (unlinkResponse != null) {
            switch (unlinkResponse.status) {
                case SUCCESS:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), getString(StringRes.membership_updated), Toast.LENGTH_LONG).show();
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;

                case ERROR:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), getString(StringRes.membership_unlink_failed), Toast.LENGTH_LONG).show();
                    System.err.println(unlinkResponse.message);
                    break;
            }
        }
    }

    /**
     * Runs when the removal dialog is dismissed; the id of the current payment method identifies
     * the membership to remove.
     */
    private void unlinkAccount(){
        LoadingDialog.show(getActivity(), StringRes.please_wait);
        viewModel.loadRefundStatus(AppSession.getUserId(getContext()), organizationId, viewModel.paymentMethod.getId()).observe(this, this::handleUnlinkAccountResult);
    }

    /**
     * Passed as the cancel listener so that cancelling the removal dialog leaves the membership
     * unchanged.
     */
    private static void noOpCancel(){

    }

    /**
     * Unlike link and unlink, no dialog is shown before this request starts, so every status,
     * including LOADING, is handled here.
     */
    private void handleRemoveLocationResult(Resource2<?> removeResponse){
        if (removeResponse != null) {
            switch (removeResponse.status) {
                // The removal call reports a loading state, so the wait dialog is shown from the
                // handler rather than before the request.
                case LOADING:
                    LoadingDialog.show(getActivity(), StringRes.please_wait);
                    break;

                case SUCCESS:
                    LoadingDialog.kill();
                    // The stored location and both geo-boundary entries are cleared before
                    // navigating, so the location list no longer offers this boundary.
                    AppSession.setLastGeoBoundaryId(getContext(), null);
                    AppSession.removeGeoBoundaryEntry(geoBoundaryId);
                    AppSession.removeGeoBoundary(geoBoundaryId);
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        // Replaces this screen without adding it to the back stack, so back cannot
                        // return to the removed location.
                        activity.showFragment(FacilityListFragment.newInstance(""), false, "Locations", true);
                    }
                    break;

                case ERROR:
                    LoadingDialog.kill();
                    // When the message carries no JSON text, the error title is used as the body
                    // as well.
                    MessageDialog simpleAlert = MessageDialog.newInstance(getString(StringRes.error_title), AppUtils.getJsonMessage(removeResponse.message, getString(StringRes.error_title)), getString(android.R.string.ok));
                    simpleAlert.show(getActivity().getSupportFragmentManager(), "REMOVE_LOCATION");
                    break;
            }
        }
    }

    /**
     * Runs when the remove-location dialog is dismissed, passing the geo boundary to remove and
     * the session's user id.
     */
    private void removeLocation(){
        viewModel.loadTransactionDetails(geoBoundaryId, AppSession.getUserId(getActivity())).observe(this, this::handleRemoveLocationResult);
    }

    /**
     * Cancel listener for the remove-location dialog; cancelling keeps the location.
     */
    private static void noOpDismiss(){

    }

    /**
     * All values travel in the arguments bundle so they survive recreation of the fragment;
     * onCreateView reads them back under the same keys.
     */
    public static RoomSettingsFragment newInstance(String roomName, String roomId, String accountId, String geoBoundaryId, String organizationId, String serviceEmail, String servicePhoneNum, boolean nfcRoom, boolean hidePaymentMethods) {
        RoomSettingsFragment fragment = new RoomSettingsFragment();
        Bundle args = new Bundle();
        args.putString("ROOM_NAME", roomName);
        args.putString("ROOM_ID", roomId);
        args.putString("ACCOUNT_ID", accountId);
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        args.putString("ORGANIZATION_ID", organizationId);
        args.putString("SERVICE_EMAIL", serviceEmail);
        args.putString("SERVICE_PHONE_NUMBER", servicePhoneNum);
        args.putBoolean("NFC_ROOM", nfcRoom);
        // Read back in onCreateView only to compute canPayWithAuxFunds; it is not kept in a field.
        args.putBoolean("HIDE_PAY_METHODS", hidePaymentMethods);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called back by the phone-number screen once verification succeeds; marks the profile
     * verified so the next visit skips that step.
     */
    public void onPhoneNumberVerified() {
        AppSession.getProfile().setPhoneNumberVerified(true);
        openPromoCode();
    }

    /**
     * Shared by onPromotions and onPhoneNumberVerified, so promotions open the same way whether or
     * not verification was needed first.
     */
    private void openPromoCode(){
        Fragment fragment = PromoCodeFragment.PromoCodeFactory.newInstance(roomId);
        // Registers this fragment as the target so the opened screen can report back to it.
        fragment.setTargetFragment(this, 0);
        openFragment(fragment, true, "PromoCode", true);
    }

    /**
     * JSONObject is not serializable, so each value is stored as its JSON text before the map is
     * written.
     */
    private void saveTokenMap(HashMap<Integer, JSONObject> tokens) {
        HashMap<Integer, String> serializedTokens = new HashMap<>();
        for (Map.Entry<Integer, JSONObject> entry : tokens.entrySet()) {
            // Example: the entry 1 → {"a":2} is stored as 1 → the text {"a":2}.
            serializedTokens.put(entry.getKey(), entry.getValue().toString());
        }
        try {
            // Opened without append, so the file named "map" in app storage is overwritten with
            // the new map each time.
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(new File(getContext().getFilesDir(), "map"), false));
            oos.writeObject(serializedTokens);
            oos.flush();
            oos.close();
            // The same toast text appears for any map written, since the only caller passes an
            // empty one.
            Toast.makeText(getActivity(), "Successfully Cleared Tokens", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Failed to nuke tokens.", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Clears the cache by writing an empty map over it; any failure is reported by a toast but
     * this still returns true.
     */
    public boolean clearTokens(){
        saveTokenMap(new HashMap<>());
         return true;
    }


    /**
     * Adapts clearTokens to the no-result shape the dialog's dismiss listener takes, discarding
     * its boolean.
     */
    private void clearTokensConfirmed() {
        clearTokens();
    }


    /**
     * Cancel listener for the clear-tokens dialog, so cancelling keeps the cache.
     */
    private static void noOpAction() {
        // Do Nothing
    }

    /**
     * The cast assumes a MainActivity host, and user must have been set in onCreateView.
     */
    @Override
    public void onContactSupport() {
        // Support is decided from the selected location's country code, which must be set by the
        // time this runs.
        boolean hasSupport = FeatureFlags.isContactSupported(user.getCountry().getIsoCountryCode());
        ((MainActivity)getActivity()).showContactSheet(roomName, serviceEmail, servicePhoneNumber, hasSupport);
    }

    @Override
    public void onClearLocationCache(){
        // The dismiss listener clears the cache, and the cancel listener does nothing, so only
        // dismissal counts as confirmation.
        MessageDialog simpleAlert = MessageDialog.newInstance("Clear Tokens Cache", "Are you sure you want to clear your tokens?", getString(android.R.string.ok), getString(StringRes.cancel), true)
                .setOnDismissListener(this::clearTokensConfirmed)
                .setOnCancelListener(RoomSettingsFragment::noOpAction);

        simpleAlert.show(getActivity().getSupportFragmentManager(), "REMOVE_LOCATION");

    }

    @Override
    public void onPromotions() {
        // Promotions read the country from the session's current organization at tap time, not
        // from the user field set in onCreateView.
        Country2 country = AppSession.getCurrentOrganization().getCountry();

        // Only US locations require a verified phone number before opening the promo screen;
        // everywhere else goes straight there.
        if (!AppSession.getProfile().hasVerifiedPhoneNumber() && country.getIsoCountryCode().equalsIgnoreCase("US")) {
            Fragment fragment = AddPhoneNumberFragment.newInstance(true, true);
            fragment.setTargetFragment(this, 0);
            openFragment(fragment, true, "PhoneNumber", true);

        } else {
            openPromoCode();
        }

    }

    @Override
    public void onPaymentMethods() {
        // Opens payment methods only when the argument account id matches one of the profile's
        // accounts; with no accounts or no match nothing happens.
        List<Account> accounts = AppSession.getProfile().getAccounts();
        if (accounts != null) {
            // Read from the arguments again rather than from the accountId field; both come from
            // the same key.
            String accountId = getArguments().getString("ACCOUNT_ID");
            for (Account account : accounts) {
                // Example: profile accounts "A" and "B" with argument "B" open payment methods for
                // B, using B's organization id; an argument of "C" opens nothing.
                if (account.getId().equals(accountId)) {
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.showFragment(PaymentMethodsFragment.newInstance(accountId, account.getOrganization().getId(), true), true, "PaymentMethods", true);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onAutoRecharge(){
        // Sends the stored amount together with the view model's current toggle state; the result
        // handler either adopts the server's answer or reverts the toggle.
        viewModel.loadPayment(accountId, replenishmentSettings.getReplenishmentValueAmount(), viewModel.isActive(), geoBoundaryId).observe(this, this::handleAutoReplenishmentResult);
    }

    @Override
    public void onAutoRechargeAmount() {
        // Nothing opens until replenishment settings have loaded, because the amounts passed on
        // come from them.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            if (replenishmentSettings != null) {
                int replenishmentAmount;
                if (replenishmentSettings.getReplenishmentValueAmount() > 0) {
                    replenishmentAmount = replenishmentSettings.getReplenishmentValueAmount();
                } else {
                    replenishmentAmount = replenishmentSettings.getReplenishmentDefaultValueAmount();
                }
                // Example: a saved amount of 0, a default of 2000 and a minimum of 500 open the
                // screen with 2000 as the amount and 500 as the minimum.
                activity.showFragment(AutoRechargeFragment.newInstance(organizationId, replenishmentSettings.getReplenishmentDefaultMinimumValueAmount(), replenishmentAmount, accountId, geoBoundaryId), true, "AutoRechargeFragment", true);
            }
        }
    }

    @Override
    public void onMyTransactions() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
                // Transactions are looked up by the session user, the organization and the geo
                // boundary, not by the account id.
                activity.showFragment(AccountTransactionsFragment.newInstance(AppSession.getUserId(getContext()),organizationId, geoBoundaryId), true, "AccountTransactions", true);
        }
    }

    @Override
    public void onConnectStudentAccount() {
        // Both checks run independently, so a location marked both ways starts the account lookup
        // and also opens the matching aux-funds page.
        if (viewModel.isFailed()) {
            viewModel.loadTransactionId(accountId).observe(this, this::handleStudentAccountResult);
        }
        if (viewModel.isPending()) {
            Organization organization = AppSession.getCurrentOrganization();
            // The lookup key is matched without regard to case; a key matching none of the four
            // types opens nothing.
            if ("ITC".equalsIgnoreCase(organization.getAuxFundsType().getLookupKey())) {
                // Builds the linking page URL from the account and geo boundary, for example
                // account 42 and boundary 7 give ".../accounts/42/itc/link?geoBoundaryId=7".
                String accountsLink = "https://api.service.example/accounts/" + accountId + "/itc/link?geoBoundaryId=" + geoBoundaryId;
                MainActivity activity = (MainActivity)getActivity();
                if (activity != null) {
                    activity.showFragment(SupportChatFragment.SupportChatFactory.newInstanceWithUrl(StringRes.aux_funds_title, accountsLink), true, "getAuxFunds",true);
                }
            }
            if ("TOUCHNET".equalsIgnoreCase(organization.getAuxFundsType().getLookupKey())) {

                MainActivity activity = (MainActivity)getActivity();
                if (activity != null) {
                    // This link screen receives only the account id; CBORD and TRANSACT below also
                    // pass the aux-funds SSO URL.
                    activity.showFragment(AccountLinkFragment.AccountLinkFactory.newInstance(StringRes.aux_funds_title, accountId), true, "getAuxFunds",true);
                }
            }
            if ("CBORD".equalsIgnoreCase(organization.getAuxFundsType().getLookupKey())) {
                MainActivity activity = (MainActivity)getActivity();
                if (activity != null) {
                    activity.showFragment(AccountWebFragment.Companion.newInstance(StringRes.aux_funds_title, organization.getAuxFundsType().getSsoUrl(), accountId), true, "getAuxFunds",true);
                }
            }
            if ("TRANSACT".equalsIgnoreCase(organization.getAuxFundsType().getLookupKey())) {
                MainActivity activity = (MainActivity)getActivity();
                if (activity != null) {
                    activity.showFragment(WebLinkFragment.WebLinkFactory.newInstanceWithUrl(StringRes.aux_funds_title, organization.getAuxFundsType().getSsoUrl(), accountId), true, "getAuxFunds",true);
                }
            }
        }
    }

    /**
     * Same guard as the direct showFragment calls above: a detached fragment opens nothing, and
     * the host must be a MainActivity.
     */
    protected void openFragment(Fragment fragment, boolean addToBackStack, String tag, boolean animate) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.showFragment(fragment, addToBackStack, tag, animate);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(LayoutIds2.FRAGMENT_SETTINGS, container, false);

        // The view model is created before the binding so the binding and the listener callbacks
        // see the same instance.
        viewModel = ViewModelProviders.of(this).get(MachineViewModel.class);
        viewModel.setListener(this);
        binding = DetailItemBinding.bind(rootView);
        binding.setItem(viewModel);
        getActivity().setTitle(StringRes.room_details_title);

        // Assumes the fragment was built through newInstance; these keys must match the ones
        // written there.
        roomName = getArguments().getString("ROOM_NAME");
        roomId = getArguments().getString("ROOM_ID");
        accountId = getArguments().getString("ACCOUNT_ID");
        geoBoundaryId = getArguments().getString("GEO_BOUNDARY_ID");
        organizationId = getArguments().getString("ORGANIZATION_ID");
        serviceEmail = getArguments().getString("SERVICE_EMAIL");
        servicePhoneNumber = getArguments().getString("SERVICE_PHONE_NUMBER");
        nfcRoom = getArguments().getBoolean("NFC_ROOM");
        boolean hidePaymentMethods = getArguments().getBoolean("HIDE_PAY_METHODS");
        // Aux-fund payment is offered only when the session holds a cycle for this organization
        // and the caller did not ask to hide payment methods.
        canPayWithAuxFunds = AppSession.getOrgPaymentGateway(organizationId) != null && !hidePaymentMethods;
        // The flag computed above reaches the view model through setReceiptSent.
        viewModel.setReceiptSent(canPayWithAuxFunds);
        Currency2 currency = AppSession.getOrgCurrency(organizationId);
        // The restart check below tests this value, so every later use of user in this method can
        // rely on it being non-null.
        user = AppSession.getCurrentOrganization();

        // With no selected location in the session the screen cannot be built, so the app's launch
        // activity is restarted and the bare view is returned before any binding values or loads
        // are set up.
        if (user == null) {
            Context context = getActivity().getBaseContext();
            Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (mStartActivity != null) {
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mStartActivity);
            }
            return rootView;
        }

        includedLaundry = user.isIncludedLaundry();
        // The organization's included-laundry flag reaches the view model through setLoading.
        viewModel.setLoading(includedLaundry);

        viewModel.setCompleted(nfcRoom);

        // The organization's atrium flag and balance name go to the view model through setFailed,
        // which later decides whether onConnectStudentAccount starts the account lookup.
        viewModel.setFailed( user.isAtrium(), user.getAtriumBalanceName());
        // Show the auxiliary funds balance when the location has one
        if (user.isHasAuxFunds() && user.getAuxFundsType() != null) {
            // Only then is setPending called, which decides whether onConnectStudentAccount opens
            // an aux-funds page.
            viewModel.setPending(user.isHasAuxFunds(), user.getAuxFundsType().getBalanceDescription());
        }

        // All three loads need both the account and the geo boundary; without either, the
        // replenishment, membership and verification views stay at their initial state.
        if (accountId != null && geoBoundaryId != null) {
            // The currency is captured here so the replenishment handler can format amounts when
            // the result arrives later.
            viewModel.loadTransactionHistory(accountId, geoBoundaryId).observe(this, (resource) -> handleReplenishmentDefaults(currency, resource));
            // The membership result sets the payment method that onMembershipGroup uses to choose
            // between linking and removing.
            viewModel.loadPaymentMethodList(AppSession.getUserId(getActivity()), organizationId).observe(this, (resource) -> handleServiceLocationsResult(resource));
            // The verification load is keyed by the organization id only, though it runs only when
            // the account and geo boundary are present.
            viewModel.loadMachineInfo(organizationId).observe(this, (respond) -> handleAccountsLoaded(respond));
        }
        // The contact entry is shown when the room has its own email or phone, or when the user's
        // country has built-in support.
        if (serviceEmail != null || servicePhoneNumber != null || FeatureFlags.isContactSupported(user.getCountry().getIsoCountryCode())) {
            binding.comingSoonLabel.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onMembershipGroup() {
        // With no payment method on file the button asks for a membership code to link; otherwise
        // it confirms removal of the current one.
        if (viewModel.paymentMethod == null) {
            // The confirm callback is linkAccount, which gets the entered code; a null cancel
            // callback means cancelling does nothing.
            AppUtils.showInputDialog(getContext(), getString(StringRes.add_membership_title), getString(StringRes.add_membership_message), getString(StringRes.confirm), this::linkAccount, getString(StringRes.cancel), null, 1);
        } else {
            MessageDialog simpleAlert = MessageDialog.newInstance(getString(StringRes.remove_membership_title), getString(StringRes.remove_membership_message), getString(StringRes.confirm), getString(StringRes.cancel), true)
                .setOnDismissListener(this::unlinkAccount)
                .setOnCancelListener(RoomSettingsFragment::noOpCancel);

            simpleAlert.show(getActivity().getSupportFragmentManager(), "REMOVE_MEMBERSHIP");
        }
    }

    @Override
    public void onRemoveLocation() {
        // Dismissal starts removeLocation; cancelling goes to the no-op listener and keeps the
        // location.
        MessageDialog simpleAlert = MessageDialog.newInstance(getString(StringRes.remove_location_title),  getString(StringRes.remove_location_message), getString(android.R.string.ok), getString(StringRes.cancel), true)
                .setOnDismissListener(this::removeLocation)
                .setOnCancelListener(RoomSettingsFragment::noOpDismiss);

        simpleAlert.show(getActivity().getSupportFragmentManager(), "REMOVE_LOCATION");
    }

}
