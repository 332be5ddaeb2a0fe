/*
 * Shows a room as an embedded web page while filling the same view model state as the native room
 * screen. onCreateView checks the session organization, the room argument and the profile, and
 * restarts the app when one is missing. It then copies organization flags and the last-used pin
 * into LaundryHomeViewModel, loads the page, and observes the sub-account of the account whose
 * organization matches the boundary. That sub-account result supplies subAccountId, which
 * onSettingsButton requires. Promo, settings and back actions reach other screens through
 * MainActivity; the credit, rewards, machine and notification callbacks have no effect here.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.WebViewBinding3;
import com.telrotro.app.interfaces.RoomListener;
import app.data.Resource2;
import app.resources2.AppSession;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.util.AppUtils;
import app.viewmodel.LaundryHomeViewModel;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.CustomerGeoBoundary;
import com.telrotro.app.models.Country2;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.User;

import io.sentry.Sentry;

import java.util.List;

/**
 * Room screen that shows the room's web page and exposes the payment and settings actions through
 * the shared view model.
 */
public class RoomWebPageFragment extends PaymentMethodFragment implements RoomListener {

    /**
     * Read from the "ROOM" argument in onCreateView. The settings, promo and page-address code
     * read it without a check, and onCreateView stops before setup when it is null.
     */
    private Room room;
    private User customer;
    private WindowManager windowManager;

    /**
     * Holds the user account id of the loaded sub-account. It stays null until the first
     * successful sub-account result and is left as is after an error.
     */
    private String subAccountId;
    private String geoBoundaryId;
    /**
     * Looked up from the session by the boundary id and may be null. observeSubAccount is only
     * called when it is non-null, so this field was non-null by the time subAccountId is set.
     */
    private GeoBoundary geoBoundary;
    private WebView webView;

    /**
     * Organization currency from the session. Here it is only checked for null, which triggers a
     * restart.
     */
    private Currency2 laundryInfo;
    private WebViewBinding3 binding;
    private LaundryHomeViewModel viewModel;

    /**
     * On success, the sub-account is kept in the view model and in AppSession, and its user
     * account id becomes available to onSettingsButton. On error, a toast is shown, the failure is
     * logged, and subAccountId is left unchanged.
     */
    private void onSubAccountResource(String accountId, Resource2 resource) {
        // A null emission is ignored.
        if(resource == null) return;
        switch (resource.status) {
            case SUCCESS: {
                // The sub-account is stored in the view model, then shared through AppSession, and
                // only then is its user account id read.
                viewModel.balanceInfo = (SubAccount) resource.data;
                AppSession.setCurrentSubAccount(viewModel.balanceInfo);
                SubAccount subAccount = viewModel.balanceInfo;
                this.subAccountId = subAccount.getUserAccount().getId();
                break;
            }
            case ERROR: {
                Toast.makeText(this.getActivity(), StringRes.sub_account_error, Toast.LENGTH_LONG).show();
                // The log entry names both the account id and the boundary id, so a failed lookup
                // can be traced to its pair.
                Sentry.captureMessage("getSubAccount(" + accountId + "-" + geoBoundaryId + "):" + resource.message);
                break;
            }

            // Loading and any other status leave state unchanged.
            default:
                break;
        }
    }


    /**
     * The room travels as a Serializable argument under "ROOM", beside the boundary id.
     */
    public static RoomWebPageFragment newInstance(String geoBoundaryId, Room room) {
        RoomWebPageFragment fragment = new RoomWebPageFragment();
        Bundle args = new Bundle();
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        args.putSerializable("ROOM", room);
        fragment.setArguments(args);
        return fragment;
    }

    private void openPromoCode() {
        // This fragment is set as the target of the promo screen.
        Fragment fragment = PromoCodeFragment.PromoCodeFactory.newInstance(room.getId());
        fragment.setTargetFragment(this, 0);
        // Routed through this class's showFragment, so the call is dropped if the fragment has no
        // activity.
        showFragment(fragment, true, "PromoCode", true);
    }

    /**
     * JavaScript and wide-viewport settings are enabled before loading. The room id and mobile
     * mode are passed in the query string.
     */
    private void loadWebView() {
        // binding is set in onCreateView before this runs; calling it earlier would dereference
        // null.
        webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // The room id goes into the query string as is, with no URL encoding.
        String urlString = "https://laundry-web.example/4052?room=" + room.getId() + "&mode=mobile";
        webView.loadUrl(urlString);
    }

    private void observeSubAccount(String accountId) {
        // A raw Observer is used, so each emission is cast to Resource2 before it is handed on
        // together with the captured account id.
        Observer obs = resource -> {
            onSubAccountResource(accountId, (Resource2) resource);
        };

        // Observed with the fragment as lifecycle owner, so results arrive only while it is
        // started and the observer is dropped when it is destroyed.
        viewModel.loadBalanceInfo(accountId, geoBoundaryId).observe(this, obs);
    }

    /**
     * The RoomListener callbacks for credit, notification rewards, rewards and adding machines
     * have no effect on this screen.
     */
    @Override
    public void onAddCredit() {
        //nothing
    }

    @Override
    public void onNotificationReward() {
        //nothing
    }

    @Override
    public void onAddRewards() {
        //nothing
    }

    @Override
    public void onAddMachine() {
        //nothing
    }

