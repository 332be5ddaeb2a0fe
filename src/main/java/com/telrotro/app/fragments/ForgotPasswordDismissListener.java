/*
 * When the confirmation dialog shown after an email reset request is dismissed, pops the top back
 * stack entry, leaving the forgot-password screen.
 */
package com.telrotro.app.fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telrotro.app.views.MessageDialog;

class ForgotPasswordDismissListener implements MessageDialog.DismissListener {

    final ForgotPasswordFragment fragment;

    ForgotPasswordDismissListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // The activity is read at dismiss time, so the fragment must still be attached when the
        // dialog closes.
        FragmentActivity a = fragment.getActivity();
        FragmentManager fm = a.getSupportFragmentManager();


        //Remove latest Fragment from stack
        fm.popBackStack();
    }
}
