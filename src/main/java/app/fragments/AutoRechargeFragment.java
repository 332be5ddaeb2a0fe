/*
 * Lets the user pick an automatic recharge amount for one account on a seek bar and save it.
 * `newInstance` stores the five values in the arguments bundle, and `onCreateView` copies them
 * into fields. `onCreateView` then loads the allowed amounts (from `AppSession`'s per-organization
 * cache, or else from `fetchCards`, caching the result) and the account's payment methods.
 * `setupAmountSeekBar` turns the amounts into currency labels held by the view model, and the bar
 * position picks one. The fragment is registered as the view model's listener, and `onConfirm`
 * turns the picked label back into an integer and submits it, closing the screen on success.
 */
package app.fragments;

import app.viewmodel.SelectionViewModel;

import app.databinding.BaseDetailBinding;

import app.resources2.AppSession;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;

import app.util.AppUtils;

import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.LoadingDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.PaymentMethod2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.sentry.Sentry;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import com.telrotro.app.interfaces.AutoRechargeListener;

/**
 * The listener callbacks read the fields filled in `onCreateView`, so they rely on the view having
 * been created first.
 */
public class AutoRechargeFragment extends Fragment implements AutoRechargeListener {

    private SelectionViewModel viewModel;

    private BaseDetailBinding binding;

    /**
     * The bundle keys must match the ones read in `onCreateView`; a mismatch gives null strings or
     * 0 amounts there.
     */
    public static AutoRechargeFragment newInstance(String organizationId, int minimumValue, int currentValue, String accountId, String geoBoundaryId) {
        AutoRechargeFragment fragment = new AutoRechargeFragment();
        Bundle args = new Bundle();
        args.putString("ORGANIZATION_ID", organizationId);
        args.putInt("REPLENISHMENT_MINIMUM_VALUE_AMOUNT", minimumValue);
        args.putInt("REPLENISHMENT_CURRENT_VALUE_AMOUNT", currentValue);
        args.putString("ACCOUNT_ID", accountId);
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCancel() {
        // Leaves the screen by popping the back stack without submitting anything.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onPaymentMethod() {
        // The profile's accounts are searched for `accountId` to get its organization id for the
        // payment methods screen; only the first match is used, and with no match nothing opens.
        List<Account> accounts = AppSession.getProfile().getAccounts();
        for(Account account : accounts) {
            if (account.getId().equals(accountId)) {
                ((MainActivity) getActivity()).showFragment(PaymentMethodsFragment.newInstance(accountId, account.getOrganization().getId(), true), true, "PaymentMethods", true);
                break;
            }
        }
    }

    @Override
    public void onConfirm() {

        // Builds a parser for the organization's currency: its ISO 4217 code, its decimal places
        // as the maximum fraction digits, and its own symbol in place of the locale default.
        Currency2 building = AppSession.getOrgCurrency(organizationId);
        Currency currency = Currency.getInstance(building.getIso4217Code());
        int fractionDigits = building.getDecimalPlaces();
        // The layout of the format (symbol position, grouping, decimal separator) comes from the
        // default locale's currency format.
        NumberFormat decimalFormat = DecimalFormat.getCurrencyInstance();
        decimalFormat.setCurrency(currency);
        decimalFormat.setMaximumFractionDigits(fractionDigits);
        // `getDecimalFormatSymbols` returns a copy, so the new symbol only takes effect once the
        // symbols are written back with `setDecimalFormatSymbols`.
        DecimalFormatSymbols decimalFormatSymbols = ((DecimalFormat) decimalFormat).getDecimalFormatSymbols();
        decimalFormatSymbols.setCurrencySymbol(building.getSymbol());
        ((DecimalFormat) decimalFormat).setDecimalFormatSymbols(decimalFormatSymbols);

        try {
            // Parses the label currently selected through the seek bar.
            Number amount = decimalFormat.parse(viewModel.getSelectedItem());
            BigDecimal dollars = BigDecimal.valueOf(amount.doubleValue());
            // Moves the decimal point by the currency's decimal places and truncates. With 2
            // places a parsed 25.5 becomes 2550; with 0 places 25 stays 25.
            int pennies = dollars.movePointRight(fractionDigits).intValue();
            // `LOADING` shows the loading dialog, `SUCCESS` closes it and leaves the screen, and
            // `ERROR` closes it, shows a message and reports the failure.
            viewModel.fetchCard(accountId, pennies, true, geoBoundaryId).observe(this, (resource) -> {
                if (resource != null) {
                    switch (resource.status) {
                        case LOADING:
                            LoadingDialog.show(getContext(), StringRes.loadingMessage);
                            break;
                        case SUCCESS:
                            LoadingDialog.kill();
                            getActivity().getSupportFragmentManager().popBackStack();
                            break;
                        case ERROR:
                            LoadingDialog.kill();
                            // `AppUtils.getJsonMessage` is given the generic save-error string as
                            // its fallback text.
                            String message = AppUtils.getJsonMessage(resource.message, getString(StringRes.autoRechargeSaveError));
                            MessageDialog.newInstance(
                                    getString(StringRes.errorTitle),
                                    message,
                                    getString(android.R.string.ok))
                                    .show(getActivity().getSupportFragmentManager(), "AUTO_RECHARGE");
                            Sentry.captureMessage("setReplenishmentDefaults("+accountId+"):"+resource.message);
                            break;
                    }
                }
            });
        } catch (ParseException ex) {
            // A label that cannot be parsed submits nothing; only an error naming the account is
            // reported.
            AppUtils.reportError("setReplenishmentDefaults:"+accountId);
        }
    }
    /**
     * These fields are copies of the arguments, set in `onCreateView` and read by the callbacks
     * and `setupAmountSeekBar`.
     */
    private String organizationId;
    private int minimumAmount;
    private int currentAmount;
    private String accountId;
    private String geoBoundaryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds2.autoRecharge, container, false);
        viewModel = ViewModelProviders.of(this).get(SelectionViewModel.class);
        viewModel.setListener(this);
        binding = BaseDetailBinding.bind(root);
        binding.setViewModel(viewModel);
        getActivity().setTitle(0);
        organizationId = getArguments().getString("ORGANIZATION_ID");
        minimumAmount = getArguments().getInt("REPLENISHMENT_MINIMUM_VALUE_AMOUNT");
        currentAmount = getArguments().getInt("REPLENISHMENT_CURRENT_VALUE_AMOUNT");
        accountId = getArguments().getString("ACCOUNT_ID");
        geoBoundaryId = getArguments().getString("GEO_BOUNDARY_ID");
        viewModel.updateTitle(AppSession.getOrgCurrency(organizationId), minimumAmount);