    /**
     * Settings open only once a sub-account id has arrived. Before then, the call does nothing.
     * The NFC flag is derived by comparing the view model title with the NFC_CONNECTED value.
     */
    @Override
    public void onSettingsButton() {
        // The host activity is assumed to be MainActivity; the cast throws otherwise.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            if(subAccountId != null && !subAccountId.isEmpty()) {
                // geoBoundary is non-null here, because subAccountId is only filled by the
                // sub-account observer, which is registered only after a non-null boundary
                // matched.
                Fragment fragment = RoomSettingsFragment.newInstance(room.getRoomName(), room.getId(),
                        subAccountId, geoBoundaryId, geoBoundary.getOrganizationId(),
                        room.getServiceEmail(), room.getServicePhoneNumber(),
                        Room.ConnectionState.NFC_CONNECTED.getValue().equals(viewModel.getTitle()),
                        room.hidePrimaryAccountBalance());

                activity.showFragment(fragment, true, "Settings", true);
            }
        }
    }


    @Override
    protected void showFragment(Fragment dialog, boolean addToBackStack, String tag, boolean clearStack) {
        // With no attached activity the request is dropped.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.showFragment(dialog, addToBackStack, tag, clearStack);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds2.fragment_room_web, container, false);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes and keeps balanceInfo.
        this.viewModel = ViewModelProviders.of(this).get(LaundryHomeViewModel.class);
        // The same view model instance also serves as the payment view model of the base class.
        this.paymentViewModel = this.viewModel;
        // The view model calls back into this fragment through the RoomListener methods.
        viewModel.setListener(this);

        binding = WebViewBinding3.bind(view);
        binding.setModel(viewModel);
        Activity act = getActivity();
        act.setTitle(0);

        // Without a current organization, the app restarts and the rest of the setup is skipped.
        Organization m = AppSession.getCurrentOrganization();
        if(m == null) {
            AppUtils.restartApp(getActivity());
            return view;
        }

        Bundle args = getArguments();
        // A missing room or profile restarts the app and returns a null view.
        room = (Room) args.getSerializable("ROOM");
        // Stored before the null check below, so a missing room is also written to the session as
        // null.
        AppSession.setCurrentRoom(room);
        customer = AppSession.getProfile();
        if(customer == null || room == null)
        {
            AppUtils.restartApp(getContext());
            return null;
        }
        // The pin comes from the customer boundary matching the last used id. The last match wins,
        // and with no match the subtitle is "".
        if(customer.getCustomerGeoBoundaries() != null && !customer.getCustomerGeoBoundaries().isEmpty()) {
            String geoId = AppSession.getLastGeoBoundaryId(getContext());
            String pin = "";
            for (CustomerGeoBoundary geo : customer.getCustomerGeoBoundaries()) {
                if(geo.getGeoBoundary().getId().equals(geoId))
                    pin = geo.getPin();
            }

            viewModel.setSubtitle(pin);
        }

        // Read only after the room and profile checks pass; geoBoundary and the account match
        // below depend on it.
        geoBoundaryId = getArguments().getString("GEO_BOUNDARY_ID");
        viewModel.setMessage(room.getRoomName());
        // May be null. In that case, the account loop below never matches and no sub-account is
        // loaded.
        geoBoundary = AppSession.getGeoBoundary(geoBoundaryId);
        laundryInfo = AppSession.getOrgCurrency(m.getId());
        // The app restarts here, but setup still continues below.
        if(laundryInfo == null) {
            AppUtils.restartApp(getActivity());
        }

        // The remaining flags are copied straight from the organization into the view model, which
        // the bound layout reads.
        viewModel.setPaymentEnabled(m.isIncludedLaundry());

        viewModel.setCardOnFile(m.hasMailbox());
        viewModel.updateBalanceText(m);
        viewModel.setNotificationsOn(m.isMeteredLaundry());
        viewModel.setAutoRefill(m.isAtrium());
        viewModel.setSubscribed(m.isHasAuxFunds());

        // The page starts loading before the sub-account request is made.
        loadWebView();

        // The first account whose organization equals the boundary's organization becomes the
        // session's current account. Only that account's sub-account is observed.
        List<Account> accounts = customer.getAccounts();
        if (accounts != null){
            for(Account account : accounts) {
                if (geoBoundary != null &&  account.getOrganization().getId().equals(geoBoundary.getOrganizationId()))
                {
                    AppSession.setCurrentAccount(account);
                    observeSubAccount(account.getId());
                    break;
                }
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // The WebView is released in onDestroy and not in onDestroyView. It is stopped before
        // destroy and nulled so that a second pass skips it.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        MainActivity activity = (MainActivity)getActivity();
        // When this screen is the only back-stack entry, it is popped and the location list is
        // shown without being added to the back stack and with the stack cleared. The current room
        // is left set in that case.
        if(activity != null && activity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
            activity.getSupportFragmentManager().popBackStackImmediate();
            activity.showFragment(FacilityListFragment.newInstance(""), false, "LocationList", true);
            return true;
        }
        // The current room set in onCreateView is cleared on an ordinary back. The single-entry
        // branch returns before reaching it.
        AppSession.setCurrentRoom(null);
        return super.onBackPressed();
    }

    /**
     * US customers without a verified phone number must add one first. Everyone else goes straight
     * to the promo code.
     */
    @Override
    public void onPromoButton() {
        Organization machine = AppSession.getCurrentOrganization();
        Country2 countryObj = machine.getCountry();

        // The null country check runs before the ISO code is read, so an organization without a
        // country always goes to the promo code.
        if (!AppSession.getProfile().hasVerifiedPhoneNumber() && countryObj != null &&
                countryObj.getIsoCountryCode().equalsIgnoreCase("US")) {
            Fragment fragment = AddPhoneNumberFragment.newInstance(true, true);
            fragment.setTargetFragment(this, 0);
            showFragment(fragment, true, "PhoneNumber", true);
        } else {
            openPromoCode();
        }
    }

}
