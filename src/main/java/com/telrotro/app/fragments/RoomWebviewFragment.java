/*
 * Shows one room's screen, whose main content is a web page loaded for that room, and sends room
 * actions (promo codes, settings, back navigation) to other fragments through the hosting
 * MainActivity. onCreateView reads the room and boundary id from the arguments that newInstance
 * writes. It then pulls the organization, user, boundary and currency from Constants, restarting
 * the app when the organization, user, room or currency is missing. Next it fills the
 * RoomViewModel, loads the web view and observes the sub-account of the user's account for the
 * boundary's organization. A successful sub-account result sets accountId, which onSettingsButton
 * needs before it opens anything, and onDestroy releases the web view.
 */
package com.telrotro.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentRoomWebviewBinding;
import com.telrotro.app.interfaces.RoomListener;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Country;
import com.telrotro.app.models.Currency;
import com.telrotro.app.models.CustomerGeoBoundary;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.User;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.RoomViewModel;

import io.sentry.Sentry;

import java.util.List;

public class RoomWebviewFragment extends PayableFragment implements RoomListener {

    private Room room;
    private RoomViewModel roomViewModel;
    private User user;
    private GeoBoundary geoBoundary;
    /**
     * Comes from the arguments and is passed to getSubAccount and SettingsFragment, so it must be
     * read before observeSubAccount runs.
     */
    private String geoBoundaryId;
    private Currency currency;
    /**
     * Stays null until a sub-account loads successfully; it holds the sub-account's user account
     * id, not the id passed to observeSubAccount.
     */
    private String accountId;
    private FragmentRoomWebviewBinding binding;
    private WindowManager windowManager;
    /**
     * Kept in a field so onDestroy can stop and destroy it.
     */
    private WebView webview;
    /**
     * Observes with this fragment as lifecycle owner and reads geoBoundaryId at call time, so
     * onCreateView calls it only after setting that field.
     */
    private void observeSubAccount(String accountId) {
        roomViewModel.getSubAccount(accountId, geoBoundaryId).observe(this, resource -> handleSubAccountResource(accountId, resource));
    }
    /**
     * The "GEO_BOUNDARY_ID" and "ROOM" keys must match the ones onCreateView reads back; the room
     * travels as a Serializable.
     */
    public static RoomWebviewFragment newInstance(String geoBoundaryId, Room room) {
        RoomWebviewFragment fragment = new RoomWebviewFragment();

        Bundle args = new Bundle();
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        args.putSerializable("ROOM", room);
        fragment.setArguments(args);
        return fragment;
    }

    private void handleSubAccountResource(String accountId, Resource<SubAccount> resource) {
        // A null resource is ignored, and so is any status other than SUCCESS or ERROR.
        if(resource != null ) {
            switch ( resource.status ) {
                case SUCCESS:
                    // Publishes the sub-account both on the view model and in Constants before
                    // taking accountId from its user account.
                    roomViewModel.thisSubAccount = resource.data;
                    Constants.setCurrentSubAccount( roomViewModel.thisSubAccount );

                    this.accountId = roomViewModel.thisSubAccount.getUserAccount().getId();
                    break ;

                case ERROR:
                    Toast.makeText( getActivity(), R.string.payment_error_get_billing, Toast.LENGTH_LONG ).show();
                    // Logs the account and boundary ids joined by "-" together with the resource's
                    // message.
                    Sentry.captureMessage("getSubAccount(" + accountId + "-" + geoBoundaryId + "):" + resource.message );
                    break ;

                default:
                    break ;
            }
        }
    }

    private void openPromoFragment() {
        Fragment promoFragment = PromotionFragment.Companion.newInstance(room.getId());
        // Sets this fragment as the target, so the promo screen has a reference back to it;
        // safeShowFragment does nothing if the fragment is detached.
        promoFragment.setTargetFragment(this, 0);
        safeShowFragment(promoFragment, true, "PromoCode", true);
    }

    private void setupWebView() {
       webview = binding.webviewBanner;

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);


        // Built from the room id; room is non-null here because onCreateView returns before this
        // call when it is null.
        String url = "https://wa.analytics.example/4052?room=" + room.getId() + "&mode=mobile";


