/*
 * Shows a payment-choice screen and passes the user's choice back to the fragment that opened it.
 * The fragment registers itself as the PaymentSelectionViewModel's listener, so the view model's
 * callbacks arrive in the three handler methods below. Each handler closes the screen by popping
 * the back stack. The two pay handlers then call payOrAddCredit on the target fragment, but only
 * when that target is a MachineFragment.
 */
package com.telrotro.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.databinding.FragmentPaymentSelectionBinding;
import com.telrotro.app.interfaces.PaymentSelectionListener;
import com.telrotro.app.viewModels.PaymentSelectionViewModel;

public class PaymentSelectionFragment extends BaseFragment implements PaymentSelectionListener {
    private boolean washerCycleChange;

    /**
     * The two arguments are read back in onCreateView under the same literal keys, so a key
     * renamed here must be renamed there too.
     */
    public static PaymentSelectionFragment newInstance(boolean changeCycle, String orgId) {
        PaymentSelectionFragment fragment = new PaymentSelectionFragment();
        Bundle args = new Bundle();
        args.putBoolean("WASHER_CYCLE_CHANGE", changeCycle);
        args.putString("ORGANIZATION_ID", orgId);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_selection, container, false);
        PaymentSelectionViewModel viewModel = ViewModelProviders.of(this).get(PaymentSelectionViewModel.class);
        viewModel.setListener(this);
        FragmentPaymentSelectionBinding binding = FragmentPaymentSelectionBinding.bind(view);
        binding.setPaymentSelection(viewModel);

        washerCycleChange = getArguments().getBoolean("WASHER_CYCLE_CHANGE");
        getArguments().getString("ORGANIZATION_ID");
        // The credit-pay button text comes from the organization currently held in Constants, not
        // from the ORGANIZATION_ID argument.
        viewModel.setButtonTextCreditPay(Constants.getCurrentOrganization());

        return view;
    }

    @Override
    public void onAccountBalancePay() {
        Fragment target = getTargetFragment();
        // The two pay paths differ only in the flag given to payOrAddCredit: false here for
        // account balance, true in onSQRewardsPay.
        if (target instanceof MachineFragment) {
            getActivity().getSupportFragmentManager().popBackStack();
            ((MachineFragment)target).payOrAddCredit(false);
        }
    }

    @Override
    public void onSQRewardsPay() {
        Fragment target = getTargetFragment();
        if (target instanceof MachineFragment) {
            // Popping happens before the call, so the target runs payOrAddCredit with this screen
            // already removed from the back stack.
            getActivity().getSupportFragmentManager().popBackStack();
            ((MachineFragment)target).payOrAddCredit(true);
        }
    }

    @Override
    public void onClose() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
