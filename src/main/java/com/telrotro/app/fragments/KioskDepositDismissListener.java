/*
 * Dismiss handler for the failed-session dialog in KioskDepositFragment. It pops the back stack
 * down to the entry named "QRCodeScan".
 */
package com.telrotro.app.fragments;

import static androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;

import androidx.fragment.app.FragmentManager;

import com.telrotro.app.views.MessageDialog;

class KioskDepositDismissListener implements MessageDialog.DismissListener {
    final KioskDepositFragment fragment;

    KioskDepositDismissListener(KioskDepositFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDismiss() {
            FragmentManager fm = fragment.getActivity().getSupportFragmentManager();

            // The inclusive flag removes the "QRCodeScan" entry as well, not just the entries
            // above it.
            fm.popBackStack("QRCodeScan", POP_BACK_STACK_INCLUSIVE);
    }
}
