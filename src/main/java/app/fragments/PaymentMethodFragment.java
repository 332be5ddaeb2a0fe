/*
 * Routes an account top-up to either the add-credit screen or a card-entry flow, then registers
 * any card the user enters. loadPaymentMethods observes the view model's method list: a loaded
 * list is cached in the session and opens the add-credit picker, while an error starts the
 * organization gateway's card flow through startProviderPayment. That method launches one of three
 * external card screens with startActivityForResult, or falls back to the in-app first-pay form.
 * onActivityResult dispatches each returning intent by request code to a handler, which builds
 * registration params and drives createPaymentMethod, except the MERCADO path, which only reports
 * success. The only state kept between a launch and its result is the pending account id of the
 * SOLVILIX path.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.solvilix.android.models.Token;
import co.solvilix.android.ui.CreditCardActivity;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.activities.MercadoPaymentActivity;
import com.telrotro.app.activities.StripePaymentActivity;
import com.telrotro.app.activities.StripePaymentParams;
import com.telrotro.app.activities.StripePaymentResult;
import com.telrotro.app.fragments.AddCardFirstPayFragment;
import com.telrotro.app.fragments.BaseFragment;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.PaymentGateway;
import com.telrotro.app.models.PaymentMethod2;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.pojo.PaymentMethodParams;
import com.telrotro.app.views.LoadingDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.data.Resource2;
import app.resources2.AppSession;
import app.resources2.StringRes;
import app.viewmodel.PaymentViewModel;
import fragments.PaymentMethodPickerFragment;
import timber.log.Timber;

/**
 * Base for screens that let a user add a card or top up an account; a subclass must assign
 * paymentViewModel before any flow here runs, since every observer below dereferences it.
 */
public class PaymentMethodFragment extends BaseFragment {

    /**
     * The three request codes must stay distinct, because onActivityResult routes results only by
     * this value; any other code falls through to the superclass.
     */
    private static final int SOLVILIX_CARD_REQUEST_CODE = 123;
    private static final int STRIPE_CARD_REQUEST_CODE = 124;
    private static final int MERCADO_CARD_REQUEST_CODE = 125;

    /**
     * Only the Solvilix flow sets this, just before launching the card screen, because the Solvilix
     * token result carries no account id and buildPaymentParams needs it back.
     */
    private String pendingAccountId;

    /**
     * Protected so subclasses can assign it; this class only reads it, to load methods, build
     * params and register cards.
     */
    protected PaymentViewModel paymentViewModel;

    /**
     * A cancelled card screen registers nothing; any other result code is treated as success and
     * the token extra is read from data.
     */
    private void handleSolvilixResult(final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_CANCELED)
            return;

        // A result that arrives while the fragment is detached is dropped here, so the entered
        // card is never registered.
        final FragmentActivity activity = getActivity();

        if (activity == null)
            return;

        final String userId = AppSession.getUserId(activity);
        // The extra key must match the one the Solvilix card activity writes, or token is null.
        final Token token = data.getParcelableExtra("SolvilixActivity.tokenObject");

        // Uses the account id saved by startSolvilixPayment, so a second Solvilix flow started before
        // this result arrives would overwrite it.
        final PaymentMethodParams params = paymentViewModel.buildPaymentParams(token, userId, pendingAccountId);

