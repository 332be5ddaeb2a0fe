/*
 * Drives the screen for one room. onCreateView reads the room and geo-boundary id from the
 * arguments and fills the RoomViewModel from cached Constants data. It then issues LiveData
 * requests whose on...Result handlers fill in the rewards program, user account, sub-account, room
 * machines, user machines and mailbox state. Sub-account loading gates payment actions: accountId
 * and viewModel.thisSubAccount are set only in onSubAccountResult, and the credit, settings,
 * rewards and machine-selection actions check them first. For NFC-only rooms, a scan registers
 * this fragment with MainActivity, and tagStatus and flowStatus then step one NFCFlowMobilePayment
 * through its states, each shown in a single ActionCard overlay.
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
import com.telrotro.app.R_2;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.adapters.MachineListAdapterWS;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentRoomBinding;
import com.telrotro.app.interfaces.RoomListener;
import com.telrotro.app.managers.StatusObserverManager;
import com.telrotro.app.managers.WebSocketManager;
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
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Registered in onCreateView as the RoomViewModel's listener, which supplies the RoomListener
 * callbacks such as onAddCredit and onAddRewards. The NFCFlowListener callbacks tagStatus and
 * flowStatus arrive only while MainActivity is listening for tags on this fragment's behalf.
 */
public class RoomFragmentWS extends PayableFragment implements RoomListener, NFCFlowListener {

    /**
     * Bound to the inflated root in onCreateView; the result handlers use it to stop the spinner,
     * swap the mailbox icon and enable the credit controls.
     */
    private FragmentRoomBinding binding;
    private MapView mapView;
    private GoogleMap googleMap;
    /**
     * Read from the "ROOM" argument and also published through Constants.setCurrentRoom;
     * onBackPressed clears that published copy on one of its two paths.
     */
    private Room room;
    /**
     * Comes from the "GEO_BOUNDARY_ID" argument and keys the rewards-program cache, the
     * sub-account request, the Sentry messages and each NFC payment flow.
     */
    private String geoBoundaryId;
    /**
     * Set only from a loaded sub-account's user account id. While it is null or empty, credit
     * top-up, settings and updateSubAccount do nothing.
     */
    private String accountId;
    private RewardsProgram rewardsProgram;
    private GeoBoundary geoBoundary;
    private Currency currency;
    /**
     * Raw result lists: mailboxNotifications holds the unread-count result, machines the user's
     * machines, and roomMachines every machine of the room. Fields outlive the view, so
     * roomMachines can be reused when the view is rebuilt.
     */
    private List mailboxNotifications;
    private List machines;
    private List roomMachines;
    private MachineListAdapterWS machineAdapter;
    private RoomViewModel viewModel;
    private User user;
    /**
     * Used only to add and remove the ActionCard overlay, which lives in its own window rather
     * than in the fragment's view tree.
     */
    private WindowManager windowManager;
    /**
     * Null whenever no overlay is showing. showActionCard creates and attaches it once, later
     * calls only replace its content, and dismissActionCard detaches it and resets it to null.
     */
    private ActionCard actionCard;
    /**
     * The NFC payment flow in progress. It is created when a tag is ready and reset to null once
     * flowStatus reports an error, a success or an unrecognised code.
     */
    NFCFlowMobilePayment mobilePaymentFlow = null;

    /**
     * The two argument keys must match the ones onCreateView reads back. The room travels as a
     * Serializable, so the fragment gets an equal copy rather than the caller's object once
     * arguments are restored.
     */
    public static RoomFragmentWS newInstance(String geoBoundaryId, Room room) {
        RoomFragmentWS fragment = new RoomFragmentWS();

        Bundle args = new Bundle();
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        args.putSerializable("ROOM", room);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * On the first call it builds the card and window params: the fragment view's width minus
     * 15dp, 375dp tall, anchored bottom-centre 15dp up, with the content behind it dimmed to 40%.
     * Later calls skip the params and only swap title, image, spinner and buttons on the existing
     * card. The first call needs getView() to be non-null.
     */
    private void showActionCard(String title, String subtitle, int imgResId, boolean showSpinner, String b1Lbl, View.OnClickListener b1Cb, String b2Lbl, View.OnClickListener b2Cb){
        boolean isNew = false;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION);
        if(actionCard==null) {
            actionCard = new ActionCard(getContext(),null,0, ButtonStyle.Thick);
            isNew = true;
            params.width = getView().getWidth() - GeneralUtils.convertDpToPx(getResources(),15);
            params.height = GeneralUtils.convertDpToPx(getResources(),375);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            params.x = 0;
            params.y = GeneralUtils.convertDpToPx(getResources(),15);
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = .4f;
        }
        actionCard.replaceUI(title,subtitle,imgResId,showSpinner,b1Lbl,b1Cb,b2Lbl,b2Cb);
        // isNew ensures the card is added to the window only once; adding an already-attached view
        // to the WindowManager would fail.
        if(isNew)
            windowManager.addView(actionCard, params);
    }

