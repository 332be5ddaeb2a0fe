/*
 * Lets the user buy extra dryer time on a machine and starts it remotely. onCreateView loads the
 * current sub-account from Constants and the top-off, rewards, machine and organization details
 * from arguments into the view model. It checks funds again on each slider move and reward option
 * switch. Paying sends remoteTopoff and then watches the returned command until it is COMPLETED,
 * which closes the screen, or FAILED, which shows an error and closes the screen on dismiss. The
 * loading dialog stays up from the request until one of those statuses or an error arrives.
 */
package com.telrotro.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentDryerPaymentBinding;
import com.telrotro.app.interfaces.DryerPaymentListener;
import com.telrotro.app.models.Currency;
import com.telrotro.app.models.MachineCommand;
import com.telrotro.app.models.MachineRewards;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.DryerPaymentViewModel;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;

import io.sentry.Sentry;

public class DryerPaymentFragment extends PayableFragment implements DryerPaymentListener {
    FragmentDryerPaymentBinding binding;
    private DryerPaymentViewModel dryerPaymentViewModel;

    /**
     * A snapshot taken in onCreateView. checkAvailableFunds reads the sub-account from Constants
     * each time instead.
     */
    private SubAccount subAccount;
    private String machineId;
    private RewardsProgram rewardsProgram;
    private Organization organization;
    private Room room;
    private boolean isVtm;

