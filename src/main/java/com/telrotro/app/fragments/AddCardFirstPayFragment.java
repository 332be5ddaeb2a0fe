/*
 * Shows a card-entry web page inside a WebView and turns the messages that page posts back into
 * app actions. onCreateView reads the values that newInstance stored in the arguments. It then
 * uses the organization's payment gateway lookup key to choose how to load the page: render HTML
 * returned by the view model, load a form URL with session headers, or request a token-based form.
 * The page calls sendData on the JavaScript object registered as "android", and PaymentBridge
 * moves each message to the UI thread. From there it pops back-stack entries, hands off to a
 * target fragment, or submits the card through ClearentFormViewModel and observes the result,
 * driving the shared LoadingDialog, error dialogs and Sentry reports.
 */
package com.telrotro.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.resources2.AppSession;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import app.data.Resource2;
import app.databinding.WebViewBinding;
import app.fragments.RoomWebSocketFragment;
import app.fragments.RoomPaymentFragment;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.PaymentGateway;
import com.telrotro.app.models.PaymentMethod2;
import app.util.AppUtils;
import app.viewmodel.ClearentFormViewModel;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;

import io.sentry.Sentry;

import java.util.HashMap;

import org.json.JSONObject;

import timber.log.Timber;

public class AddCardFirstPayFragment extends Fragment {
    private WebView webView;
    private ClearentFormViewModel viewModel;
    private String accountId;
    /**
     * Holds only true or null, never false, and amount and geoBoundaryId are likewise null unless
     * the screen is one-time; all three are passed as they are to loadClearentToken.
     */
    private Boolean isOneTime;
    private Integer amount;
    private Currency2 currency;
    private String geoBoundaryId;

