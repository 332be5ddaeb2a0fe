/*
 * Runs the native room dashboard: machine list, balance and rewards, mailbox icon, a map or promo
 * banner, and paying at a machine over NFC. onCreateView starts independent chains of observed
 * requests: rewards program, account then sub-account, room machines then user machines, and
 * mailbox notifications. The sub-account result sets balanceInfo and userAccountId, which gate
 * settings, credit, machine screens and the NFC payment. For NFC, startNfcScan enables the reader,
 * tagStatus builds a VendingPaymentFlow, and flowStatus turns each state into a floating
 * ActionCard added to the window and removed by hideActionCard. Resume connects the
 * WebSocketManager and back disconnects it.
 */
package app.fragments;

import app.adapters.MachineListAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.fragments.PaymentMethodSelectionFragment;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Country2;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.CustomerGeoBoundary;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.MailboxNotification;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.RoomBanner;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.User;
import com.telrotro.app.nfc.FlowListener;
import com.telrotro.app.nfc.NfcCredentialManager;
import com.telrotro.app.nfc.NfcExchangeFlow;
import com.telrotro.app.nfc.VendingPaymentFlow;
import com.telrotro.app.views.ActionCard;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.data.Resource2;

import app.databinding.DashboardBinding;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.telrotro.app.interfaces.RoomListener;

import logging.Logger;

import app.managers.StatusObserverManager;
import app.managers.WebSocketManager;

import org.json.JSONObject;

import app.resources2.AppSession;
import resources.R;

import com.telrotro.app.nfc.NFCFlowStatus;
import com.telrotro.app.nfc.NFCTagStatus;

import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.ButtonStyle;
import com.telrotro.app.views.LoadingDialog;

import app.util.AppUtils;

import app.viewmodel.LaundryHomeViewModel;

public class RoomWebSocketFragment extends PaymentMethodFragment implements RoomListener, FlowListener {
    /**
     * Set in onCreateView before any early return, so later callbacks find it bound to the
     * inflated root view.
     */
    private DashboardBinding binding;
    private LaundryHomeViewModel viewModel;
    /**
     * User account id from the loaded sub-account; null until onSubAccountResult succeeds.
     * Settings, adding credit, reloading the balance, payments, the rewards pages and the NFC flow
     * all read it.
     */
    private String userAccountId;
    private String geoBoundaryId;
    private Room room;
    private User customer;
    private GeoBoundary geoBoundary;
    /**
     * Currency of the current organization from the session. It is passed to amount formatting and
     * to payment loading, and may be null when the restart path was taken.
     */
    private Currency2 roomConfig;
    /**
     * Comes from the session cache or from the rewards request. It can stay null and is passed as
     * is to the machine, add-machine and payment screens.
     */
    private RewardsProgram rewardsProgram;
    /**
     * Window service used to add and remove the floating action card.
     */
    private WindowManager windowManager;
    /**
     * The single card currently attached to the window, or null when none is shown.
     */
    private ActionCard actionCard;
    /**
     * Belongs to the fragment instance rather than its view, so a list loaded earlier survives a
     * new onCreateView and skips its request.
     */
    private List<Machine> roomMachines;
    /**
     * User-specific machine data from the second request; it is passed with roomMachines to the
     * adapter.
     */
    private List<User> userMachines;
    private MachineListAdapter adapter;
    /**
     * Latest mailbox notifications; only the first entry's count decides the icon.
     */
    private List<MailboxNotification> mailboxNotifications;
    /**
     * Set only when the room has no banner. The map lifecycle forwarding below skips it when null.
     */
    private MapView mapView;
    /**
     * Null until getMapAsync delivers a map; reset whenever a new map view is taken over.
     */
    private GoogleMap googleMap;

    /**
     * Payment flow started by the latest ready tag. It is nulled when a flow ends, before a
     * rescan, when the exit confirmation opens and when creation fails.
     */
    VendingPaymentFlow vendingFlow = null;