    /**
     * Setup runs in a fixed order. Cached data from Constants is applied first, then requests
     * whose handlers complete the screen later, then the map or banner, the machine list, the
     * mailbox and the NFC card. Returning early on a missing organization, user or room hands
     * control to GeneralUtils.restartApp.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R_2.layout.fragment_room, container, false);
        windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        viewModel = ViewModelProviders.of(this).get(RoomViewModel.class);
        // The parent fragment is given the same view model instance so its payment helpers share
        // state with this screen.
        super.viewModel = viewModel;
        viewModel.setListener(this);

        binding = FragmentRoomBinding.bind(rootView);
        binding.setRoom(viewModel);
        getActivity().setTitle(0);

        // Paired with the disconnect in onBackPressed.
        WebSocketManager.Companion.getInstance().connect();

        Organization org = Constants.getCurrentOrganization();
        if (org == null) {
            GeneralUtils.restartApp(getActivity());
            // The inflated view is returned unconfigured while the app restarts.
            return rootView;
        }
        room = (Room) getArguments().getSerializable("ROOM");
        Constants.setCurrentRoom(room);

        user = Constants.getUser();
        if (user == null || room == null) {
            GeneralUtils.restartApp(getContext());
            return null;
        }

        // The PIN lookup uses the last geo-boundary id stored through Constants, not the argument,
        // via a local variable that shadows the field. If several entries match, the last one
        // wins; if none match, an empty PIN is set.
        if(user.getCustomerGeoBoundaries() != null && !user.getCustomerGeoBoundaries().isEmpty()){
            String geoBoundaryId = Constants.getLastGeoBoundaryId(getContext());
            String pin = "";
            for(CustomerGeoBoundary c : user.getCustomerGeoBoundaries()) {
                if (c.getGeoBoundary().getId().equals(geoBoundaryId)) {
                    pin = c.getPin();
                }
            }
            viewModel.setLocationPIN(pin);
        }

        geoBoundaryId = getArguments().getString("GEO_BOUNDARY_ID");

        // All three feature flags start off and are switched on by applyRewardsSettings once a
        // rewards program is known.
        viewModel.setRewardPointsSupported(false);
        viewModel.setRewardCreditSupported(false);
        viewModel.setNotificationsSupported(false);

        // A cached program is applied at once. Otherwise the request handler sets the room name on
        // both success and error, so the name appears either way.
        rewardsProgram = Constants.getRewardsProgram(geoBoundaryId);
        if (rewardsProgram == null) {
            viewModel.getRewardsProgramsByGeoBoundaryId(geoBoundaryId).observe(this, result -> onRewardsProgramResult(result));
        } else {
            viewModel.setRoomName(room.getRoomName());
            applyRewardsSettings();
        }

        // May be null. In that case no cached account can match, and getOrganizationId,
        // onMachineSelected and onSettingsButton dereference it later.
        geoBoundary = Constants.getGeoBoundary(geoBoundaryId);

        currency = Constants.getOrgCurrency(org.getId());
        // A restart is requested here, but setup still continues below with a null currency.
        if (currency == null) {
            GeneralUtils.restartApp(getActivity());
        }

        viewModel.setIncludedLaundry(org.isIncludedLaundry());
        viewModel.setHasMailbox(org.hasMailbox());
        viewModel.setTitleCredit(org);
        viewModel.setMeteredLaundry(org.isMeteredLaundry());
        viewModel.setAtrium(org.isAtrium());
        viewModel.setHasAuxFunds(org.isHasAuxFunds());

        // The first cached account whose organization id equals the geo-boundary's organization id
        // becomes the current account, and its id is used for the sub-account request. Later
        // accounts are not examined.
        List<Account> accounts = user.getAccounts();
        boolean accountFound = false;
        if (accounts != null) {
            for (Account account : accounts) {
                if (geoBoundary != null && account.getOrganization().getId().equals(geoBoundary.getOrganizationId())) {
                    Constants.setCurrentAccount(account);
                    loadSubAccount(account.getId());
                    accountFound = true;
                    break;
                }
            }
        }
        // No matching cached account: fetch the user's accounts from the server
        if (!accountFound) {
            viewModel.getUserAccounts(user.getId()).observe(this, result -> onUserAccountsResult(result));
        }

        // A room banner replaces the map. Only in the map branch is mapView assigned, so every
        // later mapView call is guarded by a null check.
        RoomBanner banner = room.getRoomBanner();
        if (banner != null) {
            viewModel.setBannerImage(banner);
        } else {

            // Fields survive view recreation, so a map view from an earlier onCreateView of this
            // same instance is destroyed before the new one is taken from the binding.
            googleMap = null;
            if (mapView != null) {
                mapView.onDestroy();
                mapView = null;
            }
            mapView = binding.mapView;
            // MapView requires its owner to forward onCreate, with the saved state, before the map
            // is requested.
            mapView.onCreate(savedInstanceState);

            // The platform move transition is used for the shared-element return. The map is
            // hidden while it runs and shown again 300 ms after it ends, then reused as the
            // reenter transition.
            Transition inflateTransition = TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move);
            setSharedElementReturnTransition(inflateTransition);

            Transition sharedElementReturnTransition = (Transition) getSharedElementReturnTransition();
            if (sharedElementReturnTransition != null) {
                sharedElementReturnTransition.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                        mapView.setVisibility(View.INVISIBLE);
                    }

                    @Override

                    public void onTransitionEnd(Transition transition) {
                        // The no-argument Handler binds to the calling thread's looper, here the
                        // main thread, so the visibility change runs on the UI thread.
                        new Handler().postDelayed(() -> b(), 300);
                    }

                    private void b(){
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
                setReenterTransition(sharedElementReturnTransition);
            }
        }

        // Stable ids let the RecyclerView keep item views across the adapter's list updates.
        binding.myMachineList.setHasFixedSize(true);
        binding.myMachineList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter gets the room's wash-alert flag and id up front; its lists arrive later
        // through setMachineList in onMachinesResult.
        machineAdapter = new MachineListAdapterWS(room.isHasWashAlert(), room.getId());
        machineAdapter.setHasStableIds(true);
        binding.myMachineList.setAdapter(machineAdapter);

        machineAdapter.setOnAddClickListener(() -> onAddMachineClicked());
        machineAdapter.setOnItemClickListener(machine -> onMachineSelected(machine));
        machineAdapter.setOnBannerClickListener(() -> onSignupBonusClicked());

        // The spinner keeps rotating until onMachinesResult or an error handler clears it.
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R_2.anim.loading);
        binding.indeterminateSpinner.startAnimation(rotation);
        binding.indeterminateSpinner.setVisibility(View.VISIBLE);
        // roomMachines is non-null only when this instance loaded it before, so the room request
        // is skipped and only the user's machines are fetched again.
        if (roomMachines != null) {
            loadUserRoomMachines();
        } else {
            viewModel.getRoomMachines(room.getId()).observe(this, result -> onRoomMachinesResult(result));
        }

        TextView rewardsDetails = (TextView)rootView.findViewById(R_2.id.rewardsDetails);
        // mutate() gives this view its own drawable copy, so painting it white does not change
        // other views built from the same resource.
        GradientDrawable shape =  (GradientDrawable)rewardsDetails.getBackground().mutate();
        shape.setColor(Color.WHITE);
        if(viewModel.isAtrium() || viewModel.isHasAuxFunds())
            rewardsDetails.setVisibility(View.VISIBLE);

        // The mailbox icon is shown, and the unread count requested, only for organizations with a
        // mailbox and without included laundry.
        if (!org.isIncludedLaundry() && org.hasMailbox()) {
            binding.mailboxIcon.setVisibility(View.VISIBLE);
            loadUnreadMailboxCount();
        } else {
            binding.mailboxIcon.setVisibility(View.GONE);
        }

        String connType = room.getConnectionType();
        viewModel.setConnectionType(connType);
        viewModel.setHidePrimaryBalanceButton(room.hidePrimaryAccountBalance());
        // For NFC-only rooms, isNFCEnabled is three-valued. Null shows the unsupported-device
        // text, false asks the user to enable NFC, and true enables the select-machine button. In
        // all three cases a fresh mobile certificate is generated.
        if (Room.ConnectionType.NFC_DISCONNECTED.getValue().equals(connType)) {
            NFCManager nfc = NFCManager.INSTANCE;
            Boolean enabled = nfc.isNFCEnabled();
            if(enabled==null){
                binding.nfcCard.setSubtitle("This location uses NFC exclusively, however your mobile device doesn't have this capability");
                binding.nfcCard.setButton1("Your phone is not supported",null,false);
            }else if(!enabled){
                binding.nfcCard.setSubtitle("NFC is currently disabled in your device settings, you will need it enabled to continue.");
                binding.nfcCard.setButton1("Enable NFC in device settings.",null,false);
            }else
                binding.nfcCard.setButton1(getString(R_2.string.select_machine),view -> onSelectMachineClicked(view),true);
            nfc.generateNewMobileCert();
        }

        //These should be disabled during this time
        binding.accountBalanceFrame.setEnabled(false);
        // Both frames are enabled again by onSubAccountResult once the sub-account has loaded.
        binding.bonusCreditFrame.setEnabled(false);

        return rootView;
    }

    /**
     * The certificate generated in onCreateView must exist before scanning; without it the user
     * only sees a toast.
     */
    private void onSelectMachineClicked(View view) {
        if(!NFCManager.INSTANCE.hasMobileCert()){
            Toast.makeText(getActivity(), "Sorry, something went wrong. Please exit and try again.", Toast.LENGTH_LONG).show();
            return;
        }
        startNfcScan();
    }

