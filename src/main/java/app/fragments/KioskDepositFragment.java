package app.fragments;

import com.telrotro.app.fragments.BaseFragment;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.views.MessageDialog;
import featureflags.FeatureFlags;
import app.managers.StatusObserverManager;
import app.managers.WebSocketManager;
import app.data.Resource2;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.util.AppUtils;
import app.viewmodel.LookupViewModel;

import com.google.gson.JsonObject;

import io.sentry.Sentry;

import kotlin.Unit;

/**
 * Starts a deposit session for a kiosk, then waits for a COMPLETED or FAILED status, either pushed
 * over the socket or observed through the view model.
 */
public class KioskDepositFragment extends BaseFragment {

    private LookupViewModel viewModel;

    /**
     * "VTM_ID" is required for a session. "ROOM_ID" is passed through to the lookup.
     */
    public static KioskDepositFragment newInstance(String vtmId, String roomId) {
        KioskDepositFragment f = new KioskDepositFragment();
        Bundle args = new Bundle();
        args.putString("VTM_ID", vtmId);
        args.putString("ROOM_ID", roomId);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds2.fragment_kiosk_deposit, container, false);
        this.viewModel = ViewModelProviders.of(this).get(LookupViewModel.class);

        Activity act = getActivity();
        act.setTitle(0);

