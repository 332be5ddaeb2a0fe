/*
 * Shows a balance card and passes the user's payment choice to the machine screen that opened it.
 * onCreateView binds a BalanceViewModel, registers this fragment as its PaymentSelectionListener
 * and fills the balance label from AppSession's current organization. The two pay callbacks pop
 * this fragment and then call the target, with false for the account-balance choice and true for
 * the rewards choice; onClose only pops.
 */
package app.fragments;

import com.telrotro.app.fragments.BaseFragment;
import app.viewmodel.BalanceViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.CardViewBinding;
import com.telrotro.app.interfaces.PaymentSelectionListener;
import app.resources2.AppSession;
import app.resources2.LayoutIds2;

public class WasherCycleChangeFragment extends BaseFragment implements PaymentSelectionListener {

    private boolean washerCycleChange;

    /**
     * The arguments carry the cycle-change flag and the organization id, which onCreateView reads
     * back.
     */
    public static WasherCycleChangeFragment newInstance(boolean isCycleChange, String organizationId) {
        WasherCycleChangeFragment f = new WasherCycleChangeFragment();
        Bundle args = new Bundle();
        args.putBoolean("WASHER_CYCLE_CHANGE", isCycleChange);
        args.putString("ORGANIZATION_ID", organizationId);
        f.setArguments(args);
        return f;
    }

    /**
     * Dismiss when user clicks cancel
     */
    @Override
    public void onAccountBalancePay() {
        Fragment f = getTargetFragment();
        // Without a machine screen target the buttons leave the screen open and do nothing.
        if (f instanceof MachineFragment) {
            // The pop is queued before the target is called, so the target runs while this
            // fragment is on its way out.
            getActivity().getSupportFragmentManager().popBackStack();
            ((MachineFragment) f).payWithCredit(false);
        } else if (f instanceof MachineWebSocketFragment) {
            getActivity().getSupportFragmentManager().popBackStack();
            ((MachineWebSocketFragment) f).startPayment(false);
        }
    }

    /**
     * Run machine if user clicks run
     */
    @Override
    public void onSQRewardsPay() {
        // Same routing as onAccountBalancePay, but passes true to the target's payment call.
        Fragment f = getTargetFragment();
        if (f instanceof MachineFragment) {
            getActivity().getSupportFragmentManager().popBackStack();
            ((MachineFragment) f).payWithCredit(true);
        } else if (f instanceof MachineWebSocketFragment) {
            getActivity().getSupportFragmentManager().popBackStack();
            ((MachineWebSocketFragment) f).startPayment(true);
        }
    }

    /**
     * Dismiss if user clicks the dismiss button
     */
    @Override
    public void onClose() {
        // Closing only pops the back stack; the target is not called.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds2.card_view, container, false);
        BalanceViewModel viewModel = ViewModelProviders.of(this).get(BalanceViewModel.class);
        // The listener is registered before binding, so the card's buttons reach these callbacks.
        viewModel.setListener(this);
        CardViewBinding binding = CardViewBinding.bind(v);
        binding.setModel(viewModel);
        washerCycleChange = getArguments().getBoolean("WASHER_CYCLE_CHANGE");
        getArguments().getString("ORGANIZATION_ID");
        // The balance label is filled from AppSession.getCurrentOrganization().
        viewModel.updateBalanceLabel(AppSession.getCurrentOrganization());
        return v;
    }
}