    /**
     * Registers this fragment with MainActivity for tag events, then shows the "Ready to Scan"
     * card with a Cancel button. A detected tag comes back through tagStatus.
     */
    private void startNfcScan() {
        //listen for room's tags
        ((MainActivity)getActivity()).listenNFC(this);
        showActionCard("Ready to Scan","Hold your phone near the washer or dryer you want to pay",R_2.drawable.nfc_tag,false,null,null,"Cancel",view -> onScanCancelled(view));
    }

    /**
     * Stops tag listening before removing the card, so a tag presented after cancelling does not
     * start a payment.
     */
    private void onScanCancelled(View view) {
        ((MainActivity)getActivity()).dontListenNFC(true);
        dismissActionCard();
    }

    /**
     * Does nothing when no card is showing. Resetting the field to null makes the next
     * showActionCard build and attach a fresh card.
     */
    private void dismissActionCard() {
        if(actionCard!=null){
            windowManager.removeView(actionCard);
            actionCard = null;
        }
    }

    /**
     * On success the sub-account is stored in the view model and Constants, and accountId is
     * derived from its user account. The credit displays and controls are then enabled. On error a
     * toast is shown and the sub-account and geo-boundary ids are sent to Sentry.
     */
    private void onSubAccountResult(String subAccountId, Resource result) {
        if (result != null) {
            switch (result.status) {
                case SUCCESS:
                    viewModel.thisSubAccount = (SubAccount) result.data;
                    Constants.setCurrentSubAccount(viewModel.thisSubAccount);
                    accountId = viewModel.thisSubAccount.getUserAccount().getId();
                    // Called after thisSubAccount is set, because applyRewardsSettings needs it to
                    // compute the points still needed.
                    applyRewardsSettings();

                    // A negative balance is not shown; the previous displayed value stays. The
                    // same applies to a negative promotional credit below.
                    if (viewModel.thisSubAccount.getBalance() >= 0) {
                        viewModel.setMyCredit(currency, viewModel.thisSubAccount.getBalance());
                    }
                    binding.addCredit.setEnabled(true);
                    binding.addCredit.setBackgroundResource(R_2.drawable.background_button_enabled);
                    binding.accountBalanceFrame.setEnabled(true);

                    if (viewModel.thisSubAccount.getPromotionalCredit() >= 0.00) {
                        viewModel.setBonusCredit(currency, viewModel.thisSubAccount.getPromotionalCredit());
                    }
                    binding.bonusCreditFrame.setEnabled(true);
                    // The trigger is later read by onMachinesResult for the adapter's banner and
                    // by onSignupBonusClicked.
                    viewModel.setBonusTrigger(viewModel.thisSubAccount.getSignupBonusTrigger());

                    break;

                case ERROR:
                    Toast.makeText(getActivity(), R_2.string.payment_error_get_billing, Toast.LENGTH_LONG).show();
                    Sentry.captureMessage("getSubAccount(" + subAccountId + "-" + geoBoundaryId + "):" + result.message);
                    break;

                case LOADING:
                default:
                    break;
            }
        }
    }