    /**
     * Static and given the activity captured earlier, so it still works from a dialog callback
     * after getActivity() would return null.
     */
    private static void popFragmentBackStack(FragmentActivity activity) {
        if(activity != null)
            activity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Statuses other than COMPLETED and FAILED are ignored, so the loading dialog stays up while
     * the command is still running.
     */
    private void onCommandStatusChanged(String status) {
        if(status == null)
            return;

        FragmentActivity activity = getActivity();

        if(status.equals("COMPLETED")) {
            // Constants keeps its current sub-account; the one read in onCreateView may be older.
            LoadingDialog.kill();
            if(activity != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (status.equals("FAILED")) {
            LoadingDialog.kill();
            // The back stack is popped only after the user dismisses the error, using the activity
            // captured above.
            MessageDialog.newInstance(getString(R.string.error), getString(R.string.error_remote_vend), getString(android.R.string.ok))
                    .setOnDismissListener(() -> popFragmentBackStack(activity))
                    .safeShow(getActivity(), "DRYER_PAYMENT");
        }
    }

    private void observeCommandStatus(String commandId, boolean isVtm) {
        dryerPaymentViewModel.getCommandStatus(commandId).observe(this, status -> onCommandStatusChanged(status));
    }

    /**
     * The boolean is the useFreeCredit value passed in by submitRemoteTopoff. Here it is forwarded
     * to observeCommandStatus and included in the error report.
     */
    private void onRemoteTopoffResult(boolean isVtm, Resource<MachineCommand> resource) {
        if(resource == null)
            return;

        switch (resource.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), R.string.please_wait);
                break;
            case SUCCESS:
                MachineCommand command = resource.data;
                if(command != null) {
                    observeCommandStatus(command.getId(), isVtm);
                } else {
                    // Without a command there is no status to watch, so the spinner is dismissed.
                    LoadingDialog.kill();
                }
                break;
            case ERROR:
                LoadingDialog.kill();
                MessageDialog.newInstance(getString(R.string.error), GeneralUtils.extractErrorMessage(resource.message, getString(R.string.error)), getString(android.R.string.ok))
                        .safeShow(getActivity(), "PAY_MACHINE");
                // The report records machine, vend amount, account and the boolean flag, so a
                // failed top-off can be traced.
                Sentry.captureMessage("remoteTopoff(" + machineId + "-" + dryerPaymentViewModel.getVendAmount() + "-" + subAccount.getUserAccount().getId() + "-" + isVtm + "):" + resource.message);
                break;
        }
    }

    private void submitRemoteTopoff(boolean useFreeCredit) {
        dryerPaymentViewModel.remoteTopoff(machineId, dryerPaymentViewModel.getVendAmount(), subAccount.getUserAccount().getId(), useFreeCredit).observe(this, resource -> onRemoteTopoffResult(useFreeCredit, resource));
    }

    /**
     * Adds promotional credit to the balance only while the rewards switch is on. For example,
     * with balance 2.00, promotional credit 1.00 and vend 2.50, the check fails with the switch
     * off and passes with it on. Both view model flags are updated so the pay button's subtext and
     * the pay guard agree.
     */
    private boolean checkAvailableFunds() {
        float vendAmount = dryerPaymentViewModel.getVendAmount();
        SubAccount currentSubAccount = Constants.getCurrentSubAccount();
        double balance = currentSubAccount.getBalance();

        if (binding.useRewardsSwitch.isChecked()) {
            balance += currentSubAccount.getPromotionalCredit();
        }

        if(vendAmount > balance) {
            dryerPaymentViewModel.updatePayButtonSubText(false);
            dryerPaymentViewModel.setHasEnoughFunds(false);

            return false;
        }

        dryerPaymentViewModel.setHasEnoughFunds(true);
        dryerPaymentViewModel.updatePayButtonSubText(true);

        return true;
    }

    /**
     * These keys must match the ones read back in onCreateView.
     */
    public static DryerPaymentFragment newInstance(int topOffTime, int topOffVend, RewardsProgram rewardsProgram, MachineRewards machineRewards, String machineId, Organization organization, boolean isVtm, Room room) {
        DryerPaymentFragment fragment = new DryerPaymentFragment();
        Bundle args = new Bundle();
        args.putInt("TOP_OFF_TIME", topOffTime);
        args.putInt("TOP_OFF_VEND", topOffVend);
        args.putSerializable("REWARDS_PROGRAM", rewardsProgram);
        args.putSerializable("MACHINE_REWARDS", machineRewards);
        args.putString("MACHINE_ID", machineId);
        args.putSerializable("ORGANIZATION", organization);
        args.putBoolean("VTM", isVtm);
        args.putSerializable("ROOM", room);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Gathers the account, organization and currency for PayableFragment's getAccountAddCredit
     * overload from the snapshot sub-account and the view model's organization.
     */
    public void getAccountAddCredit() {
        String accountId = subAccount.getUserAccount().getId();
        String organizationId = dryerPaymentViewModel.getOrganization().getId();
        Currency currency = dryerPaymentViewModel.getOrganization().getCurrency();

        getAccountAddCredit(organizationId, accountId, subAccount, currency, rewardsProgram);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dryer_payment, container, false);

        // Assigning both names to one instance keeps the inherited viewModel field and
        // dryerPaymentViewModel in sync.
        viewModel = dryerPaymentViewModel = ViewModelProviders.of(this).get(DryerPaymentViewModel.class);
        dryerPaymentViewModel.setListener(this);

        binding = FragmentDryerPaymentBinding.bind(view);
        binding.setViewModel(dryerPaymentViewModel);

        subAccount = Constants.getCurrentSubAccount();
        machineId =  getArguments().getString("MACHINE_ID");
        rewardsProgram = (RewardsProgram)getArguments().getSerializable("REWARDS_PROGRAM");
        MachineRewards machineRewards = (MachineRewards)getArguments().getSerializable("MACHINE_REWARDS");
        organization = (Organization)getArguments().getSerializable("ORGANIZATION");
        isVtm = getArguments().getBoolean("VTM");
        room = (Room)getArguments().getSerializable("ROOM");

        dryerPaymentViewModel.setTopOffTime(getArguments().getInt("TOP_OFF_TIME"));
        dryerPaymentViewModel.setTopOffVend(getArguments().getInt("TOP_OFF_VEND"));
        dryerPaymentViewModel.setMachineRewards(machineRewards);
        dryerPaymentViewModel.setOrganization(organization);

        // Starts at dryer time 0 and checks funds right away, so the pay button state is set
        // before the user moves the slider.
        dryerPaymentViewModel.setDryerTime(0);
        // The rewards option is offered only when the sub-account has promotional credit above
        // zero.
        dryerPaymentViewModel.setRewardPaySupported(subAccount.getPromotionalCredit() > 0);
        checkAvailableFunds();

        binding.dryerTimeSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                dryerPaymentViewModel.setDryerTime(progress);
                // Funds are checked after every slider move, so hasEnoughFunds reflects the amount
                // last selected.
                checkAvailableFunds();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        return view;
    }

    @Override
    public void onRewardOptionSwitched() {
        checkAvailableFunds();
    }

    @Override
    public void onCreditPayButton() {
        // Relies on the flag from the latest checkAvailableFunds call rather than checking the
        // balance again.
        if(!dryerPaymentViewModel.isHasEnoughFunds())
            return;

        // The rewards switch state becomes the useFreeCredit flag of the top-off request.
        submitRemoteTopoff(binding.useRewardsSwitch.isChecked());
    }
}