    /**
     * The boundary id and room travel in the arguments so they survive recreation.
     */
    public static RoomWebSocketFragment newInstance(String geoBoundaryId, Room room) {
        RoomWebSocketFragment roomFragment = new RoomWebSocketFragment();
        Bundle bundle = new Bundle();
        bundle.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        bundle.putSerializable("ROOM", room);
        roomFragment.setArguments(bundle);
        return roomFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        final View rootView = inflater.inflate(R.layout.room_fragment, viewGroup, false);
        this.windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Scoped to this fragment, so the view model and its balanceInfo outlive a configuration
        // change.
        this.viewModel = ViewModelProviders.of(this).get(LaundryHomeViewModel.class);
        // The base payment code reads paymentViewModel, so both names point at this one instance.
        this.paymentViewModel = this.viewModel;
        // The view model calls the RoomListener methods of this fragment.
        this.viewModel.setListener(this);
        this.binding = DashboardBinding.inflate(rootView);
        this.binding.setViewModel(this.viewModel);
        getActivity().setTitle(0);
        Organization selectedMachine = AppSession.getCurrentOrganization();
        // The selected organization drives every flag set below; if the session lost it, the app
        // restarts and the bare view is returned.
        if (selectedMachine == null) {
            AppUtils.restartApp(getActivity());
            return rootView;
        }
        // The room comes from the arguments set by newInstance and is stored in the session before
        // the null check, so a null room is stored too.
        this.room = (Room) getArguments().getSerializable("ROOM");
        AppSession.setCurrentRoom(this.room);
        this.customer = AppSession.getProfile();
        // Without both the profile and the room the screen cannot be built, so the app restarts
        // and no view is returned.
        if (this.customer == null || this.room == null) {
            AppUtils.restartApp(getContext());
            return null;
        }
        if (this.customer.getCustomerGeoBoundaries() != null && !this.customer.getCustomerGeoBoundaries().isEmpty()) {
            String lastGeoBoundaryId = AppSession.getLastGeoBoundaryId(getContext());
            String pin = "";
            // No break: if several boundaries share the last id, the pin of the last match wins;
            // with no match the subtitle is set to an empty string.
            for (CustomerGeoBoundary customerGeoBoundary : this.customer.getCustomerGeoBoundaries()) {
                if (customerGeoBoundary.getGeoBoundary().getId().equals(lastGeoBoundaryId)) {
                    pin = customerGeoBoundary.getPin();
                }
            }
            this.viewModel.setSubtitle(pin);
        }
        this.geoBoundaryId = getArguments().getString("GEO_BOUNDARY_ID");
        // Rewards visibility and loyalty start off; updateRewardsState turns them on from the
        // program once it is known.
        this.viewModel.setVisible(false);
        this.viewModel.setLoyaltyActive(false);
        this.viewModel.setShowBalance(false);
        // A cached rewards program is used directly; otherwise it is fetched and cached, and the
        // room name is shown only once that request finishes.
        this.rewardsProgram = AppSession.getRewardsProgram(this.geoBoundaryId);
        if (this.rewardsProgram == null) {
            // loadPaymentMethod is observed here with the boundary id, and onRewardsProgramResult
            // reads its data as the rewards program.
            this.viewModel.loadPaymentMethod(this.geoBoundaryId).observe(this, resource2 -> onRewardsProgramResult(resource2));
        } else {
            this.viewModel.setMessage(this.room.getRoomName());
            updateRewardsState();
        }
        // May be null, in which case the account matching below and in onUserAccountsResult never
        // succeeds.
        this.geoBoundary = AppSession.getGeoBoundary(this.geoBoundaryId);
        this.roomConfig = AppSession.getOrgCurrency(selectedMachine.getId());
        // A missing room config restarts the app but setup continues here, so the later amount
        // formatting may receive null.
        if (this.roomConfig == null) {
            AppUtils.restartApp(getActivity());
        }
        // Organization flags go into the view model for the bound layout; isAutoRefill and
        // isSubscribed are read back below to show the badge.
        this.viewModel.setPaymentEnabled(selectedMachine.isIncludedLaundry());
        this.viewModel.setCardOnFile(selectedMachine.hasMailbox());
        this.viewModel.updateBalanceText(selectedMachine);
        this.viewModel.setNotificationsOn(selectedMachine.isMeteredLaundry());
        this.viewModel.setAutoRefill(selectedMachine.isAtrium());
        this.viewModel.setSubscribed(selectedMachine.isHasAuxFunds());
        List<Account> accounts = this.customer.getAccounts();
        // Stays false when accounts is null, which also triggers the account request.
        boolean accountFound = false;
        if (accounts != null) {
            // The first account whose organization matches this location's is made current and its
            // sub-account is loaded; geoBoundary may be null, in which case nothing matches.
            for (Account account : accounts) {
                if (this.geoBoundary != null && account.getOrganization().getId().equals(this.geoBoundary.getOrganizationId())) {
                    AppSession.setCurrentAccount(account);
                    loadSubAccount(account.getId());
                    accountFound = true;
                    break;
                }
            }
        }
        // No cached account for this location's organization: fetch the user's accounts
        if (!accountFound) {
            // loadReceipts is observed with the customer id, and onUserAccountsResult reads its
            // data as a list of accounts.
            this.viewModel.loadReceipts(this.customer.getId()).observe(this, resource2 -> onUserAccountsResult(resource2));
        }
        RoomBanner roomBanner = this.room.getRoomBanner();
        if (roomBanner != null) {
            // A banner replaces the map, so mapView stays null and the map lifecycle calls do
            // nothing.
            this.viewModel.applyPromoBanner(roomBanner);
        } else {
            // With no banner the map is shown; a previous map view is released before the
            // binding's map view is taken over and handed the saved state.
            this.googleMap = null;
            MapView mapView = this.mapView;
            if (mapView != null) {
                mapView.onDestroy();
                this.mapView = null;
            }
            this.mapView = this.binding.mapView;
            // MapView needs each lifecycle step forwarded: onCreate here with the saved state,
            // then onResume, onPause, onSaveInstanceState, onLowMemory and onDestroy in the
            // matching callbacks.
            this.mapView.onCreate(bundle);
            // The shared-element return transition is inflated from the platform move transition,
            // and the same object becomes the reenter transition below.
            setSharedElementReturnTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
            Transition transition = (Transition) getSharedElementReturnTransition();
            if (transition != null) {
                transition.addListener(new Transition.TransitionListener() {
                    private void showView() {
                        RoomWebSocketFragment.this.mapView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {
                    }

                    @Override
                    public void onTransitionPause(Transition transition) {
                    }

                    @Override
                    public void onTransitionResume(Transition transition) {
                    }

                    @Override
                    public void onTransitionStart(Transition transition) {
                        // The map is hidden while the shared-element return transition runs and
                        // shown 300 ms after it ends.
                        RoomWebSocketFragment.this.mapView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // The Handler posts to the looper of the thread that ran this transition
                        // callback, so showView runs there 300 ms later.
                        new Handler().postDelayed(() -> showView(), 300L);
                    }
                });
                setReenterTransition(transition);
            }
        }
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes the room's wash-alert flag and id; the machine lists are given later
        // in onUserMachinesResult.
        this.adapter = new MachineListAdapter(this.room.isHasWashAlert(), this.room.getId());
        this.adapter.setHasStableIds(true);
        this.binding.recyclerView.setAdapter(this.adapter);
        // Footer taps go to the view model's add-credit handler, machine taps to
        // onMachineSelected, and header taps to onHeaderAddCredit.
        this.adapter.setFooterClickListener(() -> this.viewModel.onAddCreditClicked());
        this.adapter.setMachineClickListener(machine -> onMachineSelected(machine));
        this.adapter.setHeaderClickListener(() -> onHeaderAddCredit());
        // The icon spins until a machine request ends; onRoomMachinesResult stops it on error and
        // onUserMachinesResult on success or error.
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_indefinitely);
        this.binding.iconView.startAnimation(rotation);
        this.binding.iconView.setVisibility(View.VISIBLE);
        // Machines already held from an earlier view creation skip the room-machine request and go
        // straight to the user-machine request.
        if (this.roomMachines != null) {
            loadMachines();
        } else {
            // loadPromotions is observed with the room id, and its data is read as the room's
            // machines.
            this.viewModel.loadPromotions(this.room.getId()).observe(this, resource2 -> onRoomMachinesResult(resource2));
        }
        TextView textView = (TextView) rootView.findViewById(R.id.off);
        ((GradientDrawable) textView.getBackground().mutate()).setColor(Color.WHITE);
        // The badge shows when the organization is atrium or has auxiliary funds, the two flags
        // set above.
        if (this.viewModel.isAutoRefill() || this.viewModel.isSubscribed()) {
            textView.setVisibility(View.VISIBLE);
        }
        // The mailbox icon is shown, and its notifications loaded, only when laundry is not
        // included and the organization has a mailbox.
        if (!selectedMachine.isIncludedLaundry() && selectedMachine.hasMailbox()) {
            this.binding.arrowView.setVisibility(View.VISIBLE);
            loadMailbox();
        } else {
            this.binding.arrowView.setVisibility(View.GONE);
        }
        // The connection type is stored as the title; onSettingsButton later compares it with
        // NFC_CONNECTED.
        this.viewModel.setTitle(this.room.getConnectionType());
        this.viewModel.setCreditAvailable(this.room.hidePrimaryAccountBalance());
        // For NFC-only rooms the header reflects three states: a null answer means the device has
        // no NFC, false means it is turned off, true enables the start button.
        if (Room.ConnectionState.NFC_DISCONNECTED.getValue().equals(this.room.getConnectionType())) {
            NfcCredentialManager nfcManager = NfcCredentialManager.INSTANCE;
            Boolean isNfcEnabled = nfcManager.isNfcEnabled();
            if (isNfcEnabled == null) {
                this.binding.actionCard.setSubtitle("This location uses NFC exclusively, however your mobile device doesn't have this capability");
                this.binding.actionCard.setButton1("Your phone is not supported", null, false);
            } else if (!isNfcEnabled.booleanValue()) {
                this.binding.actionCard.setSubtitle("NFC is currently disabled in your device settings, you will need it enabled to continue.");
                this.binding.actionCard.setButton1("Enable NFC in device settings.", null, false);
            } else {
                // Only with NFC turned on does the start button get a listener, which goes to
                // onNfcReadyClick.
                this.binding.actionCard.setButton1(getString(R.string.nfc_start_button), view -> onNfcReadyClick(view), true);
            }
            // The certificate is requested for every NFC-only room, even without NFC;
            // onNfcReadyClick later checks hasCredentials.
            nfcManager.requestCertificate();
        }
        // Both buttons start disabled; the sub-account result enables the promo button once
        // balances are known.
        this.binding.mainLayout.setEnabled(false);
        this.binding.creditLayout.setEnabled(false);
        return rootView;
    }

