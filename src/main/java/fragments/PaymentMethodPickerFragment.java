/*
 * Lets the user choose a top-up amount on a seek bar of preset amounts and charge it through the
 * organization's payment gateway. onCreateView reads the arguments and session data, sets the view
 * model's flags, and prepares gateway-specific tools: a Google Pay client and a Stripe
 * PaymentLauncher for "STRIPE", and an activity-result launcher for "SOLVILIX". It then loads the
 * amount list from the session cache or the network. The view model calls back through
 * TransactionListener to start a charge. Most charges go through submitCredit, whose ERROR result
 * can carry a client secret or an authorize URI. Confirming that secret or URI ends in a second
 * submitCredit call. The fields paymentIntentId, amount and chargeId carry state between those
 * steps.
 */
package fragments;

import app.viewmodel.TransactionViewModel;

import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.Picker;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import co.solvilix.android.ui.AuthorizingPaymentActivity;
import co.solvilix.android.ui.AuthorizingPaymentResult;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.fragments.AddCardFirstPayFragment;
import app.fragments.PaymentMethodsFragment;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.DepositReward;
import com.telrotro.app.models.PaymentGateway;
import com.telrotro.app.models.PaymentMethod2;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.SupportedPaymentType;
import com.telrotro.app.models.Transaction;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.pojo.StripeKeyData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mercadolibre.android.device.sdk.DeviceSDK;
import com.stripe.android.GooglePayConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resources2.AppSession;
import app.resources2.BoolIds;
import app.resources2.DimenIds;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;

import featureflags.FeatureFlags;

import app.util.AppUtils;

import app.data.Resource2;

import app.databinding.SeekCardBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user pick an amount and add credit with the selected payment method.
 */
public class PaymentMethodPickerFragment extends Fragment implements TransactionViewModel.TransactionListener {

    private TransactionViewModel viewModel;
    private SeekCardBinding binding;
    /**
     * Default payment card from the session, replaceable through setCard. When it is null,
     * submitCredit sends a null card id, and loadCreditQuote does nothing.
     */
    private PaymentMethod2 card;
    /**
     * One flag per seek-bar tick, true where a reward bonus applies. It is rebuilt by
     * buildRewardLabels and handed to the seek bar.
     */
    private List<Boolean> tickStates;
    private SubAccount subAccount;
    private String accountId;
    /**
     * Amount per tick, parsed back from the formatted labels. Index i here matches index i in
     * bonusAmounts, labels and tickStates.
     */
    private ArrayList<Integer> depositAmounts;
    private ArrayList<Integer> bonusAmounts;
    /**
     * Reward description per tick, read by seek-bar progress index. It is shown through
     * viewModel.setDescription.
     */
    private ArrayList<String> labels;
    private Vibrator vibrator;
    /**
     * Created only when the gateway lookup key is "STRIPE". onRefund loads Google Pay payment data
     * through it.
     */
    private PaymentsClient paymentsClient;
    private String organizationId;
    private Currency2 currency;
    /**
     * The organization's gateway, read once in onCreateView. Its lookup key decides which charge
     * flow, extras and launchers are used.
     */
    private PaymentGateway paymentGateway;
    /**
     * Recreated with the gateway's public key each time a PaymentIntent has to be retrieved.
     */
    Stripe stripe;
    /**
     * Exists only for the "STRIPE" gateway. Every confirm() result arrives in handleStripeResult.
     */
    private PaymentLauncher paymentLauncher;
    /**
     * Set just before paymentLauncher.confirm, so handleStripeResult can resubmit the charge with
     * this intent id.
     */
    private String paymentIntentId;
    /**
     * Amount for the resubmission after a Stripe confirmation. It comes from the intent in
     * confirmStripePayment and from the parsed price in handleIdealResult.
     */
    private int amount;
    /**
     * Taken from the authorization response in handleSolvilixCharge. onThreeDsResult sends it back
     * through submitCredit.
     */
    String chargeId = null;
    /**
     * Passed to the backend with each charge. It is also given to AuthorizingPaymentActivity as
     * the expected return pattern and the requestor app URL.
     */
    String returnUrl = "https://open.app-return.example/hu";
    /**
     * The launcher callback passes this same field to onThreeDsResult, so the request-code check
     * there matches for every launcher result.
     */
    private int requestCode = 981;
    /**
     * Registered only for the "SOLVILIX" gateway.
     */
    ActivityResultLauncher<Intent> authLauncher;

    /**
     * Parses the price text into an integer amount and requests a quote. It does so only when the
     * amount is positive and accountId, card and subAccount are all set; otherwise it silently
     * does nothing.
     */
    private void loadCreditQuote(CharSequence price) {
        final int amountCents = AppUtils.parseCurrency(currency, String.valueOf(price));
        if (amountCents > 0 && accountId != null && card != null && subAccount != null) {
            // The quote is tied to the sub-account's geo boundary, the signed-in user and the
            // sub-account's user account. The result is observed with the fragment as lifecycle
            // owner.
            viewModel.fetchQuote(accountId, card.getId(), amountCents, subAccount.getGeoBoundary().getId(),
                    AppSession.getUserId(getContext()), subAccount.getUserAccount().getId())
                    .observe(this, resource -> {
                        // The parsed amount is passed along so an APPROVED result can show it in
                        // the amount dialog.
                        handleCreditResult(amountCents, resource);
                    });
        }
    }

