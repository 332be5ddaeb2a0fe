package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.CustomerGeoBoundary;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.data.Resource2;
import app.repository.MachineRepository;
import app.repository.UserRepository;
import app.util.AppUtils;
import com.telrotro.app.models.MachineCommand;
import com.telrotro.app.pojo.CycleParams;
import com.telrotro.app.pojo.SetCycleParams;
import com.telrotro.app.fragments.PaymentMethodSelectionFragment;
import fragments.PaymentMethodPickerFragment;
import app.resources2.AppSession;
import app.resources2.ViewIds;
import backend.Backend;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/** The machine screen: cycles and price, pay and start, top-off, cycle change. */
@RunWith(RobolectricTestRunner.class)
public class MachineTest {
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void pollTheDatabaseOften() throws Exception {
        System.setProperty("firebase.pollMillis", "50");
    }

    @After
    public void closeTheScreens() {
        // The controller stays null in a test that never opens a screen, such as the direct
        // repository test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the machine as MainActivity does after a machine QR, with the user's models from the backend. */
    private Fragment open(String userId, String machineId) throws Exception {
        AppSession.saveToken(context, Backend.store().openSession(userId));
        AppSession.saveUserId(context, userId);
        AppSession.setFcmToken(context, "firebase-token");
        // Reopening within one test destroys the previous activity first, so only one MainActivity
        // is live at a time.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Looper.until(() -> current() != null);
        // Looper.result waits for the repository call and takes its data, so the models come from
        // the same backend data the app would use.
        User user = Looper.result(new UserRepository().fetchUser(context, userId)).data;
        AppSession.setProfileFromUser(user);
        Machine machine = null;
        // Walks every location, room and machine of the user, and the last machine with the id
        // wins. The id must belong to one of these rooms, or machine stays null when its
        // organization is read.
        for (CustomerGeoBoundary location : user.getCustomerGeoBoundaries()) {
            for (Room room : location.getGeoBoundary().getRooms()) {
                for (Machine each : room.getMachines()) {
                    if (each.getId().equals(machineId)) {
                        machine = each;
                    }
                }
            }
        }
        Organization organization = machine.getOrganization();
        // The organization, its currency and its payment gateway are stored in the session, keyed
        // by its id, and it becomes the current organization.
        AppSession.putOrganization(organization);
        AppSession.setCurrentOrganizationId(organization.getId());
        AppSession.putOrgCurrency(organization.getId(), organization.getCurrency());
        AppSession.putOrgPaymentGateway(organization.getId(), organization.getPaymentGateway());
        // The current sub-account becomes the one whose geo boundary is the machine room's
        // location. When none matches, the session's sub-account is left as it was.
        for (Account account : user.getAccounts()) {
            for (SubAccount subAccount : account.getSubAccounts()) {
                if (subAccount.getGeoBoundary().getId().equals(machine.getRoom().getGeoBoundary().getId())) {
                    AppSession.setCurrentSubAccount(subAccount);
                }
            }
        }
        activity.showFragment(MachineFragment.Helpers.newInstance(machine, machine.getRoom(),
                machine.getRoom().getGeoBoundary().getRewardsProgram(), organization.getId()), true, "Machine", true);
        // Waits for the shown fragment to be in the container before handing it to the test.
        Looper.until(() -> current() instanceof MachineFragment);
        return current();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }


    /** Clicks the view that shows the text (or the row holding it), scrolling a list to it first. */
    private static void click(View root, String text) throws InterruptedException {
        // find scrolls lists on the way, and it returns null when no view shows this exact text.
        View view = find(root, text);
        // Climbs from the label to the nearest ancestor with a click listener, so text inside a
        // row clicks the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs pending main-loop work once, so the effects the click posts have started before the
        // caller checks.
        Looper.until(() -> true);
    }

    private static View find(View view, String text) {
        // Compares the whole text exactly, so "Heavy" does not match a longer label that contains
        // it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // A RecyclerView only has views for bound positions, so each position is scrolled to, the
        // main looper is drained, and the list is laid out before its holder is looked up.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(getMainLooper()).idle();
                // The list is laid out at a fixed 480 px width and at most 200 px high, so only
                // rows near position i get bound on each pass.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 480, list.getMeasuredHeight());
                // The holder is null if position i still is not bound, and that position is then
                // skipped.
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                View found = holder != null ? find(holder.itemView, text) : null;
                if (found != null) {
                    return found;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int balance(String subAccountId) {
        // The assertions treat the stored balance as cents. For example, a $4.50 cycle takes 450
        // from 2000.
        return Backend.store().get("sub-accounts", subAccountId).getAsJsonObject("attributes").get("balance").getAsInt();
    }

    @Test
    public void idleWasherShowsItsCyclesAndPriceAndStarts() throws Exception {
        Fragment machine = open("1001", "9511");
        // Washer 9511 is idle and shows $3.00 before any choice is made.
        Looper.until(() -> Screens.texts(machine.getView()).contains("$3.00"));
        click(machine.getView(), "Heavy");
        // Choosing Heavy raises the price to $4.00 and offers temperatures, and Medium soil then
        // raises it to $4.50.
        Looper.until(() -> Screens.texts(machine.getView()).containsAll(List.of("$4.00", "Hot", "Warm")));
        click(machine.getView(), "Medium soil");
        Looper.until(() -> Screens.texts(machine.getView()).contains("$4.50"));
        click(machine.getView(), "Start");
        Looper.until(() -> Screens.texts(machine.getView()).contains("46 min left"));
        // After starting, the payment dialog closes once the remaining time is shown.
        Looper.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Sub-account 9504 loses the $4.50 price: 2000 - 450 = 1550.
        assertEquals(2000 - 450, balance("9504"));
        assertEquals("IN_USE", Backend.store().firebaseGet("machineCurrentStatuses/9511/statusId").getAsString());
    }

    @Test
    public void dryerStartedWithTwoTopOffStepsRunsTheirTimeToo() throws Exception {
        // Dryer 9512 is running in the other tests, so it is first made idle with no time left.
        JsonObject idle = Backend.store().firebaseGet("machineCurrentStatuses/9512").getAsJsonObject();
        idle.addProperty("statusId", "AVAILABLE");
        idle.addProperty("remainingSeconds", 0);
        Backend.store().firebaseSet("machineCurrentStatuses/9512", idle);
        Fragment machine = open("1001", "9512");
        Looper.until(() -> Screens.texts(machine.getView()).contains("$1.50"));
        ((SeekBar) machine.getView().findViewById(ViewIds.seekBar)).setProgress(2);
        // Two top-off steps raise the $1.50 price to $2.00, that is 150 + 2 × 25 cents.
        Looper.until(() -> Screens.texts(machine.getView()).contains("$2.00"));
        click(machine.getView(), "Start");
        // The remaining time includes the time of the two steps as well as the cycle's.
        Looper.until(() -> Screens.texts(machine.getView()).contains("51 min left"));
    }

    @Test
    public void washerWithNoCycleChosenShowsItsPriceEachTimeItOpens() throws Exception {
        Fragment first = open("1001", "10001");
        Looper.until(() -> Screens.texts(first.getView()).contains("$3.50"));
        // The second open builds a fresh activity, and the same $3.50 must show again.
        Fragment second = open("1001", "10001");
        Looper.until(() -> Screens.texts(second.getView()).contains("$3.50"));
    }

    @Test
    public void balanceBelowThePriceIsToldAndOffersAddCredit() throws Exception {
        Fragment machine = open("9601", "9511");
        // User 9601's sub-account 9607 holds 50, below the $3.00 price, so the screen reports Not
        // enough funds.
        Looper.until(() -> Screens.texts(machine.getView()).containsAll(List.of("$3.00", "Not enough funds")));
        click(machine.getView(), "Start");
        // Pressing Start while short neither charges the balance nor starts the machine.
        assertEquals(50, balance("9607"));
        assertEquals("AVAILABLE", Backend.store().firebaseGet("machineCurrentStatuses/9511/statusId").getAsString());

        Fragment running = open("9601", "9513");
        // Washer 9513 is running, and Change cycle while short opens the MACHINE_FRAGMENT dialog.
        Looper.until(() -> Screens.texts(running.getView()).contains("Change cycle"));
        click(running.getView(), "Change cycle");
        Looper.until(() -> activity.getSupportFragmentManager().findFragmentByTag("MACHINE_FRAGMENT") != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MACHINE_FRAGMENT")).getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(dialog).contains("Add funds to your balance to start this machine."));
        click(dialog, "OK");
        // add credit: its screen, or first a card with the gateway when the account has no payment method
        Looper.until(() -> current() instanceof PaymentMethodPickerFragment || shadowOf(activity).peekNextStartedActivity() != null);
        // peek leaves the started activity queued, while get takes it from the queue. The activity
        // is matched by the end of its class name.
        assertTrue(current() instanceof PaymentMethodPickerFragment
                || shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("StripePaymentActivity"));

        JsonObject room = Backend.store().get("rooms", "9502");
        room.getAsJsonObject("attributes").addProperty("hasVtm", true);
        Backend.store().put(room);
        Fragment vtmRoom = open("9601", "9513");
        Looper.until(() -> Screens.texts(vtmRoom.getView()).contains("Change cycle"));
        click(vtmRoom.getView(), "Change cycle");
        Looper.until(() -> activity.getSupportFragmentManager().findFragmentByTag("MACHINE_FRAGMENT") != null);
        click(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MACHINE_FRAGMENT")).getDialog().getWindow().getDecorView(), "OK");
        // With that flag set, OK leads to PaymentMethodSelectionFragment instead.
        Looper.until(() -> current() instanceof PaymentMethodSelectionFragment);
        // None of the paths charges the balance.
        assertEquals(50, balance("9607"));
    }

    @Test
    public void runningDryerIsToppedOffAndAlertsByEmail() throws Exception {
        Fragment machine = open("1001", "9512");
        // User 1001's dryer 9512 is running with 21 minutes left.
        Looper.until(() -> Screens.texts(machine.getView()).contains("21 min left"));
        click(machine.getView(), "Top off the dryer");
        Looper.until(() -> current() instanceof TopOffFragment);
        SeekBar steps = current().getView().findViewById(ViewIds.settingsSeekBar);
        steps.setProgress(100);
        // At the slider's maximum, the first three texts are the $9.75 price, the Time label and
        // 195:00.
        Looper.until(() -> Screens.texts(current().getView()).subList(0, 3).equals(List.of("$9.75", "Time", "195:00")));
        // Even at 0 the purchase adds time: 21 minutes become 26, and 25 is taken from the
        // balance.
        steps.setProgress(0);
        ((TopOffFragment) current()).binding.rowLayout.performClick();
        Looper.until(() -> current() instanceof MachineFragment && Screens.texts(current().getView()).contains("26 min left"));
        assertEquals(2000 - 25, balance("9504"));
        click(current().getView(), "Email me when 3 minutes remain");
        // The alert button is disabled once the subscription is stored, and the first stored
        // subscription carries the user's email.
        Looper.until(() -> !find(current().getView(), "Email me when 3 minutes remain").isEnabled());
        JsonObject alert = Backend.store().all("subscriptions").get(0);
        assertEquals("alex.rivera@example.com", alert.getAsJsonObject("attributes").get("email").getAsString());
    }

    @Test
    public void anotherUsersRunningDryerOffersNoTopOff() throws Exception {
        Fragment machine = open("9601", "9512");
        Looper.until(() -> Screens.texts(machine.getView()).contains("21 min left"));
        // Another user sees the running dryer's time but is not offered a top-off.
        assertFalse(Screens.texts(machine.getView()).contains("Top off the dryer"));
    }

    @Test
    public void washerCycleChangeChoiceReachesTheMachineScreen() throws Exception {
        Fragment machine = open("1001", "9513");
        Looper.until(() -> Screens.texts(machine.getView()).contains("Change cycle"));
        click(machine.getView(), "Change cycle");
        Looper.until(() -> current() instanceof WasherCycleChangeFragment);
        click(current().getView(), "Use rewards");
        // The wait needs the same MachineFragment instance to be back, and the machine's remaining
        // vend to be 0.
        Looper.until(() -> current() == machine && Backend.store().firebaseGet("machineCurrentStatuses/9513/remainingVend").getAsInt() == 0);
        Looper.until(() -> !Screens.texts(machine.getView()).contains("Change cycle"));
        assertTrue(Screens.texts(machine.getView()).contains("16 min left"));
        JsonObject subAccount = Backend.store().get("sub-accounts", "9504").getAsJsonObject("attributes");
        // Paying with rewards leaves promotional credit at 100 and the balance at 2000.
        assertEquals(100, subAccount.get("promotionalCredit").getAsInt());
        assertEquals(2000, subAccount.get("balance").getAsInt());
    }

    @Test
    public void refusedCommandsLeaveTheBalanceAndTheMachineAlone() throws Exception {
        // Only a session token is set here, and no activity is built.
        AppSession.saveToken(context, Backend.store().openSession("9601"));
        MachineRepository machines = new MachineRepository();
        // Each refusal comes back in Resource2.message as JSON, and getJsonMessage extracts its
        // text, falling back to "". The cases are a low balance, another user's account, an amount
        // below the price, a running machine, and a top-off of an idle machine.
        Resource2<MachineCommand> shortBalance = Looper.result(machines.remoteVend(context, "9511", 300, "9605", false));
        assertEquals("Your balance is too low for this payment. Please add credit.", AppUtils.getJsonMessage(shortBalance.message, ""));
        Resource2<MachineCommand> notYours = Looper.result(machines.remoteVend(context, "9511", 300, "4001", false));
        assertEquals("You may only use your own account.", AppUtils.getJsonMessage(notYours.message, ""));
        Resource2<MachineCommand> belowThePrice = Looper.result(machines.remoteVend(context, "9511", 100, "9605", false));
        assertEquals("The amount does not cover the price of the cycle.", AppUtils.getJsonMessage(belowThePrice.message, ""));
        Resource2<MachineCommand> running = Looper.result(machines.remoteVend(context, "9512", 300, "9605", false));
        assertEquals("This machine is not available.", AppUtils.getJsonMessage(running.message, ""));
        Resource2<MachineCommand> idleTopOff = Looper.result(machines.remoteTopoff(context, "9511", 25, "9605", false));
        assertEquals("This machine cannot be topped off now.", AppUtils.getJsonMessage(idleTopOff.message, ""));
        // After all the refusals, sub-account 9607 still holds 50.
        assertEquals(50, balance("9607"));

        Resource2<MachineCommand> otherMachinesCycle = Looper.result(machines.setCycles(context, "9511", new SetCycleParams(new CycleParams("9524", null), null)));
        // The command is still created with an id, but its stored status ends as FAILED, and
        // 9511's remaining vend stays at 300.
        assertEquals("FAILED", Backend.store().firebaseGet("commands/" + otherMachinesCycle.data.getId() + "/status").getAsString());
        assertEquals(300, Backend.store().firebaseGet("machineCurrentStatuses/9511/remainingVend").getAsInt());
    }
}
