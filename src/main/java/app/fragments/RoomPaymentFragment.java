/*
 * Runs a room's dashboard screen. It loads the room's machines, the user's account balance and the
 * location's rewards program, shows them in a list and header, and opens screens for adding
 * credit, machines, settings, promo codes and linked funds, or pays a machine over NFC.
 * onCreateView starts each load through LaundryHomeViewModel, and the handle methods receive the
 * Resource2 results, store them in fields and chain the next load: the account lookup leads to the
 * sub-account, and the room's machines lead to the user's list. Several actions return early until
 * the sub-account has loaded, because that load sets balanceInfo and userAccountId. NFC payment
 * starts from a tag callback that creates a VendingPaymentFlow, whose status callbacks swap the
 * content of one overlay card held in the window manager.
 */
package app.fragments;

import app.adapters.MachineStatusAdapter;

import app.resources2.AppSession;
import app.resources2.R;

import app.data.Resource2;

import app.databinding.DashboardBinding;

import com.telrotro.app.interfaces.RoomListener;

import logging.Logger;

import com.telrotro.app.nfc.NFCFlowStatus;
import com.telrotro.app.nfc.NFCTagStatus;

import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.ButtonStyle;
import com.telrotro.app.views.LoadingDialog;

import app.util.AppUtils;

import app.viewmodel.LaundryHomeViewModel;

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

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.fragments.PaymentMethodSelectionFragment;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.CustomerGeoBoundary;
import com.telrotro.app.models.Country2;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.MailboxNotification;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.Room.ConnectionState;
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

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the RoomListener for screen actions and as the FlowListener for NFC tag and
 * payment-flow events. The inherited PaymentMethodFragment supplies loadPaymentMethods and the
 * paymentViewModel field that onCreateView fills.
 */
