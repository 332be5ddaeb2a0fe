/*
 * Shows the user's saved payment methods in a RecyclerView, where they can be removed by swiping,
 * set as default, or picked and handed back to an AddCreditFragment. With an account id in the
 * arguments, the list is fetched through PaymentMethodsViewModel and written into the shared
 * Constants cache; without one, the cached list is shown as it is. When the organization has a
 * payment gateway, the adapter is told so and row 0 becomes a header: it can't be swiped, and
 * clicking it starts adding a method through that gateway. Each network call returns a Resource
 * stream whose LOADING, SUCCESS and ERROR states open and close a shared loading dialog.
 */
package com.telrotro.app.fragments;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.adapters.PaymentMethodsAdapter;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentPaymentMethodsBinding;
import com.telrotro.app.models.PaymentGateway;
import com.telrotro.app.models.PaymentMethod;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.PaymentMethodsViewModel;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsFragment extends PayableFragment implements PaymentMethodsAdapter.ItemClickListener {

    private FragmentPaymentMethodsBinding binding;
    private PaymentMethodsViewModel paymentMethodsViewModel;

    private String accountId;
    /**
     * When true, clicking a row offers to make it the default; when false, clicking a row returns
     * it to an AddCreditFragment target.
     */
    private boolean clickSetDefault;
    /**
     * Set once in onCreateView. It is passed to every adapter and decides whether position 0 is
     * protected from swiping and swipe drawing.
     */
    private boolean hasOrgGateway;
    private String organizationId;

    public static PaymentMethodsFragment newInstance(final String accountId, final String organizationId,
                                                     final boolean clickSetDefault) {
        final PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("ACCOUNT_ID", accountId);
        bundle.putString("ORGANIZATION_ID", organizationId);
        bundle.putBoolean("CLICK_SET_DEFAULT", clickSetDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_payment_methods, container, false);

        paymentMethodsViewModel = ViewModelProviders.of(this).get(PaymentMethodsViewModel.class);
        // Assigning the inherited viewModel field lets the base class work on the same view model
        // instance as this fragment.
        viewModel = paymentMethodsViewModel;

        binding = FragmentPaymentMethodsBinding.bind(view);
        binding.setPaymentMethods(paymentMethodsViewModel);

        final Activity activity = getActivity();

        if (activity != null)
            activity.setTitle(R.string.payment_methods);

        final Bundle arguments = getArguments();

        // Without arguments the view is returned with no layout manager, no adapter and no swipe
        // handling.
        if (arguments == null)
            return view;

        accountId = arguments.getString("ACCOUNT_ID");
        clickSetDefault = arguments.getBoolean("CLICK_SET_DEFAULT", false);
        organizationId = arguments.getString("ORGANIZATION_ID");

        final PaymentGateway orgPaymentGateway = Constants.getOrgPaymentGateway(organizationId);
        hasOrgGateway = orgPaymentGateway != null;

        binding.paymentMethodsRecyclerView.setHasFixedSize(true);
        binding.paymentMethodsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.paymentMethodsRecyclerView.setBackgroundColor(getResources().getColor(R.color.grey_200));
        loadPaymentMethods();
        setupSwipeToRemove();

        return view;
    }

    /**
     * A null Resource is ignored. On SUCCESS the fetched list is stored in the cache before the
     * adapter is built, so the cache-only path and the default-setting path see the same list.
     */
    private void handleAccountMethodsLoaded(final Resource<List<PaymentMethod>> resource) {
        if (resource == null)
            return;

        switch (resource.status) {
            case SUCCESS:
                LoadingDialog.kill();
                final List<PaymentMethod> paymentMethods = resource.data;
                Constants.setPaymentMethods(paymentMethods);
                final PaymentMethodsAdapter adapter = new PaymentMethodsAdapter(paymentMethods, this, hasOrgGateway);
                binding.paymentMethodsRecyclerView.setAdapter(adapter);
                break;
            case ERROR:
                LoadingDialog.kill();
                MessageDialog.newInstance(getString(R.string.error),
                        GeneralUtils.extractErrorMessage(resource.message, getString(R.string.user_error_payment_put_fail)),
                        getString(android.R.string.ok))
                        .show(getActivity().getSupportFragmentManager(), "PaymentMethodsFragment");
                // The failure is also reported to Sentry with the account id and the server
                // message.
                Sentry.captureMessage("getAccountPaymentMethods(" + accountId + "):" + resource.message);
                break;
            case LOADING:
                LoadingDialog.show(getActivity(), R.string.please_wait);
                break;
        }
    }

    @Override
    protected void reloadPaymentMethods() {
        // The base class reload runs first, and then this screen's own list is loaded again.
        super.reloadPaymentMethods();
        loadPaymentMethods();
    }

    private void loadPaymentMethods() {
        // Without an account id the global cache is shown.
        if (TextUtils.isEmpty(accountId)) {
            final PaymentMethodsAdapter adapter = new PaymentMethodsAdapter(Constants.getPaymentMethods(), this, hasOrgGateway);
            binding.paymentMethodsRecyclerView.setAdapter(adapter);
            return;
        }

        // The fragment is the lifecycle owner, so results stop arriving once it is destroyed.
        paymentMethodsViewModel.getAccountPaymentMethods(accountId).observe(this, resource -> handleAccountMethodsLoaded(resource));
    }

    private void setupSwipeToRemove() {
        // Drag flags of 0 turn off reordering, while swipes are allowed in both directions.
        final ItemTouchHelper.SimpleCallback touchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder holder, int direction) {
                // The first row is the org gateway header and can't be removed
                if (hasOrgGateway && holder.getAdapterPosition() <= 0)
                    return;
                // The dismiss listener removes the swiped method. The cancel listener redraws the
                // list, which brings back the row the swipe moved off screen.
                MessageDialog.newInstance(getString(R.string.remove_card), getString(R.string.remove_card_confirmation),
                        getString(android.R.string.ok), getString(android.R.string.cancel), false)
                        .setOnDismissListener(() -> removeSwipedMethod(holder))
                        .setOnCancelListener(() -> refreshAdapter())
                        .safeShow(getActivity(), "REMOVE_FACILITY");
            }

            private void removeSwipedMethod(final RecyclerView.ViewHolder holder) {
                // The PaymentMethod comes from the row's view tag, so the adapter must tag every
                // row's itemView with its PaymentMethod.
                final PaymentMethod tag = (PaymentMethod) holder.itemView.getTag();
                paymentMethodsViewModel.removePaymentMethod(tag.getId())
                        .observe(PaymentMethodsFragment.this, resource -> handleRemoveResult(tag, resource));
            }

            private void handleRemoveResult(final PaymentMethod tag, final Resource<?> resource) {
                if (resource == null)
                    return;

                switch (resource.status) {
                    case SUCCESS:
                        LoadingDialog.kill();
                        // Keeps the removed card out of the cache so no screen keeps showing it:
                        // without an account id it is dropped from the cached list, otherwise the
                        // cache is cleared and loadPaymentMethods fetches again.
                        if (TextUtils.isEmpty(accountId)) {
                            // The cached list is copied before the card is removed, so the list
                            // returned by Constants is never changed in place. remove(tag) matches
                            // the card through PaymentMethod's equals.
                            final List<PaymentMethod> remaining = new ArrayList<>(Constants.getPaymentMethods());
                            remaining.remove(tag);
                            Constants.setPaymentMethods(remaining);
                        } else
                            Constants.setPaymentMethods(null);
                        PaymentMethodsFragment.this.loadPaymentMethods();
                        break;
                    case ERROR:
                        LoadingDialog.kill();
                        // On failure the list is loaded again, so the swiped row is drawn back
                        // from its source.
                        PaymentMethodsFragment.this.loadPaymentMethods();
                        Sentry.captureMessage("removePaymentMethod(" + tag.getId() + "):" + resource.message);
                        break;
                    case LOADING:
                        LoadingDialog.show(PaymentMethodsFragment.this.getActivity(), R.string.please_wait);
                        break;
                }
            }

            private void refreshAdapter() {
                final RecyclerView.Adapter adapter = binding.paymentMethodsRecyclerView.getAdapter();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // For the header row this returns before super.onChildDraw, so the row is neither
                // painted red nor moved by the swipe.
                if(hasOrgGateway && holder.getAdapterPosition() <= 0)
                    return;
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    final View itemView = holder.itemView;

                    final Paint p = new Paint();
                    // Fully opaque red fills the area the swipe uncovers.
                    p.setARGB(255, 255, 0, 0);

                    final Bitmap deleteIcon = BitmapFactory.decodeResource(recyclerView.getContext().getResources(), R.drawable.ic_delete);

                    // A positive dX is a swipe to the right. The icon sits 16dp in from the left
                    // edge, centered vertically: with top 100, bottom 200 and a 48px icon, y = 100
                    // + (100 - 48) / 2 = 126.
                    if (dX > 0) {
                        c.drawRect(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom(), p);
                        c.drawBitmap(deleteIcon, itemView.getLeft() + GeneralUtils.convertDpToPx(getResources(), 16),
                                itemView.getTop() + ((float) itemView.getBottom() - itemView.getTop() - deleteIcon.getHeight()) / 2, p);
                    } else {
                        // A negative dX is a swipe to the left, so the red area runs from right +
                        // dX to right. For example, with right 1080 and dX -300 it spans 780 to
                        // 1080, and the icon ends 16dp short of the right edge.
                        c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), p);
                        c.drawBitmap(deleteIcon, itemView.getRight() - GeneralUtils.convertDpToPx(getResources(), 16) - deleteIcon.getWidth(),
                                itemView.getTop() + ((float) itemView.getBottom() - itemView.getTop() - deleteIcon.getHeight()) / 2, p);
                    }
                }

                // The superclass call is what actually moves the row by dX over the red
                // background.
                super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(binding.paymentMethodsRecyclerView);
    }

    @Override
    public void onItemClick(PaymentMethod paymentMethod) {

        // A null method, for example from a row with no data, is ignored.
        if (paymentMethod == null)
            return;

        if (clickSetDefault) {
            // Clicking the method that is already the default does nothing, and any other method
            // asks for confirmation first.
            if (!paymentMethod.isDefault()) {
                MessageDialog.newInstance(getString(R.string.set_as_default),
                        getString(R.string.set_default_confirmation, paymentMethod.getLastFour()),
                        getString(android.R.string.ok), getString(android.R.string.cancel), true)
                        .setOnDismissListener(() -> setDefaultPaymentMethod(paymentMethod))
                        .safeShow(getActivity(), "SET_DEFAULT");
            }
        } else {
            Fragment targetFragment = getTargetFragment();
            // If the target is anything other than an AddCreditFragment, a click in this mode does
            // nothing.
            if (targetFragment instanceof AddCreditFragment) {
                // popBackStackImmediate removes this screen synchronously, before setPaymentMethod
                // runs on the target.
                final FragmentActivity activity = getActivity();
                if (activity != null)
                    activity.getSupportFragmentManager().popBackStackImmediate();
                ((AddCreditFragment) targetFragment).setPaymentMethod(paymentMethod);
            }
        }
    }

    @Override
    public void onHeaderClick() {
        // The gateway is looked up again here instead of relying on hasOrgGateway. The account id
        // and the organization's currency are passed along to the inherited
        // addPaymentMethodByProvider.
        final PaymentGateway orgPaymentGateway = Constants.getOrgPaymentGateway(organizationId);
        if(orgPaymentGateway != null) addPaymentMethodByProvider(orgPaymentGateway, accountId, Constants.getOrgCurrency(organizationId));
    }

    private void handleSetDefaultResult(final PaymentMethod paymentMethod, final Resource<?> resource) {
        if (resource == null)
            return;

        switch (resource.status) {
            case SUCCESS:
                LoadingDialog.kill();

                // On success the adapter is rebuilt from the cached list in Constants, with no new
                // fetch.
                final List<PaymentMethod> paymentMethods = Constants.getPaymentMethods();
                final PaymentMethodsAdapter adapter = new PaymentMethodsAdapter(paymentMethods, PaymentMethodsFragment.this, hasOrgGateway);
                binding.paymentMethodsRecyclerView.setAdapter(adapter);
                break;
            case ERROR:
                LoadingDialog.kill();
                // When the Resource has no message, a fixed error text is shown instead.
                Toast.makeText(getActivity(), resource.message == null ? "ERROR: setPaymentMethodDefault" : resource.message, Toast.LENGTH_LONG).show();
                Sentry.captureMessage("setPaymentMethodDefault(" + paymentMethod.getId() + "):" + resource.message);
                break;
            case LOADING:
                LoadingDialog.show(getActivity(), R.string.please_wait);
                break;
        }
    }

    private void setDefaultPaymentMethod(final PaymentMethod paymentMethod) {
        // The true argument is passed together with the method id to set it as the default.
        // Results go to handleSetDefaultResult for as long as this fragment's lifecycle lasts.
        paymentMethodsViewModel.setPaymentMethodDefault(paymentMethod.getId(), true)
                .observe(PaymentMethodsFragment.this, resource -> handleSetDefaultResult(paymentMethod, resource));
    }
}