        // A non-empty cached list for the organization skips the network request; a null or empty
        // one triggers `fetchCards`.
        int[] timings = AppSession.getTimings(organizationId);
        if (timings != null && timings.length > 0)
            setupAmountSeekBar(timings);
        else {
            viewModel.fetchCards(organizationId).observe(this, (resource) -> {
                if (resource != null) {
                    switch (resource.status) {
                        case SUCCESS:
                            // Expects a body shaped like `{"data":[{"attributes":{"amount":n}}]}`
                            // and reads each amount as an int, in order. An empty list caches
                            // nothing and leaves the seek bar unset, and an error is only
                            // reported.
                            JsonArray data = ((JsonObject) resource.data).getAsJsonArray("data");
                            int size = data.size();
                            if (size > 0) {
                                int[] values = new int[size];
                                for (int i = 0; i < size; i++) {
                                    JsonObject item = data.get(i).getAsJsonObject();
                                    JsonObject attributes = item.getAsJsonObject("attributes");
                                    values[i] = attributes.get("amount").getAsInt();
                                }
                                AppSession.putTimings(organizationId, values);
                                setupAmountSeekBar(values);
                            }
                            break;
                        case ERROR:
                            Sentry.captureMessage("getAccountCreditValues("+organizationId+"):"+resource.message);
                            break;
                    }
                }
            });
        }

        // Finds the first payment method flagged default, marks a selection and shows its card
        // type and last four digits. `LOADING`, `ERROR` and a list with no default change nothing.
        viewModel.fetchItems(accountId).observe(this, (resource) -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        List<PaymentMethod2> list = (List) resource.data;
                        if (list != null && list.size() > 0) {
                            for (PaymentMethod2 card : list) {
                                if (card.isDefault()) {
                                    viewModel.setSelected(true);
                                    viewModel.updateMessage(card.getCardType(), card.getLastFour());
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
        });
        
        return root;
    }

    /**
     * With no currency for the organization nothing is set up.
     */
    private void setupAmountSeekBar(int[] values) {
        Currency2 building = AppSession.getOrgCurrency(organizationId);
        if (building != null) {
            List<String> items = new ArrayList<>();
            int selected = 0;
            for (int n = 0; n < values.length; n++) {
                // Only amounts at or above the minimum become items. Items keep the order of
                // values. selected is the index of the last item equal to currentAmount. When
                // none matches it stays 0.
                if (values[n] >= minimumAmount) {
                    if (values[n] == currentAmount)
                        selected = items.size();
                    items.add(AppUtils.formatCurrency(building, values[n]));
                }
            }
            viewModel.setItems(items);
            // One bar step per item. For example, values {500, 1000, 2000} with minimum 1000 and
            // current 2000 give two items, max 1 and selected 1.
            binding.seekBar.setMax(items.size() - 1);
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                    // Every progress change, by the user or by code, selects the item at that
                    // index; that label is what `onConfirm` parses.
                    viewModel.selectItem(progress);
                }

                @Override
                public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                }
            });
            binding.seekBar.setProgress(selected);
            // `selectItem` is also called directly because `setProgress` reports nothing when the
            // bar is already at that position, for example selected 0 on a new bar.
            viewModel.selectItem(selected);
        }
    }
}