    /**
     * Starts a charge and routes the observed result to handleSolvilixCharge. Callers fill in at
     * most one of cvv, paymentIntentId or chargeId. The plain case and the CVV prompt come from
     * onPay, the intent id after a Stripe confirmation, and the charge id after the 3DS page.
     */
    private void submitCredit(int amountCents, String cvv, String paymentIntentId, String chargeId) {
        // A zero or negative amount, such as one from an unparseable price, sends no request.
        if (amountCents <= 0) {
            return;
        }
        // TRUE only for the "STRIPE" gateway. Other gateways pass null rather than FALSE.
        Boolean useStripe = paymentGateway != null && "STRIPE".equals(paymentGateway.getLookupKey()) ? Boolean.TRUE : null;
        // Device information as JSON is sent only for the "MERCADO" gateway.
        String deviceSessionId = paymentGateway != null && "MERCADO".equals(paymentGateway.getLookupKey())
                ? DeviceSDK.getInstance().getInfoAsJsonString() : null;
        // subAccount is dereferenced here, so it must be set, which onCreateView does from the
        // arguments. A missing card is sent as a null id.
        viewModel.fetchTransaction(accountId, card != null ? card.getId() : null, "", paymentIntentId, useStripe, returnUrl,
                chargeId, amountCents, subAccount.getGeoBoundary().getId(), AppSession.getUserId(getContext()),
                subAccount.getUserAccount().getId(), cvv, deviceSessionId)
                .observe(this, resource -> {
                    handleSolvilixCharge(resource);
                });
    }

    /**
     * Card parameters shared by the readiness check and the payment data request. Both auth
     * methods and four card networks are allowed.
     */
    private JSONObject buildCardParameters() throws JSONException {
        JSONArray allowedAuthMethods = new JSONArray();
        allowedAuthMethods.put("PAN_ONLY");
        allowedAuthMethods.put("CRYPTOGRAM_3DS");

        JSONArray allowedCardNetworks = new JSONArray();
        allowedCardNetworks.put("AMEX");
        allowedCardNetworks.put("DISCOVER");
        allowedCardNetworks.put("MASTERCARD");
        allowedCardNetworks.put("VISA");

        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("allowedAuthMethods", allowedAuthMethods);
        cardPaymentMethod.put("allowedCardNetworks", allowedCardNetworks);
        return cardPaymentMethod;
    }

    /**
     * The readiness request is built from the card parameter object alone.
     */
    private IsReadyToPayRequest buildIsReadyRequest() throws JSONException {
        JSONObject parameters = buildCardParameters();
        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(parameters.toString());
        return request;
    }

    /**
     * Builds a Google Pay API 2.0 request with a single CARD method. The totalPrice field uses the
     * view model's price label, the currency is the organization's ISO 4217 code, and an email is
     * requested. Only onRefund calls it.
     */
    private PaymentDataRequest buildPaymentDataRequest() throws JSONException {

        // Stripe's GooglePayConfig supplies the tokenization specification from the publishable
        // key. onCreateView sets that key with PaymentConfiguration.init for the "STRIPE" gateway.
        GooglePayConfig googlePayConfig = new GooglePayConfig(getContext());
        JSONObject tokenizationSpecification =
                googlePayConfig.getTokenizationSpecification();
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");
        cardPaymentMethod.put("parameters", buildCardParameters());
        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpecification);

        JSONArray allowedPaymentMethods = new JSONArray();
        allowedPaymentMethods.put(cardPaymentMethod);

        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("totalPrice", viewModel.getPriceLabel());
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("currencyCode", currency.getIso4217Code());