    /**
     * Only the SUCCESS case changes the screen: the icon switches between the unread and read
     * images according to hasUnreadMailbox.
     */
    private void onMailboxNotificationsResult(String roomId, Resource result) {
        if (result != null) {
            int iconId;
            switch (result.status) {
                case SUCCESS:
                    mailboxNotifications = (List) result.data;

                    iconId = hasUnreadMailbox() ? R_2.drawable.mail_unread : R_2.drawable.mail_read;
                    binding.mailboxIcon.setImageDrawable(getResources().getDrawable(iconId));

                    break;

                case ERROR:
                    Sentry.captureMessage("getMailboxNotifications(" + roomId + "):" + result.message);
                    break;

                case LOADING:
                default:
                    break;
            }
        }
    }

    /**
     * On success the spinner stops and the adapter receives both the user's machines and the full
     * room list. The bonus trigger is read from the view model at this moment, so it reflects
     * whatever the sub-account result has set by then.
     */
    private void onMachinesResult(Resource result) {
        if (result != null) {
            switch (result.status) {
                case SUCCESS:
                    binding.indeterminateSpinner.clearAnimation();
                    binding.indeterminateSpinner.setVisibility(View.GONE);
                    machines = (List) result.data;
                    if (machineAdapter != null) {
                        machineAdapter.setBonusTrigger(viewModel.getBonusTrigger());
                        machineAdapter.setMachineList(machines, roomMachines, room.isHasWashAlert());
                    }
                    break;

                case ERROR:
                    binding.indeterminateSpinner.clearAnimation();
                    binding.indeterminateSpinner.setVisibility(View.GONE);
                    Sentry.captureMessage("getUserRoomMachines(" + room.getId() + "):" + result.message);
                    break;

                case LOADING:
                default:
                    break;
            }
        }
    }

    /**
     * LOADING shows a please-wait dialog, and both SUCCESS and ERROR close it. The returned string
     * has its first and last characters stripped before it is opened in the web view; for example,
     * a 5-character "abc" wrapped in quotes becomes abc. Data shorter than two characters would
     * make substring throw.
     */
    private void onAtriumResult(Resource result) {
        if (result != null) {
            switch (result.status) {
                case SUCCESS:
                    LoadingDialog.kill();
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.openFragment(WebViewFragment.Companion.newInstance(R_2.string.connect, ((String) result.data).substring(1, ((String) result.data).length() -1)), true, "getAtrium", true);
                    }
                    break;

                case ERROR:
                    LoadingDialog.kill();
                    Sentry.captureMessage("getAtrium(" + accountId + "):" + result.message);
                    break;

                case LOADING:
                    LoadingDialog.show(getActivity(), R_2.string.please_wait);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * A null result list is treated as empty. Each account is added to the user until the first
     * one matching the geo-boundary's organization, which becomes current and triggers the
     * sub-account load. Accounts after that match are not added.
     */
    private void onUserAccountsResult(Resource result) {
        if (result != null) {
            switch (result.status) {
                case SUCCESS:
                    List accounts = (List) result.data;
                    if (accounts == null) {
                        accounts = new ArrayList<Account>();
                    }

                    Iterator it = accounts.iterator();
                    while (it.hasNext()) {
                        Account account = (Account) it.next();
                        user.addAccount(account);

                        if (geoBoundary != null && account.getOrganization().getId().equals(geoBoundary.getOrganizationId())) {
                            Constants.setCurrentAccount(account);

                            loadSubAccount(account.getId());
                            break;
                        }
                    }
                    break;

                case ERROR:
                    Toast.makeText(getActivity(), R_2.string.payment_error_get_billing, Toast.LENGTH_LONG).show();
                    Sentry.captureMessage("getUserAccounts:" + result.message);
                    break;

                case LOADING:
                default:
                    break;
            }
        }
    }

    /**
     * The room name is set on both success and error. Non-null data is applied and cached per
     * geo-boundary id, so the next onCreateView for that boundary skips the request. Null data
     * leaves the feature flags off.
     */
    private void onRewardsProgramResult(Resource result) {
        if (result != null) {
            switch (result.status) {
                case SUCCESS:
                    viewModel.setRoomName(room.getRoomName());
                    if (result.data != null) {
                        rewardsProgram = (RewardsProgram) result.data;
                        Constants.setRewardsPrograms(geoBoundaryId, rewardsProgram);
                        applyRewardsSettings();
                    }
                    break;

                case ERROR:
                    viewModel.setRoomName(room.getRoomName());
                    Timber.d("getRewardsProgramsByGeoBoundaryId fail");
                    Sentry.captureMessage("getRewardsProgramsByGeoBoundaryId(" + geoBoundaryId + "):" + result.message);
                    break;

                case LOADING:
                default:
                    break;
            }
        }
    }

    /**
     * The user's machines are requested only after the room list arrives, so the adapter always
     * receives both lists together.
     */
    private void onRoomMachinesResult(Resource result) {
        if (result != null) {
            switch (result.status) {
                case SUCCESS:
                    roomMachines = (List) result.data;
                    loadUserRoomMachines();
                    break;

                case ERROR:
                    binding.indeterminateSpinner.clearAnimation();
                    binding.indeterminateSpinner.setVisibility(View.GONE);
                    Sentry.captureMessage("getRoomMachines(" + room.getId() + "):" + result.message);
                    break;

                case LOADING:
                default:
                    break;
            }
        }
    }

    /**
     * Reached from the adapter's banner and requires a loaded sub-account. A "CHARGE" trigger goes
     * straight to adding credit. Any other trigger opens phone-number entry, with this fragment as
     * its target.
     */
    private void onSignupBonusClicked() {
        if ("CHARGE".equals(viewModel.thisSubAccount.getSignupBonusTrigger())) {
            onAddCredit();
        } else {
            Fragment fragment = PhoneNumberFragment.newInstance(true, false);
            fragment.setTargetFragment(this, 0);
            safeShowFragment(fragment, true, "PhoneNumber", true);
        }
    }

    /**
     * Nothing opens until the sub-account has loaded. The machine fragment also gets the room, the
     * rewards program and the geo-boundary's organization id.
     */
    private void onMachineSelected(Machine machine) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null &&  viewModel.thisSubAccount != null) {
            activity.openFragment(MachineFragmentWS.Companion.newInstance(machine, room, rewardsProgram, geoBoundary.getOrganizationId()), true, "Machine:" + machine.getMachineNumber(), true);
        }
    }