    private void onRewardsProgramResult(Resource2 resource2) {
        // Null emissions, and statuses other than success and error, change nothing.
        if (resource2 != null) {
            switch (resource2.status) {
                case SUCCESS:
                    this.viewModel.setMessage(this.room.getRoomName());
                    // The room name is shown on success even when the body is empty; only a
                    // non-null program is cached and applied.
                    if (resource2.data != null) {
                        this.rewardsProgram = (RewardsProgram) resource2.data;
                        AppSession.putRewardsProgram(this.geoBoundaryId, this.rewardsProgram);
                        updateRewardsState();
                    }
                    return;
                case ERROR:
                    // The room name is shown on error too, so the header is filled either way.
                    this.viewModel.setMessage(this.room.getRoomName());
                    Logger.log("getRewardsProgramsByGeoBoundaryId fail");
                    Sentry.captureMessage("getRewardsProgramsByGeoBoundaryId(" + this.geoBoundaryId + "):" + resource2.message);
                    return;
                default:
                    return;
            }
        }
    }

    private void onUserAccountsResult(Resource2 resource2) {
        List arrayList;
        if (resource2 != null) {
            switch (resource2.status) {
                case SUCCESS:
                    // Raw cast; the elements are cast to Account one at a time below.
                    List<Account> list = (List) resource2.data;
                    // A null list is treated as empty. Each account is added to the profile until
                    // the first match for this location's organization, which then becomes
                    // current; accounts after the match are not added.
                    if (list == null) {
                        arrayList = new ArrayList();
                    } else {
                        arrayList = list;
                    }
                    for (Object item : arrayList) {
                        Account account = (Account) item;
                        // Accounts are added to the in-memory profile before the match check, so
                        // the matching account is added too.
                        this.customer.addAccount(account);
                        // geoBoundary may be null, in which case no account matches.
                        if (this.geoBoundary != null && account.getOrganization().getId().equals(this.geoBoundary.getOrganizationId())) {
                            AppSession.setCurrentAccount(account);
                            loadSubAccount(account.getId());
                            return;
                        }
                    }
                    return;
                case ERROR:
                    // The error case falls into the default branch, which only returns.
                    Toast.makeText(getActivity(), R.string.account_failed, Toast.LENGTH_LONG).show();
                    Sentry.captureMessage("getUserAccounts:" + resource2.message);
                default:
                    return;
            }
        }
    }

    private void onMachineSelected(Machine machine) {
        MainActivity mainActivity = (MainActivity) getActivity();
        // Opening a machine needs the sub-account balance to be loaded; taps before then are
        // ignored.
        if (mainActivity != null && this.viewModel.balanceInfo != null) {
            // The back-stack tag includes the machine number, so each machine screen gets its own
            // tag, for example "Machine:" followed by 12 gives "Machine:12".
            mainActivity.showFragment(MachineWebSocketFragment.Companion.newInstance(machine, this.room, this.rewardsProgram, this.geoBoundary.getOrganizationId()), true, "Machine:" + machine.getMachineNumber(), true);
        }
    }

    private void onRoomMachinesResult(Resource2 resource2) {
        if (resource2 != null) {
            switch (resource2.status) {
                case SUCCESS:
                    // Stored before loadMachines so the user-machine result can hand both lists to
                    // the adapter together.
                    this.roomMachines = (List) resource2.data;
                    loadMachines();
                    return;
                case ERROR:
                    this.binding.iconView.clearAnimation();
                    this.binding.iconView.setVisibility(View.GONE);
                    Sentry.captureMessage("getRoomMachines(" + this.room.getId() + "):" + resource2.message);
                    return;
                default:
                    return;
            }
        }
    }

    private void loadMachines() {
        // loadMachineHistory is observed with the customer and room ids, and onUserMachinesResult
        // reads its data as the user's machines.
        this.viewModel.loadMachineHistory(this.customer.getId(), this.room.getId()).observe(this, resource2 -> onUserMachinesResult(resource2));
    }

    private void loadMailbox() {
        // The session user id and the room id feed the request; the room id is also captured for
        // the error log.
        final String userId = AppSession.getUserId(getActivity());
        final String id = this.room.getId();
        this.viewModel.loadUserMachines(userId, id).observe(this, resource2 -> onMailboxResult(id, resource2));
    }