        // From here the loading dialog and the snackbars are driven by handleRegisterCardResult.
        observeRegisterCard(activity, params);
    }

    /**
     * Mirrors handleSolvilixResult, except that buildStripeParams takes only the result object and
     * the user id, so the saved pendingAccountId is not used.
     */
    private void handleStripeResult(final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_CANCELED)
            return;

        final FragmentActivity activity = getActivity();

        if (activity == null)
            return;

        final String userId = AppSession.getUserId(activity);
        // The cast expects the Stripe screen to put a StripePaymentResult under "RESULT_KEY"; a
        // different type there throws ClassCastException.
        final StripePaymentResult result = (StripePaymentResult) data.getSerializableExtra("RESULT_KEY");

        // The result may be null when the extra is missing; it is passed on as is.
        final PaymentMethodParams params = paymentViewModel.buildStripeParams(result, userId);

        observeRegisterCard(activity, params);
    }

    /**
     * The Mercado screen registers the card itself, so a non-cancelled result only needs a refresh
     * and nothing is sent through createPaymentMethod.
     */
    private void handleMercadoResult(final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_CANCELED)
            return;

        // The returned intent is not read on this path.
        showSuccessSnackbar();
    }

    /**
     * Base version only shows a success snackbar; subclasses override it to also refetch the list,
     * and the register-card success path relies on that.
     */
    protected void showSuccessSnackbar() {
        final View view = getView();

        if (view != null)
            Snackbar.make(view, StringRes.success, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Success opens the add-credit screen; an error is taken to mean the account has no usable
     * methods yet, so the org gateway's add-card flow starts instead.
     */
    private void handleAccountPaymentMethods(final String organizationId, final String accountId, final SubAccount subAccount,
                                             final Currency2 currency, final RewardsProgram rewardsProgram, final Resource2<List<PaymentMethod2>> resource) {
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // before the null check.
        final MainActivity activity = (MainActivity) getActivity();

        if (activity == null || resource == null)
            return;

        // A null status or any other status value matches no case and is ignored.
        switch (resource.status) {
            case SUCCESS:
                LoadingDialog.kill();
                // The list goes on to be cached and the picker opens; nothing here checks whether
                // it is empty.
                onPaymentMethodsLoaded(organizationId, accountId, subAccount, currency, rewardsProgram, resource.data);
                break;
            case ERROR:
                LoadingDialog.kill();
                // No snackbar is shown on this path; the user sees a card-entry screen only when
                // the organization has a gateway.
                addPaymentMethodForOrg(organizationId, accountId, currency);
                Timber.e("not payment method available for account id = %s", accountId);
                break;
            case LOADING:
                // Each LOADING emission shows the dialog, and the later SUCCESS or ERROR emission
                // kills it.
                LoadingDialog.show(activity, StringRes.please_wait);
                break;
        }
    }

    /**
     * Drives the loading dialog for card registration: every terminal status must kill it, or the
     * dialog stays up.
     */
    private void handleRegisterCardResult(final Context context, final Resource2<?> resource) {
        if (resource == null)
            return;

        switch (resource.status) {
            case SUCCESS:
                LoadingDialog.kill();
                showSuccessSnackbar();
                break;
            case ERROR:
                LoadingDialog.kill();
                // Only the log receives the server message; the user sees the generic retry
                // snackbar.
                Timber.e(resource.message);
                showAddMethodFail();
                break;
            case LOADING:
                LoadingDialog.show(context, StringRes.loading);
                break;
        }
    }

    protected void showAddMethodFail() {
        final View view = getView();

        if (view != null)
            Snackbar.make(view, StringRes.error_try_again, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * With no org gateway configured nothing happens, so the user sees no prompt after the error
     * branch above.
     */
    private void addPaymentMethodForOrg(final String organizationId, final String accountId, final Currency2 currency) {
        // The gateway is read from the session by organization id, not fetched, so it is only as
        // current as the session.
        final PaymentGateway orgPaymentGateway = AppSession.getOrgPaymentGateway(organizationId);

        if (orgPaymentGateway != null)
            startProviderPayment(orgPaymentGateway, accountId, currency);
    }

    private void onPaymentMethodsLoaded(final String organizationId, final String accountId, final SubAccount subAccount,
                                        final Currency2 currency, final RewardsProgram rewardsProgram, final List<PaymentMethod2> paymentMethods) {
        // Caches the list globally so later screens, such as PaymentMethodsFragment with no
        // account id, can read it without a request.
        AppSession.setPaymentCards(paymentMethods);

        showAddCredit(organizationId, accountId, subAccount, rewardsProgram);
    }

    private void showAddCredit(final String organizationId, final String accountId, final SubAccount subAccount, final RewardsProgram rewardsProgram) {
        // Added to the back stack under the tag "AddCredit", so back returns here.
        final PaymentMethodPickerFragment fragment = PaymentMethodPickerFragment.newInstance(accountId, subAccount, rewardsProgram, organizationId);
        showFragment(fragment, true, "AddCredit", true);
    }

    /**
     * The target fragment lets the first-pay screen call back into this fragment when it finishes.
     */
    private void showAddCardFirstPay(final String accountId, final Currency2 currency) {
        // Only the account id and currency come from the caller; the other three arguments are
        // fixed for this entry point.
        final Fragment fragment = AddCardFirstPayFragment.newInstance(accountId, false, 0, null, currency);
        fragment.setTargetFragment(this, 0);
        showFragment(fragment, true, "AddCardFirstPay", true);
    }

    /**
     * Skips the transaction when detached, because the host is needed to open the fragment; the
     * cast assumes a MainActivity host.
     */
    protected void showFragment(final Fragment fragment, final boolean addToBackStack, final String tag, final boolean fadeTransition) {
        final MainActivity activity = (MainActivity) getActivity();

        if (activity != null)
            activity.showFragment(fragment, addToBackStack, tag, fadeTransition);
    }

    private void startSolvilixPayment(final String accountId, final String publicKey) {
        final FragmentActivity activity = getActivity();

        if (activity == null)
            return;

        // Example: startSolvilixPayment("A1", key) stores "A1"; when the card screen returns,
        // handleSolvilixResult passes "A1" to buildPaymentParams.
        pendingAccountId = accountId;

        // The public-key extra name must match what the Solvilix card activity reads.
        final Intent intent = new Intent(activity, CreditCardActivity.class);
        intent.putExtra("SolvilixActivity.publicKey", publicKey);

        startActivityForResult(intent, SOLVILIX_CARD_REQUEST_CODE);
    }

    private void startStripePayment(final String accountId, final String publicKey) {
        final FragmentActivity activity = getActivity();

        if (activity == null)
            return;

        // The account id and public key travel to the screen inside one StripePaymentParams built
        // through the activity's companion factory.
        final Intent intent = StripePaymentActivity.Companion.getInstance(activity, new StripePaymentParams(accountId, publicKey));

        startActivityForResult(intent, STRIPE_CARD_REQUEST_CODE);
    }

    private void startMercadoPayment(final String accountId, final String publicKey) {
        final FragmentActivity activity = getActivity();

        if (activity == null)
            return;

        // Reuses StripePaymentParams for Mercado, since both screens take the same account id and
        // public key pair.
        final Intent intent = MercadoPaymentActivity.Companion.getInstance(activity, new StripePaymentParams(accountId, publicKey));

        startActivityForResult(intent, MERCADO_CARD_REQUEST_CODE);
    }

    /**
     * Observed with this fragment as owner, so updates stop once it is destroyed and the dialog
     * may be left open.
     */
    private void observeRegisterCard(final Context context, final PaymentMethodParams params) {
        // Every call attaches a new observer to the returned LiveData, so registering twice drives
        // the dialog and snackbars twice.
        paymentViewModel.createPaymentMethod(context, params).observe(this, resource -> handleRegisterCardResult(context, resource));
    }

    /**
     * Picks the card-entry screen from the gateway lookup key; an unknown or unlisted key falls
     * back to the in-app first-pay form.
     */
    protected void startProviderPayment(@NonNull final PaymentGateway provider, @NonNull final String accountId,
                                        final Currency2 currency) {
        // The switch on a String is case-sensitive: "STRIPE" starts startStripePayment with the
        // provider's public key, while "stripe" or any other value goes to the default branch.
        switch (provider.getLookupKey()) {
            case "SOLVILIX":
                startSolvilixPayment(accountId, provider.getPublicKey());
                break;
            case "STRIPE":
                startStripePayment(accountId, provider.getPublicKey());
                break;
            case "MERCADO":
                startMercadoPayment(accountId, provider.getPublicKey());
                break;
            default:
                // The currency is used only on this fallback path; the three external screens
                // never receive it.
                showAddCardFirstPay(accountId, currency);
        }
    }

    /**
     * Entry point for callers; loads the account's methods, then routes to add-credit or to adding
     * a card.
     */
    public void loadPaymentMethods(final String organizationId, final String accountId, final SubAccount subAccount, final Currency2 currency,
                                   final RewardsProgram rewardsProgram) {
        // Observed with this fragment as owner, so the routing in handleAccountPaymentMethods
        // stops once the fragment is destroyed.
        paymentViewModel.getPaymentMethods(accountId)
                .observe(this, resource -> handleAccountPaymentMethods(organizationId, accountId, subAccount, currency, rewardsProgram, resource));
    }

    /**
     * Handles only this class's three request codes and passes every other code to the superclass
     * unchanged.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Example: a result with request code 124 goes to handleStripeResult, and code 200 goes to
        // BaseFragment's handler.
        switch (requestCode) {
            case SOLVILIX_CARD_REQUEST_CODE:
                handleSolvilixResult(resultCode, data);
                break;
            case STRIPE_CARD_REQUEST_CODE:
                handleStripeResult(resultCode, data);
                break;
            case MERCADO_CARD_REQUEST_CODE:
                handleMercadoResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