    /**
     * Stores every value under fixed keys that onCreateView reads back. amount and geoBoundaryId
     * are stored even for a recurring card but are read only when isOneTime is true. The currency
     * goes in through putSerializable.
     */
    public static AddCardFirstPayFragment newInstance(@NonNull String accountId, boolean isOneTime, int amount, String geoBoundaryId, Currency2 currency) {
        AddCardFirstPayFragment fragment = new AddCardFirstPayFragment();
        Bundle args = new Bundle();
        args.putString("ACCOUNT_ID", accountId);
        args.putBoolean("IS_ONE_TIME", isOneTime);
        args.putInt("AMOUNT", amount);
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        args.putSerializable("CURRENCY", currency);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up the gateway set for the current organization in AppSession and returns its lookup
     * key, or null when none is set. Callers call equals on the string literal, so a null key
     * simply matches no branch.
     */
    private String getPaymentLookupKey() {

        String currentOrgId = AppSession.getCurrentOrganizationId();
        PaymentGateway gateway = AppSession.getOrgPaymentGateway(currentOrgId);
        if (gateway == null) {
            Timber.e("getPaymentLookupKey: paymentGateway is null for organizationId: %s", currentOrgId);
            return null;
        }

        return gateway.getLookupKey();

    }
    private class PaymentBridge {
        Context context;

        PaymentBridge(Context context) {
            this.context = context;
        }

        /**
         * Observer for token submissions. LOADING shows the shared loading dialog. SUCCESS closes
         * it, stores the new card in AppSession (or reports a null body to Sentry) and pops this
         * screen either way. ERROR shows the server's JSON message, falling back to a generic
         * string, and reports it.
         */
        private void onAddPaymentResult(Resource2<PaymentMethod2> result) {
            if (result == null) return;
            switch (result.status) {
                case LOADING:
                    LoadingDialog.show(getActivity(), R.string.please_wait);
                    break;
                case SUCCESS:
                    LoadingDialog.kill();
                    if (result.data != null) {
                        AppSession.addPaymentCard(result.data);
                    } else {
                        Sentry.captureMessage("addPaymentMethod(" + accountId + "): SUCCESS NULL");
                    }

                    getActivity().getSupportFragmentManager().popBackStack();

                    break;
                case ERROR:
                    LoadingDialog.kill();
                    MessageDialog.newInstance(getString(R.string.error),
                            AppUtils.getJsonMessage(result.message, getString(R.string.user_error_payment_post_fail)), getString(android.R.string.ok))
                            .showDialogAllowingStateLoss(getActivity().getSupportFragmentManager(), "PAYMENT_ERROR");
                    Sentry.captureMessage("addPaymentMethod(" + accountId + "):" + result.message);
                    break;
            }
        }

        /**
         * Same handling as onAddPaymentResult, attached to the JWT card-form submission in the
         * default branch of handleTransactionResponse.
         */
        private void onClearentAddResult(Resource2<PaymentMethod2> result) {
            if (result == null) return;
            switch (result.status) {
                case LOADING:
                    LoadingDialog.show(getActivity(), R.string.please_wait);
                    break;
                case SUCCESS:
                    LoadingDialog.kill();
                    if (result.data != null) {
                        AppSession.addPaymentCard(result.data);
                    } else {
                        Sentry.captureMessage("addPaymentMethod(" + accountId + "): SUCCESS NULL");
                    }

                    getActivity().getSupportFragmentManager().popBackStack();

                    break;
                case ERROR:
                    LoadingDialog.kill();
                    MessageDialog.newInstance(getString(R.string.error),
                            AppUtils.getJsonMessage(result.message, getString(R.string.user_error_payment_post_fail)), getString(android.R.string.ok))
                            .showDialogAllowingStateLoss(getActivity().getSupportFragmentManager(), "PAYMENT_ERROR");
                    Sentry.captureMessage("addPaymentMethod(" + accountId + "):" + result.message);
                    break;
            }
        }

        /**
         * Interprets one message from the page. Empty or null text shows an invalid-input dialog.
         * Otherwise a pending marker starts a payment session, three exact strings map to actions,
         * and any other text is treated as card data to submit.
         */
        private void handleTransactionResponse(String data) {
            if (!TextUtils.isEmpty(data)) {
                Timber.d("Transaction response: %s", data);

                // Local codes for the exact messages; any other text gets -1 and falls to the
                // submission branch.
                final byte SUCCESS = 0;
                final byte CANCELLED = 1;
                final byte SHOW_RECEIPT_SUCCESS = 2;

                // A message containing "isPending" is checked before the exact-match switch. It is
                // split on '|' and parts[1] is taken as the session id for openPaymentSession, so
                // the page must send at least "…isPending…|<id>".
                if (data.contains("isPending")) {
                    String parts[] = data.split("\\|");
                    ((MainActivity) getActivity()).openPaymentSession(accountId, parts[1]);
                    // Inclusive pop removes the entry tagged "AddCredit" together with every entry
                    // above it, this screen included.
                    getActivity().getSupportFragmentManager().popBackStack("AddCredit", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return;
                }

                byte action;
                // For example "isOneTimeSuccess" gives 0, "isCancelled" gives 1, "isSuccess" gives
                // 2, and a JSON body gives -1.
                switch (data) {
                    case "isOneTimeSuccess":
                        action = SUCCESS;
                        break;
                    case "isCancelled":
                        action = CANCELLED;
                        break;
                    case "isSuccess":
                        action = SHOW_RECEIPT_SUCCESS;
                        break;
                    default:
                        action = -1;
                        break;
                }

                switch (action) {
                    case SUCCESS:
                        // Pops back through the "AddCredit" entry, then shows the amount dialog
                        // with the currency and amount read from the arguments.
                        getActivity().getSupportFragmentManager().popBackStack("AddCredit", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        AppUtils.showAmountDialog(getActivity(), currency, amount, null);
                        break;
                    case CANCELLED://Cancelled
                        getActivity().getSupportFragmentManager().popBackStack();
                        break;
                    case SHOW_RECEIPT_SUCCESS://Success, ShowReceipt
                        getActivity().getSupportFragmentManager().popBackStack();
                        // The target fragment set by the caller picks the next step; any other
                        // type, or null, leaves only the pop.
                        Fragment targetFragment = getTargetFragment();
                        if (targetFragment instanceof RoomPaymentFragment) {
                            ((RoomPaymentFragment) targetFragment).openNoVtmPayment();
                        } else if (targetFragment instanceof RoomWebSocketFragment) {
                            ((RoomWebSocketFragment) targetFragment).startPayment();
                        }
                        break;
                    default:
                        //default, parse for payment methods
                        //send to server
                        if ("CLEARENT".equals(getPaymentLookupKey())) {
                            try {
                                // Expects {"payload":{"mobile-jwt":{"jwt":…,"zipCode":…}}}; a
                                // missing key or non-JSON text throws and lands in the catch
                                // below.
                                JSONObject json = new JSONObject(data);
                                JSONObject payload = json.getJSONObject("payload");
                                JSONObject mobileJwtObj = payload.getJSONObject("mobile-jwt");
                                String jwt = mobileJwtObj.getString("jwt");
                                String zipCode = mobileJwtObj.getString("zipCode");

                                // Observed with this fragment as lifecycle owner; the final true
                                // is passed the same way as in the token path.
                                viewModel.submitCardForm(AppSession.getUserId(getActivity()), accountId, jwt, zipCode, true).observe(AddCardFirstPayFragment.this, PaymentBridge.this::onClearentAddResult);
                            } catch (Exception e) {
                                // A parse failure shows a generic post-failure dialog and reports
                                // only the account id to Sentry, not the page data.
                                MessageDialog.newInstance(getString(R.string.error),
                                        getString(R.string.user_error_payment_post_fail), getString(android.R.string.ok))
                                        .showDialogAllowingStateLoss(getActivity().getSupportFragmentManager(), "PAYMENT_ERROR");
                                Sentry.captureMessage("addPaymentMethod(" + accountId + "): Clearent");
                            }
                        } else {
                            // For other gateways the raw message text itself is sent as the token.
                            viewModel.submitTokenRequest(AppSession.getUserId(getActivity()), accountId, data, true).observe(AddCardFirstPayFragment.this, PaymentBridge.this::onAddPaymentResult);
                        }
                        break;
                }
            } else {
                MessageDialog.newInstance(getString(R.string.error),
                        getString(R.string.billing_info_user_invalid_input), getString(android.R.string.ok))
                        .showDialogAllowingStateLoss(getActivity().getSupportFragmentManager(), "PAYMENT_ERROR");

            }

        }

        @JavascriptInterface
        public void sendData(final String data) {
            // The page calls this on a WebView background thread, so handling is posted to the UI
            // thread, where fragment transactions and dialogs must run.
            getActivity().runOnUiThread(() -> PaymentBridge.this.handleTransactionResponse(data));
        }
    }

    /**
     * Shared observer for both form loads. SUCCESS with non-empty text renders it as HTML with no
     * base URL. An empty body shows an error dialog whose dismissal pops this screen.
     */
    private void handleFormResource(Resource2<String> result) {
        if (result == null) return;
        switch (result.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), R.string.please_wait);
                break;
            case SUCCESS:
                LoadingDialog.kill();
                if (!TextUtils.isEmpty(result.data)) {
                    webView.loadDataWithBaseURL(null, result.data, "text/html", "utf-8", null);
                } else {
                    MessageDialog.newInstance(getString(R.string.error),
                            getString(R.string.payment_error_get_billing), getString(android.R.string.ok))
                            .setOnDismissListener(this::dismissFragment)
                            .show(getActivity().getSupportFragmentManager(), "ADD_CARD");
                }
                break;
            case ERROR:
                LoadingDialog.kill();
                // A null message falls back to a fixed label so the toast always has text.
                Toast.makeText(getActivity(), (result.message == null) ? "ERROR: getAccountPaymentsForm" : result.message, Toast.LENGTH_LONG).show();
                Sentry.captureMessage("getAccountPaymentsForm(" + accountId + "):" + result.message);
                break;
        }
    }

    private void dismissFragment() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Separate observer names for the two load paths; both just delegate to handleFormResource.
     */
    private void onPayeezyFormResource(Resource2<String> result) {
        handleFormResource(result);
    }

    private void onAccountFormResource(Resource2<String> result) {
        handleFormResource(result);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_card_first_pay, container, false);
        // The view model is scoped to this fragment through ViewModelProviders.of(this).
        viewModel = ViewModelProviders.of(this).get(ClearentFormViewModel.class);
        WebViewBinding binding = WebViewBinding.inflate(v);
        binding.setViewModel(viewModel);

        webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        // Scripts must run for the page to reach the bridge, and DOM storage is turned on for them
        // as well.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Registered before any load starts, so the object is already present when the first
        // page's scripts run.
        webView.addJavascriptInterface(new PaymentBridge(getActivity()), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Any finished URL containing this path counts as a receipt: Up is hidden, and
                // after 4000 ms the screen returns to its caller.
                if (url.contains("/payeezy/receipt")) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

                    // onPageFinished runs on the UI thread, so this Handler posts the delayed
                    // return back to that thread's looper.
                    new Handler().postDelayed(this::returnAndRefreshCredit, 4000);
                }
            }

