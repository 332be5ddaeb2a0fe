package app.fragments;

import androidx.fragment.app.FragmentManager;

import com.telrotro.app.views.MessageDialog;

/**
 * Dismiss action for the failed-deposit alert. It pops the deposit screen's "KioskDeposit" entry
 * (the scanner is already gone), back to the kiosk intro that opens the scanner again.
 */
class DismissListener implements MessageDialog.DismissListener {

    private final KioskDepositFragment kioskFragment;
    DismissListener (KioskDepositFragment depositFragment) {
        this.kioskFragment = depositFragment;

    }
    @Override
    public void onDismiss() {
        // The activity is read at dismiss time, not when the listener is built.
        FragmentManager manager =  kioskFragment.getActivity().getSupportFragmentManager();
        manager.popBackStack("KioskDeposit", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