    private void loadSubAccount(final String accountId) {
        // The account id is captured so the error log names it alongside the boundary id.
        this.viewModel.loadBalanceInfo(accountId, this.geoBoundaryId).observe(this, resource2 -> onSubAccountResult(accountId, resource2));
    }

    private void onHeaderAddCredit() {
        // A signup bonus triggered by "CHARGE" goes straight to adding credit; any other trigger
        // first asks for a phone number.
        if ("CHARGE".equals(this.viewModel.balanceInfo.getSignupBonusTrigger())) {
            onAddCredit();
            return;
        }
        AddPhoneNumberFragment fragment = AddPhoneNumberFragment.newInstance(true, false);
        fragment.setTargetFragment(this, 0);
        showFragment(fragment, true, "PhoneNumber", true);
    }

    private void onUserMachinesResult(Resource2 resource2) {
        if (resource2 != null) {
            switch (resource2.status) {
                case SUCCESS:
                    this.binding.iconView.clearAnimation();
                    this.binding.iconView.setVisibility(View.GONE);
                    this.userMachines = (List) resource2.data;
                    MachineListAdapter machineListAdapter = this.adapter;
                    if (machineListAdapter != null) {
                        // The mode is set before the lists, so the adapter draws them with the
                        // current device id.
                        machineListAdapter.setMode(this.viewModel.getDeviceId());
                        // roomMachines was stored by onRoomMachinesResult or kept from an earlier
                        // view; userMachines is the fresh result.
                        this.adapter.updateMachines(this.userMachines, this.roomMachines, this.room.isHasWashAlert());
                        return;
                    }
                    return;
                case ERROR:
                    this.binding.iconView.clearAnimation();
                    this.binding.iconView.setVisibility(View.GONE);
                    // The error case then falls into default, which only returns, leaving the list
                    // unchanged.
                    Sentry.captureMessage("getUserRoomMachines(" + this.room.getId() + "):" + resource2.message);
                default:
                    return;
            }
        }
    }

    private void onMailboxResult(String roomId, Resource2 resource2) {
        if (resource2 != null) {
            switch (resource2.status) {
                case SUCCESS:
                    this.mailboxNotifications = (List) resource2.data;
                    // The key icon is open when the first notification has a positive count and
                    // closed otherwise.
                    this.binding.arrowView.setImageDrawable(getResources().getDrawable(hasMailboxNotifications() ? R.drawable.key_open : R.drawable.key_closed));
                    return;
                case ERROR:
                    // A failed mailbox request keeps the icon as laid out.
                    Sentry.captureMessage("getMailboxNotifications(" + roomId + "):" + resource2.message);
                    return;
                default:
                    return;
            }
        }
    }

    private boolean hasMailboxNotifications() {
        List<MailboxNotification> list = this.mailboxNotifications;
        // Only the first notification's count is checked; an empty list or a count of zero or less
        // shows the closed icon.
        return !(list == null || list.isEmpty() || this.mailboxNotifications.get(0).getCount() <= 0);
    }

