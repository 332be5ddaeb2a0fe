/*
 * Lists payment methods and lets the user set a default, remove a card by swiping, or return a
 * card to a picker. onCreateView reads the account, organization and mode arguments, then
 * loadPaymentMethods either fetches through the view model or, with no account id, shows the cards
 * cached in AppSession. A successful fetch, default change or removal builds a new
 * PaymentMethodsAdapter and keeps the AppSession card cache matching the list. When the
 * organization has a payment gateway, the first row cannot be swiped away and a header click
 * starts a provider payment from the base class. Each request is observed with this fragment as
 * owner and handled by a Resource2 status switch.
 */
package app.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.adapters.PaymentMethodsAdapter;
import app.data.Resource2;
import app.databinding.RecyclerListBinding;
import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.LoadingDialog;
import app.resources2.AppSession;
import app.resources2.BoolIds;
import app.resources2.DimenIds;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.util.AppUtils;
import app.viewmodel.MachineStatusViewModel;
import fragments.PaymentMethodPickerFragment;

import com.telrotro.app.models.PaymentGateway;
import com.telrotro.app.models.PaymentMethod2;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

/**
 * List payment methods
 */
public class PaymentMethodsFragment extends PaymentMethodFragment implements PaymentMethodsAdapter.ItemClickListener {


    private RecyclerListBinding binding;
    /**
     * When true, a row click offers to make that card the default. When false, the card goes back
     * to a PaymentMethodPickerFragment target.
     */
    private boolean clickSetDefault;
    /**
     * True when AppSession has a payment gateway for organizationId. It protects the first row
     * from removal and is passed to every adapter.
     */
    private boolean hasOrganization;
    /**
     * A null or empty id switches loading to the AppSession card cache instead of a fetch.
     */
    private String accountId;
    private String organizationId;
    private MachineStatusViewModel viewModel;


    // region Private methods

    /**
     * Query payment methods by account id
     */
    private void loadPaymentMethods() {
        // TextUtils.isEmpty treats null and "" the same, so either one uses the cache.
        if (!TextUtils.isEmpty(accountId)) {
            viewModel.getPaymentMethods(accountId).observe(this, this::handlePaymentMethodsResult);
        } else {
            // With no account id nothing is fetched and the list shows the cards cached in
            // AppSession.
            PaymentMethodsAdapter adapter = new PaymentMethodsAdapter(AppSession.getPaymentCards(), this, hasOrganization);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Handle load payment method results
     */
    private void handlePaymentMethodsResult(Resource2<List<PaymentMethod2>> resource) {
        if (resource == null) return;
        switch (resource.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), StringRes.loading);
                break;
            case SUCCESS:
                LoadingDialog.kill();
                List<PaymentMethod2> methods = resource.data;
                // The fetched list is cached so later cache-based rebuilds, such as after a
                // default change, use the same card objects.
                AppSession.setPaymentCards(methods);
                PaymentMethodsAdapter adapter = new PaymentMethodsAdapter(methods, this, hasOrganization);
                binding.recyclerView.setAdapter(adapter);
                break;
            case ERROR:
                LoadingDialog.kill();
                MessageDialog.newInstance(getString(StringRes.error_title), AppUtils.getJsonMessage(resource.message,
                        getString(StringRes.payment_methods_error)), getString(android.R.string.ok))
                        .show(getActivity().getSupportFragmentManager(), "PaymentMethodsFragment");
                Sentry.captureMessage("getAccountPaymentMethods(" + accountId + "):" + resource.message);
                break;
        }
    }

    /**
     * Set default payment method
     */
    private void setDefaultPaymentMethod(final PaymentMethod2 method) {
        // The chosen method is captured in the lambda so the handler knows which card's id to mark
        // as default.
        viewModel.loadHistory(method.getId(), true).observe(this, result -> handleSetDefaultResult(method, result));
    }