public class RoomPaymentFragment extends PaymentMethodFragment implements
        RoomListener,
        FlowListener {

    /**
     * Layout bindings, set in onCreateView and used by every handler that changes the spinner,
     * layouts or header views.
     */
    private DashboardBinding binding;
    /**
     * Created in onCreateView. handleUserRoomMachines feeds it the room's machines and the user's
     * list together, and onDestroy detaches it from the RecyclerView.
     */
    private MachineStatusAdapter machineAdapter;
    /**
     * Shared screen state. Its balanceInfo holds the loaded sub-account and stays null until
     * handleSubAccount succeeds.
     */
    private LaundryHomeViewModel viewModel;

    /**
     * Room read from the ROOM argument; onCreateView restarts the app when it is missing.
     */
    private Room room;
    /**
     * Machines from the room-level load. The field outlives a recreated view, so onCreateView can
     * go straight to the user's list when it is already set.
     */
    private List<Machine> roomMachines;

    /**
     * Rewards program for geoBoundaryId, taken from the AppSession cache or from
     * handleRewardsPrograms. It is null until one of them supplies it.
     */
    private RewardsProgram rewardsPrograms;
    /**
     * Currency of the current organization, used when formatting the balance and credit text.
     */
    private Currency2 accountConfig;
    /**
     * Set only when the room has no banner, so every lifecycle forwarder checks it for null.
     */
    private MapView mapView;
    /**
     * Set by onMapReady. While it is null, updateMapLocation requests the map asynchronously
     * instead of drawing.
     */
    private GoogleMap mapController;

    /**
     * Result of the mailbox load. Only the count of its first entry decides the header icon.
     */
    private List<MailboxNotification> mailboxNotifications;
    /**
     * Location id from the arguments. It keys the rewards cache, the GeoBoundary lookup, the
     * sub-account loads and the NFC flows.
     */
    private String geoBoundaryId;

    /**
     * The action card is added here as its own window, outside the fragment's view tree.
     */
    private WindowManager windowManager;
    /**
     * The only overlay card. It is non-null exactly while attached to windowManager, because
     * showActionCard adds it when it creates it and hideActionCard removes it and clears the
     * field.
     */
    private ActionCard actionCard;

    /**
     * Flow started by the last ready tag. flowStatus clears it when a flow ends, and so do the
     * retry, exit and error paths. Charging, charged and vending statuses leave it set.
     */
    VendingPaymentFlow nfcSession = null;



    private String userAccountId;
    /**
     * GeoBoundary for geoBoundaryId from AppSession. Its organization id selects the user's
     * account and is passed to the machine, settings and payment screens. When it is null, no
     * account matches.
     */
    private GeoBoundary organization;
    /**
     * User-side list from the machine-history load, given to the adapter together with
     * roomMachines.
     */
    private List<User> userRoomMachines;
    /**
     * Profile from AppSession; handleUserAccounts adds fetched accounts to it.
     */
    private User user;

    /**
     * Completes the two-step machine load begun in handleRoomMachines. On success it stops the
     * spinner and passes both lists to the adapter, filtered by the device id that
     * handleSubAccount copies from the signup bonus trigger. Failures stop the spinner and report
     * the room id to Sentry; loading states change nothing.
     */
    private void handleUserRoomMachines(Resource2<List<User>> result) {
        if (result == null)
            return;

        switch (result.status) {
            case SUCCESS:
                binding.iconView.clearAnimation();
                binding.iconView.setVisibility(View.GONE);
                userRoomMachines = result.data;
                // No adapter update happens when none has been created.
                if (machineAdapter != null) {
                    machineAdapter.setFilterType(viewModel.getDeviceId());
                    machineAdapter.updateMachines(userRoomMachines, roomMachines, room.isHasWashAlert());
                }

                break;

            case ERROR:
                binding.iconView.clearAnimation();
                binding.iconView.setVisibility(View.GONE);
                Sentry.captureMessage(
                        "getUserRoomMachines(" + room.getId() + "):" + result.message);
                break;
        }
    }

    /**
     * Cancel on the scan card turns the NFC reader off and removes the card.
     */
    private void onScanCancelled(View view) {
        ((MainActivity)getActivity()).disableNfcReader(true);
        hideActionCard();
    }

    /**
     * Handles the token load that onAddRewards starts. A loading dialog shows while it is pending;
     * on success the returned string opens in a web chat fragment under the aux-funds title. The
     * dialog is killed on both success and error so it does not outlive the request.
     */
    private void handleAtriumResult(Resource2<String> result) {
        if (result == null)
            return;

        switch (result.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), R.string.loading);
                break;
            case SUCCESS:
                LoadingDialog.kill();

                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    // drop the first and last character (surrounding quotes) of the returned URL
                    activity.showFragment(
                            SupportChatFragment.SupportChatFactory.newInstanceWithUrl(R.string.aux_funds_title, result.data.substring(1, result.data.length() - 1)), true, "getAtrium", true);
                }
                break;

            case ERROR:
                LoadingDialog.kill();
                Sentry.captureMessage(
                        "getAtrium(" + userAccountId + "):" +
                                result.message);
                break;
        }
    }

    /**
     * Receives the rewards program when the cache had none. Both outcomes show the room name as
     * the message. Only a non-null success is cached under geoBoundaryId, so the next visit to
     * this location reads the cache instead of loading.
     */
    private void handleRewardsPrograms(Resource2<RewardsProgram> result) {
        if (result == null)
            return;

        switch (result.status) {
            case SUCCESS:
                viewModel.setMessage(room.getRoomName());
                if (result.data != null) {
                    rewardsPrograms = result.data;
                    AppSession.putRewardsProgram(geoBoundaryId, result.data);
                    // Applies visibility, loyalty and credit-limit values now that rewardsPrograms
                    // is set.
                    updateRewardsState();
                }
                break;

            case ERROR:
                viewModel.setMessage(room.getRoomName());
                Logger.debug("getRewardsProgramsByGeoBoundaryId fail");
                Sentry.captureMessage(
                        "getRewardsProgramsByGeoBoundaryId(" + geoBoundaryId + "):" +
                                result.message);
                break;
        }
    }

    /**
     * Runs only when the profile held no account for this organization. Each fetched account is
     * added to the user until one matches organization's id. That account becomes current and
     * starts the sub-account load, and the loop stops, so accounts after it are not added. With
     * organization null nothing matches: every account is added and no sub-account loads.
     */
    private void handleUserAccounts(Resource2<List<Account>> result) {
        if (result == null)
            return;

        switch (result.status) {
            case SUCCESS:
                List<Account> accounts = result.data;
                // A null list counts as empty, so a success with no data changes nothing.
                if (accounts == null) {
                    accounts = new ArrayList<Account>();
                }

                for (Account account : accounts) {
                    user.addAccount(account);

                    if (organization != null && account.getOrganization().getId().equals(organization.getOrganizationId())) {
                        AppSession.setCurrentAccount(account);
                        observeSubAccount(account.getId());
                        break;
                    }
                }

                break;

            case ERROR:
                Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_LONG).show();
                Sentry.captureMessage("getUserAccounts:" + result.message);
                break;
        }
    }

    /**
     * Header tap in the machine list, routed to onAddCreditClicked on the view model.
     */
    private void reloadViewModel() {
        viewModel.onAddCreditClicked();
    }

    /**
     * Opens a machine screen. It does nothing while the fragment is detached or before the
     * sub-account has loaded.
     */
    private void openMachine(Machine machine) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null || viewModel.balanceInfo == null)
            return;

        activity.showFragment(
                MachineFragment.Helpers.newInstance(machine, room, rewardsPrograms, organization.getOrganizationId()),
                true,
                "Machine:" + machine.getMachineNumber(),
                true);
    }

    /**
     * Footer tap. When the signup bonus trigger is CHARGE the user goes straight to adding credit.
     * Any other trigger first shows the phone-number screen, with this fragment as target.
     * balanceInfo must already be loaded, because its trigger is read without a null check.
     */
    private void onAddCreditsClicked() {
        if ("CHARGE".equals(viewModel.balanceInfo.getSignupBonusTrigger())) {
            onAddCredit();
        } else {
            Fragment fragment = AddPhoneNumberFragment.newInstance(true, false);
            fragment.setTargetFragment(this, 0);

            showFragment(
                    fragment,
                    true,
                    "PhoneNumber",
                    true);
        }
    }

    /**
     * First step of the machine load. It stores the room's machines and only then loads the user's
     * list, so the adapter always receives both together. Errors stop the spinner here because the
     * second step never starts.
     */
    private void handleRoomMachines(Resource2<List<Machine>> result) {
        if (result == null)
            return;

        switch (result.status) {
            case SUCCESS:
                roomMachines = result.data;
                observeUserRoomMachines();

                break;

            case ERROR:
                binding.iconView.clearAnimation();
                binding.iconView.setVisibility(View.GONE);
                Sentry.captureMessage("getRoomMachines(" + room.getId() + "):" + result.message);
                break;
        }
    }

    /**
     * Pay-with-NFC button. Without stored NFC credentials a toast appears and no scan starts.
     */
    private void onStartNfcClicked(View view) {
        if (!NfcCredentialManager.INSTANCE.hasCredentials()) {
            Toast.makeText(getActivity(), "Sorry, something went wrong. Please exit and try again.", Toast.LENGTH_LONG).show();
            return;
        }

        startNfcScan();
    }

    /**
     * Callback for updateMapLocation's getMapAsync. It applies 70 dp of bottom padding and hides
     * the buttons. All gestures are disabled before scroll and zoom are turned back on; the
     * reverse order would disable them again. It then calls updateMapLocation, which now takes the
     * drawing branch.
     */
    private void onMapReady(GoogleMap mapController) {
        this.mapController = mapController;

        this.mapController.setPadding(0, 0, 0, AppUtils.dpToPx(getResources(), 70));

        this.mapController.getUiSettings().setMyLocationButtonEnabled(false);
        this.mapController.getUiSettings().setMapToolbarEnabled(false);
        this.mapController.getUiSettings().setAllGesturesEnabled(false);
        this.mapController.getUiSettings().setScrollGesturesEnabled(true);
        this.mapController.getUiSettings().setZoomGesturesEnabled(true);

        updateMapLocation();
    }

    /**
     * Try Again on the retries card drops the old flow and shows the scan card in the same
     * overlay, so the next ready tag creates a new VendingPaymentFlow.
     */
    private void onRetryClicked(View view) {
        nfcSession = null;

        startNfcScan();
    }

    /**
     * Last step of the exit path. The toast appears only when the flow reports that it cleared a
     * token, and the card closes either way.
     */
    private void onSkipRetriesClicked(VendingPaymentFlow flow, View view) {
        if (flow.clearCurrentToken()) {
            Toast.makeText(getActivity(), "Retries skipped", Toast.LENGTH_LONG).show();
        }

        hideActionCard();
    }

    /**
     * Back from the exit confirmation returns to the retries card with the count and flow captured
     * when exit was pressed.
     */
    private void onBackToRetriesClicked(int retries, VendingPaymentFlow flow, View view) {
        showRetriesRemaining(retries, flow);
    }

    /**
     * Asks the user to confirm leaving the machine. nfcSession is cleared at once, but both
     * buttons keep the captured flow, so Back and Yes still act on it.
     */
    private void onExitMachineClicked(VendingPaymentFlow flow, int retries, View view) {
        showActionCard(
                "Done with this machine?",
                "You will lose the retries you have on this machine.",
                0,
                false,
                "Yes, exit",
                v -> onSkipRetriesClicked(flow, v),
                "Back",
                v -> onBackToRetriesClicked(retries, flow, v));

        nfcSession = null;
    }

    /**
     * Dismiss on the card shown when tagStatus could not create or start a flow.
     */
    private void onNfcErrorDismissed(View view) {
        hideActionCard();
    }

    /**
     * Only closes the card. tagStatus already turned the reader off, so the user must start a new
     * scan.
     */
    private void onNfcTagErrorDismissed(View view) {
        hideActionCard();
    }

    /**
     * Receives the sub-account for the chosen account and location. On success it stores the
     * sub-account on the view model and in AppSession, refreshes the rewards values, and enables
     * the pay and promo layouts that onCreateView disabled. Errors show a toast and report the
     * account and location ids.
     */
    private void handleSubAccount(String accountId, Resource2<SubAccount> result) {
        if (result == null)
            return;

        switch (result.status) {
            case SUCCESS:
                viewModel.balanceInfo = result.data;
                AppSession.setCurrentSubAccount(result.data);
                // userAccountId is set only here. Settings, payment requests and NFC flows all return
                // early or pass on a null id until this has succeeded at least once.
                userAccountId = viewModel.balanceInfo.getUserAccount().getId();
                updateRewardsState();
                // A negative balance leaves the earlier payment amount in place; the promotional
                // credit below follows the same rule.
                if (viewModel.balanceInfo.getBalance() >= 0) {
                    viewModel.updatePaymentAmount(accountConfig, viewModel.balanceInfo.getBalance());
                }
                binding.titleText.setEnabled(true);
                binding.titleText.setBackgroundResource(R.drawable.add_funds_bg_square);
                binding.mainLayout.setEnabled(true);

                if (viewModel.balanceInfo.getPromotionalCredit() >= 0) {
                    viewModel.updateCreditText(accountConfig, viewModel.balanceInfo.getPromotionalCredit());
                }

                binding.creditLayout.setEnabled(true);
                // The signup bonus trigger becomes the device id that the machine adapter uses as
                // its filter type.
                viewModel.setDeviceId(viewModel.balanceInfo.getSignupBonusTrigger());
                break;

            case ERROR:
                Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_LONG).show();
                Sentry.captureMessage("getSubAccount(" + accountId + "-" + geoBoundaryId + "):" + result.message);
                break;
        }
    }

    /**
     * Builds the fragment with its location id and serialized room; onCreateView reads them back
     * under the same keys.
     */
    public static RoomPaymentFragment newInstance(String geoBoundaryId, Room room) {
        RoomPaymentFragment fragment = new RoomPaymentFragment();
        Bundle args = new Bundle();
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        args.putSerializable("ROOM", room);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shows the overlay card, or updates it in place when one is attached, so successive NFC
     * states replace each other instead of stacking. The layout values apply only to a new card:
     * the fragment view's width minus 15 dp, 375 dp high, bottom-centred 15 dp up, with the window
     * behind dimmed to 0.4. getView() must be non-null when a new card is created.
     */
    private void showActionCard(String title, String message, int icon, boolean showProgress, String primaryActionLabel, View.OnClickListener primaryActionListener, String secondaryActionLabel, View.OnClickListener secondaryActionListener) {
        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION);

        boolean createNew = false;
        if (actionCard == null) {
            actionCard = new ActionCard(getContext(), null, 0, ButtonStyle.Thick);
            localLayoutParams.width = getView().getWidth() - AppUtils.dpToPx(getResources(), 15);
            localLayoutParams.height = AppUtils.dpToPx(getResources(), 375);
            localLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            localLayoutParams.x = 0;
            localLayoutParams.y = AppUtils.dpToPx(getResources(), 15);
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            localLayoutParams.dimAmount = 0.4f;
            createNew = true;
        }

        actionCard.updateContent(title, message, icon, showProgress, primaryActionLabel, primaryActionListener, secondaryActionLabel, secondaryActionListener);

        if (createNew) {
            windowManager.addView(actionCard, localLayoutParams);
        }
    }

    /**
     * Derives the rewards values and does nothing until rewardsPrograms is set. Points show when
     * isHasRewardsPoints is true; loyalty is active with points or with at least one deposit
     * reward. The credit limit is the threshold minus the user's points (threshold 100 and 30
     * points gives 70). It is set only once balanceInfo exists, which is why handleSubAccount
     * calls this method again.
     */
    private void updateRewardsState() {
        if (rewardsPrograms == null)
            return;

        viewModel.setVisible(
                rewardsPrograms.isHasRewardsPoints());

        viewModel.setLoyaltyActive(
                rewardsPrograms.isHasRewardsPoints() ||
                        (rewardsPrograms.getDepositRewards() != null && rewardsPrograms.getDepositRewards().size() > 0));

        if (viewModel.balanceInfo != null) {
            viewModel.setCreditLimit(
                    rewardsPrograms.getPointsThreshold() -
                            viewModel.balanceInfo.getRewardsPoints());
        }
    }

    /**
     * Either requests the map or draws on it. Without a controller it asks for one asynchronously,
     * and onMapReady calls back here. With one, it centres the camera at zoom 16 on the room and
     * adds a marker there. The coordinates are strings parsed with Double.valueOf, which throws
     * NumberFormatException on non-numeric text. When either coordinate is null, only a debug line
     * is logged.
     */
    private void updateMapLocation() {
        if (mapController == null) {
            mapView.getMapAsync(this::onMapReady);
            mapView.setClickable(false);
        } else {
            if(room.getLatitude() != null && room.getLongitude() != null) {
                LatLng location = new LatLng(Double.valueOf(room.getLatitude()), Double.valueOf(room.getLongitude()));
                mapController.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));

                MarkerOptions marker =
                        new MarkerOptions()
                                .position(location)
                                .title(room.getRoomName() != null ? room.getRoomName() : "");

                mapController.addMarker(new MarkerOptions().position(location));
            } else {
                Logger.debug("Room latitude or longitude is null");
            }
        }
    }

    /**
     * Opens the promo code screen for this room, with this fragment as target.
     */
    private void openPromoCode() {
        Fragment fragment = PromoCodeFragment.PromoCodeFactory.newInstance(room.getId());
        fragment.setTargetFragment(this, 0);

        showFragment(fragment, true, "PromoCode", true);
    }

    /**
     * Error card for a flow that still has retries; for example, retries 2 shows "2 Tries
     * Remaining". Try Again restarts scanning, and the other button opens the exit confirmation
     * with the same count and flow.
     */
    private void showRetriesRemaining(int retries, VendingPaymentFlow flow) {
        showActionCard(
                "Something Went Wrong",
                retries + " Tries Remaining",
                R.drawable.sad_face_icon,
                false,
                "Try Again",
                v -> onRetryClicked(v),
                "Skip retries and close",
                v -> onExitMachineClicked(flow, retries, v));
    }

    /**
     * Loads the sub-account for an account in this location and sends each result to
     * handleSubAccount. Each call registers another observer tied to this fragment.
     */
    private void observeSubAccount(String accountId) {
        viewModel.loadBalanceInfo(accountId, geoBoundaryId).observe(this, result -> handleSubAccount(accountId, result));
    }

    /**
     * Rooms with a VTM choose a payment method on a separate screen; other rooms go through the
     * inherited payment-method loading.
     */
    private void openPaymentFlow() {
        if (room.isHasVtm()) {
            Fragment fragment = PaymentMethodSelectionFragment.newInstance(room, getOrganizationId());
            fragment.setTargetFragment(this, 0);

            showFragment(fragment, true, "PaymentMethodSelection", true);
        } else {
            openNoVtmPayment();
        }
    }

    /**
     * Removes and forgets the overlay. It does nothing when no card is shown, so every dismiss
     * handler and onDestroy can call it.
     */
    private void hideActionCard() {
        if (actionCard != null) {
            windowManager.removeView(actionCard);
            actionCard = null;
        }
    }

    /**
     * Loads mailbox notifications for the current user and room; the room id is captured for error
     * reports.
     */
    private void loadMailboxNotifications() {
        String userId = AppSession.getUserId(getActivity());
        String roomId = room.getId();

        viewModel.loadUserMachines(userId, roomId).observe(
                this,
                result -> handleMailboxNotifications(roomId, result));
    }

    /**
     * Second step of the machine load, keyed by user and room.
     */
    private void observeUserRoomMachines() {
        viewModel.loadMachineHistory(user.getId(), room.getId()).observe(
                this,
                result -> handleUserRoomMachines(result));
    }

    /**
     * True only when the list has a first entry with a positive count; later entries are ignored.
     */
    private boolean hasMailboxNotifications() {
        return mailboxNotifications != null &&
                !mailboxNotifications.isEmpty() &&
                mailboxNotifications.get(0).getCount() > 0;
    }

    /**
     * Turns the NFC reader on with this fragment as listener, then shows the scan card, whose only
     * button cancels. tagStatus drives the next step.
     */
    private void startNfcScan() {
        ((MainActivity)getActivity()).enableNfcReader(this);
        showActionCard(
                "Ready to Scan",
                "Hold your phone near the washer or dryer you want to pay",
                R.drawable.nfc_on_icon,
                false,
                null,
                null,
                "Cancel",
                v -> onScanCancelled(v));
    }

    private void onPaymentInvalidDismissed(View view) {
        hideActionCard();
    }

    /**
     * Add funds on the low-balance card closes the overlay before the add-credit path, which may
     * open dialogs or screens of its own.
     */
    private void onAddCreditsFromBalanceClicked(View view) {
        hideActionCard();
        onAddCredit();
    }

    private void onBalanceCancelClicked(View view) {
        hideActionCard();
    }

    private void onNfcTryAgainClicked(View view) {
        hideActionCard();
    }

    private void onPaymentSuccessDismissed(View view) {
        hideActionCard();
    }

    /**
     * Stores the notifications, then shows the notification icon on the header arrow when the
     * first entry has a positive count, or the plain location icon otherwise.
     */
    private void handleMailboxNotifications(String roomId, Resource2<List<MailboxNotification>> result) {
        if (result == null)
            return;

        switch (result.status) {
            case SUCCESS:
                mailboxNotifications = result.data;

                int icon =
                        hasMailboxNotifications() ?
                                R.drawable.location_notification_icon :
                                R.drawable.location_icon;

                binding.arrowView.setImageDrawable(getResources().getDrawable(icon));

                break;

            case ERROR:
                Sentry.captureMessage(
                        "getMailboxNotifications(" + roomId + "):" +
                                result.message);
                break;
        }
    }

    /**
     * Opens room settings once userAccountId is known. The NFC-connected flag compares the view
     * model's title, which onCreateView sets to the room's connection type, with NFC_CONNECTED.
     */
    @Override
    public void onSettingsButton() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null || userAccountId == null || userAccountId.isEmpty())
            return;

        activity.showFragment(
                RoomSettingsFragment.newInstance(
                        room.getRoomName(),
                        room.getId(),
                        userAccountId,
                        geoBoundaryId,
                        organization.getOrganizationId(),
                        room.getServiceEmail(),
                        room.getServicePhoneNumber(),
                        ConnectionState.NFC_CONNECTED.getValue().equals(viewModel.getTitle()),
                        room.hidePrimaryAccountBalance()),
                true,
                "Settings",
                true);
    }

    /**
     * For an NFC-only room on a phone that cannot use NFC, a warning dialog comes first, and its
     * dismiss listener continues to continueAddCredit.
     */
    @Override
    public void onAddCredit() {
        // This warning only applies to rooms whose connection type is NFC_DISCONNECTED. A null
        // result from isNfcEnabled is treated the same as NFC being off.
        if (ConnectionState.NFC_DISCONNECTED.getValue().equals(room.getConnectionType())) {
            Boolean hasNfc = NfcCredentialManager.INSTANCE.isNfcEnabled();
            if(hasNfc == null || !hasNfc){
                MessageDialog dialog =
                        MessageDialog.newInstance(
                                "Confirm add credits",
                                "Your phone does not have the NFC capabilities required to start machines at this location." +
                                        " Do you still wish to continue to add credit?",
                                getString(R.string.OK_BUTTON_FB),
                                getString(R.string.cancel_alert_btn),
                                true);

                dialog.setOnDismissListener(() -> continueAddCredit())
                        .safeShow(getActivity(), "WARN_NFC");

                return;
            }
        }

        continueAddCredit();
    }

    /**
     * Second stage of adding credit, which needs the userAccountId set by handleSubAccount. With
     * no pending payments stored in AppSession it opens the payment flow directly. Otherwise a
     * warning dialog appears first, and its dismissal opens the flow.
     */
    private void continueAddCredit() {
        if (TextUtils.isEmpty(userAccountId)) return;

        HashSet<String> payments = AppSession.getPendingPayments(getContext());
        if (payments == null || payments.isEmpty()) {
            openPaymentFlow();
            return;
        }

        MessageDialog dialog =
                MessageDialog.newInstance(
                        getString(R.string.oops),
                        getString(R.string.pending_payment),
                        getString(R.string.OK_BUTTON_FB),
                        getString(android.R.string.cancel),
                        true);

        dialog.setOnDismissListener(() -> openPaymentFlow())
                .safeShow(getActivity(), "PENDING_PAYMENT");
    }

    /**
     * Sends child screens through MainActivity; nothing happens while the fragment is detached.
     */
    @Override
    protected void showFragment(Fragment fragment, boolean animate, String tag, boolean addToBackStack) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.showFragment(fragment, animate, tag, addToBackStack);
        }
    }

    /**
     * Opens the add-machine screen. It needs room and organization, and it passes the rewards
     * program even while that is still null.
     */
    @Override
    public void onAddMachine() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null || room == null || organization == null)
            return;

        activity.showFragment(
                AddMachineFragment.newInstance(room, rewardsPrograms, organization.getOrganizationId()),
                true,
                "AddMachine",
                true);
    }

    /**
     * Receives status updates from the running VendingPaymentFlow. Error, success and any
     * unmatched status fall through to the end, which clears nfcSession. Charging and vending
     * return early after showing a progress card, and charged returns without changes, so the flow
     * stays referenced while it is in progress.
     */
    @Override
    public void flowStatus(NFCFlowStatus status, String message, JSONObject contextData) {
        // An error picks a card from the retries count in the context data, default -1. Above zero
        // shows the retries card, zero marks the payment invalid, and otherwise the
        // INSUFFICIENT_ACCOUNT_BALANCE message offers to add funds. For example, retries 3 shows
        // "3 Tries Remaining", while a missing key leaves -1 and falls through to the message
        // checks.
        if (status.getCode() == NfcExchangeFlow.Companion.getErrorStatus().getCode()) {
            Sentry.captureMessage("NFC flow error: " + message);
            ((MainActivity) getActivity()).disableNfcReader(true);

            int retries = -1;
            try {
                // Any failure reading the key, including null context data, leaves retries at -1.
                retries = contextData.getInt(VendingPaymentFlow.Companion.getRetriesKey());
            } catch (Exception e) {
            }

            if (retries > 0) {
                // Passes the current flow, which the retries and exit cards keep.
                showRetriesRemaining(retries, nfcSession);
            } else if (retries == 0) {
                showActionCard(
                        "We're Sorry",
                        "This payment is no longer valid.",
                        R.drawable.bad_face_icon,
                        false,
                        null,
                        null,
                        "Dismiss",
                        v -> onPaymentInvalidDismissed(v));
            } else if(message.equals("INSUFFICIENT_ACCOUNT_BALANCE")) {
                // The message quotes the payment amount text held by the view model.
                showActionCard(
                        "Not enough credit in account",
                        "The machine's price is higher than your current balance of " + viewModel.getPaymentAmount(),
                        0,
                        false,
                        getResources().getString(R.string.add_funds_alert_btn),
                        v -> onAddCreditsFromBalanceClicked(v),
                        getResources().getString(R.string.cancel_alert_btn),
                        v -> onBalanceCancelClicked(v));
            } else {
                NfcCredentialManager.INSTANCE.logNfc("Flow", "Error - " + message);

                showActionCard(
                        "Please Try Again",
                        "An error occured.",
                        R.drawable.bad_face_2,
                        false,
                        null,
                        null,
                        "Try Again",
                        v -> onNfcTryAgainClicked(v));
            }
        } else if (status.getCode() == NfcExchangeFlow.Companion.getSuccessStatus().getCode()) {
            // Success turns the reader off and shows the vended card; nfcSession is cleared at the
            // end.
            NfcCredentialManager.INSTANCE.logNfc("Whole Flow", "SUCCESS");
            ((MainActivity) getActivity()).disableNfcReader(true);

            showActionCard(
                    "Successful Payment",
                    "Your machine has been vended",
                    R.drawable.check_circle_icon,
                    false,
                    null,
                    null,
                    "Dismiss",
                    v -> onPaymentSuccessDismissed(v));
        } else if (status.getCode() == VendingPaymentFlow.Companion.getChargingState().getCode()) {
            // A progress card without buttons, so it cannot be dismissed while the account is
            // charged.
            showActionCard(
                    "Do not move phone",
                    "Charging your account...",
                    R.drawable.progress_circle_icon,
                    true,
                    null,
                    null,
                    null,
                    null);

            return;
        } else if (status.getCode() == VendingPaymentFlow.Companion.getChargedState().getCode()) {
            // Charged shows nothing new; the charging card stays until the vending card replaces
            // its content.
            return;
        } else if (status.getCode() == VendingPaymentFlow.Companion.getVendingState().getCode()) {
            // Update credit
            refreshSubAccount();

            // The balance is reloaded before the vending card shows, so the header credit updates
            // while the machine starts.
            showActionCard(
                    "Do not move phone",
                    "Vending machine with your account...",
                    R.drawable.progress_circle_icon,
                    true,
                    null,
                    null,
                    null,
                    null);

            return;
        }

        // Reached for error, success and unmatched statuses.
        NfcCredentialManager.INSTANCE.logNfc("Reset", "Clearing flow");

        nfcSession = null;
    }

    /**
     * Opens the mailbox screen with the loaded sub-account. It replaces the content container
     * directly and animates actionsLayout as a shared element through its transition name. Nothing
     * happens until balanceInfo is loaded.
     */
    @Override
    public void onNotificationReward() {
        final SubAccount balanceInfo = viewModel.balanceInfo;
        if (balanceInfo == null) return;

        MailboxFragment fragment = MailboxFragment.newInstance(geoBoundaryId, balanceInfo, room);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addSharedElement(binding.actionsLayout, ViewCompat.getTransitionName(binding.actionsLayout));
        ft.replace(R.id.localization_content, fragment, fragment.getClass().getName())
                .addToBackStack("MyLocationNotificationRewardFragment")
                .commit();
    }

    /**
     * Result of the phone-number step: success continues to the promo code screen, and failure
     * reloads the sub-account.
     */
    public void onSignupBonusResult(boolean success) {
        if (success) {
            openPromoCode();
        } else {
            refreshSubAccount();
        }
    }

    /**
     * Reloads the balance only once userAccountId is known.
     */
    public void refreshSubAccount() {
        if (!TextUtils.isEmpty(userAccountId)) {
            observeSubAccount(userAccountId);
        }
    }

    /**
     * Hands the loaded account data to the inherited loadPaymentMethods; organization must be
     * non-null here.
     */
    public void openNoVtmPayment(){
        loadPaymentMethods(organization.getOrganizationId(), userAccountId, viewModel.balanceInfo, accountConfig, rewardsPrograms);
    }

    /**
     * Requires organization to be set.
     */
    public String getOrganizationId() {
        return organization.getOrganizationId();
    }

    /**
     * Builds the screen and starts every load. A missing organization, profile or room restarts
     * the app and stops setup early. It then resolves the rewards, the account and the machines,
     * each from a cache or a held field when possible and otherwise through a view-model load.
     * Finally it sets up the map when there is no banner, wires the machine list, and prepares the
     * NFC card for NFC-only rooms.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dashboard, container, false);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        viewModel =
                ViewModelProviders.of(this)
                        .get(LaundryHomeViewModel.class);

        // The same view model also serves as the superclass's paymentViewModel, so both read one
        // balance state.
        paymentViewModel = viewModel;

        // Gives the view model this fragment as its listener for screen actions.
        viewModel.setListener(this);

        binding = DashboardBinding.inflate(view);
        binding.setViewModel(viewModel);

        getActivity().setTitle(0);

        // `machine` holds the current Organization. Nothing below can be configured without it, so
        // the app restarts.
        final Organization machine = AppSession.getCurrentOrganization();
        if (machine == null) {
            AppUtils.restartApp(getActivity());
            return view;
        }

        room = (Room) getArguments().getSerializable("ROOM");

        AppSession.setCurrentRoom(room);

        user = AppSession.getProfile();
        if (user == null || room == null) {
            AppUtils.restartApp(getContext());
            return null;
        }

        // Finds the pin of the last selected location. When several entries match, the last one
        // wins; with no match the subtitle is empty.
        if (user.getCustomerGeoBoundaries() != null && !user.getCustomerGeoBoundaries().isEmpty()) {
            String lastSelectedGeoBoundary = AppSession.getLastGeoBoundaryId(getContext());
            String customerLocationPin = "";
            for (CustomerGeoBoundary entry : user.getCustomerGeoBoundaries()) {
                if (entry.getGeoBoundary().getId().equals(lastSelectedGeoBoundary)) {
                    customerLocationPin = entry.getPin();
                }
            }

            viewModel.setSubtitle(customerLocationPin);
        }

        geoBoundaryId = getArguments().getString("GEO_BOUNDARY_ID");

        viewModel.setVisible(false);
        viewModel.setLoyaltyActive(false);
        viewModel.setShowBalance(false);

        // A cached program skips the load and is applied at once.
        rewardsPrograms = AppSession.getRewardsProgram(geoBoundaryId);
        if (rewardsPrograms == null) {
            viewModel.loadPaymentMethod(geoBoundaryId)
                    .observe(
                            this,
                            result -> handleRewardsPrograms(result));
        } else {
            viewModel.setMessage(room.getRoomName());
            updateRewardsState();
        }

        organization = AppSession.getGeoBoundary(geoBoundaryId);

        // Currency looked up by organization id; a missing one triggers an app restart.
        accountConfig = AppSession.getOrgCurrency(machine.getId());
        if (accountConfig == null) {
            AppUtils.restartApp(getActivity());
        }

        // Copies organization flags into view-model state that the layout bindings read.
        viewModel.setPaymentEnabled(machine.isIncludedLaundry());
        viewModel.setCardOnFile(machine.hasMailbox());
        viewModel.updateBalanceText(machine);
        viewModel.setNotificationsOn(machine.isMeteredLaundry());
        viewModel.setAutoRefill(machine.isAtrium());
        viewModel.setSubscribed(machine.isHasAuxFunds());

        // Tries the profile's saved accounts first. The account list is fetched only when none
        // belongs to this organization.
        List<Account> savedAccounts = user.getAccounts();
        boolean accountFound = false;
        if (savedAccounts != null) {
            for (Account account : savedAccounts) {
                if(organization != null && account.getOrganization().getId().equals(organization.getOrganizationId())) {
                    AppSession.setCurrentAccount(account);
                    observeSubAccount(account.getId());
                    accountFound = true;
                    break;
                }

            }
        }
        if (!accountFound) {
            viewModel.loadReceipts(user.getId())
                    .observe(
                            this,
                            result -> handleUserAccounts(result));
        }

        // A room banner takes the map's place. Otherwise any earlier map is destroyed, and the
        // layout's map is created with the saved state.
        RoomBanner roomBanner = room.getRoomBanner();
        if (roomBanner != null) {
            viewModel.applyPromoBanner(roomBanner);
        } else {
            mapController = null;
            if (mapView != null) {
                mapView.onDestroy();
                mapView = null;
            }

            mapView = binding.mapView;
            mapView.onCreate(savedInstanceState);

            // On return the map is hidden during the move transition and shown 300 ms after it
            // ends. The same transition is reused as the reenter transition.
            setSharedElementReturnTransition(TransitionInflater.from(getContext()).inflateTransition(
                    android.R.transition.move));
            Transition sharedElementReturnTransition =
                    (Transition) getSharedElementReturnTransition();
            if (sharedElementReturnTransition != null) {
                sharedElementReturnTransition.addListener(new Transition.TransitionListener() {
                    private void showMapAfterTransition() {
                        mapView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTransitionStart(Transition transition) {
                        mapView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        new Handler().postDelayed(() -> showMapAfterTransition(), 300);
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
                setReenterTransition(sharedElementReturnTransition);
            }
        }

        // The header reloads through the view model, rows open a machine, and the footer starts
        // adding credits.
        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        machineAdapter = new MachineStatusAdapter(room.isHasWashAlert());
        machineAdapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(machineAdapter);
        machineAdapter.setHeaderListener(() -> reloadViewModel());
        machineAdapter.setMachineListener(machine2 -> openMachine(machine2));
        machineAdapter.setFooterListener(() -> onAddCreditsClicked());

        // The spinner runs until the machine loads finish or fail.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.rotator);

        binding.iconView.startAnimation(anim);
        binding.iconView.setVisibility(View.VISIBLE);

        if (roomMachines != null) {
            observeUserRoomMachines();
        } else {
            viewModel.loadPromotions(room.getId())
                    .observe(
                            this,
                            result -> handleRoomMachines(result));
        }

        TextView pinView = (TextView) view.findViewById(R.id.pin_text);
        // mutate() gives this view its own copy of the background, so painting it white does not
        // change other views that share the drawable.
        GradientDrawable pinTextBg = (GradientDrawable) pinView.getBackground().mutate();
        pinTextBg.setColor(Color.WHITE);

        // The linked-funds label is shown for Atrium or aux-funds organizations (autoRefill and
        // subscribed hold isAtrium and isHasAuxFunds); the location's pin is the subtitle.
        if (viewModel.isAutoRefill()) {
            pinView.setVisibility(View.VISIBLE);
        } else if (viewModel.isSubscribed()) {
            pinView.setVisibility(View.VISIBLE);
        }

        // The mailbox header appears only for organizations without included laundry that have a
        // mailbox.
        if (!machine.isIncludedLaundry() && machine.hasMailbox()) {
            binding.arrowView.setVisibility(View.VISIBLE);
            loadMailboxNotifications();
        } else {
            binding.arrowView.setVisibility(View.GONE);
        }

        viewModel.setTitle(room.getConnectionType());

        viewModel.setCreditAvailable(room.hidePrimaryAccountBalance());

        // NFC-only rooms get one of three card states: a null NFC answer shows unsupported, false
        // asks the user to enable NFC, and true offers the pay button. requestCertificate runs in
        // all three cases.
        boolean isNfcDisconnected = ConnectionState.NFC_DISCONNECTED.getValue().equals(room.getConnectionType());
        if (isNfcDisconnected) {
            Boolean hasNfc = NfcCredentialManager.INSTANCE.isNfcEnabled();
            if (hasNfc == null) {
                binding.actionCard.setSubtitle("This location uses NFC exclusively, however your mobile device doesn't have this capability");
                binding.actionCard.setButton1("Your phone is not supported", null, false);
            } else if (!hasNfc) {
                binding.actionCard.setSubtitle("NFC is currently disabled in your device settings, you will need it enabled to continue.");
                binding.actionCard.setButton1("Enable NFC in device settings.", null, false);
            } else {
                binding.actionCard.setButton1(getString(R.string.pay_faster), v -> onStartNfcClicked(v), true);
            }

            NfcCredentialManager.INSTANCE.requestCertificate();
        }

        // The pay and promo buttons stay disabled until handleSubAccount succeeds.
        binding.mainLayout.setEnabled(false);
        binding.creditLayout.setEnabled(false);

        return view;
    }

    /**
     * Detaches the adapter, destroys the map behind a reported NullPointerException guard, and
     * removes the overlay before the superclass runs, since the card lives in the window manager
     * and not in the fragment's views.
     */
    @Override
    public void onDestroy() {
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setAdapter(null);
        }

        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (NullPointerException npe) {
                AppUtils.reportError("mapView.onDestroy");
            }
        }

        hideActionCard();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * Pauses the map and turns the NFC reader off, here with false where the scan paths pass true.
     */
    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }

        super.onPause();

        ((MainActivity) getActivity()).disableNfcReader(false);
    }

    /**
     * Resumes the map and redraws its location, requesting the map again when it is not ready.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mapView != null) {
            mapView.onResume();
            updateMapLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (mapView != null) {
            mapView.onSaveInstanceState(savedInstanceState);
        }
    }

    /**
     * Room id for the NFC flow; null before the room is read.
     */
    public String getRoomId() {
        return room != null ? room.getId() : null;
    }

    @Override
    public boolean onBackPressed() {
        MainActivity activity = (MainActivity) getActivity();
        // When this is the only back-stack entry, back pops it and opens the location list instead
        // of leaving. Only other exits clear the current room.
        if (activity != null &&
                activity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
            activity.getSupportFragmentManager().popBackStackImmediate();
            activity.showFragment(FacilityListFragment.newInstance(""), false, "LocationList", true);

            return true;
        }

        // Leaving through any other back path clears the room from the session.
        AppSession.setCurrentRoom(null);

        return super.onBackPressed();
    }

    /**
     * Tag callback registered by enableNfcReader in startNfcScan. A ready tag starts a new
     * VendingPaymentFlow for this account, location and room and shows a hold card. Any exception
     * while creating or starting the flow shows an error card and drops it. A tag error turns the
     * reader off and offers to try again.
     */
    @Override
    public void tagStatus(NFCTagStatus status, String message, Object tag) {
        if (status.getCode() == NfcExchangeFlow.Companion.getReadyTagStatus().getCode()) {
            try {
                nfcSession = new VendingPaymentFlow(this, getContext(), userAccountId, geoBoundaryId, getRoomId());
                nfcSession.startFlow();

                showActionCard(
                        "Please Hold",
                        "Communicating with machine...",
                        R.drawable.progress_circle_icon,
                        true,
                        null,
                        null,
                        null,
                        null);
            } catch (Exception e) {
                Sentry.captureMessage("NFC error: " + e.getMessage());

                showActionCard(
                        "We're Sorry",
                        "An Error Occurred",
                        R.drawable.bad_face_icon,
                        false,
                        null,
                        null,
                        "Dismiss",
                        v -> onNfcErrorDismissed(v));

                nfcSession = null;
            }
        } else if (status.getCode() == NfcExchangeFlow.Companion.getErrorTagStatus().getCode()) {
            ((MainActivity) getActivity()).disableNfcReader(true);

            Sentry.captureMessage("NFC tag error: " + message);

            showActionCard(
                    "Please Try Again",
                    "An error occured.",
                    R.drawable.bad_face_2,
                    false,
                    null,
                    null,
                    "Try Again",
                    v -> onNfcTagErrorDismissed(v));
        }
    }

    /**
     * Opens linked-funds pages once balanceInfo is loaded. The token load runs only for isAtrium
     * organizations that have no id yet. For aux-funds organizations the lookup key is compared
     * case-insensitively against four values, each opening a different screen with userAccountId.
     * The checks are separate ifs, but a key can match only one of them.
     */
    @Override
    public void onAddRewards() {
        if (viewModel.balanceInfo != null) {
            final Organization machine = AppSession.getCurrentOrganization();
            if (machine != null && machine.isAtrium() && TextUtils.isEmpty(viewModel.balanceInfo.getAtriumId())) {
                viewModel.loadPaymentToken(userAccountId)
                        .observe(this, result -> handleAtriumResult(result));
            }

            if (machine != null && machine.isHasAuxFunds() && !TextUtils.isEmpty(machine.getAuxFundsType().getLookupKey())) {
                if ("ITC".equalsIgnoreCase(machine.getAuxFundsType().getLookupKey())) {
                    // The address is built from userAccountId and geoBoundaryId.
                    String url = "https://api.service.example/accounts/" + userAccountId + "/itc/link?geoBoundaryId=" + geoBoundaryId;

                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.showFragment(SupportChatFragment.SupportChatFactory.newInstanceWithUrl(R.string.aux_funds_title, url), true, "getAuxFunds", true);
                    }
                }

                if ("TOUCHNET".equalsIgnoreCase(machine.getAuxFundsType().getLookupKey())) {
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.showFragment(AccountLinkFragment.AccountLinkFactory.newInstance(R.string.aux_funds_title, userAccountId), true, "getAuxFunds", true);
                    }
                }

                if ("CBORD".equalsIgnoreCase(machine.getAuxFundsType().getLookupKey())) {
                    // This key and the next both open the organization's SSO URL, in different
                    // fragment types.
                    String url = machine.getAuxFundsType().getSsoUrl();

                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.showFragment(AccountWebFragment.Companion.newInstance(R.string.aux_funds_title, url, userAccountId), true, "getAuxFunds", true);
                    }
                }

                if ("TRANSACT".equalsIgnoreCase(machine.getAuxFundsType().getLookupKey())) {
                    String url = machine.getAuxFundsType().getSsoUrl();

                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.showFragment(WebLinkFragment.WebLinkFactory.newInstanceWithUrl(R.string.aux_funds_title, url, userAccountId), true, "getAuxFunds", true);
                    }
                }
            }
        }
    }

    /**
     * Users in US organizations without a verified phone number go to the phone screen first; a
     * null country counts as non-US. Everyone else goes straight to the promo code screen.
     */
    @Override
    public void onPromoButton() {
        final Country2 country = AppSession.getCurrentOrganization().getCountry();
        final boolean mustVerifyPhone = !AppSession.getProfile().hasVerifiedPhoneNumber();
        final boolean isUS = (country != null && country.getIsoCountryCode().equalsIgnoreCase("US"));
        if (mustVerifyPhone && isUS) {
            Fragment fragment = AddPhoneNumberFragment.newInstance(true, true);
            fragment.setTargetFragment(this, 0);

            showFragment(fragment, true, "PhoneNumber", true);
        } else {
            openPromoCode();
        }
    }
}
