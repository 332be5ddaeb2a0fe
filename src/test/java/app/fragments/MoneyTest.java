/*
 * Robolectric tests that drive the money screens of MainActivity against the BackendStandIn rule.
 * start() signs in user 1001 and puts the first account's organization, currency and gateway into
 * AppSession, after which tests open the room, the add-credit picker, payment methods,
 * auto-recharge or the payment code. Picker rows are reached by their index in the layout, and
 * list rows by forcing a 1000 by 2000 layout. Static switches on Payments and PaymentsClient
 * decide whether charges and the wallet succeed. Amounts in the store and in SubAccount are cents,
 * checked against both the backend and the screen.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.activities.StripePaymentActivity;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.SubAccount;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.repository.AccountRepository;
import app.repository.MachineRepository;
import app.resources2.AppSession;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import backend.Backend;
import backend.Payments;
import fragments.PaymentMethodPickerFragment;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/** Money: add credit, payment methods, auto-recharge, transactions and receipts, payment QR code. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * JUnit 4 builds a new test instance for every test method, so each test gets its own rule
     * instance.
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    /**
     * The Robolectric application, used for strings and the repositories' requests.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by start(); every helper that reads screen() needs start() to have run first.
     */
    private MainActivity activity;
    /**
     * The first account's organization, whose id the tests pass to fragments they open directly.
     */
    private Organization organization;

    /**
     * The wallet data and the selected organization are static session state, so they are cleared
     * after each test and do not leak into the next one.
     */
    @After
    public void forgetTheWalletAndSelection() {
        PaymentsClient.setTestPaymentData(null);
        AppSession.clearOrganization();
    }

    /** From the start with the seeded user's session, then into the room as MainActivity.selectRoomAccount does. */
    private void start() throws Exception {
        activity = Screens.startSignedIn(context, "1001");
        // The id is stored next to the organization, and currency and gateway are stored under
        // that id, so screens opened directly with show() find them.
        organization = AppSession.getProfile().getAccounts().get(0).getOrganization();
        AppSession.putOrganization(organization);
        AppSession.setCurrentOrganizationId(organization.getId());
        AppSession.putOrgCurrency(organization.getId(), organization.getCurrency());
        AppSession.putOrgPaymentGateway(organization.getId(), organization.getPaymentGateway());
    }

    /**
     * The fragment is pushed with the tag, and the method waits until the container holds the type
     * and this fragment's own view exists. It returns the shown fragment cast to the type.
     */
    private <T extends Fragment> T show(Fragment fragment, String tag, Class<T> type) throws Exception {
        activity.showFragment(fragment, true, tag, true);
        Looper.until(() -> type.isInstance(shown())
                && fragment.getView() != null);
        return type.cast(shown());
    }

    private SubAccount balance() throws Exception {
        // Reads sub-account 8001 of account 4001 from the backend through AccountRepository, not
        // from the screen. The balance is in cents, for example 900 for $9.00.
        return Looper.result(new AccountRepository().getSubAccount(context, "4001", "8001")).data;
    }

    private View screen() {
        return activity.findViewById(ViewIds.fragment_container);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    /** From the locations list into Building A's Basement Laundry (unless in a room already), once it shows the balance. */
    private void openRoom() throws Exception {
        // Does nothing if a room is already shown, so tests that opened another room keep it.
        if (!(shown() instanceof RoomPaymentFragment)) {
            Looper.until(() -> Screens.withText(screen(), "Building A") != null);
            Screens.click(screen(), "Building A");
            Looper.until(() -> Screens.withText(screen(), "Basement Laundry") != null);
            Screens.click(screen(), "Basement Laundry");
            // Cents are formatted as dollars with a US locale: a balance of 900 gives 900 / 100 =
            // 9.0, shown as "$9.00".
            roomShows(String.format(Locale.US, "$%.2f", balance().getBalance() / 100));
        }
    }

    private void roomShows(String balance) throws Exception {
        // The balance text must match exactly, so "$0.00" does not match "0.00".
        Looper.until(() -> shown() instanceof RoomPaymentFragment && Screens.withText(screen(), balance) != null);
    }

    /** The room's add-credit button: its payment methods are loaded, then the picker opens. */
    private PaymentMethodPickerFragment openAddCredit() throws Exception {
        openRoom();
        Screens.click(screen(), "Add funds");
        Looper.until(() -> shown() instanceof PaymentMethodPickerFragment);
        PaymentMethodPickerFragment picker = (PaymentMethodPickerFragment) shown();
        // A seek bar maximum of 3, that is four amount ticks, is taken as the sign the picker has
        // finished loading.
        Looper.until(() -> ((SeekBar) picker.getView().findViewById(ViewIds.tickSeekBar)).getMax() == 3);
        return picker;
    }

    /** The picker's rows, in the layout's order. */
    private static View row(Fragment fragment, int index) {
        // The index is the child position under the fragment root's first child. The tests use 1
        // for the balance, 2 for the amount, 4 for the saved card, 6 for the wallet, 7 for the
        // bank row, 9 for a new card, and 10 for a group whose first child is the pay button.
        return ((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0)).getChildAt(index);
    }

    private static String text(View view) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(ViewIds.recyclerView);
        // Fragments that lay out an emptyRecyclerView instead of a recyclerView are handled by the
        // fallback.
        return list != null ? list : fragment.getView().findViewById(ViewIds.emptyRecyclerView);
    }

    /** The list's row at the position, once laid out; null while it has none. */
    private View item(Fragment fragment, int position) {
        // Robolectric does not lay the list out on its own here, so it is measured and laid out at
        // exactly 1000 by 2000 px. Only positions that fit in that space get a view holder, so
        // later rows give null.
        RecyclerView list = list(fragment);
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : null;
    }

    /**
     * Clicks the view with id dismiss in the tagged dialog. The tests use it both to close error
     * dialogs and to confirm SET_DEFAULT and REMOVE_FACILITY.
     */
    private void confirm(String dialogTag) throws Exception {
        Looper.until(() -> activity.getSupportFragmentManager().findFragmentByTag(dialogTag) != null);
        ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dialogTag))
                .getDialog().findViewById(R.id.dismiss).performClick();
    }

    /** Taps the picker's pay button with the amount at the seek bar's tick. */
    private void pay(PaymentMethodPickerFragment picker, int tick, String amount) throws Exception {
        ((SeekBar) picker.getView().findViewById(ViewIds.tickSeekBar)).setProgress(tick);
        // The pay button is clicked only after the amount row shows the tick's amount, so the
        // payment carries that amount.
        Looper.until(() -> amount.equals(text(row(picker, 2))));
        ((ViewGroup) row(picker, 10)).getChildAt(0).performClick();
    }

    /**
     * Plays the gateway page's script (Robolectric runs none) with the card token it makes of the
     * form: posts the token where the page does; paid, hands the app isOneTimeSuccess, otherwise
     * returns the message the page shows.
     */
    private String payOnThePage(WebView page, String token) throws Exception {
        // The regex takes from the loaded page HTML the URL passed to open('POST', ...) and the
        // first header name and value the script sets right after it, as groups 1, 2 and 3.
        Matcher script = Pattern.compile("open\\('POST','([^']+)'\\);r\\.setRequestHeader\\('([^']+)','([^']+)'\\)")
                .matcher(shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(script.find());
        HttpURLConnection post = (HttpURLConnection) new URL(script.group(1)).openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty(script.group(2), script.group(3));
        post.setDoOutput(true);
        // The body is JSON with the token as paymentNonce.
        post.getOutputStream().write(("{\"paymentNonce\": \"" + token + "\"}").getBytes(StandardCharsets.UTF_8));
        // Any status other than 200 is a refusal, and the error body's message field is returned,
        // as the page would show it.
        if (post.getResponseCode() != 200) {
            return JsonParser.parseString(new String(post.getErrorStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("message").getAsString();
        }
        // On 200 the page's own step is replayed: sendData is called with isOneTimeSuccess on the
        // interface the page registered as "android". setAccessible lets the reflective call go
        // through even when that class is not reachable from this package.
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        Method sendData = bridge.getClass().getMethod("sendData", String.class);
        sendData.setAccessible(true);
        sendData.invoke(bridge, "isOneTimeSuccess");
        return null;
    }

    private void placeToPay() {
        // Changes gateway 7002's lookupKey and writes the record back. The test calls it before
        // start().
        JsonObject gateway = Backend.store().get("payment-gateways", "7002");
        gateway.getAsJsonObject("attributes").addProperty("lookupKey", "PLACE_TO_PAY");
        Backend.store().put(gateway);
    }

    @Test
    public void addCreditWithTheSavedCardRaisesTheBalanceAndListsTheTransaction() throws Exception {
        start();
        // a machine paid from the room's balance, as the machine screen pays it
        Looper.result(new MachineRepository().remoteVend(context, "10001", 350, balance().getUserAccount().getId(), false));
        PaymentMethodPickerFragment picker = openAddCredit();
        // The 350-cent vend took the balance to $9.00, which puts the seeded balance at 1250
        // cents.
        assertEquals("Balance: $9.00", text(row(picker, 1)));
        assertEquals("Visa ending in 4242", text(row(picker, 4)));

        // a card that is not the account's is refused; the card's bank declines while the test has not let charges through
        JsonObject saved = Backend.store().get("payment-methods", "10101");
        // With record 10101 gone from the store, paying with that card is refused as not the
        // account's.
        Backend.store().remove("payment-methods", "10101");
        ((ViewGroup) row(picker, 10)).getChildAt(0).performClick();
        Looper.until(() -> "The card is not one of this account's.".equals(Screens.dialog(activity, "ADD_CREDIT")));
        // Restored, the card is accepted but declined until charges are switched on, and the
        // balance stays at 900 cents.
        Backend.store().put(saved);
        confirm("ADD_CREDIT");
        ((ViewGroup) row(picker, 10)).getChildAt(0).performClick();
        Looper.until(() -> "The payment was declined.".equals(Screens.dialog(activity, "ADD_CREDIT")));
        confirm("ADD_CREDIT");
        assertEquals(900, balance().getBalance(), 0);

        Payments.setTestChargesPaid(true);
        // Tick 1 is $10.00, so the balance goes from 900 to 1900 cents.
        pay(picker, 1, "$10.00");
        Looper.until(() -> !(shown() instanceof PaymentMethodPickerFragment));
        assertEquals("$10.00 was added to your balance.", text(ShadowDialog.getLatestDialog().findViewById(ViewIds.messageText)));

        assertEquals(1900, balance().getBalance(), 0);
        // The session's current sub-account must hold the new balance as well as the backend.
        assertEquals(1900, AppSession.getCurrentSubAccount().getBalance(), 0);
        AccountTransactionsFragment history = show(AccountTransactionsFragment.newInstance("1001", organization.getId(), "8001"), "AccountTransactions", AccountTransactionsFragment.class);
        // Three transactions are awaited. Position 0 is the $10.00 credit and position 1 the $3.50
        // vend, both dated today in the default short date format.
        Looper.until(() -> list(history).getAdapter().getItemCount() == 3);
        View newest = item(history, 0);
        String today = DateFormat.getDateInstance(DateFormat.SHORT).format(new Date());
        assertEquals("$10.00", text(newest.findViewById(ViewIds.amount_text)));
        assertTrue(text(newest.findViewById(ViewIds.transaction_date)).startsWith(today));
        assertEquals("$3.50", text(item(history, 1).findViewById(ViewIds.amount_text)));
        assertTrue(text(item(history, 1).findViewById(ViewIds.transaction_date)).startsWith(today));
        // The newest row's view with this id, when clicked, leads to the emailSent toast.
        newest.findViewById(ViewIds.givti_program).performClick();
        Looper.until(() -> context.getString(StringRes.emailSent).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void atHarborViewLoftsGooglePayPaysOnlyWhenChargesGoThroughIdealIsDeclinedAndAStripeCardCancelled() throws Exception {
        start();
        Looper.until(() -> Screens.withText(screen(), "Harbor View Lofts") != null);
        Screens.click(screen(), "Harbor View Lofts");
        // Harbor View Lofts' room starts at $20.00, held by sub-account 8510.
        roomShows("$20.00");
        PaymentMethodPickerFragment picker = openAddCredit();
        Looper.until(() -> row(picker, 6).getVisibility() == View.VISIBLE);
        row(picker, 6).performClick();
        // With no test wallet data the wallet flow closes its dialog and leaves the picker on
        // screen.
        Looper.until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown() instanceof PaymentMethodPickerFragment);

        PaymentsClient.setTestPaymentData("{\"paymentMethodData\": {\"tokenizationData\": {\"token\": \"{\\\"id\\\": \\\"tok_wallet\\\"}\"}}}");
        row(picker, 6).performClick();
        // With wallet data but charges not switched on, the wallet payment fails with the
        // add_credit_error toast.
        Looper.until(() -> context.getString(StringRes.add_credit_error).equals(ShadowToast.getTextOfLatestToast()));
        // iDEAL: a bank chosen, Stripe declines
        row(picker, 7).performClick();
        // The bank row opens a chooser, and its positive button is clicked to pick a bank.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Looper.until(() -> "The payment was declined.".equals(ShadowToast.getTextOfLatestToast()));
        // The declined bank payment leaves sub-account 8510 at 2000 cents.
        assertEquals(2000, Backend.store().get("sub-accounts", "8510").getAsJsonObject("attributes").get("balance").getAsInt());

        // the card's row opens the payment methods, whose card form is Stripe's
        row(picker, 4).performClick();
        Looper.until(() -> shown() instanceof PaymentMethodsFragment);
        PaymentMethodsFragment methods = (PaymentMethodsFragment) shown();
        Looper.until(() -> methods.getView() != null && list(methods).getAdapter() != null && item(methods, 0) != null);
        // The first list item starts StripePaymentActivity by intent. Robolectric only records the
        // intent, so the activity is built from it by hand, navigated up, and its result handed
        // back to MainActivity.
        item(methods, 0).performClick();
        Intent stripe = shadowOf(activity).getNextStartedActivity();
        assertEquals(StripePaymentActivity.class.getName(), stripe.getComponent().getClassName());
        StripePaymentActivity form = Robolectric.buildActivity(StripePaymentActivity.class, stripe).setup().get();
        form.onSupportNavigateUp();
        shadowOf(activity).receiveResult(stripe, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
        // After the cancelled form the store still has one payment method.
        assertEquals(1, Backend.store().all("payment-methods").size());

        activity.onBackPressed();
        // One back press must bring back the same picker instance with its view.
        Looper.until(() -> shown() == picker && picker.getView() != null);
        Payments.setTestChargesPaid(true);
        ((SeekBar) picker.getView().findViewById(ViewIds.tickSeekBar)).setProgress(1);
        Looper.until(() -> "$10.00".equals(text(row(picker, 2))));
        row(picker, 6).performClick();
        // With charges switched on, the wallet pays $10.00 and the room goes from $20.00 to
        // $30.00.
        roomShows("$30.00");
    }

    @Test
    public void withPlacetoPayTheSavedCardPaysThroughAnApprovedSession() throws Exception {
        // The gateway record and the charge switch are both set before start() runs.
        placeToPay();
        Payments.setTestChargesPaid(true);
        start();
        pay(openAddCredit(), 1, "$10.00");
        confirm("AddCreditDialog");
        Looper.until(() -> shown() instanceof RoomPaymentFragment);
        // 1250 cents plus the $10.00 tick gives 2250, after the AddCreditDialog is confirmed.
        assertEquals(2250, balance().getBalance(), 0);
    }

    @Test
    public void aNewCardPaysOnceWhenChargesGoThrough() throws Exception {
        start();
        PaymentMethodPickerFragment picker = openAddCredit();
        ((SeekBar) picker.getView().findViewById(ViewIds.tickSeekBar)).setProgress(2);
        Looper.until(() -> "$20.00".equals(text(row(picker, 2))));
        // Row 9 pays with a new card through a gateway page in a WebView.
        row(picker, 9).performClick();
        Looper.until(() -> shown() instanceof com.telrotro.app.fragments.AddCardFirstPayFragment);
        WebView page = activity.findViewById(ViewIds.webView);
        Looper.until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // what the page makes of an empty card number
        assertEquals("The card token is not valid.", payOnThePage(page, "tok_visa__01_2031"));
        // A declined charge leaves the balance at 1250 cents.
        assertEquals("The payment was declined.", payOnThePage(page, "tok_visa_1111_01_2031"));
        assertEquals(1250, balance().getBalance(), 0);
        Payments.setTestChargesPaid(true);
        assertNull(payOnThePage(page, "tok_visa_1111_01_2031"));
        // Paid, 1250 plus 2000 gives $32.50, and the new card is stored next to the saved one,
        // making two.
        roomShows("$32.50");
        assertEquals(2, Backend.store().all("payment-methods").size());
    }

    @Test
    public void backOnTheGatewayReceiptReturnsToThePicker() throws Exception {
        start();
        PaymentMethodPickerFragment picker = openAddCredit();
        row(picker, 9).performClick();
        Looper.until(() -> shown() instanceof com.telrotro.app.fragments.AddCardFirstPayFragment);
        WebView page = activity.findViewById(ViewIds.webView);
        Looper.until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // Robolectric loads no page, so the WebView client is told the gateway receipt URL
        // finished loading, as it would after a payment.
        shadowOf(page).getWebViewClient().onPageFinished(page, backend.baseUrl() + "payeezy/receipt");
        activity.onBackPressed();
        // Idling the main looper for 5 s lets the back press's posted work run before the check.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Back from the receipt must land on the very same picker instance.
        assertEquals(picker, shown());
    }

    @Test
    public void aCardFromTheGatewayFormIsAddedMadeDefaultAndRemoved() throws Exception {
        start();
        openRoom();
        ArrayList<View> settings = new ArrayList<>();
        // The room settings button is found by its content description, not by text.
        screen().findViewsWithText(settings, "Room settings", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        settings.get(0).performClick();
        Looper.until(() -> shown() instanceof RoomSettingsFragment && Screens.withText(screen(), context.getString(R.string.settings_payment_methods)) != null);
        Screens.click(screen(), context.getString(R.string.settings_payment_methods));
        Looper.until(() -> shown() instanceof PaymentMethodsFragment);
        PaymentMethodsFragment methods = (PaymentMethodsFragment) shown();
        // The methods list starts with two items, and item 0 opens the gateway card form.
        Looper.until(() -> methods.getView() != null && list(methods).getAdapter() != null && list(methods).getAdapter().getItemCount() == 2);
        item(methods, 0).performClick();
        Looper.until(() -> shown() instanceof com.telrotro.app.fragments.AddCardFirstPayFragment);
        WebView page = activity.findViewById(ViewIds.webView);
        Looper.until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        Method sendData = bridge.getClass().getMethod("sendData", String.class);
        sendData.setAccessible(true);
        // This first value sent through the bridge ends in the PAYMENT_ERROR dialog, and the store
        // still holds one method.
        sendData.invoke(bridge, "4111111111111111");
        confirm("PAYMENT_ERROR");
        assertEquals(1, Backend.store().all("payment-methods").size());
        sendData.invoke(bridge, "tok_mastercard_5454_01_2031");

        // The added card appears at position 2, labeled by brand and last four digits and marked
        // default.
        Looper.until(() -> methods.getView() != null && list(methods).getAdapter() != null && list(methods).getAdapter().getItemCount() == 3
                && item(methods, 2) != null);
        assertEquals("Mastercard x5454", text(item(methods, 2).findViewById(R.id.last_four)));
        assertEquals(View.VISIBLE, item(methods, 2).findViewById(R.id.default_payment_method).getVisibility());
        // Clicking item 1 and confirming SET_DEFAULT moves the default marker to it and hides it
        // on position 2.
        item(methods, 1).performClick();
        confirm("SET_DEFAULT");
        Looper.until(() -> item(methods, 1) != null && item(methods, 1).findViewById(R.id.default_payment_method).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, item(methods, 2).findViewById(R.id.default_payment_method).getVisibility());

        // The swipe handler is taken to be the list's last item decoration. Its private callback
        // is read by reflection and told that the row at position 2 was swiped left, since no
        // gesture runs here.
        ItemTouchHelper swipe = (ItemTouchHelper) list(methods).getItemDecorationAt(list(methods).getItemDecorationCount() - 1);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(swipe)).onSwiped(list(methods).getChildViewHolder(item(methods, 2)), ItemTouchHelper.LEFT);
        confirm("REMOVE_FACILITY");
        Looper.until(() -> list(methods).getAdapter().getItemCount() == 2);
        // After removal the store keeps one method, marked as default.
        assertEquals("true", Backend.store().all("payment-methods").get(0).getAsJsonObject("attributes").get("isDefault").getAsString());
        assertEquals(1, Backend.store().all("payment-methods").size());
    }

    @Test
    public void autoRechargeIsSavedAndShownAgain() throws Exception {
        start();
        // Opened with 1000 and 2000 for recharge, the slider is expected to have three ticks with
        // the second one selected.
        AutoRechargeFragment recharge = show(AutoRechargeFragment.newInstance(organization.getId(), 1000, 2000, "4001", "8001"), "AutoRechargeFragment", AutoRechargeFragment.class);
        SeekBar amounts = recharge.getView().findViewById(ViewIds.creditAmountSlider);
        Looper.until(() -> amounts.getMax() == 2);
        assertEquals(1, amounts.getProgress());
        // Moving to tick 2 and saving stores 4000, so the ticks here are 1000 apart.
        amounts.setProgress(2);
        assertTrue(Screens.texts(recharge.getView()).contains("Cancel"));
        Screens.click(recharge.getView(), "Save");
        Looper.until(() -> shown() != recharge);

        JsonObject saved = Backend.store().get("account-replenishment-defaults", "10301").getAsJsonObject("attributes");
        assertEquals(4000, saved.get("replenishmentValueAmount").getAsInt());
        assertTrue(saved.get("autoReplenishmentEnabled").getAsBoolean());
        // The saved amount is read back from the backend and passed in again, which puts the
        // slider back at tick 2.
        int shown = Looper.result(new AccountRepository().getReplenishmentDefaults(context, "4001", "8001")).data.getReplenishmentValueAmount();
        AutoRechargeFragment again = show(AutoRechargeFragment.newInstance(organization.getId(), 1000, shown, "4001", "8001"), "AutoRechargeFragment", AutoRechargeFragment.class);
        SeekBar reopened = again.getView().findViewById(ViewIds.creditAmountSlider);
        Looper.until(() -> reopened.getMax() == 2);
        assertEquals(2, reopened.getProgress());
    }

    /** What a scanner reads off the view as the screen draws it. */
    private static String scan(View view) throws Exception {
        // A view with zero width cannot be drawn to a bitmap, so its layout is awaited first.
        Looper.until(() -> view.getWidth() > 0);
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(shown));
        // The drawn ARGB pixels become a luminance source, and the hybrid binarizer turns it into
        // the black and white image the reader decodes.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)));
        // read as a whole code (the view shows nothing else); the finder search misses about 1
        // random code in 150 at this size
        return new com.google.zxing.qrcode.QRCodeReader().decode(image,
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardLinkShowsThePaymentCodeAndTheShortcodeLargeEnoughToScan() throws Exception {
        start();
        // The card-link menu item is sent straight to the activity's navigation handler.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(ViewIds.nav_view)).getMenu().findItem(ViewIds.nav_card_link));
        Looper.until(() -> shown() instanceof PaymentCodeFragment);
        PaymentCodeFragment card = (PaymentCodeFragment) shown();
        Looper.until(() -> card.getView() != null && card.binding.subtitleView.getText().toString().equals(context.getString(StringRes.shortcodeLabel)));
        // The code first shown encodes the session token.
        assertEquals(AppSession.getToken(null), scan(card.binding.iconView));
        card.binding.titleView.performClick();
        assertEquals("tapping the selected tab keeps its code", View.VISIBLE, card.binding.iconView.getVisibility());
        assertEquals(View.GONE, card.binding.thumbView.getVisibility());
        // The shortcode is read from the store for user 1001.
        String shortcode = Backend.store().get("user-shortcodes", "1001").getAsJsonObject("attributes").get("shortcode").getAsString();
        // Tapping the subtitle tab hides the token code and shows the shortcode code, which must
        // decode to the stored shortcode.
        card.binding.subtitleView.performClick();
        assertEquals(View.GONE, card.binding.iconView.getVisibility());
        assertEquals(shortcode, scan(card.binding.thumbView));
    }
}
