/*
 * Shows one laundry room: its machines, account balance and bonus credit, rewards state, mailbox
 * state, a banner or a map, and a pay-at-machine flow over NFC. onCreateView reads the Room and
 * geo-boundary id from the arguments, fills RoomViewModel from the current organization, and
 * starts LiveData requests whose handlers chain: room machines then user machines, and user
 * accounts then the sub-account. The sub-account handler sets accountId, which add-credit,
 * settings, rewards linking and the NFC payment all read later. During an NFC payment,
 * startNfcScan registers with MainActivity, tagStatus creates the payment flow, and flowStatus
 * reports its steps, each step swapping the content of a single overlay card held in actionCard.
 */
package com.telrotro.app.fragments;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.adapters.MachineListAdapter;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentRoomBinding;
import com.telrotro.app.interfaces.RoomListener;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Country;
import com.telrotro.app.models.Currency;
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
import com.telrotro.app.nfc.NFCFlow;
import com.telrotro.app.nfc.NFCFlowListener;
import com.telrotro.app.nfc.NFCFlowMobilePayment;
import com.telrotro.app.nfc.NFCFlowStatus;
import com.telrotro.app.nfc.NFCManager;
import com.telrotro.app.nfc.NFCTagStatus;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.RoomViewModel;
import com.telrotro.app.views.ActionCard;
import com.telrotro.app.views.ButtonStyle;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Receives view-model button callbacks as RoomListener and tag and payment events as
 * NFCFlowListener; it also inherits the add-credit plumbing and the shared viewModel field from
 * PayableFragment.
 */
public class RoomFragment extends PayableFragment implements RoomListener, NFCFlowListener {
    private FragmentRoomBinding binding;
    private MachineListAdapter machineAdapter;
    /**
     * Bound to the layout's map only when the room has no banner; for banner rooms it stays null,
     * which is why every lifecycle forward checks it first.
     */
    private MapView mapView;
    /**
     * Null until getMapAsync delivers the map to onMapReady; updateMap uses null as the signal to
     * request it.
     */
    private GoogleMap map;
    private RoomViewModel roomViewModel;

    /**
     * Read from the fragment arguments; it keys the rewards-program cache, the geo-boundary
     * lookup, sub-account requests and the NFC payment.
     */
    private String geoBoundaryId;
    /**
     * Looked up from the Constants cache and may be null, in which case no account can be matched
     * to its organization and no sub-account is loaded.
     */
    private GeoBoundary geoBoundary;
    /**
     * Set only when a sub-account loads successfully; until then updateSubAccount,
     * onSettingsButton and continueAddCredit do nothing.
     */
    private String accountId;
    private Room room;
    private Currency currency;
    private RewardsProgram rewardsProgram;
    /**
     * Raw result of the unread-count request; hasUnreadMail reads only its first element.
     */
    private List mailboxNotifications;
    /**
     * Fields outlive the view, so when onCreateView runs again on the same instance a list already
     * held here skips the room request and goes straight to the user request.
     */
    private List roomMachines;
    private List userMachines;
    private User user;
    /**
     * The one overlay card in the window; null means no card is attached, and showActionCard
     * builds and adds a new one in that case.
     */
    private ActionCard actionCard;
    private WindowManager windowManager;

    /**
     * The payment flow in progress; set in tagStatus and cleared when a flow finishes or fails, on
     * retry, and when the user is asked whether to leave a machine.
     */
    NFCFlowMobilePayment nfcPayment = null;

    /**
     * Reuses a single overlay card. On the first call it builds the card, sizes it to the view
     * width minus 15dp and 375dp tall, anchors it bottom centre 15dp up with a 40% dim behind, and
     * adds it to the window. Later calls only replace the text, image, spinner and buttons, so the
     * layout params built then go unused. The view must exist, because its width is read.
     */
    private void showActionCard(String title, String desc, int imageId, boolean showSpinner,
                                String urgentButton, View.OnClickListener urgentCallback,
                                String safeButton, View.OnClickListener safeCallback) {
        boolean newCard = false;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION);

        if (actionCard == null) {
            actionCard = new ActionCard(getContext(), null, 0, ButtonStyle.Thick);

            // Example at a density of 3: a 1080px-wide view minus 45px gives a card 1035px wide,
            // and 375dp gives 1125px of height.
            int pixelWidth = getView().getWidth() -
                    GeneralUtils.convertDpToPx(getResources(), 15);
            int pixelHeight = GeneralUtils.convertDpToPx(getResources(), 375);

            params.width = pixelWidth;
            params.height = pixelHeight;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.x = 0;
            params.y = GeneralUtils.convertDpToPx(getResources(), 15);
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.4f;

            newCard = true;
        }

        actionCard.replaceUI(title, desc, imageId, showSpinner,
                urgentButton, urgentCallback, safeButton, safeCallback);

