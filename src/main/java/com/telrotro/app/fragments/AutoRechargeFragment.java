/*
 * Lets the user pick an automatic recharge amount for one account and saves it. newInstance packs
 * the organization, minimum and current amounts, account and geo boundary into arguments, and
 * onCreateView copies them into fields. onCreateView then builds the credit slider from values
 * cached in Constants, or fetches the values, caches them and builds it from the reply. It also
 * fetches the account's payment methods and shows the default card. The view model calls back into
 * onConfirm, onCancel and onPaymentMethod. onConfirm turns the chosen slider label back into minor
 * units and closes the screen once the save succeeds.
 */
package com.telrotro.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentAutoRechargeBinding;
import com.telrotro.app.interfaces.AutoRechargeListener;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Currency;
import com.telrotro.app.models.PaymentMethod;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.AutoRechargeViewModel;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.sentry.Sentry;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Passed to the view model through setListener, so the bound view's confirm, cancel and payment
 * method actions come back to the methods below.
 */
public class AutoRechargeFragment extends Fragment implements AutoRechargeListener {
    private AutoRechargeViewModel viewModel;
    private FragmentAutoRechargeBinding binding;

    /**
     * These fields are filled from the arguments in onCreateView, and every handler below reads
     * them, so none may run before onCreateView.
     */
    private String organizationId;
    private int minimumValueAmount;
    private int currentValueAmount;
    private String accountId;
    private String geoBoundaryId;

    /**
     * Builds the slider labels from the organization's credit values. Values below
     * minimumValueAmount get no label, and progress is set from the index among the labelled values.
     * For example, with values {5,10,20}, a minimum of 10 and a current value of 20, the labels
     * are ["10","20"] and progress is 1.
     */
    private void setupCreditSlider(int[] accountCreditValues) {
        // Each label is formatted with the organization currency, so without one the slider is
        // left unconfigured.
        Currency currency = Constants.getOrgCurrency(organizationId);
        if (currency == null)
            return;

        int progress = 0;
        List<String> amounts = new ArrayList<>();
        for(int i = 0; i < accountCreditValues.length; i++) {
            if (accountCreditValues[i] < minimumValueAmount)
                continue;

            // amounts.size() is read before the add, so it is the index this value is about to
            // get. If the current amount is not among the labelled values, progress stays 0 and
            // the lowest labelled value is selected.
            if(accountCreditValues[i] == currentValueAmount)
                progress = amounts.size();

            amounts.add(GeneralUtils.getCurrencyString(currency, accountCreditValues[i]));
        }

        viewModel.setCreditAmounts(amounts);
        // The max is the last index, so each slider position maps to exactly one entry of the list
        // handed to the view model.
        binding.creditAmountSlider.setMax(amounts.size() - 1);

        binding.creditAmountSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes the position, not an amount; the view model resolves it against the list
                // set by setCreditAmounts.
                viewModel.setCreditAmount(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // SeekBar does not report a change when the new progress equals the old one, such as 0, so
        // the view model is also told directly on the next line.
        binding.creditAmountSlider.setProgress(progress);
        viewModel.setCreditAmount(progress);
    }

    private void onPaymentMethodsResult(Resource<List<PaymentMethod>> resource) {
        if(resource == null)
            return;

        switch (resource.status) {
            case SUCCESS:
                List<PaymentMethod> paymentMethods = resource.data;
                // A null or empty list leaves the payment row unchanged.
                if(paymentMethods == null || paymentMethods.size() <= 0)
                    return;

                // Only the first method marked default is shown, and break stops the scan there.
                // If none is default, showSelectedPayment is not set here.
                for(PaymentMethod paymentMethod : paymentMethods) {
                    if(!paymentMethod.isDefault())
                        continue;

                    viewModel.setShowSelectedPayment(true);
                    viewModel.setLastFour(paymentMethod.getCardType(), paymentMethod.getLastFour());
                    break;
                }
                break;
        }
    }

    /**
     * Reads each integer from data[i].attributes.amount, in the order the server returns them.
     */
    private void onAccountCreditValuesResult(Resource<JsonObject> resource) {
        if(resource == null)
            return;

        switch (resource.status) {
            case SUCCESS:
                JsonObject response = resource.data;
                JsonArray data = response.getAsJsonArray("data");

                int count = data.size();
                // An empty list neither fills the cache nor builds the slider.
                if(count <= 0)
                    return;

                int[] accountCreditValues = new int[count];
                for(int i = 0; i < count; i++) {
                    JsonObject attributes = data.get(i).getAsJsonObject().getAsJsonObject("attributes");
                    accountCreditValues[i] = attributes.get("amount").getAsInt();
                }
                // Caching lets later openings for this organization build the slider in
                // onCreateView without a request.
                Constants.setAccountCreditValues(organizationId, accountCreditValues);
                setupCreditSlider(accountCreditValues);

                break;
            case ERROR:
                // A failure is only reported, and the slider stays unconfigured.
                Sentry.captureMessage("getAccountCreditValues(" + organizationId + "):" + resource.message);
                break;
        }
    }

    /**
     * Shows a spinner while saving, closes this screen on success, and on failure shows an error
     * dialog and reports it.
     */
    private void onReplenishmentDefaultsResult(Resource<JsonObject> resource) {
        if(resource == null)
            return;

        switch (resource.status) {
            case LOADING:
                LoadingDialog.show(getContext(), R.string.please_wait);
                break;
            case SUCCESS:
                LoadingDialog.kill();
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case ERROR:
                LoadingDialog.kill();
                // The no_internet_connection text is passed as the fallback for when no message is
                // extracted from resource.message.
                MessageDialog.newInstance(getString(R.string.error), GeneralUtils.extractErrorMessage(resource.message, getString(R.string.no_internet_connection)), getString(android.R.string.ok))
                        .show(getActivity().getSupportFragmentManager(), "AUTO_RECHARGE");
                Sentry.captureMessage("setReplenishmentDefaults(" + accountId + "):" + resource.message);
                break;
        }
    }

    /**
     * These keys must match the ones read back in onCreateView. The arguments Bundle, unlike the
     * fields, is kept when the fragment is recreated.
     */
    public static AutoRechargeFragment newInstance(String organizationId, int minimumValueAmount, int currentValueAmount, String accountId, String geoBoundaryId) {
        Bundle args = new Bundle();
        args.putString("ORGANIZATION_ID", organizationId);
        args.putInt("REPLENISHMENT_MINIMUM_VALUE_AMOUNT", minimumValueAmount);
        args.putInt("REPLENISHMENT_CURRENT_VALUE_AMOUNT", currentValueAmount);
        args.putString("ACCOUNT_ID", accountId);
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);

        AutoRechargeFragment fragment = new AutoRechargeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auto_recharge, container, false);

