/*
 * Shows a user's transaction history for one organization in a RecyclerView. The ids come from the
 * argument bundle that newInstance builds. The adapter is built from the organization's cached
 * currency and balance name. The view model's LiveData then drives the loading dialog, the list
 * contents and error reporting. The fragment is also the adapter's click listener, and turns an
 * email-receipt tap into a second view-model request with its own dialog and toasts.
 */
package com.telrotro.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrotro.app.Constants;
import com.telrotro.app.R_2;
import com.telrotro.app.adapters.AccountTransactionsAdapter;
import com.telrotro.app.databinding.FragmentAccountTransactionsBinding;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Currency;
import com.telrotro.app.models.Organization;
import com.telrotro.app.viewModels.AccountTransactionsViewModel;
import com.telrotro.app.views.LoadingDialog;

import io.sentry.Sentry;

public class AccountTransactionsFragment extends Fragment implements AccountTransactionsAdapter.ItemClickListener {
    private AccountTransactionsViewModel viewModel;

    public AccountTransactionsFragment() {
    }

    /**
     * The second argument is stored under ORGANIZATION_ID and later used as the organization id
     * for the currency and organization lookups and for matching accounts.
     */
    public static AccountTransactionsFragment newInstance(@NonNull String userId,
                                                          @NonNull String organizationName,
                                                          @NonNull String locationName) {
        AccountTransactionsFragment fragment = new AccountTransactionsFragment();

        Bundle args = new Bundle();
        args.putString("USER_ID", userId);
        args.putString("ORGANIZATION_ID", organizationName);
        args.putString("GEO_BOUNDARY_ID", locationName);

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R_2.layout.fragment_account_transactions, container, false);
        viewModel = ViewModelProviders.of(this).get(AccountTransactionsViewModel.class);

        // The view is inflated first and then bound, so the binding wraps the same view that
        // onCreateView returns.
        FragmentAccountTransactionsBinding binding = FragmentAccountTransactionsBinding.bind(view);
        binding.setAccountTransactions(viewModel);

        getActivity().setTitle(R_2.string.my_history);

        // The arguments are only set by newInstance; a fragment created another way has no
        // arguments, and these reads throw.
        final String userId = getArguments().getString("USER_ID");
        final String organizationId = getArguments().getString("ORGANIZATION_ID");
        final String geoBoundaryId = getArguments().getString("GEO_BOUNDARY_ID");

        binding.myTransactionsList.setHasFixedSize(true);
        binding.myTransactionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecor = new DividerItemDecoration(binding.myTransactionsList.getContext(), DividerItemDecoration.VERTICAL);
        binding.myTransactionsList.addItemDecoration(itemDecor);

        Currency accountCurrency = Constants.getOrgCurrency(organizationId);
        // When no currency is cached for the organization, the app's launch activity is started
        // with FLAG_ACTIVITY_CLEAR_TOP. This method still continues and passes the null currency
        // to the adapter.
        if (accountCurrency == null) {
            // account currency was not cached: relaunch the app
            Context context = getActivity().getBaseContext();
            Intent i = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            if (i != null) {
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }

        Organization organization = Constants.getOrganization(organizationId);
        String balanceName;
        if (organization != null) {
            // Atrium is checked first, so an organization that reports both kinds gets the Atrium
            // balance name. Any other case, including an organization that is not found, leaves an
            // empty name.
            if (organization.isAtrium()) {
                balanceName = organization.getAtriumBalanceName();
            } else if (organization.isMeteredLaundry()) {
                balanceName = organization.getMeteredBalanceName();
            } else {
                balanceName = "";
            }
        } else {
            balanceName = "";
        }

        // The adapter starts with no items, the null second argument; transactions are added only
        // when the request succeeds.
        final AccountTransactionsAdapter adapter = new AccountTransactionsAdapter(getContext(),
                null,
                accountCurrency,
                balanceName);
        binding.myTransactionsList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Observing with the fragment as owner ties delivery to the fragment's lifecycle; each
        // status update shows or dismisses the shared loading dialog.
        viewModel.getAccountTransactions(userId, organizationId, geoBoundaryId).observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING: {
                        LoadingDialog.show(getActivity(), R_2.string.please_wait);

                        break;
                    }
                    case SUCCESS: {
                        LoadingDialog.kill();

                        if (resource.data != null) {
                            // Only the first account whose organization id equals organizationId
                            // adds transactions. Other accounts are ignored, and if none match,
                            // nothing is added.
                            for (Account acct : resource.data) {
                                if (acct.getOrganization().getId().equals(organizationId)) {
                                    adapter.addItems(acct.getAccountTransactions());
                                    break;
                                }
                            }
                        }

                        // The empty view is attached on every success, including when no account
                        // matched.
                        binding.myTransactionsList.setEmptyView(view.findViewById(R_2.id.empty_view));

                        break;
                    }
                    case ERROR: {
                        LoadingDialog.kill();

                        // Falls back to a fixed text when the resource has no message; the Sentry
                        // report adds the organization and geo boundary ids.
                        Toast.makeText(getActivity(), resource.message == null ? "ERROR: getAccountTransactions" : resource.message, Toast.LENGTH_LONG).show();
                        Sentry.captureMessage("getAccountTransactions(" + organizationId + "-" + geoBoundaryId + "):" + resource.message);

                        break;
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onEmailReceiptClick(String receiptId) {
        // Each tap starts a new request and a new observer, so two taps give two separate runs of
        // dialog and toasts.
        viewModel.emailAccountTransaction(receiptId).observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING: {
                        LoadingDialog.show(getActivity(), R_2.string.please_wait);

                        break;
                    }
                    case SUCCESS: {
                        LoadingDialog.kill();

                        Toast.makeText(getActivity(), getString(R_2.string.email_copy_sent), Toast.LENGTH_LONG).show();

                        break;
                    }
                    case ERROR: {
                        LoadingDialog.kill();

                        // The failure toast uses a generic string; the resource message goes only
                        // to Sentry, together with the receipt id.
                        Toast.makeText(getActivity(), getString(R_2.string.error_try_again), Toast.LENGTH_LONG).show();
                        Sentry.captureMessage("emailAccountTransaction(" + receiptId + "):" + resource.message);

                        break;
                    }
                }
            }
        });
    }
}