            private void returnAndRefreshCredit() {
                // The user may have left with Back during the delay; the screen is no longer added
                // then, and nothing is popped or refreshed.
                if (!isAdded())
                    return;
                getActivity().getSupportFragmentManager().popBackStack();
                Fragment fragment = getTargetFragment();
                if (fragment instanceof RoomPaymentFragment) {
                    ((RoomPaymentFragment) fragment).openNoVtmPayment();
                } else if (fragment instanceof RoomWebSocketFragment) {
                    ((RoomWebSocketFragment) fragment).startPayment();
                }
            }
        });

        // Arguments are read after the WebView is set up but before any load, so the bridge's
        // later callbacks can use accountId and currency.
        accountId = getArguments().getString("ACCOUNT_ID");
        currency = (Currency2) getArguments().getSerializable("CURRENCY");

        // A false or missing flag sets isOneTime, amount and geoBoundaryId to null rather than
        // false or 0.
        boolean isOneTime = getArguments().getBoolean("IS_ONE_TIME", false);
        if (isOneTime) {
            this.isOneTime = true;
            this.amount = getArguments().getInt("AMOUNT");
            this.geoBoundaryId = getArguments().getString("GEO_BOUNDARY_ID");

            getActivity().setTitle(R.string.add_credit_account);
        } else {
            this.isOneTime = null;
            this.amount = null;
            this.geoBoundaryId = null;

            getActivity().setTitle(R.string.add_card);
        }

        // An empty or missing account id starts no load, leaving the WebView blank.
        if (!TextUtils.isEmpty(accountId)) {
            // Each getPaymentLookupKey call reads AppSession again, so the key is looked up up to
            // twice here.
            if ("PAYEEZY".equals(getPaymentLookupKey())) {
                viewModel.loadFormStatus(accountId).observe(this, this::onPayeezyFormResource);
            } else if ("CLEARENT".equals(getPaymentLookupKey())) {
                String url = viewModel.getFormUrl();
                // The organization id, key and session token go as HTTP headers on this first
                // request only; WebView does not attach them to requests the page makes later.
                HashMap<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("alliancels-organization-id", AppSession.getCurrentOrganizationId());
                extraHeaders.put("x-api-key", "YOUR_API_KEY");
                extraHeaders.put("alliancels-auth-token", AppSession.getToken(null));

                webView.loadUrl(url, extraHeaders);
            } else {
                // Any other key, including null when no gateway is found, requests the token form
                // with the one-time values or nulls.
                viewModel.loadClearentToken(accountId, this.isOneTime, this.amount, this.geoBoundaryId).observe(this, this::onAccountFormResource);
            }
        }

        return v;
    }

    @Override
    public void onPause() {
        // Pauses WebView processing before the fragment's own pause, and onResume restarts it only
        // after the super call.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