        viewModel = ViewModelProviders.of(this).get(AutoRechargeViewModel.class);
        viewModel.setListener(this);

        binding = FragmentAutoRechargeBinding.bind(view);
        binding.setAutoRecharge(viewModel);

        getActivity().setTitle(0);

        organizationId = getArguments().getString("ORGANIZATION_ID");
        minimumValueAmount = getArguments().getInt("REPLENISHMENT_MINIMUM_VALUE_AMOUNT");
        currentValueAmount = getArguments().getInt("REPLENISHMENT_CURRENT_VALUE_AMOUNT");
        accountId = getArguments().getString("ACCOUNT_ID");
        geoBoundaryId = getArguments().getString("GEO_BOUNDARY_ID");

        // The instructions need only the currency and the minimum, so they can show before the
        // credit values arrive.
        viewModel.setInstructions(Constants.getOrgCurrency(organizationId), minimumValueAmount);

        int[] accountCreditValues = Constants.getAccountCreditValues(organizationId);
        // A non-empty cached array skips the network request entirely.
        if(accountCreditValues != null && accountCreditValues.length > 0) {
            setupCreditSlider(accountCreditValues);
        } else {
            viewModel.getAccountCreditValues(organizationId).observe(this, resource -> onAccountCreditValuesResult(resource));
        }

        // The payment method lookup runs whichever way the slider values were obtained.
        viewModel.getAccountPaymentMethods(accountId).observe(this, resource -> onPaymentMethodsResult(resource));

        return view;
    }

    @Override
    public void onCancel() {
        // Cancelling only pops this fragment and saves nothing.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onConfirm() {
        Currency currency = Constants.getOrgCurrency(organizationId);
        java.util.Currency openCurrency = java.util.Currency.getInstance(currency.getIso4217Code());
        int fractionDigits = currency.getDecimalPlaces();

        // The parse below only works if the slider label matches this format: the default locale's
        // currency pattern with the organization's currency, fraction digits and symbol.
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
        currencyFormat.setCurrency(openCurrency);
        currencyFormat.setMaximumFractionDigits(fractionDigits);

        // Parse with the organization's own currency symbol
        DecimalFormat decimalFormat = (DecimalFormat)currencyFormat;
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setCurrencySymbol(currency.getSymbol());
        decimalFormat.setDecimalFormatSymbols(symbols);

        try {
            // getCreditAmount returns the formatted label chosen on the slider, so it has to be
            // parsed back into a number.
            double dollarAmount = currencyFormat.parse(viewModel.getCreditAmount()).doubleValue();
            // BigDecimal.valueOf uses the shortest decimal form of the double, so the amount
            // keeps its intended digits before intValue drops any remaining fraction.
            int creditAmount = BigDecimal.valueOf(dollarAmount).movePointRight(fractionDigits).intValue();
            // The save's progress and result go through onReplenishmentDefaultsResult.
            viewModel.setReplenishmentDefaults(accountId, creditAmount, true, geoBoundaryId).observe(this, resource -> onReplenishmentDefaultsResult(resource));
        } catch (ParseException e) {
            // A label that fails to parse is only logged; no dialog is shown and the screen stays
            // open.
            GeneralUtils.logSentryErrorEvent("setReplenishmentDefaults:" + accountId);
        }
    }

    @Override
    public void onPaymentMethod() {
        // Finds this account among the user's accounts to get its organization id. If no account
        // matches, nothing opens.
        for(Account account : Constants.getUser().getAccounts()) {
            if (account.getId().equals((accountId))) {
                ((MainActivity)getActivity()).openFragment(PaymentMethodsFragment.newInstance(accountId, account.getOrganization().getId(), true), true, "PaymentMethods", true);
                break;
            }
        }
    }
}
