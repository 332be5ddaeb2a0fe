/*
 * Shows the transaction list of one account inside an organization and lets the user tap a
 * transaction tag to request an action on that transaction. The factory stores the account,
 * organization and room ids as arguments. onCreateView reads them back, sets up the list and its
 * adapter with the organization's currency and balance label, then observes the receipts load from
 * the StoreViewModel. The same view model is created in onCreateView and reused by onTagClicked,
 * so tag taps work only after the view has been created. Both observers show a loading dialog
 * while loading, close it on success or error, and report errors with a toast and a Sentry
 * message.
 */
package app.fragments;

import app.adapters.TransactionAdapter;
import app.databinding.EmptyListBinding;
import com.telrotro.app.views.LoadingDialog;
import app.resources2.AppSession;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.viewmodel.StoreViewModel;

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

import com.telrotro.app.models.Account;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.Organization;

import io.sentry.Sentry;

public class AccountTransactionsFragment extends Fragment implements TransactionAdapter.TransactionTagListener {

    private StoreViewModel viewModel;

    /**
     * Stores the account id under the "USER_ID" key and the room id under "GEO_BOUNDARY_ID";
     * onCreateView reads them back with these exact keys, so renaming one side alone yields null
     * ids.
     */
    public static AccountTransactionsFragment newInstance(String accountId, String organizationId, String geoBoundaryId) {

        Bundle args = new Bundle();
        args.putString("USER_ID", accountId);
        args.putString("ORGANIZATION_ID", organizationId);
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        AccountTransactionsFragment fragment = new AccountTransactionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds2.fragmentAccountTransactions, container, false);

        // Scoped to this fragment, so the receipts load and onTagClicked share one view model
        // instance; it also serves as the empty-list listener.
        viewModel = ViewModelProviders.of(this).get(StoreViewModel.class);

        EmptyListBinding listBinding = EmptyListBinding.inflate(root);
        listBinding.setListener(viewModel);

        getActivity().setTitle(StringRes.accountTransactions);

        // getArguments() is assumed non-null, which holds when the fragment is created through
        // newInstance.
        String accountId = getArguments().getString("USER_ID");
        String organizationId = getArguments().getString("ORGANIZATION_ID");
        String roomId = getArguments().getString("GEO_BOUNDARY_ID");

        listBinding.recyclerView.setHasFixedSize(true);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(listBinding.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        listBinding.recyclerView.addItemDecoration(itemDecoration);

        // With no cached currency for the organization, the app's launch activity is started with
        // FLAG_ACTIVITY_CLEAR_TOP; setup still goes on, and the adapter then receives a null
        // currency.
        Currency2 building = AppSession.getOrgCurrency(organizationId);
        if (building == null) {
            Intent mStartActivity = getActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
            if (mStartActivity != null) {
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mStartActivity);
            }
        }

        // Balance name for atrium or metered laundry organizations.
        String meteredConfig = "";
        Organization organization = AppSession.getOrganization(organizationId);
        // Atrium is checked first, so an organization flagged as both uses the atrium balance
        // name; an unknown organization or one with neither flag keeps the initial value.
        if (organization != null) {
            if (organization.isAtrium()) {
                meteredConfig = organization.getAtriumBalanceName();
            } else if (organization.isMeteredLaundry()) {
                meteredConfig = organization.getMeteredBalanceName();
            }
        }

        TransactionAdapter adapter = new TransactionAdapter(getContext(), null, building, meteredConfig);
        listBinding.recyclerView.setAdapter(adapter);

        // Registers this fragment so tag taps in rows arrive in onTagClicked.
        adapter.setListener(this);

        // The observer is tied to the fragment's lifecycle; it may fire several times, moving from
        // LOADING to SUCCESS or ERROR.
        viewModel.loadStoreReceipts(accountId, organizationId, roomId).observe(this, (r) -> {

            if (r == null) {
                return;
            }

            switch (r.status) {

                case LOADING:
                    LoadingDialog.show(getActivity(), StringRes.loading);
                    break;

                case SUCCESS:
                    LoadingDialog.kill();

                    if (r.data != null) {
                        // Only the first account whose organization id equals the requested one
                        // feeds the adapter; accounts of other organizations in the result are
                        // ignored.
                        for (Account account : r.data) {
                            if (account.getOrganization().getId().equals(organizationId)) {
                                adapter.updateTransactions(account.getAccountTransactions());
                                break;
                            }
                        }
                    }

                    // The empty view is attached only after the first successful load, so it is
                    // not shown while loading or after an error.
                    listBinding.recyclerView.setEmptyView(root.findViewById(ViewIds.emptyView));
                    break;

                case ERROR:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(),
                            r.message != null ? r.message : "ERROR: getAccountTransactions",
                            Toast.LENGTH_LONG).show();

                    // The report carries the organization and room ids so a failure can be matched
                    // to the request that produced it.
                    Sentry.captureMessage("getAccountTransactions(" + organizationId + "-" + roomId + "):" + r.message);

                    break;
            }
        });

        return root;
    }

    @Override
    public void onTagClicked(final String transactionId) {
        // Uses the tapped transaction id; a success shows the "email sent" message and an error
        // shows the failure message and is reported with the id.
        viewModel.loadProfileDetails(transactionId).observe(this, r -> {

            if (r == null) {
                return;
            }

            switch (r.status) {

                case LOADING:
                    LoadingDialog.show(getActivity(), StringRes.loading);
                    break;

                case SUCCESS:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), getString(StringRes.emailSent), Toast.LENGTH_LONG).show();
                    break;

                case ERROR:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), getString(StringRes.emailFailed), Toast.LENGTH_LONG).show();

                    Sentry.captureMessage("emailAccountTransaction(" + transactionId + "):" + r.message);

                    break;
            }
        });
    }
}
