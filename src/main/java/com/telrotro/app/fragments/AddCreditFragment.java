/*
 * Runs the add-credit screen: the user picks a top-up amount on a slider and pays through the
 * organization's payment gateway. onCreateView reads the fragment arguments and resolves the
 * currency, gateway and default card. It then switches on gateway-specific options, such as Google
 * Pay and iDEAL for "STRIPE", one-time payment for "PLACE_TO_PAY" and an activity-result launcher
 * for "SOLVILIX", and finally loads the credit values from the cache or the view model. Buttons
 * reach this fragment through the AddCreditListener callbacks, which end in addCredit2 or
 * addCreditPlaceToPay. Each server call is observed as a Resource whose LOADING, SUCCESS and ERROR
 * states drive the loading dialog. An addCredit error can carry a second authentication step; when
 * that step succeeds, addCredit2 runs again with the payment intent id or the charge id.
 */
package com.telrotro.app.fragments;

import android.app.Activity;
import android.content.Context;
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import co.solvilix.android.ui.AuthorizingPaymentActivity;
import co.solvilix.android.ui.AuthorizingPaymentResult;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentAddCreditBinding;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Currency;
import com.telrotro.app.models.DepositReward;
import com.telrotro.app.models.PaymentGateway;
import com.telrotro.app.models.PaymentMethod;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.SupportedPaymentTypes;
import com.telrotro.app.models.Transaction;
import com.telrotro.app.pojo.StripeKeyData;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.AddCreditViewModel;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.Picker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mercadolibre.android.device.sdk.DeviceSDK;
import com.stripe.android.GooglePayConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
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

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the view model's AddCreditListener in onCreateView, so the data-bound buttons call
 * the overridden on* methods here.
 */
public class AddCreditFragment extends Fragment implements AddCreditViewModel.AddCreditListener {

    private AddCreditViewModel viewModel;
    private FragmentAddCreditBinding binding;
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;
    private String accountId;
    private String organizationId;
    private SubAccount subAccount;
    private PaymentMethod paymentMethod;
    private Currency currency;
    /**
     * Captions for the slider positions, index-aligned with the credit values and rebuilt by
     * buildCreditAmountLabels each time the slider is set up.
     */
    private ArrayList<String> creditAmountLabels;
    private Vibrator vibrator;
    private PaymentsClient paymentsClient;
    private PaymentGateway paymentGateway;
    private PaymentLauncher paymentLauncher;
    ActivityResultLauncher activityResultLauncher;


    /**
     * depositAmounts, rewardAmounts and tickTypes are parallel lists with one entry per credit
     * value; tickTypes is true where that position earns a reward.
     */
    private ArrayList<Integer> depositAmounts;
    private ArrayList<Integer> rewardAmounts;
    private List<Boolean> tickTypes;

    /**
     * Acts as a tag rather than a real request code: the Solvilix result callback passes it so
     * handleActivityResult enters its authorizing branch.
     */
    private int authorizingRequestCode = 981;

    /**
     * paymentIntentId and paymentAmount are stored before paymentLauncher.confirm because
     * onStripeAuthResult only receives a PaymentResult and needs both values to call addCredit2.
     */
    private String paymentIntentId;
    private int paymentAmount;