    private void onSubAccountResult(String accountId, Resource2 resource2) {
        if (resource2 != null) {
            switch (resource2.status) {
                case SUCCESS:
                    this.viewModel.balanceInfo = (SubAccount) resource2.data;
                    AppSession.setCurrentSubAccount(this.viewModel.balanceInfo);
                    // Read here, so settings, credit and the NFC flow become usable only after
                    // this first success.
                    this.userAccountId = this.viewModel.balanceInfo.getUserAccount().getId();
                    // Re-run now that balanceInfo exists, so the credit limit can be computed if
                    // the rewards program arrived first.
                    updateRewardsState();
                    // A negative balance or promotional credit leaves the previous text unchanged.
                    if (this.viewModel.balanceInfo.getBalance() >= 0.0d) {
                        this.viewModel.updatePaymentAmount(this.roomConfig, this.viewModel.balanceInfo.getBalance());
                    }
                    // The title text is enabled and restyled on every successful load.
                    this.binding.titleText.setEnabled(true);
                    this.binding.titleText.setBackgroundResource(R.drawable.blue_left_bg);
                    if (this.viewModel.balanceInfo.getPromotionalCredit() >= 0.0d) {
                        this.viewModel.updateCreditText(this.roomConfig, this.viewModel.balanceInfo.getPromotionalCredit());
                    }
                    this.binding.creditLayout.setEnabled(true);
                    // The signup-bonus trigger becomes the view model's device id, which the
                    // machine list reads as its mode.
                    this.viewModel.setDeviceId(this.viewModel.balanceInfo.getSignupBonusTrigger());
                    return;
                case ERROR:
                    // On error, balanceInfo and userAccountId keep their previous values.
                    Toast.makeText(getActivity(), R.string.account_failed, Toast.LENGTH_LONG).show();
                    Sentry.captureMessage("getSubAccount(" + accountId + "-" + this.geoBoundaryId + "):" + resource2.message);
                    return;
                default:
                    return;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        // The card lives in the window manager, not in the fragment's view, so it must be removed
        // here or it would stay on screen after the fragment is gone.
        hideActionCard();
        DashboardBinding dashboardBinding = this.binding;
        // The adapter is detached so the list stops holding the adapter when the fragment is
        // destroyed.
        if (dashboardBinding != null && dashboardBinding.recyclerView != null) {
            this.binding.recyclerView.setAdapter(null);
        }
        MapView mapView = this.mapView;
        if (mapView != null) {
            // A NullPointerException during map teardown is reported rather than allowed to crash
            // the destroy.
            try {
                mapView.onDestroy();
            } catch (NullPointerException unused) {
                AppUtils.reportError("mapView.onDestroy");
            }
        }
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onLowMemory() {
        super.onLowMemory();
        MapView mapView = this.mapView;
        if (mapView != null) {
            // Forwarded to the map, as MapView requires.
            mapView.onLowMemory();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        MapView mapView = this.mapView;
        if (mapView != null) {
            // The map pauses first; the NFC reader is then disabled with false, whereas the paths
            // that end a flow or cancel a scan pass true.
            mapView.onPause();
        }
        super.onPause();
        ((MainActivity) getActivity()).disableNfcReader(false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onResume();
            // The camera is recentred on every resume; the first time, this requests the map
            // instead.
            updateMap();
        }
        // The socket reconnects on every resume and is closed only when leaving through back.
        WebSocketManager.Companion.getInstance().connect();
    }

    /**
     * Called after a cached program, after a fetched one and after each sub-account success;
     * whichever of program and balance arrives last completes the credit limit.
     */
    private void updateRewardsState() {
        RewardsProgram rewardsProgram = this.rewardsProgram;
        if (rewardsProgram != null) {
            // The rewards section is visible only when the program has points.
            this.viewModel.setVisible(rewardsProgram.isHasRewardsPoints());
            boolean loyaltyActive = true;
            // Loyalty is active when the program has points or at least one deposit reward.
            if (!this.rewardsProgram.isHasRewardsPoints() && (this.rewardsProgram.getDepositRewards() == null || this.rewardsProgram.getDepositRewards().size() <= 0)) {
                loyaltyActive = false;
            }
            this.viewModel.setLoyaltyActive(loyaltyActive);
            if (this.viewModel.balanceInfo != null) {
                // The remaining credit is the points threshold minus points earned, for example
                // 500 - 120 = 380; it is set only after the balance has loaded and can go
                // negative.
                this.viewModel.setCreditLimit(this.rewardsProgram.getPointsThreshold() - this.viewModel.balanceInfo.getRewardsPoints());
            }
        }
    }

    private void onMapReady(GoogleMap map) {
        this.googleMap = map;
        // Bottom padding of 70 dp shifts the map's visual centre above the bottom strip.
        this.googleMap.setPadding(0, 0, 0, AppUtils.dpToPx(getResources(), 70));
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        // All gestures are turned off first and then only scroll and zoom are turned back on, so
        // rotate and tilt stay disabled.
        this.googleMap.getUiSettings().setAllGesturesEnabled(false);
        this.googleMap.getUiSettings().setScrollGesturesEnabled(true);
        this.googleMap.getUiSettings().setZoomGesturesEnabled(true);
        updateMap();
    }

    private void updateMap() {
        // With no map yet, one is requested and this method runs again from onMapReady; once it
        // exists, the camera is centred on the room at zoom 16.
        if (this.googleMap == null) {
            // While googleMap is null, each call registers another callback; onMapReady sets the
            // field and then calls this method again.
            this.mapView.getMapAsync(map -> onMapReady(map));
            this.mapView.setClickable(false);
        } else {
            // Coordinates are stored as strings; either one missing leaves the map unmoved, and a
            // non-numeric value would throw in Double.valueOf.
            if (this.room.getLatitude() == null || this.room.getLongitude() == null) {
                Logger.log("Room latitude or longitude is null");
                return;
            }
            LatLng latLng = new LatLng(Double.valueOf(this.room.getLatitude()).doubleValue(), Double.valueOf(this.room.getLongitude()).doubleValue());
            // The room sits at the centre at zoom 16.
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
            new MarkerOptions().position(latLng).title(this.room.getRoomName() != null ? this.room.getRoomName() : "");
            // The marker added to the map carries only the position.
            this.googleMap.addMarker(new MarkerOptions().position(latLng));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        // The bundle written here is what onCreateView hands back to mapView.onCreate after
        // recreation.
        super.onSaveInstanceState(bundle);
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onSaveInstanceState(bundle);
        }
    }

    @Override
    public boolean onBackPressed() {
        MainActivity mainActivity = (MainActivity) getActivity();
        // Status observing stops and the socket disconnects on every back press, before either
        // branch.
        StatusObserverManager.Companion.getInstance().stopObserving();
        WebSocketManager.Companion.getInstance().disconnect();
        // A missing activity, or any back-stack size other than one, takes the ordinary back path
        // and clears the current room.
        if (mainActivity == null || mainActivity.getSupportFragmentManager().getBackStackEntryCount() != 1) {
            AppSession.setCurrentRoom(null);
            return super.onBackPressed();
        }
        // As the only entry, this screen is popped and replaced by the location list, which is not
        // added to the back stack, and the current room stays set.
        mainActivity.getSupportFragmentManager().popBackStackImmediate();
        mainActivity.showFragment(FacilityListFragment.newInstance(""), false, "LocationList", true);
        return true;
    }

    @Override
    protected void showFragment(Fragment fragment, boolean addToBackStack, String tag, boolean fadeTransition) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            // The fourth argument is forwarded unchanged; with no activity the request is dropped.
            mainActivity.showFragment(fragment, addToBackStack, tag, fadeTransition);
        }
    }

    private void onExitConfirm(VendingPaymentFlow vendingPaymentFlow, int retries, View view) {
        // The confirm card reuses the window's existing card, swapping in "Yes, exit" to skip
        // retries and "Back" to return to the retry card.
        showActionCard("Done with this machine?", "You will lose the retries you have on this machine.", 0, false, "Yes, exit",
                view2 -> onSkipRetries(vendingPaymentFlow, view2), "Back", view2 -> onRetryMachine(retries, vendingPaymentFlow, view2));
        // The flow reference is cleared as soon as the confirm card is shown; the two buttons keep
        // their own captured flow, so "Back" can still show the retry card with the same count.
        this.vendingFlow = null;
    }

    private void onSkipRetries(VendingPaymentFlow vendingPaymentFlow, View view) {
        // The toast appears only when a token was actually cleared; the card is hidden either way.
        if (vendingPaymentFlow.clearCurrentToken()) {
            Toast.makeText(getActivity(), "Retries skipped", Toast.LENGTH_LONG).show();
        }
        hideActionCard();
    }

    private void onRetryMachine(int retries, VendingPaymentFlow vendingPaymentFlow, View view) {
        // The captured count is shown again, not a fresh one read from the flow.
        showRetryCard(retries, vendingPaymentFlow);
    }

    @Override
    public void onSettingsButton() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            // Settings open only after the sub-account has supplied the account id.
            if (this.userAccountId != null && !this.userAccountId.isEmpty()) {
                // The NFC flag passed to settings is true when the title, set from the connection
                // type, equals NFC_CONNECTED.
                mainActivity.showFragment(RoomSettingsFragment.newInstance(this.room.getRoomName(), this.room.getId(), this.userAccountId, this.geoBoundaryId, this.geoBoundary.getOrganizationId(), this.room.getServiceEmail(), this.room.getServicePhoneNumber(), Room.ConnectionState.NFC_CONNECTED.getValue().equals(this.viewModel.getTitle()), this.room.hidePrimaryAccountBalance()), true, "Settings", true);
            }
        }
    }

