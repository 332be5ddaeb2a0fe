/*
 * Starts a kiosk deposit session and follows it until it ends. onCreateView reads VTM_ID and
 * ROOM_ID. If vtmId is present it calls createVtmSession and sends results to
 * handleSessionCreated; otherwise it pops back through "FindKiosk". Success yields a sessionId
 * whose status LiveData is then observed. "COMPLETED" pops through "FindKiosk", and "FAILED" shows
 * an error whose dismissal pops through "QRCodeScan". A creation error pops only this fragment.
 * Back press always pops through "FindKiosk".
 */
package com.telrotro.app.fragments;

import static androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.R;
import com.telrotro.app.api.Resource;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.KioskDepositViewModel;
import com.telrotro.app.views.MessageDialog;
import com.google.gson.JsonObject;

import io.sentry.Sentry;

public class KioskDepositFragment extends BaseFragment {

    private KioskDepositViewModel viewModel;

    private void observeVtmSession(String sessionId) {
        // Each status string emitted while this fragment is active goes to handleSessionStatus.
        viewModel.getVtmSessionStatus(sessionId).observe(this, this::handleSessionStatus);
    }

    private void handleSessionStatus(String vtmSessionStatus) {
        // The empty check also keeps a null status out of the string switch below, which would
        // throw. Statuses other than FAILED and COMPLETED are ignored, so the screen waits for a
        // final state.
        if (TextUtils.isEmpty(vtmSessionStatus)) {
           return;
        }
        switch (vtmSessionStatus) {
            case "FAILED":
                MessageDialog.newInstance(
                        getString(R.string.error),
                        getString(R.string.try_again),
                        getString(android.R.string.ok)
                )
                        .setOnDismissListener(new KioskDepositDismissListener(this))
                        .show(getActivity().getSupportFragmentManager(), "KioskDepositFragment");
                break;
            case "COMPLETED":
                // A finished deposit removes this screen and everything above and including
                // "FindKiosk".
                getActivity().getSupportFragmentManager().popBackStack("FindKiosk", POP_BACK_STACK_INCLUSIVE);
                break;
        }

    }

    /**
     * Same target as KioskDepositDismissListener. It is used when the session was created but no
     * sessionId came back.
     */
    private void popToQrCodeScan() {
        getActivity().getSupportFragmentManager().popBackStack("QRCodeScan", POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * vtmId is marked non-null, while roomId may be null and is passed to createVtmSession as
     * given.
     */
    public static KioskDepositFragment newInstance(@NonNull String vtmId, String roomId) {
        KioskDepositFragment instance = new KioskDepositFragment();

        Bundle bundle = new Bundle();
        bundle.putString("VTM_ID", vtmId);
        bundle.putString("ROOM_ID", roomId);

        instance.setArguments(bundle);

        return instance;
    }
    /**
     * Pops only the top entry. It runs after a session-creation error.
     */
    private void popBackStack2() {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        //Remove latest Fragment from stack
        fm.popBackStack();
    }
    private void handleSessionCreated(String vtmId, Resource r) {
        if (r == null) {
            return;
        }

        // Only SUCCESS and ERROR are handled; any other status is ignored.
        switch (r.status) {

            case SUCCESS:
                // A null data becomes "", which counts as missing. A data object without
                // "sessionId" also becomes "".
                String sessionId = r.data != null && ((JsonObject) r.data).has("sessionId") ? ((JsonObject) r.data).get("sessionId").getAsString() : "";
                if (TextUtils.isEmpty(sessionId)) {
                    // The vtmId is logged so the failed creation can be traced.
                    Sentry.captureMessage("createVtmSession(" + vtmId + "):sessionId is missing");
                    //Alert user
                    MessageDialog.newInstance(
                            getString(R.string.error),
                            getString(R.string.try_again),
                            getString(android.R.string.ok)
                    ).setOnDismissListener(()->popToQrCodeScan()).show(getActivity().getSupportFragmentManager(), "KioskDepositFragment");

                } else {
                    observeVtmSession(sessionId);
                }
                break;

                case ERROR:
                // The dialog text comes from extractErrorMessage applied to r.message, with the
                // invalid_pin string passed as the second argument.
                String msg = GeneralUtils.extractErrorMessage(r.message, getString(R.string.invalid_pin));
                MessageDialog.newInstance(
                            getString(R.string.error),
                            msg,
                            getString(android.R.string.ok))
                            .setOnDismissListener(()->popBackStack2())
                            .show(getActivity().getSupportFragmentManager(), "KioskDepositFragment");

                // The log records the raw server message, not the text shown to the user.
                Sentry.captureMessage("createVtmSession(" + vtmId + "):" + r.message);
                break;

        }
    }

    @Override
    public boolean onBackPressed() {
        getActivity().getSupportFragmentManager().popBackStack("FindKiosk", POP_BACK_STACK_INCLUSIVE);
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_kiosk_deposit, container, false);

        viewModel = ViewModelProviders.of(this).get(KioskDepositViewModel.class);

        getActivity().setTitle(0);




        String vtmId = getArguments().getString("VTM_ID");
        String roomId = getArguments().getString("ROOM_ID");
        // A missing or empty vtmId skips session creation and leaves at once.
        if (!TextUtils.isEmpty(vtmId)) {
            // vtmId is captured so a creation failure can be logged with it.
            viewModel.createVtmSession(vtmId, roomId).observe(this, (r) -> handleSessionCreated(vtmId, r));
        } else {
            FragmentManager fm = getActivity().getSupportFragmentManager();

            fm.popBackStack("FindKiosk", POP_BACK_STACK_INCLUSIVE);

        }

        return v;
    }
}