    @Override
    public void onCancel() {
        // Leaves the screen by popping the current back-stack entry.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Filled from an addCredit error response just before the authorizing activity launches, then
     * sent back with the second addCredit2 call in handleActivityResult.
     */
    String chargeId = null;

    /**
     * Serves as the only expected return pattern for the authorizing activity and is also passed
     * to the server as the return URL in every addCredit2 request.
     */
    String returnUrl = "https://open.payments.example/hu";

    /**
     * Opens the authorizing activity at the server-supplied URL; its result comes back through the
     * launcher callback registered in onCreateView.
     */
    private void launchAuthorizingPayment(String authorizedUrl) {

        String[] expectedReturnURLPatterns = new String[]{returnUrl};

        Intent intent = new Intent(getActivity(), AuthorizingPaymentActivity.class);
        intent.putExtra("AuthorizingPaymentURLVerifier.authorizedURL", authorizedUrl);
        intent.putExtra("AuthorizingPaymentURLVerifier.expectedReturnURLPatterns", expectedReturnURLPatterns);
        intent.putExtra("SolvilixActivity.threeDSRequestorAppURL", returnUrl);

        activityResultLauncher.launch(intent);
    }


    @Nullable
    @Override
    public View onCreateView(@Nonnull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_credit, container, false);

        // The view model is scoped to this fragment. The listener is set before binding so that
        // button callbacks reach this instance.
        viewModel = ViewModelProviders.of(this).get(AddCreditViewModel.class);
        viewModel.setListener(this);
        binding = FragmentAddCreditBinding.bind(view);
        binding.setAddCredit(viewModel);
        FragmentActivity mainActivity = getActivity();
        if (mainActivity != null) {
            mainActivity.setTitle(0);
            vibrator = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // These argument keys are the ones written by newInstance.
        organizationId = getArguments().getString("ORGANIZATION_ID");
        accountId = getArguments().getString("ACCOUNT_ID");

        currency = Constants.getOrgCurrency(organizationId);
        if (currency==null) {
            // No currency for this organization: relaunch the app from its start screen
            Intent intent = getActivity().getBaseContext()
                    .getPackageManager()
                    .getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return null;
            }
        }


        // May be null when the user has no default card; in that case the purchase button is
        // hidden and the shown card is cleared.
        paymentMethod = Constants.getDefaultPaymentMethod();


        // The sub-account supplies the balance shown here and the geo boundary and user-account
        // ids sent with every purchase.
        subAccount = (SubAccount) getArguments().getSerializable("SUB_ACCOUNT");


        // Uses the currency resolved above to format the sub-account's current balance.
        viewModel.setCurrentBalance(currency, subAccount.getBalance());

        paymentGateway = Constants.getOrgPaymentGateway(organizationId);

        viewModel.setShowSelectedPayment(true);

        viewModel.setBottomButtonText(getString(R.string.purchase));

        if (paymentMethod != null) {
            viewModel.setShowPurchaseButton(true);
            viewModel.setLastFour(paymentMethod.getCardType(), paymentMethod.getLastFour());
        } else {
            viewModel.setShowPurchaseButton(false);
            viewModel.setLastFour(null, null);
        }


        // The one-time payment option is offered only for the "PLACE_TO_PAY" gateway.
        if (paymentGateway != null && "PLACE_TO_PAY".equals(paymentGateway.getLookupKey())) {
            viewModel.setShowOneTime(true);
        } else {
            viewModel.setShowOneTime(false);
        }

        // The Stripe branch does two things: it checks Google Pay readiness asynchronously, and it
        // builds the PaymentLauncher used for iDEAL and for authentication retries.
        if (paymentGateway != null && "STRIPE".equals(paymentGateway.getLookupKey())) {

            try {
                Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                        .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                        .build();
                paymentsClient = Wallet.getPaymentsClient(getContext(), walletOptions);


                IsReadyToPayRequest request = null;
                request = buildIsReadyToPayRequest();

                // Initializes PaymentConfiguration with the gateway's public key; getInstance
                // further down reads that key back for the PaymentLauncher.
                PaymentConfiguration.init(getContext(), paymentGateway.getPublicKey());
                Task<Boolean> task = paymentsClient.isReadyToPay(request);
                task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // The Google Pay button's visibility is set when the readiness task
                        // completes, based on whether the task succeeded.
                        if (task.isSuccessful()) {
                            viewModel.setShowGooglePay(true);
                        } else {
                            viewModel.setShowGooglePay(false);
                        }
                    }
                });
            } catch (Exception exception) {

            }

            // The iDEAL button shows when any non-null supported type has id "ideal"; the list is
            // read from the current organization's gateway.
            List<SupportedPaymentTypes> supportedPaymentTypes = com.telrotro.app.Constants.getCurrentOrganization().getPaymentGateway().getSupportedPaymentTypes();

            boolean idealSupported = false;
            for (SupportedPaymentTypes paymentType : supportedPaymentTypes) {
                if (paymentType != null) {
                    if ("ideal".equals(paymentType.getId())) {
                        idealSupported = true;
                    }
                }
            }

            viewModel.setShowIdeal(idealSupported);
            PaymentConfiguration paymentConfiguration = PaymentConfiguration.getInstance(getContext());
            // Every confirm made through this launcher delivers its outcome to onStripeAuthResult.
            paymentLauncher = PaymentLauncher.Companion.create(this, paymentConfiguration.getPublishableKey(), paymentConfiguration.getStripeAccountId(), this::onStripeAuthResult);
        }

        if (paymentGateway != null && "SOLVILIX".equals(paymentGateway.getLookupKey())) {

            // Registered only for Solvilix. launchAuthorizingPayment relies on this launcher
            // existing.
            activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
                @Override
                public void onActivityResult(Object o) {
                    ActivityResult result = (ActivityResult) o;
                    // The fixed authorizingRequestCode is passed so handleActivityResult takes the
                    // Solvilix branch.
                    handleActivityResult(authorizingRequestCode, result.getResultCode(), result.getData());
                }
            });
        }

        // Cached values for the organization build the slider at once. Otherwise the values are
        // fetched, and the observer is tied to the view lifecycle so it stops after the view is
        // destroyed.
        int[] values = Constants.getAccountCreditValues(organizationId);
        if (values != null && values.length > 0) {
            setupCreditAmounts(values);
        } else {

            viewModel.getAccountCreditValues(organizationId).observe(getViewLifecycleOwner(),
                    this::onCreditValuesLoaded);
        }


        return view;
    }

    /**
     * Formats each value as a currency string, builds the labels and reward ticks from those
     * strings, and makes each slider position an index into the values. For example, three values
     * give max 2, and progress 1 selects the second value.
     */
    private void setupCreditAmounts(int[] creditValues) {
        List<String> creditValuesStrings = new ArrayList<>();
        for (int creditValue : creditValues) {
            creditValuesStrings.add(GeneralUtils.getCurrencyString(currency, creditValue));
        }
        CharSequence[] creditValuesCharSequences = creditValuesStrings.toArray(new CharSequence[creditValuesStrings.size()]);

        buildCreditAmountLabels(creditValuesCharSequences);
        viewModel.setCreditAmounts(creditValues, currency);
        binding.creditAmountSlider.setTickTypeList(tickTypes);
        binding.creditAmountSlider.setMax(creditValues.length - 1);
        binding.creditAmountSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // On each move, the selected index goes to the view model, the caption for that
                // index is shown, and a short vibration fires. The caption is drawn in cornflower
                // when it describes a reward and in textColorProfile when it is the default
                // caption.
                viewModel.setCreditAmount(i);
                String subCaption = (String) creditAmountLabels.get(i);
                viewModel.setCreditAmountSub(subCaption);
                binding.creditAmountSub.setTextColor(ContextCompat.getColor(getContext(), subCaption.equals(getString(R.string.slide_for_more_options)) ? R.color.textColorProfile : R.color.cornflower));

                vibrate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The first position's caption and colour are applied here directly rather than being left
        // to the change listener.
        binding.creditAmountSlider.setProgress(0);
        viewModel.setCreditAmount(0);

        String subCaption = (String) creditAmountLabels.get(0);
        viewModel.setCreditAmountSub(subCaption);
        binding.creditAmountSub.setTextColor(ContextCompat.getColor(getContext(), subCaption.equals(getString(R.string.slide_for_more_options)) ? R.color.textColorProfile : R.color.cornflower));

    }

    /**
     * Handles the network load of credit values. LOADING shows the wait dialog. ERROR shows a
     * toast and logs to Sentry. SUCCESS caches the amounts and builds the slider, or leaves the
     * screen when the list is empty.
     */
    private void onCreditValuesLoaded(Resource<JsonObject> resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    LoadingDialog.show(getContext(), R.string.please_wait);
                    break;

                case ERROR:
                    LoadingDialog.kill();

                    Toast.makeText(getActivity(), resource.message == null ? "ERROR: getAccountCreditValues" : resource.message, Toast.LENGTH_LONG).show();
                    Sentry.captureMessage("getAccountCreditValues(" + organizationId + "):" + resource.message);

                    break;
                case SUCCESS:
                    LoadingDialog.kill();

                    // Expects a body shaped like {"data":[{"attributes":{"amount":N}},...]}; each
                    // amount is read as an int, in order.
                    JsonArray creditValues = resource.data.getAsJsonArray("data");
                    int creditArraySize = creditValues.size();

                    if (creditArraySize > 0) {
                        int[] creditAmounts = new int[creditArraySize];

                        for (int i = 0; i < creditArraySize; i++) {
                            JsonObject creditValue = creditValues.get(i).getAsJsonObject();
                            JsonObject creditAttributesObject = creditValue.getAsJsonObject("attributes");

                            creditAmounts[i] = creditAttributesObject.get("amount").getAsInt();
                        }

                        // Caching the values lets later openings for this organization skip the
                        // request.
                        Constants.setAccountCreditValues(organizationId, creditAmounts);
                        setupCreditAmounts(creditAmounts);

                    } else {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    break;
            }
        }
    }


    /**
     * Parses each formatted label back into an int deposit amount. It then adds rewards from every
     * deposit reward that has no start date or whose start date has passed. Each reward is applied
     * to every amount at or above its threshold, and rewards from several entries accumulate. For
     * example, deposit 2000 with threshold 1000, multiplier 0.1 and flat 50 gives 200 + 50 = 250.
     */
    private void buildCreditAmountLabels(CharSequence[] creditValues) {

        int creditValueLength = creditValues.length;
        creditAmountLabels = new ArrayList<>(creditValueLength);

        depositAmounts = new ArrayList<>(creditValueLength);
        rewardAmounts = new ArrayList<>(creditValueLength);

        /* CHECK FOR REWARDS PROGRAM */
        for (CharSequence creditValue : creditValues) {
            int value = GeneralUtils.getCurrencyValue(currency, String.valueOf(creditValue));

            depositAmounts.add(value);
            rewardAmounts.add(0);
        }

        RewardsProgram rewardsProgram = (RewardsProgram) getArguments().getSerializable("REWARDS_PROGRAM");
        if (rewardsProgram != null) {
            List<DepositReward> rewards = rewardsProgram.getDepositRewards();
            if (rewards != null) {
                Date today = new Date();
                for (DepositReward depositReward : rewards) {
                    Date fromDate = depositReward.getRunFromDate();
                    if (fromDate == null || today.after(fromDate)) {
                        for (int i = 0; i < creditValueLength; i++) {
                            int rewardAmount = rewardAmounts.get(i);

                            if (depositAmounts.get(i) >= depositReward.getDepositThreshold()) {
                                if (depositReward.getDepositMultiplier() > 0.0) {
                                    // The multiplier part is cast to int, which drops the
                                    // fraction: a deposit of 1055 with multiplier 0.1 adds 105,
                                    // not 105.5.
                                    rewardAmount = (int) (rewardAmount + depositAmounts.get(i) * depositReward.getDepositMultiplier());
                                }

                                if (depositReward.getDepositFlatAmount() > 0) {
                                    rewardAmount = rewardAmount + depositReward.getDepositFlatAmount();
                                }
                            }

                            rewardAmounts.set(i, rewardAmount);
                        }
                    }
                }
            }
        }

        // A positive reward gives a localized reward caption and a tick; zero gives the default
        // "slide for more options" caption and no tick. The lists are filled in order, so add(i,
        // …) here simply appends.
        tickTypes = new ArrayList<>();

        for (int i = 0; i < creditValueLength; i++) {
            int reward = rewardAmounts.get(i);
            if (reward > 0) {
                if (GeneralUtils.isJapanese()) {
                    // In Japanese the caption is built from an inline format string with the app
                    // name and the reward; other languages use the string resource.
                    String depositRewardString = String.format("%1$sリワードを%2$s 獲得", getString(R.string.app_name), GeneralUtils.getCurrencyString(currency, reward));
                    creditAmountLabels.add(i, depositRewardString);
                } else {
                    creditAmountLabels.add(i, getString(R.string.receive_extra_reward_dollars, GeneralUtils.getCurrencyString(currency, reward)));
                }
                tickTypes.add(i, true);
            } else {
                creditAmountLabels.add(i, getString(R.string.slide_for_more_options));
                tickTypes.add(i, false);
            }

        }

    }

    /**
     * Packs the arguments read by onCreateView and buildCreditAmountLabels; the sub-account and
     * rewards program travel as Serializable, and the rewards program may be null.
     */
    public static AddCreditFragment newInstance(String accountId, SubAccount subAccount, RewardsProgram rewardsProgram, String organizationId) {
        AddCreditFragment fragment = new AddCreditFragment();
        Bundle args = new Bundle();
        args.putString("ACCOUNT_ID", accountId);
        args.putSerializable("SUB_ACCOUNT", subAccount);
        args.putSerializable("REWARDS_PROGRAM", rewardsProgram);
        args.putString("ORGANIZATION_ID", organizationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Converts the selected caption to an int cost, builds the Google Pay request and hands the
     * loadPaymentData task to MainActivity. Any exception thrown on the way, including JSON build
     * errors, closes the loading dialog and ends in a toast.
     */
    @Override
    public void onGooglePay() {
        try {
            int cost = GeneralUtils.getCurrencyValue(currency, viewModel.getCreditAmount());

            ((MainActivity) getActivity()).startPaymentGooglePay(accountId, subAccount, cost, currency, paymentsClient.loadPaymentData(buildPaymentDataRequest()));
        } catch (Exception e) {
            LoadingDialog.kill();
            Toast.makeText(getActivity(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "ERROR Paying With Google ", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * A new client is created with the gateway public key on every iDEAL or authentication
     * confirmation.
     */
    Stripe stripe;

    /**
     * Asks the server for a payment intent for the selected amount, restricted to the "ideal"
     * method type, and observes it with the fragment as owner.
     */
    private void requestStripeIntent(String bankName) {
        int amount = GeneralUtils.getCurrencyValue(currency, viewModel.getCreditAmount());
        viewModel.getStripeIntent(amount, Arrays.asList("ideal")).observe(this, resource -> onStripeIntentReceived(amount, bankName, resource));

    }

    /**
     * On SUCCESS, fetches the PaymentIntent with the client secret and stores its id and the
     * requested amount. It then confirms an iDEAL payment for the chosen bank, with the user's
     * full name as billing name. The outcome arrives in onStripeAuthResult.
     */
    private void onStripeIntentReceived(int amount, String bankName, Resource<StripeKeyData> resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    LoadingDialog.show(getActivity(), R.string.please_wait);
                    break;

                case ERROR:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), resource.message == null ? "ERROR: iDEAL payment" : resource.message, Toast.LENGTH_LONG).show();

                    break;
                case SUCCESS:
                    String clientSecret = resource.data.getClientSecret();

                    stripe = new Stripe(getContext(), paymentGateway.getPublicKey());

                    PaymentIntent paymentIntent = null;

                    try {
                        paymentIntent = stripe.retrievePaymentIntentSynchronous(clientSecret);

                    } catch (Exception exception) {

                        showError(GeneralUtils.extractErrorMessage(exception.getMessage(), getString(R.string.payment_error_get_billing)));
                        return;
                    }


                    paymentIntentId = paymentIntent.getId();
                    // Unlike confirmStripePayment, the stored amount here is the slider amount,
                    // not the amount read back from the intent.
                    paymentAmount = amount;

                    PaymentMethodCreateParams params = PaymentMethodCreateParams.create(

                            new PaymentMethodCreateParams.Ideal(bankName),

                            new com.stripe.android.model.PaymentMethod.BillingDetails.Builder().setName(com.telrotro.app.Constants.getUser().getFirstName() + " " + com.telrotro.app.Constants.getUser().getLastName()).build()
                    );

                    ConfirmPaymentIntentParams confirmPaymentIntentParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(params, clientSecret);


                    paymentLauncher.confirm(confirmPaymentIntentParams);


                    break;

            }

        }
    }

    @Override
    public void onIdeal() {
        // Maps display names to the bank codes sent in the iDEAL params; the picker shows the
        // names sorted alphabetically, and the chosen name is mapped back to its code.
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

        List<String> bankNames = new ArrayList<>(banks.keySet());
        Collections.sort(bankNames);

        new Picker(getContext(), getContext().getString(R.string.select_bank), bankNames, selected -> {
            String bankName = banks.get(selected);
            requestStripeIntent(bankName);
            return null;
        }).show();

    }

    /**
     * Hands the selected amount, the geo boundary and the currency to AddCardFirstPayFragment,
     * where the one-time payment goes on.
     */
    @Override
    public void onOneTime() {

        int value = GeneralUtils.getCurrencyValue(currency, viewModel.getCreditAmount());

        ((MainActivity) getActivity()).openFragment(
                AddCardFirstPayFragment.newInstance(accountId, true, value, subAccount.getGeoBoundary().getId(), currency),
                true, "AddCardFirstPay", true);
    }

    /**
     * Finds the user's account whose id matches accountId and opens the payment-method list for
     * its organization, with this fragment set as target. Only the first match is used; with no
     * match nothing opens.
     */
    @Override
    public void onPaymentMethod() {
        for (Account account : Constants.getUser().getAccounts()) {
            if (account.getId().equals(accountId)) {
                Fragment fragment = PaymentMethodsFragment.newInstance(accountId, account.getOrganization().getId(), false);
                fragment.setTargetFragment(this, 0);
                ((MainActivity) getActivity()).openFragment(fragment, true, "PaymentMethods", true);
                break;
            }
        }
    }

    /**
     * Does nothing when accountId is empty. For "PLACE_TO_PAY", it shows a confirmation dialog
     * whose dismissal starts the purchase. For other gateways it either prompts for a CVV or
     * charges the default card directly.
     */
    @Override
    public void onPurchase() {
        PaymentGateway paymentGateway = Constants.getOrgPaymentGateway(organizationId);
        if (!TextUtils.isEmpty(accountId)) {
            if (paymentGateway != null && "PLACE_TO_PAY".equals(paymentGateway.getLookupKey())) {
                MessageDialog.newInstance(getString(R.string.purchase_with), R.drawable.placetopay, getString(R.string.purchase_confirmation, viewModel.getCreditAmount()), getString(android.R.string.ok), true)
                        .setOnDismissListener(this::confirmPlaceToPayPurchase)
                        .show(getActivity().getSupportFragmentManager(), "AddCreditDialog");
            } else {
                // The organization's CVV setting decides unless the Mercado debit rule below
                // forces a prompt; that rule matches a card type starting with "deb".
                boolean hasCvvVerification = Constants.getCurrentOrganization().isHasCvvVerification();
                // Mercado debit cards always need the CVV
                boolean needsCvv = (paymentGateway != null && "MERCADO".equalsIgnoreCase(paymentGateway.getLookupKey()) && paymentMethod.getCardType().startsWith("deb")) ? true : hasCvvVerification;
                if (needsCvv) {
                    // A numeric prompt: OK passes the typed text to purchaseWithCvv, and cancel
                    // does nothing.
                    GeneralUtils.promptUserInput(getContext(), getString(R.string.add_cvv_title, paymentMethod.getLastFour()), getString(R.string.add_cvv_subtitle), getString(R.string.zxing_button_ok), this::purchaseWithCvv, getString(R.string.cancel), (dialog, which) -> {
                    }, InputType.TYPE_CLASS_NUMBER);
                } else {
                    addCredit2(GeneralUtils.getCurrencyValue(currency, viewModel.getCreditAmount()), null, null, null);
                }
            }
        }
    }

    /**
     * Called when an addCredit error carries a client secret. It fetches the intent and stores its
     * id and its own amount. It then confirms again with the payment method from the last payment
     * error, but only when that error's code is "authentication_required"; any other code shows a
     * generic error.
     */
    private void confirmStripePayment(String clientSecret) {

        stripe = new Stripe(getContext(), paymentGateway.getPublicKey());

        PaymentIntent paymentIntent = null;

        try {
            paymentIntent = stripe.retrievePaymentIntentSynchronous(clientSecret);

        } catch (Exception exception) {

            showError(GeneralUtils.extractErrorMessage(exception.getMessage(), getString(R.string.payment_error_get_billing)));
            return;
        }


        paymentIntentId = paymentIntent.getId();
        paymentAmount = paymentIntent.getAmount().intValue();

        PaymentIntent.Error error = paymentIntent.getLastPaymentError();

        ConfirmPaymentIntentParams confirmPaymentIntentParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(error.getPaymentMethod().id, clientSecret);

        if ("authentication_required".equals(error.getCode())) {
            paymentLauncher.confirm(confirmPaymentIntentParams);
        } else {
            showError("Error");
        }
    }

    /**
     * Completed sends the stored amount and intent id back through addCredit2 so the server can
     * finish the credit; Canceled and Failed show an error dialog; any other result is ignored.
     */
    private void onStripeAuthResult(PaymentResult paymentResult) {

        if (paymentResult instanceof PaymentResult.Completed) {

            addCredit2(paymentAmount, null, paymentIntentId, null);


        } else if (paymentResult instanceof PaymentResult.Canceled) {

            showError("Authentication cancelled");


        } else if (paymentResult instanceof PaymentResult.Failed) {

            showError("Authentication failed");

        }

    }

    /**
     * Re-reads the slider amount at the moment the CVV is confirmed.
     */
    private void purchaseWithCvv(String cvv) {
        addCredit2(GeneralUtils.getCurrencyValue(currency, viewModel.getCreditAmount()), cvv, null, null);
    }

    private void confirmPlaceToPayPurchase() {
        addCreditPlaceToPay(viewModel.getCreditAmount());
    }

    /**
     * Parses the caption into an int amount. The request is sent only when that amount is positive
     * and the account, payment method and sub-account are all present; otherwise nothing happens.
     */
    private void addCreditPlaceToPay(CharSequence creditAmount) {
        int amount = GeneralUtils.getCurrencyValue(currency, String.valueOf(creditAmount));

        if (amount > 0 && accountId != null && paymentMethod != null && subAccount != null) {
            viewModel.addCreditPlacetoPay(accountId, paymentMethod.getId(), amount, subAccount.getGeoBoundary().getId(),
                    Constants.getUserId(getContext()),
                    subAccount.getUserAccount().getId())
                    .observe(this, resource -> this.handlePlaceToPayResult(amount, resource));
        }
    }

    /**
     * On SUCCESS, a non-empty session with status "APPROVED" shows the credit banner and "PENDING"
     * passes the session to MainActivity for checking; either way the screen is closed. On ERROR,
     * the known codes "FAILED_TRANSACTION" and "PENDING_TRANSACTION" are swapped for localized
     * text before the dialog and the Sentry log.
     */
    private void handlePlaceToPayResult(int amount, Resource<JsonObject> resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    LoadingDialog.show(getActivity(), R.string.please_wait);
                    break;

                case SUCCESS:
                    String placeToPaySession = resource.data.get("session").getAsString();
                    if (!TextUtils.isEmpty(placeToPaySession)) {
                        String status = resource.data.get("status").getAsString();
                        if (status.equals("APPROVED")) {
                            GeneralUtils.showBannerCreditAdded(getActivity(), currency, amount, null);
                        } else if (status.equals("PENDING")) {
                            ((MainActivity) getActivity()).checkPaymentSession(accountId, placeToPaySession);
                        }
                    }
                    LoadingDialog.kill();
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;

                case ERROR:
                    LoadingDialog.kill();
                    String dialogTitle = getString(R.string.error);
                    String message = GeneralUtils.extractErrorMessage(resource.message, getString(R.string.payment_error_get_billing));
                    if (message.equals("FAILED_TRANSACTION")) {
                        message = getString(R.string.failed_transaction);
                    } else if (message.equals("PENDING_TRANSACTION")) {
                        // Pops back to and including the "AddCredit" entry, and shows a
                        // pending-payment notice instead of an error.
                        getActivity().getSupportFragmentManager().popBackStack("AddCredit", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        dialogTitle = getString(R.string.add_credit_account);
                        message = getString(R.string.pending_payment);
                    }
                    MessageDialog.newInstance(dialogTitle, message, getString(android.R.string.ok))
                            .show(getActivity().getSupportFragmentManager(), "ADD_CREDIT");
                    Sentry.captureMessage("addCredit(" + accountId + "-" + paymentMethod.getId() + "):" + resource.message);
                    break;
            }
        }
    }

    /**
     * Sends the credit request; non-positive amounts are dropped. The cvv, paymentIntentId and
     * chargeId arguments are filled only by the CVV, Stripe-retry and authorizing paths, and are
     * null otherwise.
     */
    private void addCredit2(int amount, String cvv, String paymentIntentId, String chargeId) {


        if (amount <= 0) {
            return;
        }

        // Holds TRUE for Stripe and null, never FALSE, for other gateways.
        Boolean usingStripe = paymentGateway != null && "STRIPE".equals(paymentGateway.getLookupKey()) ? true : null;

        String deviceSdkJsonString = null;
        // Device fingerprint JSON is collected only for the "MERCADO" gateway.
        if (paymentGateway != null && "MERCADO".equals(paymentGateway.getLookupKey())) {
            deviceSdkJsonString = DeviceSDK.getInstance().getInfoAsJsonString();
        }

        viewModel.addCredit(

                accountId, paymentMethod != null ? paymentMethod.getId() : null, "", paymentIntentId, usingStripe, returnUrl, chargeId, amount, subAccount.getGeoBoundary().getId(),

                Constants.getUserId(getContext()),
                subAccount.getUserAccount().getId(), cvv, deviceSdkJsonString)
                .observe(this, resource -> handleAddCreditResult(resource));
    }

    /**
     * SUCCESS shows the credit banner and updates the stored sub-account before leaving. ERROR
     * tries to read a follow-up authentication step out of the message before falling back to a
     * plain error dialog.
     */
    private void handleAddCreditResult(Resource<Transaction> resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING:
                    LoadingDialog.show(getActivity(), R.string.please_wait);
                    break;

                case SUCCESS:
                    LoadingDialog.kill();
                    Transaction transaction = resource.data;
                    // The banner's extra credit is the new promotional credit minus the old: for
                    // example, 150 returned against 100 stored shows 50. This must run before
                    // setPromotionalCredit overwrites the old value.
                    GeneralUtils.showBannerCreditAdded(getActivity(), currency, transaction.getAmount(),
                            transaction.getPromotionalCredit() - subAccount.getPromotionalCredit());
                    subAccount.setBalance(transaction.getBalance());
                    subAccount.setPromotionalCredit(transaction.getPromotionalCredit());
                    // The updated sub-account is published as the current one before the screen is
                    // popped.
                    com.telrotro.app.Constants.setCurrentSubAccount(subAccount);
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;

                case ERROR:
                    // The error message may carry a Stripe client secret that needs authentication
                    boolean showNormalError = false;
                    // Errors are tried in order: first as a Stripe client secret needing
                    // authentication, then as an Solvilix authorize URL, then as a plain message. The
                    // message field is a JSON string whose inner JSON uses single quotes, so they
                    // are swapped for double quotes before the second parse.
                    try {

                        String messageString = resource.message;
                        messageString = new JSONObject(messageString).getString("message");
                        // For example, a message {'paymentIntentClientSecret':'x'} becomes
                        // {"paymentIntentClientSecret":"x"}, which JSONObject can parse.
                        messageString = messageString.replace("'", "\"");

                        JSONObject transactionResponse = new JSONObject(messageString);
                        // getString throws JSONException when the key is missing, and that
                        // exception is what moves the flow on to the authorize-URL attempt.
                        String stripePaymentIntentClientSecret = transactionResponse.getString("paymentIntentClientSecret");

                        // If a response holds a client secret but confirmation fails later, that
                        // is reported by confirmStripePayment itself. It does not fall through to
                        // the Solvilix branch.
                        confirmStripePayment(stripePaymentIntentClientSecret);
                    } catch (JSONException jsonException) {

                        showNormalError = true;
                    }
                    if (showNormalError) {
                        // Otherwise it may carry an Solvilix authorize URL and charge id
                        try {
                            String messageString = resource.message;
                            messageString = new JSONObject(messageString).getString("message");
                            messageString = messageString.replace("'", "\"");

                            JSONObject transactionResponse = new JSONObject(messageString);
                            String authorizeUri = transactionResponse.getString("authorizeUri");
                            // Stored on the field before launching, because the result callback
                            // has no other way to get the charge id.
                            this.chargeId = transactionResponse.getString("chargeId");
                            launchAuthorizingPayment(authorizeUri);

                        } catch (JSONException exception) {

                            // Reached when the message parses as neither shape, including when the
                            // outer message is not JSON at all.
                            showError(GeneralUtils.extractErrorMessage(resource.message, getString(R.string.payment_error_get_billing)));

                        }
                    }

                    break;
            }
        }
    }

    /**
     * The card parameters shared by the readiness check and the payment request: two auth methods
     * and four card networks.
     */
    private JSONObject buildGooglePayParameters() throws JSONException {

        JSONArray allowedAuthMethods = new JSONArray();
        allowedAuthMethods.put("PAN_ONLY");
        allowedAuthMethods.put("CRYPTOGRAM_3DS");

        JSONArray allowedCardNetworks = new JSONArray();
        allowedCardNetworks.put("AMEX");
        allowedCardNetworks.put("DISCOVER");
        allowedCardNetworks.put("MASTERCARD");
        allowedCardNetworks.put("VISA");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", allowedAuthMethods);
        parameters.put("allowedCardNetworks", allowedCardNetworks);

        return parameters;
    }

    private IsReadyToPayRequest buildIsReadyToPayRequest()
            throws JSONException {
        return IsReadyToPayRequest.fromJson(buildGooglePayParameters().toString());
    }

    /**
     * Builds a Google Pay API 2.0 request for one CARD method. Tokenization comes from Stripe's
     * GooglePayConfig, the price is the selected amount without its symbol marked FINAL in the
     * organization's ISO 4217 currency, and an email address is required.
     */
    private PaymentDataRequest buildPaymentDataRequest()
            throws JSONException {

        GooglePayConfig config = new GooglePayConfig(getContext());

        JSONObject tokenizationSpecification = config.getTokenizationSpecification();

        JSONObject cardPaymentMethod = new JSONObject()
                .put("type", "CARD")
                .put("parameters", buildGooglePayParameters()
                )
                .put("tokenizationSpecification", tokenizationSpecification);


        JSONObject paymentDataRequest = new JSONObject();
        paymentDataRequest.put("apiVersion", 2);
        paymentDataRequest.put("apiVersionMinor", 0);
        paymentDataRequest.put("allowedPaymentMethods",
                new JSONArray().put(cardPaymentMethod));
        paymentDataRequest.put("transactionInfo", new JSONObject()
                .put("totalPrice", viewModel.getCreditAmountNoSymbol())
                .put("totalPriceStatus", "FINAL")
                .put("currencyCode", currency.getIso4217Code())
        );
        paymentDataRequest.put("emailRequired", true);

        return PaymentDataRequest.fromJson(paymentDataRequest.toString());
    }

    /**
     * Closes the loading dialog, shows an error dialog tagged "ADD_CREDIT", and logs the account
     * id, the payment method id (null when there is none) and the message to Sentry.
     */
    private void showError(String message) {
        LoadingDialog.kill();
        MessageDialog.newInstance(getString(R.string.error), message, getString(android.R.string.ok))
                .show(getActivity().getSupportFragmentManager(), "ADD_CREDIT");
        Sentry.captureMessage("addCredit(" + accountId + "-" + (paymentMethod != null ? paymentMethod.getId() : null) + "):" + message);
    }

    /**
     * Replaces the card used by later purchases and updates its type and last four digits on
     * screen; it needs the view model from onCreateView and a non-null method.
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
        viewModel.setLastFour(paymentMethod.getCardType(), this.paymentMethod.getLastFour());
    }


    /**
     * A 50 ms pulse at default strength, using VibrationEffect on API 26 and later and the legacy
     * call before; without a vibrator service it does nothing.
     */
    private void vibrate() {
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                vibrator.vibrate(50);
            }
        }
    }


    /**
     * The first argument picks the branch and the second is the activity result code. A result
     * code of 5, a cancel or missing data stops early. In the authorizing branch, a completed 3DS1
     * or 3DS2 result sends addCredit2 again with the stored charge id; any other outcome returns.
     */
    public void handleActivityResult(int result_code, int result_code1, Intent data) {

        if (result_code1 == 5) {

            return;
        }
        if (result_code1 == Activity.RESULT_CANCELED) {

            return;

        }

        if (data == null) {
            Toast.makeText(getActivity(), "Unknown error with payent.", Toast.LENGTH_LONG).show();
            return;
        }

        if (result_code == authorizingRequestCode) {
            AuthorizingPaymentResult paymentResult = data.getParcelableExtra("SolvilixActivity.authorizingPaymentResult");

            if (paymentResult instanceof AuthorizingPaymentResult.ThreeDS1Completed) {
                AuthorizingPaymentResult.ThreeDS1Completed threeDS1Completed = (AuthorizingPaymentResult.ThreeDS1Completed) paymentResult;
                String returnedUrl = threeDS1Completed.getReturnedUrl();
            } else if (paymentResult instanceof AuthorizingPaymentResult.ThreeDS2Completed) {
                AuthorizingPaymentResult.ThreeDS2Completed threeDS2Completed = (AuthorizingPaymentResult.ThreeDS2Completed) paymentResult;
                String transStatus = threeDS2Completed.getTransStatus();
            } else {
                // Failed or unknown authorization outcome
                return;
            }

            // The amount is read again from the slider instead of being stored with the charge.
            addCredit2(GeneralUtils.getCurrencyValue(currency, viewModel.getCreditAmount()), null, null, chargeId);
        }
    }


}