        // The card is added only when it was just built; dismissActionCard removes it and clears
        // the field so the next call starts fresh.
        if (newCard)
            windowManager.addView(actionCard, params);
    }

    /**
     * MapView needs its host's lifecycle events forwarded by hand, which is what this and the
     * following overrides do.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    /**
     * Once resumed, updateMap either places the camera and marker or, if the map has not arrived
     * yet, asks for it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
            updateMap();
        }
    }

    /**
     * After pausing, NFC listening is switched off with false, while the error, tag-error and
     * cancel paths pass true.
     */
    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();

        ((MainActivity) getActivity()).dontListenNFC(false);
    }

    @Override
    public void onDestroy() {
        // Clearing the adapter lets the RecyclerView release it before the fragment goes.
        if (binding != null && binding.myMachineList != null)
            binding.myMachineList.setAdapter(null);

        // A NullPointerException thrown by the map's own teardown is reported to Sentry instead of
        // ending the app.
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (NullPointerException e) {
                GeneralUtils.logSentryErrorEvent("mapView.onDestroy");
            }
        }
        // Removes any overlay card still in the window, since it is attached to the WindowManager
        // rather than to this fragment's view.
        dismissActionCard();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    /**
     * Sets up the whole screen in a fixed order: view model and binding first, then the app-state
     * checks that may restart the app, then rewards, account and machine requests, map or banner,
     * and the NFC card. Each request's handler fills in its part later, so most UI starts disabled
     * or hidden and is turned on by those handlers.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room, container, false);

        // Fetched before any card can be shown, since showActionCard and dismissActionCard both
        // use it.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        // Scoped to this fragment; it is also stored in the inherited viewModel field, and the
        // listener is set so button callbacks reach this class.
        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);
        viewModel = roomViewModel;
        roomViewModel.setListener(this);

        binding = FragmentRoomBinding.bind(view);
        binding.setRoom(roomViewModel);

        getActivity().setTitle(0);

        // With no current organization the app state is missing, so the app restarts and the bare
        // inflated view is returned without any setup.
        Organization org = Constants.getCurrentOrganization();
        if (org == null) {
            GeneralUtils.restartApp(getActivity());
            return view;
        }

        // Published globally for other screens; onBackPressed clears it again when leaving through
        // the parent.
        room = (Room) getArguments().getSerializable("ROOM");
        Constants.setCurrentRoom(room);


        user = Constants.getUser();
        // A missing user or room also restarts the app, and here null is returned instead of the
        // view.
        if (user == null || room == null) {
            GeneralUtils.restartApp(getContext());
            return null;
        }

        // Looks up the PIN for the last-used geo boundary. The loop keeps the last match, so with
        // no match the PIN stays empty, and the view model is still given that value.
        if (user.getCustomerGeoBoundaries() != null && !user.getCustomerGeoBoundaries().isEmpty()) {
            String geoB = Constants.getLastGeoBoundaryId(getContext());
            String pin = "";
            for (CustomerGeoBoundary cgb : user.getCustomerGeoBoundaries()) {
                if (cgb.getGeoBoundary().getId().equals(geoB)) {
                    pin = cgb.getPin();
                }
            }

            roomViewModel.setLocationPIN(pin);
        }


        geoBoundaryId = getArguments().getString("GEO_BOUNDARY_ID");
        // The reward and notification flags start off; refreshRewardsState turns the reward flags
        // on once a program is known.
        roomViewModel.setRewardPointsSupported(false);
        roomViewModel.setRewardCreditSupported(false);

        roomViewModel.setNotificationsSupported(false);
        // A cached program is used at once. Otherwise it is fetched, and its handler sets the room
        // name on success and on error, so the name appears either way.
        rewardsProgram = Constants.getRewardsProgram(geoBoundaryId);
        if (rewardsProgram == null) {
            roomViewModel.getRewardsProgramsByGeoBoundaryId(geoBoundaryId).observe(this,
                    this::handleRewardsProgramResource);
        } else {
            roomViewModel.setRoomName(room.getRoomName());

            refreshRewardsState();
        }

        geoBoundary = Constants.getGeoBoundary(geoBoundaryId);
        currency = Constants.getOrgCurrency(org.getId());
        // A missing currency triggers a restart, but setup carries on below.
        if (currency == null) {
            GeneralUtils.restartApp(getActivity());
        }

        // Organization settings are copied into the view model for the layout bindings.
        roomViewModel.setIncludedLaundry(org.isIncludedLaundry());
        roomViewModel.setHasMailbox(org.hasMailbox());
        roomViewModel.setTitleCredit(org);
        roomViewModel.setMeteredLaundry(org.isMeteredLaundry());
        roomViewModel.setAtrium(org.isAtrium());
        roomViewModel.setHasAuxFunds(org.isHasAuxFunds());


        List<Account> accounts = this.user.getAccounts();
        // Fall back to fetching the accounts when no cached one matches this organization
        boolean accountFound = false;
        if (accounts != null) {
            // The first account whose organization matches the geo boundary's becomes current and
            // starts the sub-account load; the break stops at that match.
            for (Account account : accounts) {
                if (null != geoBoundary) {
                    if (account.getOrganization().getId().equals(geoBoundary.getOrganizationId())) {
                        Constants.setCurrentAccount(account);
                        observeSubAccount(account.getId());
                        accountFound = true;
                        break;
                    }
                }
            }
        }
        if (!accountFound) {
            roomViewModel.getUserAccounts(this.user.getId()).observe(this,
                    this::handleUserAccountsResource);
        }

        // Banner and map are exclusive: a room with a banner never creates the MapView, so mapView
        // stays null.
        RoomBanner roomBanner = room.getRoomBanner();
        if (roomBanner != null) {
            roomViewModel.setBannerImage(roomBanner);
        }
        else {
            // Drops any earlier map before binding the layout's MapView; onCreate has to run
            // before MapView's other lifecycle calls.
            map = null;
            if (mapView != null) {
                mapView.onDestroy();
                mapView = null;
            }
            mapView = binding.mapView;
            mapView.onCreate(savedInstanceState);

            // When returning from a shared-element transition, the map is hidden while views move
            // and shown again 300ms after the move ends.
            setSharedElementReturnTransition(TransitionInflater.from(getContext())
                    .inflateTransition(android.R.transition.move));
            Transition transition = (Transition) getSharedElementReturnTransition();

            if (transition != null) {
                transition.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                        mapView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // A Handler built with no arguments posts to the calling thread's looper,
                        // here the main thread, so the visibility change runs on the UI thread.
                        new Handler().postDelayed(() -> showMap(), 300L);
                    }

                    private void showMap() {
                        mapView.setVisibility(View.VISIBLE);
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
                });
                // The same transition object is also used when this fragment re-enters.
                setReenterTransition(transition);
            }
        }

        binding.myMachineList.setHasFixedSize(true);
        binding.myMachineList.setLayoutManager(new LinearLayoutManager(getActivity()));

        machineAdapter = new MachineListAdapter(room.isHasWashAlert());
        // Stable ids are set before the adapter is attached, because RecyclerView refuses that
        // change once an adapter has observers.
        machineAdapter.setHasStableIds(true);
        binding.myMachineList.setAdapter(machineAdapter);
        machineAdapter.setOnAddClickListener(this::onAddMachineClicked);
        machineAdapter.setOnItemClickListener(this::openMachine);
        machineAdapter.setOnBannerClickListener(this::onBannerClicked);

        // The spinner runs until the user-machine request succeeds or either machine request
        // fails.
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        binding.indeterminateSpinner.startAnimation(loadAnimation);
        binding.indeterminateSpinner.setVisibility(View.VISIBLE);

        // A room list kept from an earlier view goes straight to the user-machine request;
        // otherwise the room list is fetched first.
        if (roomMachines != null) {
            loadUserRoomMachines();
        } else {
            roomViewModel.getRoomMachines(room.getId()).observe(this,
                    this::handleRoomMachinesResource);
        }

        // mutate() gives this background its own state, so the white fill does not change other
        // views that share the drawable.
        TextView rewardsDetails = view.findViewById(R.id.rewardsDetails);
        GradientDrawable drawable = (GradientDrawable) rewardsDetails.getBackground().mutate();
        drawable.setColor(Color.WHITE);

        // The rewards details are shown only for atrium or aux-funds organizations.
        if (roomViewModel.isAtrium() || roomViewModel.isHasAuxFunds()) {
            rewardsDetails.setVisibility(View.VISIBLE);
        }

        // The mailbox icon shows only when laundry is not included and the organization has a
        // mailbox; only then is the unread count requested.
        if (org.isIncludedLaundry() || !org.hasMailbox()) {
            binding.mailboxIcon.setVisibility(View.GONE);
        } else {
            binding.mailboxIcon.setVisibility(View.VISIBLE);
            loadMailboxNotifications();
        }
        roomViewModel.setConnectionType(room.getConnectionType());
        roomViewModel.setHidePrimaryBalanceButton(room.hidePrimaryAccountBalance());
        // For rooms where payment starts through NFC, the card reflects the device: a null check
        // result is treated as no NFC support, false as NFC switched off, and only true enables
        // the select-machine button.
        if (Room.ConnectionType.NFC_DISCONNECTED.getValue().equals(room.getConnectionType())) {
            Boolean hasNFC = NFCManager.INSTANCE.isNFCEnabled();
            if (hasNFC == null) {
                binding.nfcCard.setSubtitle("This location uses NFC exclusively, however your mobile device doesn't have this capability");
                binding.nfcCard.setButton1("Your phone is not supported", null, false);
            } else if (!hasNFC) {
                binding.nfcCard.setSubtitle("NFC is currently disabled in your device settings, you will need it enabled to continue.");
                binding.nfcCard.setButton1("Enable NFC in device settings.", null, false);
            } else {
                binding.nfcCard.setButton1(getString(R.string.select_machine), this::onSelectMachineClicked, true);
            }

            // A fresh mobile certificate is requested for these rooms; onSelectMachineClicked
            // refuses to start a scan while none is present.
            NFCManager.INSTANCE.generateNewMobileCert();
        }

        // Both balance frames stay disabled until the sub-account handler enables them.
        binding.accountBalanceFrame.setEnabled(false);
        binding.bonusCreditFrame.setEnabled(false);

        return view;
    }

    /**
     * Without a mobile certificate it shows a toast and stops; otherwise it starts listening for a
     * tag.
     */
    private void onSelectMachineClicked(View view) {
        if (!NFCManager.INSTANCE.hasMobileCert()) {
            Toast.makeText(getActivity(), "Sorry, something went wrong. Please exit and try again.", Toast.LENGTH_LONG).show();
            return;

        }

        startNfcScan();
    }

    /**
     * Routes NFC flow progress by status code. Charging and vending show a hold-still card and
     * return early, keeping the payment; charged returns with no change. Success and error show a
     * result card and fall through to clearing the payment. Vending also refreshes the sub-account
     * so the balance updates.
     */
    @Override
    public void flowStatus(@NotNull NFCFlowStatus status, String message, JSONObject data) {
        if (status.getCode() == NFCFlow.Companion.getFlowError().getCode()) {
            Sentry.captureMessage("NFC flow error: " + message);
            ((MainActivity) getActivity()).dontListenNFC(true);

            // The retry count defaults to -1 when data is null or lacks the key, because the
            // exception is swallowed. Example: data holding 2 shows a "2 Tries Remaining" card.
            int retries = -1;
            try {
                retries = data.getInt(NFCFlowMobilePayment.Companion.getRETRIES());
            } catch (Exception e) {}

            // A positive count offers retries and zero means the payment is spent. Only with no
            // count does the message decide between the low-balance card and the generic retry
            // card.
            if (retries > 0) {
                showRetryCard(retries, nfcPayment);
            } else if (retries == 0) {
                showActionCard("We're Sorry", "This payment is no longer valid.",
                        R.drawable.nfc_error_final, false,
                        null, null,
                        "Dismiss", this::dismissInvalidPayment);
            } else if (message.equals("INSUFFICIENT_ACCOUNT_BALANCE")) {

                showActionCard("Not enough credit in account", "The machine's price is higher than your current balance of " + roomViewModel.getMyCredit(),
                        0, false, getResources().getString(R.string.add_credit),this ::addCreditFromCard,
                        getResources().getString(R.string.cancel),this::dismissInsufficientCredit);
            }

            else {
                NFCManager.INSTANCE.logNFC("Flow", "Error - " + message);
                showActionCard("Please Try Again", "An error occured.",
                        R.drawable.nfc_error, false,
                        null, null,
                        "Try Again", this::dismissTryAgain);
            }
        } else if (status.getCode() == NFCFlow.Companion.getFlowSuccess().getCode()) {
            NFCManager.INSTANCE.logNFC("Whole Flow", "SUCCESS");
            ((MainActivity) getActivity()).dontListenNFC(true);

            showActionCard("Successful Payment", "Your machine has been vended",
                    R.drawable.nfc_success, false,
                    null, null,
                    "Dismiss", this::dismissSuccessCard);
        } else if (status.getCode() == NFCFlowMobilePayment.Companion.getFlowCharging().getCode()) {
            // Returning here keeps nfcPayment alive, because the flow is still running.
            showActionCard("Do not move phone", "Charging your account...",
                    R.drawable.nfc_loading, true,
                    null, null,
                    null, null);

            return;
        } else if (status.getCode() == NFCFlowMobilePayment.Companion.getFlowCharged().getCode()) {
            return;
        } else if (status.getCode() == NFCFlowMobilePayment.Companion.getFlowVending().getCode()) {
            // The balance is reloaded at vending time so the account shown matches the charge.
            updateSubAccount();
            showActionCard("Do not move phone", "Vending machine with your account...",
                    R.drawable.nfc_loading, true,
                    null, null,
                    null, null);

            return;
        }

        // Reached only after a success or error, so a finished flow never stays referenced.
        NFCManager.INSTANCE.logNFC("Reset", "Clearing flow");
        nfcPayment = null;
    }

    /**
     * Each dismiss helper just removes the card; their separate names match the card they close.
     */
    private void dismissSuccessCard(View view) {
        dismissActionCard();
    }

    private void dismissTryAgain(View view) {
        dismissActionCard();
    }

    private void dismissInsufficientCredit(View view) {
        dismissActionCard();
    }

    /**
     * Closes the low-balance card and then starts the normal add-credit path, including its NFC
     * and pending-payment checks.
     */
    private void addCreditFromCard(View view) {
        dismissActionCard();
        onAddCredit();
    }

    private void dismissInvalidPayment(View view) {
        dismissActionCard();
    }

    /**
     * On a ready tag it builds a payment flow from accountId, geoBoundaryId and the room id and
     * begins it, then shows a waiting card. Any exception during setup shows a final error card
     * and clears the payment. A tag error stops listening and offers a retry. Other tag codes are
     * ignored.
     */
    @Override
    public void tagStatus(@NotNull NFCTagStatus status, String message, Object tag) {
        if (status.getCode() == NFCFlow.Companion.getTagReady().getCode()) {
            try {
                // accountId may still be empty here if the sub-account has not loaded; the flow
                // receives whatever value is present.
                nfcPayment = new NFCFlowMobilePayment(this, getContext(), accountId, geoBoundaryId, getRoomId());
                nfcPayment.begin();

                showActionCard("Please Hold", "Communicating with machine...",
                        R.drawable.nfc_loading, true,
                        null, null,
                        null, null);
            } catch (Exception e) {
                Sentry.captureMessage("NFC error: " + e.getMessage());

                showActionCard("We're Sorry", "An Error Occurred",
                        R.drawable.nfc_error_final, false,
                        null, null,
                        "Dismiss", this::dismissNfcErrorCard);

                nfcPayment = null;
            }
        } else if (status.getCode() == NFCFlow.Companion.getTagError().getCode()) {
            ((MainActivity) getActivity()).dontListenNFC(true);
            Sentry.captureMessage("NFC tag error: " + message);

            showActionCard("Please Try Again", "An error occured.",
                    R.drawable.nfc_error, false,
                    null, null,
                    "Try Again", this::dismissTagErrorCard);
        }
    }

    private void dismissTagErrorCard(View view) {
        dismissActionCard();
    }

    private void dismissNfcErrorCard(View view) {
        dismissActionCard();
    }

    /**
     * The primary button scans again. The secondary button opens a confirmation whose lambda
     * captures both the payment and the count, so "Back" can rebuild this same card.
     */
    private void showRetryCard(int retries, NFCFlowMobilePayment payment) {
        showActionCard("Something Went Wrong", retries + " Tries Remaining",
                R.drawable.nfc_error_retry, false,
                "Try Again", this::retryNfcScan,
                "Skip retries and close", (view) -> confirmExitMachine(payment, retries, view));
    }

    /**
     * Clears the field but keeps the payment in the button lambdas, so confirming can still clear
     * its machine token.
     */
    private void confirmExitMachine(NFCFlowMobilePayment nfcPayment, int retries, View view) {
        showActionCard("Done with this machine?", "You will lose the retries you have on this machine.",
                0, false,
                "Yes, exit", (urgentView) -> skipNfcRetries(nfcPayment, urgentView),
                "Back",(safeView) -> returnToRetryCard(retries, nfcPayment, safeView));

        this.nfcPayment = null;
    }

    private void returnToRetryCard(int retries, NFCFlowMobilePayment payment, View view) {
        showRetryCard(retries, payment);
    }

    /**
     * The result of clearing the token only decides whether the toast shows; the card is dismissed
     * either way.
     */
    private void skipNfcRetries(NFCFlowMobilePayment payment, View view) {
        boolean success = payment.clearLastMachineToken();
        if (success) {
            Toast.makeText(getActivity(), "Retries skipped", Toast.LENGTH_LONG).show();
        }

        dismissActionCard();
    }

    /**
     * The old flow is dropped before scanning; tagStatus creates a new one when a tag is ready.
     */
    private void retryNfcScan(View view) {
        nfcPayment = null;
        startNfcScan();
    }

    /**
     * Registers this fragment as the activity's NFC listener before showing the scan card, so a
     * tag read while the card appears is still delivered.
     */
    private void startNfcScan() {
        ((MainActivity) getActivity()).listenNFC(this);

        showActionCard("Ready to Scan", "Hold your phone near the washer or dryer you want to pay",
                R.drawable.nfc_tag, false,
                null, null,
                "Cancel", this::cancelNfcScan);
    }

    /**
     * Stops listening before removing the card, so no tag can start a payment after cancelling.
     */
    private void cancelNfcScan(View view) {
        ((MainActivity) getActivity()).dontListenNFC(true);
        dismissActionCard();
    }

    /**
     * Repeated calls are no-ops thanks to the null check; clearing the field makes the next
     * showActionCard build and add a new card.
     */
    private void dismissActionCard() {
        if (actionCard != null) {
            windowManager.removeView(actionCard);
            actionCard = null;
        }
    }

    /**
     * The room id is captured so the handler can log the room that was requested.
     */
    private void loadMailboxNotifications() {
        final String userId = Constants.getUserId(getActivity());

        final String roomId = room.getId();
        roomViewModel.getUnreadMailboxNotificationCount(userId, roomId)
                .observe(this, resource -> handleMailboxResource(roomId, resource));
    }

    /**
     * Only the first notification's count is checked; a null or empty list counts as no unread
     * mail.
     */
    private boolean hasUnreadMail() {
        return mailboxNotifications != null && !mailboxNotifications.isEmpty() &&
                ((MailboxNotification) mailboxNotifications.get(0)).getCount() > 0;
    }

    /**
     * The handler passes this result to the adapter together with roomMachines, so the room list
     * is loaded before this call in both paths that make it.
     */
    private void loadUserRoomMachines() {
        roomViewModel.getUserRoomMachines(user.getId(), room.getId())
                .observe(this, this::handleUserRoomMachinesResource);
    }

    private void onAddMachineClicked() {
        roomViewModel.onClickAddMachineButton();
    }

    /**
     * Creates a RoomFragment for the given geo boundary and room.
     * @param geoBoundaryId
     * @param room
     * @return
     */
    public static RoomFragment newInstance(String geoBoundaryId, Room room) {
        // The argument keys written here are the ones onCreateView reads back.
        RoomFragment roomFragment = new RoomFragment();
        Bundle args = new Bundle();
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        args.putSerializable("ROOM", room);
        roomFragment.setArguments(args);
        return roomFragment;
    }

    /**
     * Sets 70dp of bottom padding and limits interaction. All gestures are disabled first and then
     * scroll and zoom are turned back on; in the reverse order the blanket call would switch them
     * off again.
     */
    private void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        map.setPadding(0, 0, 0, GeneralUtils.convertDpToPx(getResources(), 70));
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setZoomGesturesEnabled(true);

        updateMap();
    }

    /**
     * With no map yet, it requests one and returns; onMapReady then calls back here with the map
     * set. A room without coordinates is logged and left unmarked.
     */
    private void updateMap() {
        if (map == null) {
            mapView.getMapAsync(this::onMapReady);
            mapView.setClickable(false);
            return;
        }

        if (room.getLatitude() == null || room.getLongitude() == null) {
            Timber.d("Room latitude or longitude is null");
            return;
        }

        // Coordinates are stored as strings and parsed here; a non-numeric value throws
        // NumberFormatException. The camera then moves to zoom level 16.
        LatLng latLng = new LatLng(Double.valueOf(room.getLatitude()),
                Double.valueOf(room.getLongitude()));

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(
                room.getRoomName() != null ? room.getRoomName() : "");

        map.addMarker(new MarkerOptions().position(latLng));
    }

    /**
     * Open specific machine details
     *
     * @param machine
     */
    private void openMachine(Machine machine) {
        // Opens the machine screen only once the sub-account has loaded; the back-stack key joins
        // the machine number, so machine 12 gives "Machine:12". geoBoundary must be set for the
        // organization id.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && roomViewModel.thisSubAccount != null) {
            activity.openFragment(
                    MachineFragment.Companion.newInstance(machine,
                            room,
                            rewardsProgram,
                            geoBoundary.getOrganizationId()), true, "Machine:" + machine.getMachineNumber(), true);
        }
    }

    /**
     * Expects the sub-account to be loaded. A signup-bonus trigger of "CHARGE" leads to add
     * credit; any other trigger opens phone verification, with this fragment set as its target.
     */
    private void onBannerClicked() {
        if ("CHARGE".equals(
                roomViewModel.thisSubAccount.getSignupBonusTrigger())) {
            onAddCredit();
        } else {
            Fragment fragment = PhoneNumberFragment.newInstance(true, false);
            fragment.setTargetFragment(this, 0);
            safeShowFragment(fragment, true, "PhoneNumber", true);
        }
    }

    private void showPromoCodeScreen() {
        Fragment promoFragment = PromotionFragment.Companion.newInstance(room.getId());
        promoFragment.setTargetFragment(this, 0);
        safeShowFragment(promoFragment, true, "PromoCode", true);
    }

    /**
     * Does nothing when detached from the activity; otherwise it routes through
     * MainActivity.openFragment.
     */
    @Override
    protected void safeShowFragment(Fragment fragment, boolean addToBackStack,
                                    String key, boolean saveActivityState) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.openFragment(fragment, addToBackStack, key, saveActivityState);
        }
    }

    /**
     * Use this check on device backPressed.
     *
     * @return true to CONSUME pressed event
     */
    @Override
    public boolean onBackPressed() {
        // With exactly one back-stack entry it pops it, opens the location list without adding it
        // to the back stack, and consumes the press; that path keeps the current room set.
        // Otherwise it clears the current room and lets the parent decide.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            if (activity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                activity.getSupportFragmentManager().popBackStackImmediate();
                activity.openFragment(LocationListFragment.newInstance(""), false, "LocationList", true);
                return true;
            }
        }

        Constants.setCurrentRoom(null);
        return super.onBackPressed();
    }

    /**
     * Users without a verified phone in a US organization must verify first; a null country skips
     * that step. Assumes a current organization exists.
     */
    @Override
    public void onPromoButton() {
        Organization organization = Constants.getCurrentOrganization();


        Country country = organization.getCountry();

        if (!Constants.getUser().hasVerifiedPhoneNumber() && country != null && country.getIsoCountryCode().equalsIgnoreCase("US")) {
            Fragment fragment = PhoneNumberFragment.newInstance(true, true);
            fragment.setTargetFragment(this, 0);
            safeShowFragment(fragment, true, "PhoneNumber", true);
        } else {
            showPromoCodeScreen();
        }
    }

    /**
     * Success continues to the promo screen; failure only reloads the sub-account.
     */
    public void onPhoneNumberVerified(boolean isSuccess) {
        if (isSuccess)
            showPromoCodeScreen();
        else
            updateSubAccount();
    }

    /**
     * Opens settings only after accountId is known, passing whether the view model's connection
     * type is NFC_CONNECTED.
     */
    @Override
    public void onSettingsButton() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            if (accountId != null && 
                    !accountId.isEmpty()) {
                activity.openFragment(SettingsFragment.newInstance(
                        room.getRoomName(),
                        room.getId(),
                        accountId,
                        geoBoundaryId,
                        geoBoundary.getOrganizationId(),
                        room.getServiceEmail(),
                        room.getServicePhoneNumber(), 
                        Room.ConnectionType.NFC_CONNECTED.getValue().equals(roomViewModel.getConnectionType()),
                        room.hidePrimaryAccountBalance()), true, "Settings", true);
            }
        }
    }

    /**
     * Does nothing until a sub-account has supplied accountId.
     */
    public void updateSubAccount() {
        if (!TextUtils.isEmpty(accountId))
            observeSubAccount(accountId);
    }

    /**
     * Points support follows the program flag; credit support also counts a non-empty
     * deposit-rewards list. It runs after the program loads and after the sub-account loads, so
     * whichever arrives second fills in points needed. Example: threshold 100 and 30 points gives
     * 70; past the threshold the value goes negative.
     */
    private void refreshRewardsState() {
        if (rewardsProgram != null) {
            roomViewModel.setRewardPointsSupported(rewardsProgram.isHasRewardsPoints());
            roomViewModel.setRewardCreditSupported(
                    rewardsProgram.isHasRewardsPoints() ||
                            (rewardsProgram.getDepositRewards() != null && rewardsProgram.getDepositRewards().size() > 0));


            if (roomViewModel.thisSubAccount != null) {
                roomViewModel.setRewardPointsNeeded(rewardsProgram.getPointsThreshold() -
                        roomViewModel.thisSubAccount.getRewardsPoints());
            }
        }
    }

    /**
     * The id is captured so the error log names the account that was requested.
     */
    private void observeSubAccount(String id) {
        roomViewModel.getSubAccount(id, geoBoundaryId)
                .observe(this, resource -> handleSubAccountResource(id, resource));
    }

    /**
     * On success it stores the sub-account globally and in the view model and takes accountId from
     * its user account. It refreshes rewards, then enables add-credit and both balance frames. A
     * negative balance or promotional credit leaves the earlier display unchanged; zero is shown.
     * An error only toasts and reports.
     */
    private void handleSubAccountResource(String accountId, Resource resource) {
        if (resource == null) return;
        switch (resource.status) {
            case SUCCESS:
                SubAccount subAccount = (SubAccount) resource.data;
                Constants.setCurrentSubAccount(subAccount);
                roomViewModel.thisSubAccount = subAccount;
                this.accountId = roomViewModel.thisSubAccount.getUserAccount().getId();

                refreshRewardsState();

                if (roomViewModel.thisSubAccount.getBalance() >= 0) {
                    roomViewModel.setMyCredit(currency, roomViewModel.thisSubAccount.getBalance());

                }

                binding.addCredit.setEnabled(true);
                binding.addCredit.setBackgroundResource(R.drawable.background_button_enabled);
                binding.accountBalanceFrame.setEnabled(true);

                if (roomViewModel.thisSubAccount.getPromotionalCredit() >= 0) {
                    roomViewModel.setBonusCredit(currency, roomViewModel.thisSubAccount.getPromotionalCredit());
                }
                binding.bonusCreditFrame.setEnabled(true);

                roomViewModel.setBonusTrigger(roomViewModel.thisSubAccount.getSignupBonusTrigger());
                break;
            case ERROR:
                Toast.makeText(getActivity(), R.string.payment_error_get_billing, Toast.LENGTH_LONG).show();
                Sentry.captureMessage("getSubAccount(" + accountId + "-" + geoBoundaryId + "):" + resource.message);
                break;
            case LOADING:
                break;
        }
    }


    /**
     * Requires room and geoBoundary, since the organization id comes from the boundary.
     */
    @Override
    public void onAddMachine() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && room != null && geoBoundary != null) {
            activity.openFragment(AddMachineFragment.newInstance(room, rewardsProgram, geoBoundary.getOrganizationId()), true, "AddMachine", true);
        }
    }


    /**
     * Adds fetched accounts to the user until the first one matching the boundary's organization;
     * that one becomes current and loads its sub-account, and accounts after it are not added.
     * Null data is treated as an empty list.
     */
    private void handleUserAccountsResource(Resource resource) {
        if (resource == null) return;
        switch (resource.status) {
            case ERROR:
                Toast.makeText(getActivity(), R.string.payment_error_get_billing, Toast.LENGTH_LONG).show();
                Sentry.captureMessage("getUserAccounts:" + resource.message);
                break;
            case SUCCESS:
                List<Account> accountList = (List<Account>) resource.data;
                if (accountList == null) {
                    accountList = new ArrayList<>();
                }
                for (Account account : accountList) {
                    user.addAccount(account);
                    if (geoBoundary != null && account.getOrganization().getId().equals(geoBoundary.getOrganizationId())) {
                        Constants.setCurrentAccount(account);
                        observeSubAccount(account.getId());
                        break;
                    }
                }
                break;
            case LOADING:
                break;
        }
    }

    /**
     * The room name is set on both error and success. Null data leaves the reward flags off and
     * the cache untouched.
     */
    private void handleRewardsProgramResource(Resource resource) {
        if (resource == null) return;
        switch (resource.status) {
            case ERROR:
                roomViewModel.setRoomName(room.getRoomName());

                Timber.d("getRewardsProgramsByGeoBoundaryId fail");
                Sentry.captureMessage("getRewardsProgramsByGeoBoundaryId(" + geoBoundaryId + "):" + resource.message);
                break;
            case SUCCESS:
                roomViewModel.setRoomName(room.getRoomName());
                if (resource.data != null) {
                    rewardsProgram = (RewardsProgram) resource.data;
                    Constants.setRewardsPrograms(geoBoundaryId, rewardsProgram);
                    refreshRewardsState();
                }
                break;
            case LOADING:
                break;
        }
    }

    /**
     * Success stores the room list and moves on to the user request, leaving the spinner running;
     * an error stops the spinner and reports.
     */
    private void handleRoomMachinesResource(Resource resource) {
        if (resource == null) return;
        switch (resource.status) {
            case ERROR:
                binding.indeterminateSpinner.clearAnimation();
                binding.indeterminateSpinner.setVisibility(View.GONE);
                Sentry.captureMessage("getRoomMachines(" + room.getId() + "):" + resource.message);
                break;
            case SUCCESS:
                roomMachines = (List) resource.data;
                loadUserRoomMachines();
                break;
            case LOADING:
                break;
        }
    }

    /**
     * The adapter gets the bonus trigger before the lists so rows render with it; if the
     * sub-account has not loaded, the trigger may still be unset.
     */
    private void handleUserRoomMachinesResource(Resource resource) {
        if (resource == null) return;
        switch (resource.status) {
            case ERROR:
                binding.indeterminateSpinner.clearAnimation();
                binding.indeterminateSpinner.setVisibility(View.GONE);
                Sentry.captureMessage("getUserRoomMachines(" + room.getId() + "):" + resource.message);
                break;
            case SUCCESS:
                binding.indeterminateSpinner.clearAnimation();
                binding.indeterminateSpinner.setVisibility(View.GONE);

                userMachines = (List) resource.data;
                if (machineAdapter != null) {
                    machineAdapter.setBonusTrigger(roomViewModel.getBonusTrigger());
                    machineAdapter.setMachineList(userMachines, roomMachines,
                            room.isHasWashAlert());
                }
                break;
            case LOADING:
                break;
        }
    }

    /**
     * Uses its own transaction, rather than openFragment, so the notification title can be a
     * shared element in the replace on main_content; it runs only once a sub-account exists.
     */
    @Override
    public void onNotificationReward() {
        SubAccount subAccount = roomViewModel.thisSubAccount;
        if (subAccount != null) {
            MyLocationNotificationRewardFragment fragment =
                    MyLocationNotificationRewardFragment.newInstance(
                            geoBoundaryId, subAccount, room);

            FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
            trans.addSharedElement(binding.notificationTitle,
                    ViewCompat.getTransitionName(binding.notificationTitle));
            trans.replace(R.id.main_content, fragment,
                    fragment.getClass().getName()).addToBackStack("MyLocationNotificationRewardFragment").commit();
        }
    }

    /**
     * The icon switches between unread and read depending on the first notification's count.
     */
    private void handleMailboxResource(String roomId, Resource resource) {
        if (resource == null) return;
        switch (resource.status) {
            case ERROR:
                Sentry.captureMessage("getMailboxNotifications(" + roomId + "):" + resource.message);
                break;
            case SUCCESS:
                mailboxNotifications = (List) resource.data;
                int drawableId = hasUnreadMail() ? R.drawable.mail_unread : R.drawable.mail_read;
                binding.mailboxIcon.setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case LOADING:
                break;
        }
    }

    /**
     * Requires a sub-account. An atrium account without an atrium id fetches a link. For aux
     * funds, each lookup key is matched case-insensitively and independently: "ITC" builds a link
     * from accountId and geoBoundaryId, "TOUCHNET" opens a login screen, and "CBORD" and
     * "TRANSACT" open the organization's SSO URL. An unknown key does nothing.
     */
    @Override
    public void onAddRewards() {
        if (roomViewModel.thisSubAccount != null) {
            Organization organization = Constants.getCurrentOrganization();
            if (organization != null && organization.isAtrium()) {
                String atriumId = roomViewModel.thisSubAccount.getAtriumId();
                if (TextUtils.isEmpty(atriumId)) {
                    roomViewModel.getAtrium(accountId).observe(this, this::handleAtriumResource);
                }
            }

            if (organization != null && organization.isHasAuxFunds() && !TextUtils.isEmpty(organization.getAuxFundsType().getLookupKey())) {
                if ("ITC".equalsIgnoreCase(organization.getAuxFundsType().getLookupKey())) {
                    String uri = "https://api.washroom.example/accounts/" +
                            accountId + "/itc/link?geoBoundaryId=" + geoBoundaryId;
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.openFragment(WebViewFragment.Companion.newInstance(R.string.connect, uri), true, "getAuxFunds", true);
                    }
                }
                if ("TOUCHNET".equalsIgnoreCase(organization.getAuxFundsType().getLookupKey())) {
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.openFragment(AuxFundsLoginFragment.Companion.newInstance(R.string.connect, accountId), true, "getAuxFunds", true);
                    }
                }
                if ("CBORD".equalsIgnoreCase(organization.getAuxFundsType().getLookupKey())) {
                    String uri = organization.getAuxFundsType().getSsoUrl();
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.openFragment(CbordWebFragment.Companion.newInstance(R.string.connect,uri, accountId),
                                true, "getAuxFunds", true);
                    }
                }
                if ("TRANSACT".equalsIgnoreCase(organization.getAuxFundsType().getLookupKey())) {
                    String uri = organization.getAuxFundsType().getSsoUrl();
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null ) {
                        activity.openFragment(TransactWebFragment.Companion.newInstance(R.string.connect,uri, accountId),
                        true, "getAuxFunds", true);
                    }
                }
            }
        }
    }

    /**
     * A loading dialog shows while the request runs and is removed on error or success. On success
     * the first and last characters of the returned string are dropped, so a string of 7
     * characters yields characters 1 to 5; the data must be at least two characters long.
     */
    private void handleAtriumResource(Resource resource) {
        if (resource == null) return;
        switch (resource.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), R.string.please_wait);
                break;
            case ERROR:
                LoadingDialog.kill();
                Sentry.captureMessage("getAtrium(" + accountId + "):" + resource.message);
                break;
            case SUCCESS:
                LoadingDialog.kill();
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.openFragment(WebViewFragment.Companion.newInstance(R.string.connect,
                            ((String) resource.data).substring(1, ((String) resource.data).length() - 1)),
                            true, "getAtrium", true);
                }
                break;
        }
    }

    /**
     * Returns null instead of failing when no room is set.
     */
    public String getRoomId() {
        return room != null ? room.getId() : null;
    }


    public Room getRoom() {
        return this.room;
    }

    /**
     * Requires geoBoundary to be set.
     */
    public String getOrganizationId() {
        return this.geoBoundary.getOrganizationId();
    }

    public RewardsProgram getRewardsProgram() {
        return this.rewardsProgram;
    }

    /**
     * Hands the cached organization id, account id, sub-account, currency and rewards program to
     * the inherited add-credit method.
     */
    public void getAccountAddCredit(){
        getAccountAddCredit(
                this.geoBoundary.getOrganizationId(),
                this.accountId,
                this.roomViewModel.thisSubAccount,
                currency,
                rewardsProgram);
    }

    /**
     * Rooms with a VTM show a payment-method choice first; others go straight to adding credit.
     */
    private void showPaymentMethodSelection() {
        if (room.isHasVtm()) {
            Fragment fragment = PaymentMethodSelectionFragment.newInstance(room, getOrganizationId());
            fragment.setTargetFragment(this, 0);
            safeShowFragment(fragment, true, "PaymentMethodSelection", true);
        } else {
            getAccountAddCredit();
        }
    }

    /**
     * NFC rooms on a device without usable NFC first show a warning, with continueAddCredit wired
     * as the dialog's dismiss listener. All other cases continue at once.
     */
    @Override
    public void onAddCredit() {
        if (Room.ConnectionType.NFC_DISCONNECTED.getValue().equals(room.getConnectionType())) {
            Boolean hasNFC = NFCManager.INSTANCE.isNFCEnabled();
            if (hasNFC == null || !hasNFC) {
                MessageDialog messageDialog = MessageDialog.newInstance(
                        "Confirm add credits",
                        "Your phone does not have the NFC capabilities required to start machines at this location. Do you still wish to continue to add credit?",
                        getString(R.string.continue_str),
                        getString(R.string.cancel), true);

                messageDialog.setOnDismissListener(this::continueAddCredit)
                        .safeShow(getActivity(), "WARN_NFC" );

                return;
            }
        }

        continueAddCredit();
    }

    /**
     * Does nothing without accountId. When pending payments are stored, a warning dialog comes
     * first and its dismiss listener opens payment selection; otherwise selection opens directly.
     */
    private void continueAddCredit() {
        if (!TextUtils.isEmpty(accountId)) {

            HashSet<String> pendingPayments = Constants.getPendingPaymentList(getContext());

            if (pendingPayments != null && !pendingPayments.isEmpty()) {
                MessageDialog.newInstance(getString(R.string.add_credit_account),
                        getString(R.string.pending_payment),
                        getString(R.string.continue_str), getString(android.R.string.cancel), true)
                        .setOnDismissListener(this::showPaymentMethodSelection)
                        .safeShow(getActivity(), "PENDING_PAYMENT" );

            } else {
                showPaymentMethodSelection();
            }
        }
    }
}