    /**
     * Handle set default payment results
     */
    private void handleSetDefaultResult(PaymentMethod2 method, Resource2<?> resource) {
        if (resource == null) return;
        switch (resource.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), StringRes.loading);
                break;
            case SUCCESS:
                LoadingDialog.kill();
                // The list is rebuilt from the session cache rather than refetched, so the cached
                // cards' default flags are set to the server's choice first.
                List<PaymentMethod2> methods = AppSession.getPaymentCards();
                // Only the card with the chosen id is flagged as default. For example, cached A
                // (default), B and C with B chosen become A false, B true and C false.
                for (PaymentMethod2 cached : methods) {
                    cached.setDefault(cached.getId().equals(method.getId()));
                }
                PaymentMethodsAdapter adapter = new PaymentMethodsAdapter(methods, this, hasOrganization);
                binding.recyclerView.setAdapter(adapter);
                break;
            case ERROR:
                LoadingDialog.kill();
                // The fallback text is shown when the server gives no message; Sentry still gets
                // the raw message.
                String userMessage = resource.message == null ? "ERROR: setPaymentMethodDefault" : resource.message;
                Toast.makeText(getActivity(), userMessage, Toast.LENGTH_LONG).show();
                Sentry.captureMessage("setPaymentMethodDefault(" + method.getId() + "):" + resource.message);
                break;
        }
    }

    /**
     * Setup swipe to remove feature
     */
    private void setupSwipeToRemove() {
        // Begin looking for swipes for removing card payment methods
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            // Drawing runs only for rows that may be removed. For the protected first row,
            // super.onChildDraw is skipped, so the row is not drawn moving. The icon is centred
            // vertically as top + (height - iconHeight) / 2; for top 100, bottom 260 and a 48 px
            // icon, that is 100 + 56 = 156.
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // The first card can't be swiped when an organization is set
                if (!hasOrganization || viewHolder.getAdapterPosition() > 0) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        View itemView = viewHolder.itemView;
                        Paint paint = new Paint();
                        // Fully opaque red background behind the swiped row.
                        paint.setARGB(255, 255, 0, 0);
                        Bitmap deleteIcon = BitmapFactory.decodeResource(recyclerView.getContext().getResources(), DimenIds.ic_delete);
                        // A positive dX is a right swipe: the red area starts at the left edge and
                        // the icon sits 16 dp in from the left. A negative dX fills from the right
                        // edge inward, with the icon 16 dp in from the right.
                        if (dX > 0) {
                            c.drawRect(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom(), paint);
                            c.drawBitmap(deleteIcon, (float)itemView.getLeft() + AppUtils.dpToPx(getResources(), 16),
                                    (float)itemView.getTop() + ((float)itemView.getBottom() - (float)itemView.getTop() - deleteIcon.getHeight()) / 2, paint);
                        } else {
                            c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), paint);
                            c.drawBitmap(deleteIcon, (float)itemView.getRight() - AppUtils.dpToPx(getResources(), 16) - deleteIcon.getWidth(),
                                    (float)itemView.getTop() + ((float)itemView.getBottom() - (float)itemView.getTop() - deleteIcon.getHeight()) / 2, paint);
                        }
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            // Drag flags are 0 and this returns false, so rows cannot be reordered.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            // After a swipe, a confirm dialog decides the outcome. Dismissing with OK requests
            // removal, and cancelling redraws the list so the swiped row comes back.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The first card can't be removed when an organization is set
                if (!hasOrganization || viewHolder.getAdapterPosition() > 0) {
                    MessageDialog.newInstance(getString(StringRes.remove_payment_method_title),
                            getString(StringRes.remove_payment_method_message),
                            getString(android.R.string.ok),
                            getString(android.R.string.cancel), false)
                            .setOnDismissListener(() -> requestRemove(viewHolder))
                            .setOnCancelListener(this::refreshAdapter)
                            .safeShow(getActivity(), "REMOVE_FACILITY");
                }
            }

            /**
             * Request payment method removal
             */
            private void requestRemove(RecyclerView.ViewHolder viewHolder) {
                // The cast relies on the adapter tagging each row view with its PaymentMethod2.
                final PaymentMethod2 m = (PaymentMethod2) viewHolder.itemView.getTag();
                // The outer fragment is the lifecycle owner, because inside this callback `this`
                // is the SimpleCallback.
                viewModel.loadSettings(m.getId()).observe(PaymentMethodsFragment.this, r -> handleRemoveResult(m, r));
            }

            /**
             * Handle payment method removal result
             */
            private void handleRemoveResult(PaymentMethod2 method, Resource2<?> resource) {
                if (resource == null) return;
                switch (resource.status) {
                    case LOADING:
                        LoadingDialog.show(getActivity(), StringRes.loading);
                        break;
                    case SUCCESS:
                        LoadingDialog.kill();
                        // Keep the removed card out of the cached cards so a fallback reload cannot
                        // show it: without an account id it is dropped from the cached list,
                        // otherwise the cache is cleared and loadPaymentMethods fetches again.
                        if (TextUtils.isEmpty(accountId)) {
                            // A copy of the cached list is edited and stored back. remove uses
                            // equals. For example, cached [A, B, C] minus B stores [A, C], which
                            // the cache-based reload then shows.
                            final List<PaymentMethod2> remaining = new ArrayList<>(AppSession.getPaymentCards());
                            remaining.remove(method);
                            AppSession.setPaymentCards(remaining);
                        } else
                            AppSession.setPaymentCards(null);
                        loadPaymentMethods();
                        break;
                    case ERROR:
                        LoadingDialog.kill();
                        // On failure the list is reloaded so the swiped row is shown again from
                        // the current data.
                        loadPaymentMethods();
                        Sentry.captureMessage("removePaymentMethod(" + method.getId() + "):" + resource.message);
                        break;
                }
            }

            /**
             * Reset adapter if canceled
             */
            private void refreshAdapter() {
                // notifyDataSetChanged rebinds every row, which puts a cancelled swipe's row back
                // in place.
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        // Swipe handling is attached only after the layout manager and the first load have been
        // set up in onCreateView.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Reload payment methods
     */
    @Override
    protected void showSuccessSnackbar() {
        // The list is reloaded each time the base class shows its success snackbar, so a newly
        // added method appears.
        super.showSuccessSnackbar();
        loadPaymentMethods();
    }
    // endregion

    public static PaymentMethodsFragment newInstance(String accountId, String organizationId, boolean selectionMode) {
        // These argument keys must match the ones onCreateView reads.
        PaymentMethodsFragment f = new PaymentMethodsFragment();
        Bundle args = new Bundle();
        args.putString("ACCOUNT_ID", accountId);
        args.putString("ORGANIZATION_ID", organizationId);
        args.putBoolean("CLICK_SET_DEFAULT", selectionMode);
        f.setArguments(args);
        return f;
    }

    /**
     * Start the provider payment flow for the organization's gateway
     */
    @Override
    public void onHeaderClick() {
        // Without a gateway for the organization, a header click does nothing.
        PaymentGateway mPaymentGateway = AppSession.getOrgPaymentGateway(organizationId);
        if (mPaymentGateway != null) {
            // The provider flow gets the account id and the organization's currency from
            // AppSession.
            startProviderPayment(mPaymentGateway, accountId, AppSession.getOrgCurrency(organizationId));
        }
    }

    // region Fragment Lifecycle methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds2.recycler_list, container, false);
        viewModel = ViewModelProviders.of(this).get(MachineStatusViewModel.class);
        binding = RecyclerListBinding.bind(v);
        // The base class gets the same view model through paymentViewModel, so its payment flows
        // and this list share one instance.
        super.paymentViewModel = viewModel;
        binding.setModel(viewModel);
        Activity a = getActivity();
        if (a != null) {
            a.setTitle(StringRes.payment_methods_title);
        }
        Bundle args = getArguments();
        // With no arguments the view is returned without a layout manager, data or swipe handling.
        if (args == null) return v;
        accountId = args.getString("ACCOUNT_ID");
        clickSetDefault = args.getBoolean("CLICK_SET_DEFAULT", false);
        organizationId = args.getString("ORGANIZATION_ID");
        hasOrganization = AppSession.getOrgPaymentGateway(organizationId) != null;
        // Layout manager and background are set before loadPaymentMethods attaches the first
        // adapter.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setBackgroundColor(getResources().getColor(BoolIds.list_background));
        loadPaymentMethods();
        setupSwipeToRemove();
        return v;
    }


    // endregion

    // region PaymentMethodListener methods

    /**
     * Handle payment method click event. Either sets the method as default or returns it to the target fragment.
     */
    @Override
    public void onItemClick(PaymentMethod2 method) {
        // Null clicks are ignored.
        if (method == null) return;
        if (clickSetDefault) {
            // Clicking the card that is already the default does nothing.
            if (!method.isDefault()) {
                MessageDialog.newInstance(getString(StringRes.set_default_title),
                        getString(StringRes.set_default_message, method.getLastFour()),
                        getString(android.R.string.ok),
                        getString(android.R.string.cancel), true)
                        .setOnDismissListener(() -> setDefaultPaymentMethod(method))
                        .safeShow(getActivity(), "SET_DEFAULT");
            }
        } else {
            Fragment f = getTargetFragment();
            // In picker mode, only a PaymentMethodPickerFragment target gets the card; otherwise
            // the click has no effect.
            if (f instanceof PaymentMethodPickerFragment) {
                FragmentActivity a = getActivity();
                if (a != null) {
                    // The immediate pop removes this list synchronously before the picker receives
                    // the card.
                    a.getSupportFragmentManager().popBackStackImmediate();
                }
                ((PaymentMethodPickerFragment) f).setCard(method);
            }
        }
    }

    // endregion
}