        String vtmId = getArguments().getString("VTM_ID");
        String roomId = getArguments().getString("ROOM_ID");
        // With no kiosk id, the fragment returns to the "FindKiosk" entry, removing that entry as
        // well.
        if(!TextUtils.isEmpty(vtmId)) {
            // The flag is read once and passed on, so the status path matches the way the session
            // was created.
            final boolean useWebSocket = FeatureFlags.Companion.isEnabled();
            // A connection opened here gets a new token, so the token is read after connecting.
            if (useWebSocket && !WebSocketManager.Companion.getInstance().isConnected())
                WebSocketManager.Companion.getInstance().connect();
            // A connection id is sent only when the socket is in use, and null otherwise.
            String connectionId = useWebSocket ? WebSocketManager.Companion.getInstance().getConnectionToken() : null;

            viewModel.fetchLookup(vtmId, roomId, connectionId).observe(this, (mobj) -> {
                onSessionResource(vtmId, useWebSocket, mobj);
            });
        } else {
            FragmentManager manager =  getActivity().getSupportFragmentManager();
            manager.popBackStack("FindKiosk", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The name matches the subscriber name used in onSessionResource.
        StatusObserverManager.Companion.getInstance().removeVtmSessionListenersByTag("KioskDepositFragment");
    }

    @Override
    public boolean onBackPressed() {
        FragmentManager manager =  getActivity().getSupportFragmentManager();
        manager.popBackStack("FindKiosk", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }

    private void onSessionResource(String vtmId, boolean useWebSocket, Resource2 resource) {
        if (resource == null) return;

        switch (resource.status) {
            case LOADING:
                break;
            case SUCCESS: {
                boolean sessionIdIsNull = false;
                // The session id counts as missing when data is null, has no "sessionId" key, or
                // holds a JSON null there.
                if (resource.data == null || !((JsonObject) resource.data).has("sessionId") || ((JsonObject) resource.data).get("sessionId").isJsonNull()) {
                    sessionIdIsNull = true;
                }
                String sessionId = sessionIdIsNull ? null : ((JsonObject) resource.data).get("sessionId").getAsString();
                // This is true whenever the id is empty or missing. The alert then sends the user
                // back to the QR scan.
                if (!TextUtils.isEmpty(sessionId) ? sessionIdIsNull : true) {
                    Sentry.captureMessage("createVtmSession(" + vtmId + "):" + "sessionId is missing");
                    MessageDialog.newInstance(getString(StringRes.alert_title), getString(StringRes.kiosk_deposit_failed), getString(android.R.string.ok))
                            .setOnDismissListener(() -> navigateToQrScanAgain())
                            .show(getActivity().getSupportFragmentManager(), "KioskDepositFragment");
                    break;
                }
                // with the socket enabled the status is pushed, otherwise it comes from the view model
                if(useWebSocket)
                {
                    // Subscribed under the fragment's name, so that onDestroyView removes this
                    // listener.
                    StatusObserverManager.Companion.getInstance().listenVTMSession(sessionId, "KioskDepositFragment", (mobj)-> onSessionStatus(sessionId, mobj));
                    break;
                }
                observeSession(sessionId);
                break;
            }

            case ERROR: {
                String json = resource.message;
                // The message is extracted from the error JSON, falling back to the generic error
                // text.
                MessageDialog.newInstance(getString(StringRes.alert_title), AppUtils.getJsonMessage(json, getString(StringRes.generic_error)), getString(android.R.string.ok))
                        .setOnDismissListener(() -> navigateBackFromKiosk())
                        .show(getActivity().getSupportFragmentManager(), "KioskDepositFragment");
                Sentry.captureMessage("createVtmSession(" + vtmId + "):" + json);
                break;
            }
        }

    }

    // MainActivity takes the scanner off the back stack before it opens this screen, so the way
    // back to the scan is popping this screen's own entry ("KioskDeposit"), to the kiosk intro.
    private void navigateToQrScanAgain() {
        FragmentManager manager =  getActivity().getSupportFragmentManager();
        manager.popBackStack("KioskDeposit", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void navigateBackFromKiosk() {
        FragmentManager manager =  getActivity().getSupportFragmentManager();
        manager.popBackStack();
    }

    private void observeSession(String sessionId) {
        Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                onSessionStatusChanged((String)value);
            }
        };

        viewModel.fetchLabel(sessionId).observe(this, observer);
    }

    /**
     * Only COMPLETED and FAILED act. Any other status is ignored.
     */
    private void onSessionStatusChanged(String status) {
        if(TextUtils.isEmpty(status))
            return;
        switch(status) {
            case "COMPLETED": {
                FragmentManager manager =  getActivity().getSupportFragmentManager();
                manager.popBackStack("FindKiosk", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            }
            case "FAILED": {
                MessageDialog.newInstance(getString(StringRes.alert_title), getString(StringRes.kiosk_deposit_failed), getString(android.R.string.ok))
                        .setOnDismissListener(new DismissListener(this))
                        .show(getActivity().getSupportFragmentManager(), "KioskDepositFragment");
                break;
            }
            default:
                break;
        }
    }

    private void navigateToQrScan() {
        FragmentManager manager =  getActivity().getSupportFragmentManager();
        manager.popBackStack("KioskDeposit", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Returns Unit for the Kotlin callback. This is skipped once the fragment is detached. Both
     * terminal states unsubscribe before navigating, so each is handled at most once.
     */
    private Unit onSessionStatus(String sessionId, JsonObject resp) {
        if(getActivity() == null)
        {
            return Unit.INSTANCE;
        }
        String status = null;
        if(resp.has("status") && !resp.get("status").isJsonNull())
        {
            status = resp.get("status").getAsString();
        }
        if("COMPLETED".equals(status)) {
            StatusObserverManager.Companion.getInstance().removeVtmSessionListeners(sessionId);
            FragmentManager manager =  getActivity().getSupportFragmentManager();
            manager.popBackStack("FindKiosk", FragmentManager.POP_BACK_STACK_INCLUSIVE);

        } else if("FAILED".equals(status)) {
            StatusObserverManager.Companion.getInstance().removeVtmSessionListeners(sessionId);
            MessageDialog.newInstance(getString(StringRes.alert_title), getString(StringRes.kiosk_deposit_failed), getString(android.R.string.ok))
                    .setOnDismissListener(()->navigateToQrScan())
                    .show(getActivity().getSupportFragmentManager(), "KioskDepositFragment");
        }
        return Unit.INSTANCE;
    }
}