    @Override
    public void onAddCredit() {
        // On NFC-only rooms without working NFC the user must confirm before adding credit.
        if (Room.ConnectionState.NFC_DISCONNECTED.getValue().equals(this.room.getConnectionType())) {
            // Null means no NFC hardware and false means NFC is off; either way the dialog asks
            // first.
            Boolean isNfcEnabled = NfcCredentialManager.INSTANCE.isNfcEnabled();
            if (isNfcEnabled == null || !isNfcEnabled.booleanValue()) {
                // continueAddCredit runs from the dialog's dismiss listener, so this path resumes
                // only through that dialog.
                MessageDialog.newInstance("Confirm add credits", "Your phone does not have the NFC capabilities required to start machines at this location. Do you still wish to continue to add credit?", getString(R.string.continue_button), getString(R.string.cancel_button), true).setOnDismissListener(() -> continueAddCredit()).safeShow(getActivity(), "WARN_NFC");
                return;
            }
        }
        continueAddCredit();
    }

    private void continueAddCredit() {
        // Nothing happens until the sub-account has supplied the account id.
        if (!TextUtils.isEmpty(this.userAccountId)) {
            HashSet<String> pendingPayments = AppSession.getPendingPayments(getContext());
            // Pending payments from earlier attempts prompt a confirmation before a new payment is
            // opened.
            if (pendingPayments == null || pendingPayments.isEmpty()) {
                openPaymentMethod();
            } else {
                // After the pending-payment dialog is dismissed, openPaymentMethod runs.
                MessageDialog.newInstance(getString(R.string.pending_payment_title), getString(R.string.pending_payment_msg), getString(R.string.continue_button), getString(android.R.string.cancel), true).setOnDismissListener(() -> openPaymentMethod()).safeShow(getActivity(), "PENDING_PAYMENT");
            }
        }
    }

    @Override
    public void onPromoButton() {
        Country2 country = AppSession.getCurrentOrganization().getCountry();
        // Phone verification is asked for only for unverified US profiles; everyone else goes
        // straight to the promo code.
        if (!AppSession.getProfile().hasVerifiedPhoneNumber() && country != null && country.getIsoCountryCode().equalsIgnoreCase("US")) {
            AddPhoneNumberFragment fragment = AddPhoneNumberFragment.newInstance(true, true);
            fragment.setTargetFragment(this, 0);
            showFragment(fragment, true, "PhoneNumber", true);
        } else {
            openPromoCode();
        }
    }