    private void onAddMachineClicked() {
        viewModel.onClickAddMachineButton();
    }

    /**
     * Observed with the fragment itself as lifecycle owner, so each call adds another observer for
     * as long as the fragment lives.
     */
    private void loadUserRoomMachines() {
        viewModel.getUserRoomMachines(user.getId(), room.getId()).observe(this, result -> onMachinesResult(result));
    }

    /**
     * roomId is captured so the handler can name the room in its Sentry message.
     */
    private void loadUnreadMailboxCount() {
        String userId = Constants.getUserId(getActivity());
        String roomId = room.getId();
        viewModel.getUnreadMailboxNotificationCount(userId, roomId).observe(this, result -> onMailboxNotificationsResult(roomId, result));
    }

    /**
     * The id is passed unchanged to the handler, for error reporting. updateSubAccount reuses this
     * path with accountId.
     */
    private void loadSubAccount(String subAccountId) {
        viewModel.getSubAccount(subAccountId, geoBoundaryId).observe(this, result -> onSubAccountResult(subAccountId, result));
    }

    /**
     * Only the first notification's count is checked. A list whose first entry has count 2 gives
     * true; a null list, an empty list or a first count of 0 gives false.
     */
    private boolean hasUnreadMailbox() {
        return mailboxNotifications != null && !mailboxNotifications.isEmpty() && ((MailboxNotification) mailboxNotifications.get(0)).getCount() > 0;
    }

    /**
     * Rooms with a VTM go through payment-method selection; the others go straight to the
     * inherited add-credit flow.
     */
    private void startAddCredit() {
        if (room.isHasVtm()) {
            Fragment fragment = PaymentMethodSelectionFragment.newInstance(room, getOrganizationId());
            fragment.setTargetFragment(this, 0);
            safeShowFragment(fragment, true, "PaymentMethodSelection", true);
        } else {
            getAccountAddCredit();
        }
    }

    /**
     * Forwards the organization, account id, sub-account, currency and rewards program to the
     * overload inherited from PayableFragment.
     */
    public void getAccountAddCredit() {
        getAccountAddCredit(geoBoundary.getOrganizationId(), accountId, viewModel.thisSubAccount, currency, rewardsProgram);
    }

    /**
     * Needs geoBoundary to be non-null.
     */
    public String getOrganizationId() {
        return geoBoundary.getOrganizationId();
    }

    public RewardsProgram getRewardsProgram() {
        return rewardsProgram;
    }

    public Room getRoom() {
        return room;
    }

    public String getRoomId() {
        return room != null ? room.getId() : null;
    }

    /**
     * All gestures are switched off first, then scroll and zoom are switched back on; reversing
     * these calls would leave every gesture disabled. The 70dp bottom padding keeps the map's own
     * controls clear of UI overlapping the bottom of the map.
     */
    private void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setPadding(0, 0, 0, GeneralUtils.convertDpToPx(getResources(), 70));
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.getUiSettings().setAllGesturesEnabled(false);
        this.googleMap.getUiSettings().setScrollGesturesEnabled(true);
        this.googleMap.getUiSettings().setZoomGesturesEnabled(true);