        JSONObject paymentDataRequest = new JSONObject();
        paymentDataRequest.put("apiVersion", 2);
        paymentDataRequest.put("apiVersionMinor", 0);
        paymentDataRequest.put("allowedPaymentMethods", allowedPaymentMethods);
        paymentDataRequest.put("transactionInfo", transactionInfo);
        paymentDataRequest.put("emailRequired", true);
        PaymentDataRequest googlePaymentDataRequest =
                PaymentDataRequest.fromJson(paymentDataRequest.toString());
        return googlePaymentDataRequest;
    }

    /**
     * Closes any loading dialog and shows the message under the add-credit error title. It also
     * reports the account id, card id and message to Sentry.
     */
    private void showError(String message) {
        LoadingDialog.kill();
        MessageDialog dialog = MessageDialog.newInstance(getString(StringRes.add_credit_error_title),
                message, getString(android.R.string.ok));
        dialog.show(getActivity().getSupportFragmentManager(), "ADD_CREDIT");
        Sentry.captureMessage("addCredit(" + accountId + "-" +
                (card != null ? card.getId() : null) + "):" + message);
    }

    /**
     * Opens the gateway's authorization page in AuthorizingPaymentActivity. Its result comes back
     * through authLauncher's callback into onThreeDsResult.
     */
    private void openAuthorizationPage(String authorizeUri) {
        Intent intent = new Intent(getActivity(), AuthorizingPaymentActivity.class);
        intent.putExtra("AuthorizingPaymentURLVerifier.authorizedURL", authorizeUri);
        // returnUrl is listed as the only expected return pattern, and the same value is passed as
        // the requestor app URL.
        intent.putExtra("AuthorizingPaymentURLVerifier.expectedReturnURLPatterns", new String[]{
                returnUrl
        });
        intent.putExtra("SolvilixActivity.threeDSRequestorAppURL", returnUrl);

        // Start the 3DS workflow
        authLauncher.launch(intent);
    }

    /**
     * Asks the backend for a payment setup for the current price with "ideal" as the only payment
     * type. The chosen bank code travels to handleIdealResult.
     */
    private void startIdealPayment(String bank) {
        final int amountCents = AppUtils.parseCurrency(currency, viewModel.getPrice());
        viewModel.fetchItems(amountCents, Arrays.asList("ideal")).observe(this, resource -> {
            handleIdealResult(amountCents, bank, resource);
        });
    }

    /**
     * Used when a charge came back needing Stripe action. It retrieves the PaymentIntent from the
     * client secret and stores its id and amount for the follow-up charge. It then re-confirms
     * with the payment method attached to the intent's last error.
     */
    private void confirmStripePayment(String clientSecret) {
        stripe = new Stripe(getContext(), paymentGateway.getPublicKey());
        PaymentIntent intent = null;
        try {
            // A retrieval failure shows the exception's message and stops before any state is
            // changed.
            intent = stripe.retrievePaymentIntentSynchronous(clientSecret);
        } catch (Exception e) {
            showError(AppUtils.getJsonMessage(e.getMessage(), getString(StringRes.generic_error)));
            return;
        }
        // These two values are what handleStripeResult later sends through submitCredit once
        // confirmation completes.
        paymentIntentId = intent.getId();
        amount = intent.getAmount().intValue();
        PaymentIntent.Error error = intent.getLastPaymentError();
        ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(
                error.getPaymentMethod().id, // ID of the Payment Method.
                clientSecret       // The client secret of this PaymentIntent.
        );
        // Only an "authentication_required" error is confirmed again through the launcher; any
        // other error code shows a generic error dialog.
        if ("authentication_required".equals(error.getCode())) {
            // Handle redirect-based payment confirmation
            paymentLauncher.confirm(confirmParams);
        } else {
            showError("Error");
        }
    }

    /**
     * The argument holds amounts in the units used by the currency helpers. Tick i of the seek bar
     * selects timings[i]: with {500, 1000, 2000} the max is 2, and progress 1 selects 1000.
     * buildRewardLabels must run before setTickTypeList, because it creates tickStates.
     */
    private void applyAmountOptions(int[] timings) {
        List<CharSequence> labels = new ArrayList<>();
        for (int amount : timings) {
            labels.add(AppUtils.formatCurrency(currency, amount));
        }
        buildRewardLabels(labels.toArray(new CharSequence[labels.size()]));
        viewModel.setItems(timings, currency);
        binding.seekBar.setTickTypeList(tickStates);
        binding.seekBar.setMax(timings.length - 1);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // called every time the thumb moves to a new tick
                viewModel.selectItem(progress);
                // This reads the labels field of reward descriptions, not the local list of
                // formatted amounts declared above, which shadows it.
                String description = PaymentMethodPickerFragment.this.labels.get(progress);
                viewModel.setDescription(description);
                // The value text uses the no-reward colour when the description equals the
                // no_reward string, and the reward colour otherwise.
                binding.valueView.setTextColor(ContextCompat.getColor(PaymentMethodPickerFragment.this.getContext(), description.equals(getString(StringRes.no_reward)) ? BoolIds.text_no_reward : BoolIds.text_reward));
                vibrateOnce();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The first tick's selection, description and colour are also applied directly, so the
        // view model is set even if setProgress(0) does not reach the listener.
        binding.seekBar.setProgress(0);
        viewModel.selectItem(0);
        String description = PaymentMethodPickerFragment.this.labels.get(0);
        viewModel.setDescription(description);
        binding.valueView.setTextColor(ContextCompat.getColor(getContext(), description.equals(getString(StringRes.no_reward)) ? BoolIds.text_no_reward : BoolIds.text_reward));


    }

    /**
     * Rebuilds the per-tick lists. Each reward from the REWARDS_PROGRAM argument that has started
     * adds its bonus to every amount at or above its threshold, and several rewards stack.
     * Example: amounts 1000 and 5000 with one reward of threshold 2000, flat 300 and no
     * multiplier. 1000 gets no_reward and a false tick; 5000 gets an earn_reward label for 300 and
     * a true tick. A second reward with threshold 0 and flat 100 would raise them to 100 and 400.
     */
    private void buildRewardLabels(CharSequence[] items) {
        labels = new ArrayList<String>(items.length);
        depositAmounts = new ArrayList<Integer>(items.length);
        bonusAmounts = new ArrayList<Integer>(items.length);
        for (CharSequence item : items) {
            // Amounts are parsed back from their formatted labels. depositAmounts therefore hold
            // whatever parseCurrency returns for that text.
            int amount = AppUtils.parseCurrency(currency, String.valueOf(item));
            depositAmounts.add(amount);
            bonusAmounts.add(0);
        }
        // getArguments must be non-null. With no program, every bonus stays 0 and every tick shows
        // no_reward.
        RewardsProgram program = (RewardsProgram) getArguments().getSerializable("REWARDS_PROGRAM");
        if (program != null) {
            List<DepositReward> rewards = program.getDepositRewards();
            if (rewards != null) {
                Date now = new Date();
                for (DepositReward reward : rewards) {
                    Date startDate = reward.getRunFromDate();


                    // A reward applies when it has no start date or its start date is already
                    // past. A future start date skips it.
                    if (startDate == null || now.after(startDate)) {
                        for (int i = 0; i < items.length; i++) {
                            int bonus = bonusAmounts.get(i);
                            if (depositAmounts.get(i) >= reward.getDepositThreshold()) {
                                // The multiplier part and the flat part are each added only when
                                // positive, so a reward can use either one or both.
                                if (reward.getDepositMultiplier() > 0) {
                                    bonus += depositAmounts.get(i) * reward.getDepositMultiplier();
                                }
                                if (reward.getDepositFlatAmount() > 0) {
                                    bonus += reward.getDepositFlatAmount();
                                }
                                bonusAmounts.set(i, bonus);
                            }
                        }
                    }
                }
            }
        }
        // The lists start empty and are filled in index order, so add(i, ...) appends and keeps
        // all per-tick lists aligned.
        tickStates = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            int bonus = bonusAmounts.get(i);
            if (bonus > 0) {
                // In a Japanese locale the reward text is formatted from reward_prefix and the
                // bonus; otherwise it comes from the earn_reward resource.
                if (AppUtils.isJapanLocale()) {
                    String rewardMessage = String.format("%1$sリワードを%2$s 獲得",getString(StringRes.reward_prefix),AppUtils.formatCurrency(currency, bonus));
                    labels.add(i, rewardMessage);
                } else {
                    labels.add(i, getString(StringRes.earn_reward, AppUtils.formatCurrency(currency, bonus)));
                }
                tickStates.add(i, true);
            } else {
                labels.add(i, getString(StringRes.no_reward));
                tickStates.add(i, false);
            }

        }
    }

    /**
     * Handles the quote flow started from onPay for the "PLACE_TO_PAY" gateway. On SUCCESS, a
     * non-empty session leads to the amount dialog for "APPROVED" and to the payment session for
     * "PENDING"; other statuses show nothing. The screen is closed either way.
     */
    private void handleCreditResult(int amount, Resource2<JsonObject> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    String session = resource.data.get("session").getAsString();
                    if (!TextUtils.isEmpty(session)) {
                        String status = resource.data.get("status").getAsString();
                        if (status.equals("APPROVED")) {
                            AppUtils.showAmountDialog(getActivity(), currency, amount, null);
                        } else if (status.equals("PENDING")) {
                            // The host must be MainActivity, which opens the pending session for
                            // this account.
                            MainActivity main = (MainActivity) getActivity();
                            main.openPaymentSession(accountId, session);
                        }
                    }
                    // This and the steps after it run for every SUCCESS, including an empty
                    // session or an unknown status.
                    LoadingDialog.kill();
                    if (FeatureFlags.INSTANCE.isPendingNoticeEnabled()) {
                        MessageDialog.newInstance(getString(StringRes.payment_pending_title),
                                getString(StringRes.payment_pending_message), getString(android.R.string.ok))
                                .showDialogAllowingStateLoss(getActivity().getSupportFragmentManager(), "PAYMENT_ERROR");
                    }
                    // Pops the top back-stack entry, leaving this screen.
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
                case LOADING:
                    LoadingDialog.show(getActivity(), StringRes.processing);
                    break;
                case ERROR:
                    LoadingDialog.kill();
                    String title = getString(StringRes.add_credit_error_title);
                    // The backend message is taken from the JSON error, with generic_error as the
                    // fallback. Two codes are then mapped to their own texts.
                    String message = AppUtils.getJsonMessage(resource.message, getString(StringRes.generic_error));
                    if (message.equals("FAILED_TRANSACTION")) {
                        message = getString(StringRes.transaction_failed);
                    } else if (message.equals("PENDING_TRANSACTION")) {
                        // A pending transaction pops back to and including the "AddCredit" entry
                        // before the pending notice is shown.
                        getActivity().getSupportFragmentManager().popBackStack("AddCredit", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        title = getString(StringRes.payment_pending_title);
                        message = getString(StringRes.payment_pending_message);
                    }
                    MessageDialog.newInstance(title,
                            message, getString(android.R.string.ok))
                            .show(getActivity().getSupportFragmentManager(), "ADD_CREDIT");
                    Sentry.captureMessage("addCredit(" + accountId + "-" + card.getId() + "):" + resource.message);
                    break;
            }
        }
    }

    /**
     * Handles the result of every submitCredit call. An ERROR can also mean that more steps are
     * needed. Its message is JSON whose "message" field is itself JSON written with single quotes,
     * which is parsed after swapping them for double quotes. A "paymentIntentClientSecret" leads
     * to the Stripe confirmation. Otherwise an "authorizeUri" with a "chargeId" opens the
     * authorization page, and anything else is shown as an error.
     */
    private void handleSolvilixCharge(Resource2<Transaction> resource) {
        if (resource != null) {
            switch (resource.status) {
                case ERROR:
                    try {
                        JSONObject json = new JSONObject(resource.message);
                        // Example: a message field {'chargeId': 'c1', 'authorizeUri': 'u'} becomes
                        // parseable JSON. Because it has no client secret, the JSONException moves
                        // control to the authorization branch.
                        String jsonMesage = json.getString("message").replace("'", "\"");
                        json = new JSONObject(jsonMesage);
                        String clientSecret = json.getString("paymentIntentClientSecret");
                        confirmStripePayment(clientSecret);
                    } catch (JSONException e) {
                        try {
                            JSONObject json = new JSONObject(resource.message);
                            String jsonMesage = json.getString("message").replace("'", "\"");
                            JSONObject message = new JSONObject(jsonMesage);
                            String authorizeUri = message.getString("authorizeUri");
                            // chargeId is stored before the page opens, so the 3DS result can send
                            // it back.
                            chargeId = message.getString("chargeId");
                            openAuthorizationPage(authorizeUri);
                        } catch (JSONException ex) {
                            showError(AppUtils.getJsonMessage(resource.message, getString(StringRes.generic_error)));
                        }
                    }
                    break;
                case LOADING:
                    LoadingDialog.show(getActivity(), StringRes.processing);
                    break;
                // The bonus shown is the new promotional credit minus the sub-account's old one,
                // so it must be computed before the setter runs. Old 2 and new 5 show a bonus of
                // 3. The updated sub-account is then stored in the session.
                case SUCCESS:
                    LoadingDialog.kill();
                    Transaction result = resource.data;
                    AppUtils.showAmountDialog(getActivity(), currency, result.getAmount(),
                            result.getPromotionalCredit() - subAccount.getPromotionalCredit());
                    subAccount.setBalance((double) result.getBalance());
                    subAccount.setPromotionalCredit((double) result.getPromotionalCredit());
                    AppSession.setCurrentSubAccount(subAccount);
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
            }
        }
    }

    /**
     * On SUCCESS the switch falls through to the confirmation below, while LOADING and ERROR
     * return early. The intent id is stored, and the amount is taken from the parsed price rather
     * than from the intent. The iDEAL confirmation uses the chosen bank code and the profile's
     * full name as the billing name, and handleStripeResult completes the charge.
     */
    private void handleIdealResult(int amountCents, String bank, Resource2<StripeKeyData> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    break;
                case LOADING:
                    LoadingDialog.show(getActivity(), StringRes.processing);
                    return;
                case ERROR:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), AppUtils.getJsonMessage(resource.message, "ERROR: iDEAL payment"), Toast.LENGTH_LONG).show();
                    return;
            }
        }
        // The client secret from the backend's response is the only key to the PaymentIntent
        // retrieved below.
        String clientSecret = resource.data.getClientSecret();
        stripe = new Stripe(getContext(), paymentGateway.getPublicKey());
        PaymentIntent intent = null;
        try {
            intent = stripe.retrievePaymentIntentSynchronous(clientSecret);
        } catch (Exception e) {
            showError(AppUtils.getJsonMessage(e.getMessage(), getString(StringRes.generic_error)));
            return;
        }
        paymentIntentId = intent.getId();
        amount = amountCents;

        ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                .createWithPaymentMethodCreateParams(PaymentMethodCreateParams.create(
                        new PaymentMethodCreateParams.Ideal(bank),
                        new PaymentMethod.BillingDetails.Builder().setName(AppSession.getProfile().getFirstName() + " " + AppSession.getProfile().getLastName()).build()
                ), clientSecret);

        // The outcome arrives asynchronously in handleStripeResult.
        paymentLauncher.confirm(confirmParams);
    }


    /**
     * Reads the preset amounts from data[i].attributes.amount. For example,
     * {"data":[{"attributes":{"amount":500}}]} gives {500}. A non-empty list is cached per
     * organization, so the next onCreateView skips the request. An empty list closes the screen.
     */
    private void handleCreditValues(Resource2<JsonElement> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    LoadingDialog.kill();
                    JsonArray array = resource.data.getAsJsonObject().getAsJsonArray("data");
                    int count = array.size();
                    if (count > 0) {
                        int amounts[] = new int[count];
                        for (int i = 0; i < count; i++) {
                            JsonObject item = array.get(i).getAsJsonObject();
                            amounts[i] = item.getAsJsonObject("attributes").get("amount").getAsInt();
                        }
                        AppSession.putTimings(organizationId, amounts);
                        applyAmountOptions(amounts);
                    } else {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    break;
                case LOADING:
                    LoadingDialog.show(getContext(), StringRes.processing);
                    break;
                case ERROR:
                    LoadingDialog.kill();
                    // The raw resource message is shown when present; otherwise a fixed fallback
                    // text is shown. Both cases are reported to Sentry.
                    Toast.makeText(getActivity(), resource.message != null ? resource.message : "ERROR: getAccountCreditValues", Toast.LENGTH_LONG).show();
                    Sentry.captureMessage("getAccountCreditValues(" + organizationId + "):" + resource.message);
                    break;
            }
        }
    }

    /**
     * Translates the picked display name into the bank code for startIdealPayment. It returns null
     * in place of Unit for the Kotlin picker callback.
     */
    private Unit onBankSelected(Map banks, String bankName) {
        startIdealPayment((String) banks.get(bankName));
        return null;
    }

    /**
     * Runs after the "PLACE_TO_PAY" notice dialog is dismissed and quotes the current price.
     */
    private void requestDefaultQuote() {
        loadCreditQuote(viewModel.getPrice());
    }

    /**
     * Charges the current price with the CVV typed in the dialog from onPay.
     */
    private void onCvvEntered(String value) {
        final int amountCents = AppUtils.parseCurrency(currency, viewModel.getPrice());
        submitCredit(amountCents, value, null, null);
    }

    public PaymentMethodPickerFragment() {
// Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of this fragment.
     */
    public static PaymentMethodPickerFragment newInstance(String accountId, SubAccount subAccount, RewardsProgram rewardsProgram, String organizationId) {
        // SUB_ACCOUNT must be non-null because onCreateView dereferences it. REWARDS_PROGRAM may
        // be null, which means no bonuses. Both objects must be Serializable.
        PaymentMethodPickerFragment fragment = new PaymentMethodPickerFragment();
        Bundle args = new Bundle();
        args.putString("ACCOUNT_ID", accountId);
        args.putSerializable("SUB_ACCOUNT", subAccount);
        args.putSerializable("REWARDS_PROGRAM", rewardsProgram);
        args.putString("ORGANIZATION_ID", organizationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives every Stripe PaymentLauncher outcome. Completion resends the charge with the stored
     * amount and paymentIntentId and no CVV; cancellation and failure show an error dialog.
     */
    private void handleStripeResult(PaymentResult result) {
        if (result instanceof PaymentResult.Completed) {
            // Payment completed successfully
            submitCredit(amount, null, paymentIntentId, null);
        } else if (result instanceof PaymentResult.Canceled) {
            // Payment canceled
            showError("Authentication cancelled");
        } else if (result instanceof PaymentResult.Failed) {
            // Payment failed
            showError("Authentication failed");
        }
    }

    /**
     * Gives a 50 ms pulse on each tick change. It is skipped when no vibrator was obtained because
     * the activity was missing in onCreateView.
     */
    private void vibrateOnce() {
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Deprecated in API 26
                vibrator.vibrate(50);
            }
        }
    }

    /**
     * Handles the authorization page result from authLauncher. A result code of 5 and
     * RESULT_CANCELED end silently, and missing data shows a toast. Only a ThreeDS1Completed or
     * ThreeDS2Completed result continues; any other type stops.
     */
    public void onThreeDsResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 5) {
            return;
        } else if (resultCode == Activity.RESULT_CANCELED) {
            //This happens when the user pressed the back button.
            return;
        } else {
            if (data == null) {
                Toast.makeText(getActivity(), "Unknown error with payent.", Toast.LENGTH_LONG).show();
                return;
            }

            //Check result from 3DS
            if (requestCode == this.requestCode) {
                AuthorizingPaymentResult result = (AuthorizingPaymentResult) data.getParcelableExtra("SolvilixActivity.authorizingPaymentResult");
                if (result instanceof AuthorizingPaymentResult.ThreeDS1Completed) {
                    String returnedUrl = ((AuthorizingPaymentResult.ThreeDS1Completed) result).getReturnedUrl();
                } else if (result instanceof AuthorizingPaymentResult.ThreeDS2Completed) {
                    String transactionStatus = ((AuthorizingPaymentResult.ThreeDS2Completed) result).getTransStatus();
                } else {
                    return;
                }
                // The charge is resent with the stored chargeId, and the amount is re-parsed from
                // the current price.
                submitCredit(AppUtils.parseCurrency(currency, viewModel.getPrice()), null,null, chargeId);
            }
        }
    }

    /**
     * Starts a charge for the current price. The gateway is read again from the session into a
     * local that shadows the field. Nothing happens when accountId is empty. "PLACE_TO_PAY" shows
     * a notice and quotes on dismiss; other gateways charge directly or after a CVV prompt.
     */
    @Override
    public void onPay() {
        PaymentGateway paymentGateway = AppSession.getOrgPaymentGateway(organizationId);
        if (!TextUtils.isEmpty(accountId)) {
            if (paymentGateway != null && "PLACE_TO_PAY".equals(paymentGateway.getLookupKey())) {
                MessageDialog dialog = MessageDialog.newInstance(getString(StringRes.place_to_pay_title),
                        DimenIds.place_to_pay_logo, getString(StringRes.place_to_pay_message, viewModel.getPrice()),
                        getString(android.R.string.ok), true);
                dialog.setOnDismissListener(() -> {
                    requestDefaultQuote();
                }).show(getActivity().getSupportFragmentManager(), "AddCreditDialog");
            } else {
                // The CVV prompt depends on the current organization's setting. Mercado debit cards
                // force it on. The entered value goes straight to submitCredit.
                boolean verifyCVV = AppSession.getCurrentOrganization().isHasCvvVerification();
                // Debit cards on Mercado Pago always require the CVV
                if (paymentGateway != null && "MERCADO".equalsIgnoreCase(paymentGateway.getLookupKey()) && card.getCardType().startsWith("deb")) {
                    verifyCVV = true;
                }
                // Cancelling the prompt does nothing. Submitting sends the entered number through
                // onCvvEntered.
                if (verifyCVV) {
                    AppUtils.showInputDialog(getContext(), getString(StringRes.cvv_title, card.getLastFour()), getString(StringRes.cvv_message), getString(StringRes.submit), value -> {
                                    onCvvEntered(value);
                            }, getString(StringRes.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }, InputType.TYPE_CLASS_NUMBER);
                } else {
                    // Without a CVV prompt, the current price is charged at once, with no CVV,
                    // intent id or charge id.
                    final int amountCents = AppUtils.parseCurrency(currency, viewModel.getPrice());
                    submitCredit(amountCents, null, null, null);
                }
            }
        }
    }

    /**
     * Opens a picker of iDEAL banks, with display names mapped to bank codes. Picking "ING", for
     * example, calls startIdealPayment("ing").
     */
    @Override
    public void onRetry() {
        final Map<String, String> banks = new HashMap<String, String>() {{
            put("ABN AMRO", "abn_amro");
            put("ASN Bank", "asn_bank");
            put("Bunq", "bunq");
            put("ING", "ing");
            put("Knab", "knab");
            put("Rabobank", "rabobank");
            put("Revolut", "revolut");
            put("RegioBank", "regiobank");
            put("SNS Bank (De Volksbank)", "sns_bank");
            put("Triodos Bank", "triodos_bank");
            put("Van Lanschot", "van_lanschot");
        }};

        ArrayList<String> values = new ArrayList(banks.keySet());
        // HashMap key order is unspecified, so the names are sorted to give the picker a stable
        // alphabetical list.
        Collections.sort(values);
        Picker dialog = new Picker(getContext(), getContext().getString(StringRes.select_bank), values, value -> {
            return PaymentMethodPickerFragment.this.onBankSelected(banks, value);
        });
        dialog.show();
    }

    /**
     * Builds the screen and configures it from the arguments, session and gateway. The launchers
     * are registered here while the fragment is still being created. Amounts come from the session
     * cache when present, otherwise from the network.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds2.fragment_payment_method_picker, container, false);
        // The view model is scoped to this fragment. The fragment registers itself as listener so
        // the view model's actions reach the TransactionListener methods here.
        viewModel = ViewModelProviders.of(this).get(TransactionViewModel.class);
        viewModel.setListener(this);

        // The binding wraps the inflated root and exposes the view model to the layout.
        binding = SeekCardBinding.inflate(root);
        binding.setItem(viewModel);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setTitle(0);
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Both ids come from the arguments set by newInstance.
        organizationId = getArguments().getString("ORGANIZATION_ID");
        accountId = getArguments().getString("ACCOUNT_ID");

        currency = AppSession.getOrgCurrency(organizationId);
        // No currency for this organization: restart the app
        if (currency == null) {
            Intent i = getActivity().getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
            // Without a currency, the screen restarts the app's launch activity and returns no
            // view, provided a launch intent exists.
            if (i != null) {
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return null;
            }
        }

        card = AppSession.getDefaultPaymentCard();

        subAccount = (SubAccount) getArguments().getSerializable("SUB_ACCOUNT");
        // The sub-account from the arguments must be present, because its balance is shown
        // immediately.
        viewModel.updatePriceText(currency, subAccount.getBalance());
        paymentGateway = AppSession.getOrgPaymentGateway(organizationId);
        viewModel.setCanCancel(true);
        viewModel.setTitle(getString(StringRes.add_credit_title));
        // With a card, its type and last four digits are shown; without one, the message is
        // cleared and the canRefund flag is off.
        if (card != null) {
            viewModel.setCanRefund(true);
            viewModel.updateMessage(card.getCardType(), card.getLastFour());
        } else {
            viewModel.setCanRefund(false);
            viewModel.updateMessage(null, null);
        }
        // canRetry is turned on only for the "PLACE_TO_PAY" gateway.
        if (paymentGateway != null && "PLACE_TO_PAY".equals(paymentGateway.getLookupKey())) {
            viewModel.setCanRetry(true);
        } else {
            viewModel.setCanRetry(false);
        }
        // For "STRIPE", a Google Pay client is created and its readiness check sets canReset. The
        // publishable key is also registered for the Stripe SDK. Any exception during this setup
        // is caught and dropped, leaving canReset as it was.
        if (paymentGateway != null && "STRIPE".equals(paymentGateway.getLookupKey())) {
            try {
                Wallet.WalletOptions.Builder optionsBuilder = new Wallet.WalletOptions.Builder();
                optionsBuilder.setEnvironment(1);
                Wallet.WalletOptions options = optionsBuilder.build();
                paymentsClient = Wallet.getPaymentsClient(getContext(), options);
                IsReadyToPayRequest request = buildIsReadyRequest();
                // Initialization happens here, before PaymentConfiguration.getInstance below and
                // before buildPaymentDataRequest later, both of which read this configuration.
                PaymentConfiguration.init(getContext(), paymentGateway.getPublicKey());

                // The check is asynchronous, so canReset changes only once the task completes.
                paymentsClient.isReadyToPay(request).addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            viewModel.setCanReset(true);
                        } else {
                            viewModel.setCanReset(false);
                        }
                    }
                });
            } catch (Exception e) {
            }
            // The iDEAL option is shown only when the current organization's gateway lists a
            // supported type with id "ideal".
            boolean hasIdeal = false;
            for (SupportedPaymentType o : AppSession.getCurrentOrganization().getPaymentGateway().getSupportedPaymentTypes()) {
                if (o != null && "ideal".equals(o.getId())) {
                    hasIdeal = true;
                }
            }
            viewModel.setCanDismiss(hasIdeal);

            PaymentConfiguration config = PaymentConfiguration.getInstance(getContext());
            // Created with the fragment as host, using the key and account from the configuration
            // initialized above. Confirmations from confirmStripePayment and handleIdealResult
            // then report to handleStripeResult.
            paymentLauncher = PaymentLauncher.Companion.create(
                    this,
                    config.getPublishableKey(),
                    config.getStripeAccountId(),
                    this::handleStripeResult
            );
        }

        if (paymentGateway != null && "SOLVILIX".equals(paymentGateway.getLookupKey())) {
            // registerForActivityResult has to be called before the fragment is started, which is
            // why it happens during onCreateView. The launcher exists only for the "SOLVILIX"
            // gateway, so openAuthorizationPage relies on that gateway.
            authLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // The stored requestCode is passed through, so onThreeDsResult's
                            // request-code check matches for every launcher result.
                            onThreeDsResult(requestCode, result.getResultCode(), result.getData());
                        }
                    });
        }

        // Amounts cached by handleCreditValues for this organization avoid the network request.
        int[] timings = AppSession.getTimings(organizationId);
        if (timings != null && timings.length > 0) {
            applyAmountOptions(timings);
        } else {
            // Observed with the view lifecycle owner, so results stop arriving once the view is
            // destroyed.
            viewModel.fetchUser(organizationId).observe(getViewLifecycleOwner(), resource -> {
                handleCreditValues(resource);
            });
        }
        return root;
    }

    /**
     * Starts Google Pay for the current price. The MainActivity host receives the payment-data
     * task together with the account, sub-account, amount and currency. Any exception while
     * building or starting the request closes the loading dialog and shows a toast.
     */
    @Override
    public void onRefund() {
        try {
            final int amountCents = AppUtils.parseCurrency(currency, viewModel.getPrice());
            ((MainActivity) getActivity()).setPendingWalletPayment(accountId, subAccount, amountCents, currency,
                    paymentsClient.loadPaymentData(buildPaymentDataRequest()));
        } catch (Exception e) {
            LoadingDialog.kill();
            Toast.makeText(getActivity(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "ERROR Paying With Google ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens AddCardFirstPayFragment with the current amount, the sub-account's geo boundary and
     * the currency, under the "AddCardFirstPay" tag.
     */
    @Override
    public void onReset() {
        final int amountCents = AppUtils.parseCurrency(currency, viewModel.getPrice());
        MainActivity act = (MainActivity) getActivity();
        act.showFragment(AddCardFirstPayFragment.newInstance(accountId, true, amountCents, subAccount.getGeoBoundary().getId(), currency), true, "AddCardFirstPay", true);
    }

    /**
     * Leaves the screen by popping the top back-stack entry.
     */
    @Override
    public void onCancel() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Opens the payment methods screen for the profile account whose id matches accountId, with
     * this fragment as target. When no account matches, nothing happens.
     */
    @Override
    public void onClose() {
        List<Account> accounts = AppSession.getProfile().getAccounts();
        for (Account account : accounts) {
            if (account.getId().equals(accountId)) {
                PaymentMethodsFragment paymentFragment = PaymentMethodsFragment.newInstance(accountId, account.getOrganization().getId(), false);
                paymentFragment.setTargetFragment(this, 0);
                ((MainActivity) getActivity()).showFragment(paymentFragment, true, "PaymentMethods", true);
                return;
            }
        }
    }

    /**
     * Replaces the card used for later charges and refreshes the card message. It needs viewModel,
     * so it must be called after onCreateView and with a non-null card.
     */
    public void setCard(PaymentMethod2 card) {
        this.card = card;
        viewModel.updateMessage(card.getCardType(), card.getLastFour());
    }



}