    @Override
    public void onAddRewards() {
        // Nothing happens until the sub-account has loaded.
        if (this.viewModel.balanceInfo != null) {
            Organization selectedMachine = AppSession.getCurrentOrganization();
            // The token request and the auxiliary-funds pages are independent; both can run from
            // one tap.
            if (selectedMachine != null && selectedMachine.isAtrium() && TextUtils.isEmpty(this.viewModel.balanceInfo.getAtriumId())) {
                // onAtriumResult shows a loading dialog and then opens the returned address.
                this.viewModel.loadPaymentToken(this.userAccountId).observe(this, resource2 -> onAtriumResult(resource2));
            }
            // Each lookup key opens its own linking screen; an empty or unknown key does nothing.
            if (selectedMachine == null || !selectedMachine.isHasAuxFunds() || TextUtils.isEmpty(selectedMachine.getAuxFundsType().getLookupKey())) {
                return;
            }
            // The ITC page address is built from the account id and the boundary id.
            if ("ITC".equalsIgnoreCase(selectedMachine.getAuxFundsType().getLookupKey())) {
                String itcLinkUrl = "https://api.washhub.example/accounts/" + this.userAccountId + "/itc/link?geoBoundaryId=" + this.geoBoundaryId;
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.showFragment(SupportChatFragment.SupportChatFactory.newInstanceWithUrl(R.string.get_auxfunds, itcLinkUrl), true, "getAuxFunds", true);
                }
            }
            // TOUCHNET opens an account link screen with just the account id.
            if ("TOUCHNET".equalsIgnoreCase(selectedMachine.getAuxFundsType().getLookupKey())) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.showFragment(AccountLinkFragment.AccountLinkFactory.newInstance(R.string.get_auxfunds, this.userAccountId), true, "getAuxFunds", true);
                }
            }
            if ("CBORD".equalsIgnoreCase(selectedMachine.getAuxFundsType().getLookupKey())) {
                // CBORD and TRANSACT both take the organization's SSO address but open different
                // screens.
                String ssoUrl = selectedMachine.getAuxFundsType().getSsoUrl();
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.showFragment(AccountWebFragment.Companion.newInstance(R.string.get_auxfunds, ssoUrl, this.userAccountId), true, "getAuxFunds", true);
                }
            }
            if ("TRANSACT".equalsIgnoreCase(selectedMachine.getAuxFundsType().getLookupKey())) {
                String ssoUrl = selectedMachine.getAuxFundsType().getSsoUrl();
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.showFragment(WebLinkFragment.WebLinkFactory.newInstanceWithUrl(R.string.get_auxfunds, ssoUrl, this.userAccountId), true, "getAuxFunds", true);
                }
            }
        }
    }

    private void onAtriumResult(Resource2 resource2) {
        if (resource2 != null) {
            switch (resource2.status) {
                case LOADING:
                    // The loading dialog stays until a success or error status removes it.
                    LoadingDialog.show(getActivity(), R.string.loading);
                    return;
                case SUCCESS:
                    LoadingDialog.kill();
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (mainActivity != null) {
                        // The data is cast to String before its wrapping characters are stripped.
                        String data = (String) resource2.data;
                        // The token arrives wrapped in one leading and one trailing character,
                        // which are stripped before it is used as the page address; a value
                        // shorter than two characters would make substring throw.
                        mainActivity.showFragment(SupportChatFragment.SupportChatFactory.newInstanceWithUrl(R.string.get_auxfunds, data.substring(1, data.length() - 1)), true, "getAtrium", true);
                    }
                    return;
                case ERROR:
                    LoadingDialog.kill();
                    Sentry.captureMessage("getAtrium(" + this.userAccountId + "):" + resource2.message);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onAddMachine() {
        Room room;
        GeoBoundary geoBoundary;
        MainActivity mainActivity = (MainActivity) getActivity();
        // The room and boundary are copied into locals inside the condition, so the call below
        // uses the values that were checked non-null.
        if (mainActivity != null && (room = this.room) != null && (geoBoundary = this.geoBoundary) != null) {
            mainActivity.showFragment(AddMachineFragment.newInstance(room, this.rewardsProgram, geoBoundary.getOrganizationId()), true, "AddMachine", true);
        }
    }

    public void startPayment() {
        // All inputs come from fields filled during setup; geoBoundary must be non-null here.
        loadPaymentMethods(this.geoBoundary.getOrganizationId(), this.userAccountId, this.viewModel.balanceInfo, this.roomConfig, this.rewardsProgram);
    }

    public String getOrganizationId() {
        // Throws if geoBoundary is null.
        return this.geoBoundary.getOrganizationId();
    }

    public String getRoomId() {
        Room room = this.room;
        // Null-safe, unlike getOrganizationId; tagStatus passes its result to the payment flow.
        if (room != null) {
            return room.getId();
        }
        return null;
    }

    public void onPromoResult(boolean promoRequested) {
        // True opens the promo screen; false refreshes the balance through reloadSubAccount.
        if (promoRequested) {
            openPromoCode();
        } else {
            reloadSubAccount();
        }
    }

    public void reloadSubAccount() {
        // Without an account id there is nothing to reload, so the call is ignored.
        if (!TextUtils.isEmpty(this.userAccountId)) {
            loadSubAccount(this.userAccountId);
        }
    }

    private void openPromoCode() {
        // This fragment is the promo screen's target.
        PromoCodeFragment fragment = PromoCodeFragment.PromoCodeFactory.newInstance(this.room.getId());
        fragment.setTargetFragment(this, 0);
        showFragment(fragment, true, "PromoCode", true);
    }

    private void openPaymentMethod() {
        // Rooms with the VTM flag pick a payment method first; the others start payment directly.
        if (this.room.isHasVtm()) {
            // The selection screen receives the room and organization and targets this fragment.
            PaymentMethodSelectionFragment fragment = PaymentMethodSelectionFragment.newInstance(this.room, getOrganizationId());
            fragment.setTargetFragment(this, 0);
            showFragment(fragment, true, "PaymentMethodSelection", true);
            return;
        }
        // startPayment needs geoBoundary to be non-null.
        startPayment();
    }

    @Override
    public void onNotificationReward() {
        SubAccount subAccount = this.viewModel.balanceInfo;
        // The mailbox opens only once balanceInfo has loaded.
        if (subAccount != null) {
            MailboxFragment fragment = MailboxFragment.newInstance(this.geoBoundaryId, subAccount, this.room);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            LinearLayout layout = this.binding.actionsLayout;
            // The rewards container is passed as a shared element under its transition name so the
            // mailbox screen animates from it.
            transaction.addSharedElement(layout, ViewCompat.getTransitionName(layout));
            // The mailbox replaces the contents of rewardsContainer, and the transaction goes onto
            // the back stack under its own name, so back returns to the dashboard.
            transaction.replace(R.id.rewardsContainer, fragment, fragment.getClass().getName()).addToBackStack("MyLocationNotificationRewardFragment").commit();
        }
    }

    private void hideActionCard() {
        ActionCard actionCard = this.actionCard;
        // removeView is called only for a card that was added; the field is nulled so the next
        // showActionCard builds and adds a new one.
        if (actionCard != null) {
            // removeView needs the same view that addView received, which is why the card instance
            // is kept in the field.
            this.windowManager.removeView(actionCard);
            this.actionCard = null;
        }
    }

    private void showActionCard(String title, String subtitle, int image, boolean rotateImage, String button1Title, View.OnClickListener button1Listener, String button2Title, View.OnClickListener button2Listener) {
        // An application window, so the card belongs to this activity's window token.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION);
        // Marks a freshly built card, so addView runs once, after its content is set.
        boolean isNew = false;
        // The card is built and laid out only once; later calls just swap its text and buttons in
        // place, and it is added to the window only when newly created, so calling this repeatedly
        // never stacks cards.
        if (this.actionCard == null) {
            this.actionCard = new ActionCard(getContext(), null, 0, ButtonStyle.Thick);
            // The width is the fragment view's width minus 15dp, so getView() must already be laid
            // out when the first card is shown.
            layoutParams.width = getView().getWidth() - AppUtils.dpToPx(getResources(), 15);
            layoutParams.height = AppUtils.dpToPx(getResources(), 375);
            // With y = 15dp the card floats 15dp above the bottom edge.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            layoutParams.x = 0;
            layoutParams.y = AppUtils.dpToPx(getResources(), 15);
            // The window behind the card is dimmed to 40 percent.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.4f;
            isNew = true;
        }
        // Content is replaced on every call, for new and existing cards.
        this.actionCard.updateContent(title, subtitle, image, rotateImage, button1Title, button1Listener, button2Title, button2Listener);
        if (isNew) {
            this.windowManager.addView(this.actionCard, layoutParams);
        }
    }

    @Override
    public void flowStatus(NFCFlowStatus flowStatus, String error, JSONObject data) {
        // Codes are compared as ints against the status objects exposed by the flow companions.
        int code = flowStatus.getCode();
        NfcExchangeFlow.Companion exchangeFlow = NfcExchangeFlow.Companion;
        // Error and success end the NFC session by turning the reader off; in-progress states
        // leave it running.
        if (code == exchangeFlow.getErrorStatus().getCode()) {
            Sentry.captureMessage("NFC flow error: " + error);
            ((MainActivity) getActivity()).disableNfcReader(true);
            // Starts at -1 so that a missing key or a null JSON object is told apart from an
            // explicit zero.
            int retries = -1;
            try {
                // getInt throws when the key is missing or not a number, and a null data throws
                // too; both are swallowed here.
                retries = data.getInt(VendingPaymentFlow.Companion.getRetriesKey());
            } catch (Exception unused) {
            }
            // A positive retry count means the payment token can still be retried, zero means it
            // is spent, and -1 means the JSON had no retry count (or was null), so the error falls
            // through to the string checks below.
            if (retries > 0) {
                // The current flow is passed on, so the exit path can clear its token.
                showRetryCard(retries, this.vendingFlow);
            } else if (retries == 0) {
                showActionCard("We're Sorry", "This payment is no longer valid.", R.drawable.error, false, null, null, "Dismiss", view -> onDismissClick(view));
            } else if (error.equals("INSUFFICIENT_ACCOUNT_BALANCE")) {
                showActionCard("Not enough credit in account", "The machine's price is higher than your current balance of " + this.viewModel.getPaymentAmount(), 0, false, getResources().getString(R.string.go_back), view -> onInsufficientCreditExit(view), getResources().getString(R.string.cancel_button), view -> onInsufficientCreditDismiss(view));
            } else {
                // Any other error is logged through the NFC manager and shows a retry card whose
                // button only hides it.
                NfcCredentialManager.INSTANCE.logNfc("Flow", "Error - " + error);
                showActionCard("Please Try Again", "An error occured.", R.drawable.warning, false, null, null, "Try Again", view -> onRetryFlowClick(view));
            }
        } else if (code == exchangeFlow.getSuccessStatus().getCode()) {
            // Success turns the reader off and shows a confirmation with a Dismiss button.
            NfcCredentialManager.INSTANCE.logNfc("Whole Flow", "SUCCESS");
            ((MainActivity) getActivity()).disableNfcReader(true);
            showActionCard("Successful Payment", "Your machine has been vended", R.drawable.success, false, null, null, "Dismiss", view -> onPaymentSuccessDismiss(view));
        } else {
            VendingPaymentFlow.Companion flowStates = VendingPaymentFlow.Companion;
            if (code == flowStates.getChargingState().getCode()) {
                // The image rotates while charging and vending; the card has no buttons, so the
                // user cannot close it.
                showActionCard("Do not move phone", "Charging your account...", R.drawable.nfc, true, null, null, null, null);
                return;
            }
            // The charged state deliberately changes nothing: the charging card stays up until
            // vending begins.
            if (code == flowStates.getChargedState().getCode()) {
                return;
            }
            if (code == flowStates.getVendingState().getCode()) {
                // The balance is refreshed as soon as vending starts, so the displayed amount
                // reflects the charge already taken.
                reloadSubAccount();
                // Vending reuses the window's card, swapping the charging text for the vending
                // text.
                showActionCard("Do not move phone", "Vending machine with your account...", R.drawable.nfc, true, null, null, null, null);
                return;
            }
        }
        // Reached by both terminal outcomes (error and success) and by any unknown code; the
        // charging, charged and vending states return early so the in-progress flow is kept.
        NfcCredentialManager.INSTANCE.logNfc("Reset", "Clearing flow");
        this.vendingFlow = null;
    }

    private void showRetryCard(int retries, VendingPaymentFlow vendingPaymentFlow) {
        // For example, retries 3 gives the subtitle "3 Tries Remaining". The first button rescans;
        // the second opens the exit confirmation with the same count and flow.
        showActionCard("Something Went Wrong", retries + " Tries Remaining", R.drawable.retry, false, "Try Again", view -> onRetryScan(view),
                "Skip retries and close", view -> onExitConfirm(vendingPaymentFlow, retries, view));
    }

    private void onRetryScan(View view) {
        // Dropped before rescanning so the next ready-tag event builds a fresh payment flow rather
        // than reusing the failed one.
        this.vendingFlow = null;
        startNfcScan();
    }

    /**
     * The dismiss handlers below only remove the card; flow state was already handled in
     * flowStatus or tagStatus.
     */
    private void onDismissClick(View view) {
        hideActionCard();
    }

    private void onInsufficientCreditExit(View view) {
        // The card is removed first, then the normal add-credit path runs, including its NFC
        // confirmation.
        hideActionCard();
        onAddCredit();
    }

    private void onInsufficientCreditDismiss(View view) {
        hideActionCard();
    }

    private void onRetryFlowClick(View view) {
        hideActionCard();
    }

    private void onPaymentSuccessDismiss(View view) {
        hideActionCard();
    }

    private void onDismissError(View view) {
        hideActionCard();
    }

    private void onDismissTagError(View view) {
        hideActionCard();
    }

    @Override
    public void tagStatus(NFCTagStatus tagStatus, String error, Object data) {
        // Only ready and error tag statuses are handled; others are ignored.
        int code = tagStatus.getCode();
        NfcExchangeFlow.Companion exchangeFlow = NfcExchangeFlow.Companion;
        if (code == exchangeFlow.getReadyTagStatus().getCode()) {
            try {
                // A flow is created per tag read and needs the account id from the sub-account
                // load; before that load finishes the id passed is null.
                this.vendingFlow = new VendingPaymentFlow(this, getContext(), this.userAccountId, this.geoBoundaryId, getRoomId());
                // startFlow runs before the card is shown, so a throw skips straight to the error
                // card.
                this.vendingFlow.startFlow();
                showActionCard("Please Hold", "Communicating with machine...", R.drawable.nfc, true, null, null, null, null);
            } catch (Exception e) {
                Sentry.captureMessage("NFC error: " + e.getMessage());
                showActionCard("We're Sorry", "An Error Occurred", R.drawable.error, false, null, null, "Dismiss", view -> onDismissError(view));
                // Any exception from construction or start leaves no flow behind, so a later
                // status callback cannot act on a half-started flow.
                this.vendingFlow = null;
            }
        } else if (code == exchangeFlow.getErrorTagStatus().getCode()) {
            ((MainActivity) getActivity()).disableNfcReader(true);
            // A tag error disables the reader and shows a retry card whose button only hides it;
            // vendingFlow is left as it was.
            Sentry.captureMessage("NFC tag error: " + error);
            showActionCard("Please Try Again", "An error occured.", R.drawable.warning, false, null, null, "Try Again", view -> onDismissTagError(view));
        }
    }

    private void onCancelScan(View view) {
        ((MainActivity) getActivity()).disableNfcReader(true);
        // Cancelling turns the reader off before the card is removed.
        hideActionCard();
    }

    private void onNfcReadyClick(View view) {
        // Scanning needs credentials from the earlier certificate request; without them the user
        // is told to exit and retry.
        if (!NfcCredentialManager.INSTANCE.hasCredentials()) {
            Toast.makeText(getActivity(), "Sorry, something went wrong. Please exit and try again.", Toast.LENGTH_LONG).show();
        } else {
            startNfcScan();
        }
    }

    /**
     * Passes this fragment to the activity's NFC reader, then shows the scan card whose Cancel
     * button turns the reader off again.
     */
    private void startNfcScan() {
        ((MainActivity) getActivity()).enableNfcReader(this);
        showActionCard("Ready to Scan", "Hold your phone near the washer or dryer you want to pay", R.drawable.phone, false, null, null, "Cancel", view -> onCancelScan(view));
    }
}