        webview.loadUrl(url);

    }

    public String getOrganizationId() {
        // Needs geoBoundary, which stays null when Constants.getGeoBoundary found nothing for the
        // id.
        return geoBoundary.getOrganizationId();
    }

    public Room getRoom() {
        return room;
    }

    @Nullable
    public String getRoomId() {
        return room != null ? room.getId() : null;
    }

    @Override
    public boolean onBackPressed() {
        final MainActivity activity = (MainActivity) getActivity();
        // With one back stack entry, popping would leave nothing, so the entry is popped, the
        // location list opened and the event consumed.
        if(activity != null && activity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // this is the last entry in the stack, clear and relaunch
            activity.getSupportFragmentManager().popBackStackImmediate();
            activity.openFragment(LocationListFragment.newInstance(""), false, "LocationList", true);
            return true;
        }

        // The current room is cleared only on the normal back path before the parent handles the
        // event.
        Constants.setCurrentRoom(null);
        return super.onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_webview, container, false);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);
        // The same view model instance is also stored in the inherited viewModel field.
        viewModel = roomViewModel;
        roomViewModel.setListener(this);
        binding = FragmentRoomWebviewBinding.bind(view);
        binding.setRoom(roomViewModel);

        Activity activity = getActivity();
        activity.setTitle(0);

        Organization organization = Constants.getCurrentOrganization();
        // Without an organization the app restarts and the inflated view is returned with no
        // further setup.
        if(organization == null) {
            GeneralUtils.restartApp(getActivity());
            return view;
        }

        room = (Room) getArguments().getSerializable("ROOM");
        Constants.setCurrentRoom(room);

        user = Constants.getUser();
        // Unlike the organization check, this branch returns no view at all.
        if(user == null || room == null) {
            GeneralUtils.restartApp(getContext());
            return null;
        } else {
            if (user.getCustomerGeoBoundaries() != null && !user.getCustomerGeoBoundaries().isEmpty()) {
                String lastLocation = Constants.getLastGeoBoundaryId(getContext());
                String locationPin = "";
                // The last matching boundary wins, and the PIN stays "" if none matches: with A
                // (pin 11) and B (pin 22) and last id B, the PIN is 22.
                for (CustomerGeoBoundary boundary : user.getCustomerGeoBoundaries()) {
                    if (boundary.getGeoBoundary().getId().equals(lastLocation)) {
                        locationPin = boundary.getPin();
                    }
                }
                roomViewModel.setLocationPIN(locationPin);
            }

            geoBoundaryId = getArguments().getString("GEO_BOUNDARY_ID");

            roomViewModel.setRoomName(room.getRoomName());
            geoBoundary = Constants.getGeoBoundary(geoBoundaryId);
            currency = Constants.getOrgCurrency(organization.getId());
            // Restarting does not stop this method; setup continues with a null currency.
            if(currency == null) {
                GeneralUtils.restartApp(getActivity());
            }

            roomViewModel.setIncludedLaundry(organization.isIncludedLaundry());
            roomViewModel.setHasMailbox(organization.hasMailbox());
            roomViewModel.setTitleCredit(organization);
            roomViewModel.setMeteredLaundry(organization.isMeteredLaundry());
            roomViewModel.setAtrium(organization.isAtrium());
            roomViewModel.setHasAuxFunds(organization.isHasAuxFunds());

            setupWebView();

            // Only the first account whose organization matches the boundary's is made current and
            // observed; with no boundary, no account is chosen.
            List<Account> accounts = user.getAccounts();
            if (accounts != null) {
                for (Account account : accounts) {
                    if(geoBoundary != null && account.getOrganization().getId().equals(geoBoundary.getOrganizationId())) {
                        Constants.setCurrentAccount(account);
                        observeSubAccount(account.getId());
                        break;
                    }
                }
            }
        }

        return view;
    }

    @Override
    public void onAddCredit() {
    }

    @Override
    public void onNotificationReward() {

    }

    @Override
    public void onAddRewards() {

    }

    @Override
    public void onAddMachine() {

    }

    @Override
    public void onPromoButton() {
        Country country = Constants.getCurrentOrganization().getCountry();
        // Users of a US organization without a verified phone must add one first; when the country
        // is null the promo screen opens directly.
        if(!Constants.getUser().hasVerifiedPhoneNumber() && country != null && country.getIsoCountryCode().equalsIgnoreCase("US")) {
            // create new fragment and request phone number
            final Fragment phoneNumberFragment = PhoneNumberFragment.newInstance( true, true ) ;
            phoneNumberFragment.setTargetFragment( this, 0 ) ;
            safeShowFragment(phoneNumberFragment, true, "PhoneNumber", true);
        } else {
            openPromoFragment();
        }
    }

    @Override
    public void onSettingsButton() {
        MainActivity activity = (MainActivity) getActivity();
        // Nothing opens until the sub-account has loaded; geoBoundary must also be set here, since
        // its organization id is passed on.
        if(activity != null && accountId != null && !accountId.isEmpty()) {
            Fragment fragment = SettingsFragment.newInstance(room.getRoomName(),
                    room.getId(), accountId, geoBoundaryId, geoBoundary.getOrganizationId(),
                    room.getServiceEmail(), room.getServicePhoneNumber(),
                    Room.ConnectionType.NFC_CONNECTED.getValue().equals(roomViewModel.getConnectionType()),
                    room.hidePrimaryAccountBalance());

            activity.openFragment(fragment, true, "Settings", true);
        }
    }

    @Override
    protected void safeShowFragment(Fragment fragment, boolean isOpening, @Nullable String tag,
                                    boolean markAsLastFragment) {
        // Returns silently when the fragment is no longer attached to an activity.
        MainActivity activity = (MainActivity) getActivity();
        if(activity != null) {
            activity.openFragment(fragment, isOpening, tag, markAsLastFragment);
        }
    }

    @Override
    public void onDestroy() {
        // Stops loading before destroying, and the null check makes a repeated call harmless.
        if (webview != null) {
            webview.stopLoading();
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

}