        showRoomLocation();
    }

    /**
     * With no map yet, this requests one asynchronously and returns. onMapReady stores the map and
     * calls back here, so the second pass centres the camera at zoom 16 and adds a marker. Missing
     * coordinates only produce a debug log.
     */
    private void showRoomLocation() {
        if (googleMap == null) {
            mapView.getMapAsync(googleMap -> onMapReady(googleMap));
            mapView.setClickable(false);
            return;
        }

        if (room.getLatitude() != null && room.getLongitude() != null) {
            LatLng location = new LatLng(Double.valueOf(room.getLatitude()), Double.valueOf(room.getLongitude()));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
            new MarkerOptions().position(location).title(room.getRoomName() != null ? room.getRoomName() : "");
            googleMap.addMarker(new MarkerOptions().position(location));
        } else {
            Timber.d("Room latitude or longitude is null");
        }
    }

    /**
     * Points support follows the program's points flag. Credit support is on if points exist or
     * the deposit-rewards list is non-empty. Points needed is the threshold minus the
     * sub-account's points, for example 100 - 35 = 65. It is computed only once both the program
     * and the sub-account have arrived, whichever comes last.
     */
    private void applyRewardsSettings() {
        if (rewardsProgram != null) {
            viewModel.setRewardPointsSupported(rewardsProgram.isHasRewardsPoints());
            viewModel.setRewardCreditSupported(rewardsProgram.isHasRewardsPoints() ||
                    rewardsProgram.getDepositRewards() != null && rewardsProgram.getDepositRewards().size() > 0);
            if(viewModel.thisSubAccount!=null)
                viewModel.setRewardPointsNeeded(rewardsProgram.getPointsThreshold() - viewModel.thisSubAccount.getRewardsPoints());
        }
    }

    /**
     * In an NFC-only room whose phone lacks NFC or has it switched off, the user is warned that
     * machines cannot be started here. The credit flow continues when the dialog is dismissed.
     */
    @Override
    public void onAddCredit() {
        if (Room.ConnectionType.NFC_DISCONNECTED.getValue().equals(room.getConnectionType())) {
            Boolean enabled = NFCManager.INSTANCE.isNFCEnabled();
            if (enabled == null || !enabled) {
                MessageDialog.newInstance("Confirm add credits", "Your phone does not have the NFC capabilities required to start machines at this location. Do you still wish to continue to add credit?", getString(R_2.string.continue_str), getString(R_2.string.cancel), true)
                        .setOnDismissListener(() -> continueAddCredit())
                        .safeShow(getActivity(), "WARN_NFC");
                return;
            }
        }

        continueAddCredit();
    }

    /**
     * Does nothing until accountId is known. If any payments are still pending, a dialog is shown
     * first and startAddCredit runs when it is dismissed.
     */
    private void continueAddCredit() {
        if (!TextUtils.isEmpty(accountId)) {
            HashSet<String> pendingList = Constants.getPendingPaymentList(getContext());
            if (pendingList != null && !pendingList.isEmpty()) {
                MessageDialog.newInstance(getString(R_2.string.add_credit_account), getString(R_2.string.pending_payment), getString(R_2.string.continue_str), getString(android.R.string.cancel), true)
                        .setOnDismissListener(() -> startAddCredit())
                        .safeShow(getActivity(), "PENDING_PAYMENT");
            } else {
                startAddCredit();
            }
        }
    }

    /**
     * Requires the room and geo-boundary; otherwise the tap is ignored.
     */
    @Override
    public void onAddMachine() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && room != null && geoBoundary != null) {
            activity.openFragment(AddMachineFragment.newInstance(room, rewardsProgram, geoBoundary.getOrganizationId()), true, "AddMachine", true);
        }
    }

    /**
     * Requires a loaded sub-account. For atrium organizations, the atrium link is requested only
     * when the sub-account has no atrium id yet. For auxiliary funds, the type's lookup key is
     * compared case-insensitively against four keys, each opening its own fragment. Two of them
     * use the type's SSO URL, and the first builds a URL from accountId and geoBoundaryId.
     */
    @Override
    public void onAddRewards() {
        if (viewModel.thisSubAccount != null) {
            Organization org = Constants.getCurrentOrganization();
            if (org != null && org.isAtrium()) {
                if (TextUtils.isEmpty(viewModel.thisSubAccount.getAtriumId()))
                    viewModel.getAtrium(accountId).observe(this, result -> onAtriumResult(result));
            }

            if (org != null && org.isHasAuxFunds() && !TextUtils.isEmpty(org.getAuxFundsType().getLookupKey())) {

                if ("ITC".equalsIgnoreCase(org.getAuxFundsType().getLookupKey())) {
                    String url = "https://api.washroom-service.example/accounts/" + accountId + "/itc/link?geoBoundaryId=" + geoBoundaryId;

                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.openFragment(WebViewFragment.Companion.newInstance(R_2.string.connect, url), true, "getAuxFunds", true);

                    }
                }

                if ("TOUCHNET".equalsIgnoreCase(org.getAuxFundsType().getLookupKey())) {
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.openFragment(AuxFundsLoginFragment.Companion.newInstance(R_2.string.connect, accountId), true, "getAuxFunds", true);
                    }
                }

                if ("CBORD".equalsIgnoreCase(org.getAuxFundsType().getLookupKey())) {

                    String url = org.getAuxFundsType().getSsoUrl();

                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.openFragment(CbordWebFragment.Companion.newInstance(R_2.string.connect, url, accountId), true, "getAuxFunds", true);
                    }

                }

                if ("TRANSACT".equalsIgnoreCase(org.getAuxFundsType().getLookupKey())) {

                    String url = org.getAuxFundsType().getSsoUrl();

                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.openFragment(TransactWebFragment.Companion.newInstance(R_2.string.connect, url, accountId), true, "getAuxFunds", true);
                    }

                }

            }
        }
    }

    /**
     * Replaces the main content with the notification-reward screen and adds the notification
     * title as a shared element under its own transition name. The transaction is pushed onto the
     * back stack.
     */
    @Override
    public void onNotificationReward() {
        SubAccount subAccount = viewModel.thisSubAccount;
        if (subAccount != null) {
            MyLocationNotificationRewardFragment fragment = MyLocationNotificationRewardFragment.newInstance(geoBoundaryId, subAccount, room);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.addSharedElement(binding.notificationTitle, ViewCompat.getTransitionName(binding.notificationTitle));
            ft.replace(R_2.id.main_content, fragment, fragment.getClass().getName()).addToBackStack("MyLocationNotificationRewardFragment").commit();
        }
    }

    /**
     * A true argument goes on to the promotion screen; false only reloads the sub-account.
     */
    public void onPhoneNumberVerified(boolean sendVerificationCode) {
        if (sendVerificationCode) {
            openPromotionFragment();
        } else {
            updateSubAccount();
        }
    }

    /**
     * A user without a verified phone number in a US organization must verify first. If the
     * organization has no country, the check is skipped and the promotion screen opens directly.
     */
    @Override
    public void onPromoButton() {
        Country country = Constants.getCurrentOrganization().getCountry();
        if (!Constants.getUser().hasVerifiedPhoneNumber() &&
                country != null && country.getIsoCountryCode().equalsIgnoreCase("US")) {
            Fragment fragment = PhoneNumberFragment.newInstance(true, true);
            fragment.setTargetFragment(this, 0);
            safeShowFragment(fragment, true, "PhoneNumber", true);
        } else {
            openPromotionFragment();
        }
    }

    private void openPromotionFragment() {
        Fragment fragment = PromotionFragment.Companion.newInstance(room.getId());
        fragment.setTargetFragment(this, 0);
        safeShowFragment(fragment, true, "PromoCode", true);
    }

    /**
     * Opens only once accountId is known. The settings screen is told whether the current
     * connection type is NFC_CONNECTED.
     */
    @Override
    public void onSettingsButton() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && accountId != null && !accountId.isEmpty()) {
            activity.openFragment(SettingsFragment.newInstance(
                    room.getRoomName(), room.getId(), accountId, geoBoundaryId, geoBoundary.getOrganizationId(),
                    room.getServiceEmail(), room.getServicePhoneNumber(), Room.ConnectionType.NFC_CONNECTED.getValue().equals(viewModel.getConnectionType()), room.hidePrimaryAccountBalance()),
                    true, "Settings", true);
        }
    }

    /**
     * Machine status listening and the WebSocket are stopped on every back press. When this is the
     * only back-stack entry, it is popped and the location list opened without a back-stack entry,
     * and the press is consumed. Otherwise the current room is cleared and the parent decides.
     */
    @Override
    public boolean onBackPressed() {
        MainActivity activity = (MainActivity) getActivity();
        StatusObserverManager.Companion.getInstance().stopListeningAllMachineStatuses();
        WebSocketManager.Companion.getInstance().disconnect();
        if (activity != null && activity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
            activity.getSupportFragmentManager().popBackStackImmediate();
            activity.openFragment(LocationListFragment.newInstance(""), false, "LocationList", true);
            return true;
        }

        Constants.setCurrentRoom(null);
        return super.onBackPressed();
    }

    /**
     * The adapter is detached so the list drops its reference to it. A NullPointerException from
     * the map is logged to Sentry instead of crashing. The overlay card is removed because it is
     * attached to the window, not the fragment's views, and would otherwise outlive the fragment.
     */
    @Override
    public void onDestroy() {
        if (binding != null && binding.myMachineList != null) {
            binding.myMachineList.setAdapter(null);
        }

        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (NullPointerException e) {
                GeneralUtils.logSentryErrorEvent("mapView.onDestroy");
            }
        }
        dismissActionCard();
        super.onDestroy();
    }

    /**
     * Forwarded because MapView relies on its owner to pass lifecycle events through.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * Tag listening stops on every pause, so a scan does not continue in the background; the user
     * must start it again after returning.
     */
    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
        ((MainActivity)getActivity()).dontListenNFC(false);
    }

    /**
     * Each resume re-runs showRoomLocation. The first time it requests the map; later times it
     * re-centres the map and adds another marker.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
            showRoomLocation();
        }
    }

    /**
     * The map view's state is saved into the same bundle that onCreateView later passes to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Re-requests the sub-account with accountId so the balances refresh, for example after a vend
     * or phone verification. Does nothing before accountId is set.
     */
    public void updateSubAccount() {
        if (!TextUtils.isEmpty(accountId)) {
            loadSubAccount(accountId);
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    @Override
    protected void safeShowFragment(Fragment fragment, boolean addToBackStack, String tag, boolean animate) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.openFragment(fragment, addToBackStack, tag, animate);
        }
    }

    /**
     * Error and success stop tag listening and show a final card. Charging and vending show
     * spinner cards and return while keeping the flow; charged is ignored. Vending also reloads
     * the sub-account, since the balance is being spent. Only error, success and unrecognised
     * codes fall through to the reset at the end.
     */
    @Override
    public void flowStatus(@NotNull NFCFlowStatus nfcFlowStatus, String msg, JSONObject dataObj) {
        int flowStatus = nfcFlowStatus.getCode();

        if (flowStatus == NFCFlow.Companion.getFlowError().getCode()) {
            Sentry.captureMessage("NFC flow error: "+msg);
            ((MainActivity)getActivity()).dontListenNFC(true);

            // -1 means no retry count; it stays -1 if dataObj is null or lacks the key, because
            // the catch below swallows that failure.
            int retries = -1;
            try {
                retries = dataObj.getInt(NFCFlowMobilePayment.Companion.getRETRIES());
            } catch (Exception ex) {}

            // A positive count offers a retry card, for example 2 shows "2 Tries Remaining". Zero
            // means the payment can no longer be used. With no count, an insufficient-balance
            // message offers adding credit, and anything else shows a generic try-again card.
            if (retries > 0) {
                showNfcRetryCard(retries, mobilePaymentFlow);
            } else if (retries == 0) {
                showActionCard("We're Sorry", "This payment is no longer valid.",R_2.drawable.nfc_error_final,false,null,null,"Dismiss",view -> onFinalCardDismissed(view));
            } else if(msg.equals("INSUFFICIENT_ACCOUNT_BALANCE")){
                showActionCard("Not enough credit in account", "The machine's price is higher than your current balance of "+viewModel.getMyCredit(),0,false,getResources().getString(R_2.string.add_credit),view -> onAddCreditCardAction(view),getResources().getString(R_2.string.cancel),view -> onInsufficientCreditCancelled(view));
            }else {
                NFCManager.INSTANCE.logNFC("Flow", "Error - " + msg);
                showActionCard("Please Try Again","An error occured.",R_2.drawable.nfc_error,false,null,null,"Try Again",view -> onNfcErrorRetryDismissed(view));
            }

        } else if (flowStatus == NFCFlow.Companion.getFlowSuccess().getCode()) {
            NFCManager.INSTANCE.logNFC("Whole Flow", "SUCCESS");
            ((MainActivity)getActivity()).dontListenNFC(true);
            showActionCard("Successful Payment", "Your machine has been vended",R_2.drawable.nfc_success,false,null,null,"Dismiss",view -> onSuccessCardDismissed(view));
        } else if (flowStatus == NFCFlowMobilePayment.Companion.getFlowCharging().getCode()) {
            showActionCard("Do not move phone", "Charging your account...",R_2.drawable.nfc_loading,true,null,null,null,null);
            return;
        } else if (flowStatus == NFCFlowMobilePayment.Companion.getFlowCharged().getCode()) {
            // Nothing changes here; the charging card stays up until the vending status replaces
            // it.
            return;
        } else if (flowStatus == NFCFlowMobilePayment.Companion.getFlowVending().getCode()) {
            updateSubAccount();
            showActionCard("Do not move phone", "Vending machine with your account...",R_2.drawable.nfc_loading,true,null,null,null,null);
            return;
        }
        // The flow object is released so the next ready tag creates a fresh one.
        NFCManager.INSTANCE.logNFC("Reset", "Clearing flow");
        mobilePaymentFlow = null;
    }

    /**
     * The flow is handed in before flowStatus clears the field, so the confirm and skip handlers
     * still hold it. Try Again starts a new scan, while the skip button first asks for
     * confirmation.
     */
    private void showNfcRetryCard(int retries, NFCFlowMobilePayment nfcFlow) {
        showActionCard("Something Went Wrong", retries+" Tries Remaining",R_2.drawable.nfc_error_retry,false,"Try Again",view -> onRetryClicked(view),"Skip retries and close",view -> onExitMachineConfirm(nfcFlow,retries,view));
    }

    /**
     * Like the other card dismiss handlers below, this only removes the overlay; tag listening was
     * already stopped before the card was shown.
     */
    private void onFinalCardDismissed(View view) {
        dismissActionCard();
    }

    /**
     * The card is removed before the credit flow starts, so that flow's dialogs and screens are
     * not covered by the overlay.
     */
    private void onAddCreditCardAction(View view) {
        dismissActionCard();
        onAddCredit();
    }

    private void onInsufficientCreditCancelled(View view) {
        dismissActionCard();
    }

    private void onSuccessCardDismissed(View view) {
        dismissActionCard();
    }

    private void onNfcErrorRetryDismissed(View view) {
        dismissActionCard();
    }

    /**
     * Carries the retry count and flow into the two buttons, so "Back" can rebuild exactly the
     * same retry card.
     */
    private void onExitMachineConfirm(NFCFlowMobilePayment nfcFlow, int retries, View view) {
        showActionCard("Done with this machine?","You will lose the retries you have on this machine.",0,false,"Yes, exit",view1 -> onSkipRetriesClicked(nfcFlow,view1),"Back",view1 -> onBackToRetryClicked(retries,nfcFlow,view1));
        mobilePaymentFlow = null;
    }

    /**
     * The toast appears only when the flow reports that it cleared the last machine token. The
     * card closes either way.
     */
    private void onSkipRetriesClicked(NFCFlowMobilePayment nfcFlow, View view) {
        if (nfcFlow.clearLastMachineToken()) {
            Toast.makeText(getActivity(), "Retries skipped", Toast.LENGTH_LONG).show();
        }
        dismissActionCard();
    }

    /**
     * The old flow is dropped; the next ready tag builds a new one in tagStatus.
     */
    private void onRetryClicked(View view) {
        mobilePaymentFlow = null;
        startNfcScan();
    }

    private void onBackToRetryClicked(int retries, NFCFlowMobilePayment nfcFlow, View view) {
        showNfcRetryCard(retries,nfcFlow);
    }

    /**
     * A ready tag creates a payment flow with the account, geo-boundary and room ids and starts it
     * behind a "Please Hold" card. If construction or begin throws, the error goes to Sentry, a
     * final error card is shown and the flow is cleared. A tag error stops listening and shows a
     * try-again card.
     */
    @Override
    public void tagStatus(@NotNull NFCTagStatus nfcTagStatus, String msg, Object dataObj) {
        int tagStatus = nfcTagStatus.getCode();

        if (tagStatus == NFCFlow.Companion.getTagReady().getCode()) {
            try {
                mobilePaymentFlow = new NFCFlowMobilePayment(this, getContext(), accountId, geoBoundaryId, getRoomId());
                mobilePaymentFlow.begin();
                showActionCard("Please Hold","Communicating with machine...",R_2.drawable.nfc_loading,true,null,null,null,null);
            } catch (Exception e) {
                Sentry.captureMessage("NFC error: "+e.getMessage());
                showActionCard("We're Sorry", "An Error Occurred",R_2.drawable.nfc_error_final,false,null,null,"Dismiss",view -> onNfcSetupErrorDismissed(view));
                mobilePaymentFlow = null;
            }
        } else if (tagStatus == NFCFlow.Companion.getTagError().getCode()) {
            ((MainActivity)getActivity()).dontListenNFC(true);
            Sentry.captureMessage("NFC tag error: "+msg);
            showActionCard("Please Try Again","An error occured.",R_2.drawable.nfc_error,false,null,null,"Try Again",view -> onTagErrorRetryDismissed(view));
        }
    }

    private void onTagErrorRetryDismissed(View view) {
        dismissActionCard();
    }

    private void onNfcSetupErrorDismissed(View view) {
        dismissActionCard();
    }
}
