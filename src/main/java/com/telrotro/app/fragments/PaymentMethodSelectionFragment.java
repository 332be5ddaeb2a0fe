/*
 * Lets the user choose how to pay for a room. The credit choice hands control back to the fragment
 * that opened this screen, and the kiosk choice replaces this screen with a QR scan launcher.
 * newInstance packs the room and organization id into the arguments, and onCreateView reads them
 * back into fields. onCreateView also gives the organization id to a CodeEntryViewModel, binds
 * that view model to the layout and registers this fragment as its listener. onUseKiosk reads the
 * room field, so it relies on onCreateView having run first.
 */
package com.telrotro.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import app.databinding.CardLabelBinding;
import app.fragments.MachineFragment;
import app.fragments.MachineWebSocketFragment;
import app.fragments.QrScanLaunchFragment;
import app.fragments.RoomWebSocketFragment;
import app.fragments.RoomPaymentFragment;
import app.fragments.TopOffFragment;
import com.telrotro.app.interfaces.PaymentMethodSelectionListener;
import com.telrotro.app.models.Room;
import app.viewmodel.CodeEntryViewModel;

public class PaymentMethodSelectionFragment extends Fragment implements PaymentMethodSelectionListener {

    private Room room;
    private String organizationId;

    /**
     * Room is stored with putSerializable, so it must be Serializable. The "ROOM" and
     * "ORGANIZATION_ID" keys must match the ones read in onCreateView.
     */
    public static PaymentMethodSelectionFragment newInstance(Room room, final String organizationId) {
        final PaymentMethodSelectionFragment fragment = new PaymentMethodSelectionFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("ROOM", room);
        bundle.putString("ORGANIZATION_ID", organizationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClose() {
        // Closing goes through the activity's back handling, so it acts exactly like pressing
        // back.
        getActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_payment_method_selection, container, false);

        // The arguments are read without a null check, so this fragment expects to be created
        // through newInstance.
        room = (Room) getArguments().getSerializable("ROOM");
        organizationId = getArguments().getString("ORGANIZATION_ID");

        final CodeEntryViewModel paymentMethodSelectionViewModel =
                ViewModelProviders.of(this).get(CodeEntryViewModel.class);
        // Registering this fragment lets the view model's listener calls reach onClose,
        // onCreditPay and onUseKiosk.
        paymentMethodSelectionViewModel.setListener(this);
        paymentMethodSelectionViewModel.setCode(organizationId);
        final CardLabelBinding binding = CardLabelBinding.bind(view);
        binding.setViewModel(paymentMethodSelectionViewModel);
        getActivity().setTitle(0);
        return view;
    }



    @Override
    public void onCreditPay() {
        // The target fragment is whichever fragment the caller set with setTargetFragment before
        // showing this screen.
        final Fragment targetFragment = getTargetFragment();
        final FragmentActivity activity = getActivity();

        if (activity == null)
            return;

        final FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // Only these five target types get the callback; any other target makes this a no-op, so
        // this screen stays open.
        if (targetFragment instanceof RoomPaymentFragment) {
            // popBackStack only queues the pop, so the target's payment method is called while
            // this screen is still on the stack. The pop is queued first so the screen goes away
            // once the target continues.
            fragmentManager.popBackStack();
            ((RoomPaymentFragment) targetFragment).openNoVtmPayment();
        } else if (targetFragment instanceof RoomWebSocketFragment) {
            fragmentManager.popBackStack();
            ((RoomWebSocketFragment) targetFragment).startPayment();
        } else if (targetFragment instanceof MachineFragment) {
            fragmentManager.popBackStack();
            ((MachineFragment) targetFragment).payWithSubAccount();
        } else if (targetFragment instanceof MachineWebSocketFragment) {
            fragmentManager.popBackStack();
            ((MachineWebSocketFragment) targetFragment).startCheckout();
        } else if (targetFragment instanceof TopOffFragment) {
            fragmentManager.popBackStack();
            ((TopOffFragment) targetFragment).openPaymentSheet();
        }
    }

    @Override
    public void onUseKiosk() {
        // This screen is popped before the kiosk screen is shown, so going back from the kiosk
        // flow skips this choice.
        getActivity().getSupportFragmentManager().popBackStack();
        // The room field, set in onCreateView, is what gets passed on to the QR scan screen.
        QrScanLaunchFragment fragment = QrScanLaunchFragment.newInstance(room);
        ((MainActivity)getActivity()).showFragment(fragment, true, "FindKiosk", true);
    }
}
