/*
 * Lets the user buy extra machine time with a slider and pay from the account balance, optionally
 * adding promotional credit. Arguments from newInstance set up the BalanceViewModel2, which also
 * serves as the inherited payment view model. Each slider change updates the points and reruns
 * checkBalance, which sets the view model's loading flag that the pay button uses as a gate.
 * Paying starts a top-off request, then observes the returned command's status, closing this
 * screen on completion and after a failure dialog. The session's current sub-account is read once
 * at creation for ids and again on each balance check for fresh amounts.
 */
package app.fragments;

import app.databinding.SettingsBinding;
import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.LoadingDialog;
import app.resources2.AppSession;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.viewmodel.BalanceViewModel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.MachineRewards;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.SubAccount;

import io.sentry.Sentry;

import app.util.AppUtils;

import com.telrotro.app.interfaces.DryerPaymentListener;

public class TopOffFragment extends PaymentMethodFragment implements DryerPaymentListener {

    private BalanceViewModel2 topOffViewModel;
    SettingsBinding binding;
    /**
     * Sub-account read once in onCreateView; used for the user id and the initial redeemed flag,
     * while checkBalance reads a fresh one.
     */
    private SubAccount config;
    private String machineId;
    private RewardsProgram rewardsProgram;
    private Organization organization;
    private boolean isVtm;
    private Room room;

    /**
     * The two int values are stored under "TOP_OFF_TIME" and "TOP_OFF_VEND" and later go to
     * setPointsPerUnit and setUnitsPerPoint.
     */
    public static TopOffFragment newInstance(
            int timePerPoint,
            int machinesPerPoint,
            RewardsProgram rewardsProgram,
            MachineRewards promotion,
            String machineId,
            Organization organization,
            boolean isVtm,
            Room room) {

        Bundle args = new Bundle();
        args.putInt("TOP_OFF_TIME", timePerPoint);
        args.putInt("TOP_OFF_VEND", machinesPerPoint);
        args.putSerializable("REWARDS_PROGRAM", rewardsProgram);
        args.putSerializable("MACHINE_REWARDS", promotion);
        args.putSerializable("ORGANIZATION", organization);
        args.putString("MACHINE_ID", machineId);
        args.putBoolean("VTM", isVtm);
        args.putSerializable("ROOM", room);

        TopOffFragment fragment = new TopOffFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(LayoutIds2.fragmentTopOff, container, false);

        topOffViewModel = ViewModelProviders.of(this).get(BalanceViewModel2.class);
        // Assigns the inherited payment view model so PaymentMethodFragment works on the same
        // instance as this screen.
        paymentViewModel = topOffViewModel;
        topOffViewModel.setListener(this);

        binding = SettingsBinding.bind(root);
        binding.setViewModel(topOffViewModel);

        config = AppSession.getCurrentSubAccount();
        machineId = getArguments().getString("MACHINE_ID");
        rewardsProgram = (RewardsProgram) getArguments().getSerializable("REWARDS_PROGRAM");
        MachineRewards promotion = (MachineRewards) getArguments().getSerializable("MACHINE_REWARDS");
        organization = (Organization) getArguments().getSerializable("ORGANIZATION");
        isVtm = getArguments().getBoolean("VTM");
        room = (Room) getArguments().getSerializable("ROOM");

        topOffViewModel.setPointsPerUnit(getArguments().getInt("TOP_OFF_TIME"));
        topOffViewModel.setUnitsPerPoint(getArguments().getInt("TOP_OFF_VEND"));
        topOffViewModel.setPromotion(promotion);
        // The organization is stored as the view model's machine; openPaymentSheet later reads the
        // organization id and currency back from it.
        topOffViewModel.setMachine(organization);
        // Starts the timer at zero so the points and balance check begin from a known state before
        // the slider moves.
        topOffViewModel.updateTimer(0);

        // Promotional credit counts as redeemed whenever the session's current sub-account holds
        // any positive amount of it.
        topOffViewModel.setRedeemed(config.getPromotionalCredit() > 0);

        checkBalance();

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each slider move recomputes the points first, so checkBalance compares the
                // balance with the new amount.
                topOffViewModel.updateTimer(progress);
                checkBalance();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        return root;
    }

    /**
     * Loads payment methods for the organization held in the view model, the user's id, and the
     * rewards program from the arguments.
     */
    public void openPaymentSheet() {
        String userId = config.getUserAccount().getId();
        String organizationId = topOffViewModel.getMachine().getId();
        Currency2 building = topOffViewModel.getMachine().getCurrency();

        loadPaymentMethods(
                organizationId,
                userId,
                config,
                building,
                rewardsProgram);
    }

    @Override
    public void onCreditPayButton() {

        // The loading flag is set true by checkBalance only when the balance covers the points, so
        // the button does nothing while funds are short.
        if (!topOffViewModel.isLoading()) {
            return;
        }

        boolean useRewards = binding.toggle.isChecked();
        startTopOff(useRewards);
    }

    @Override
    public void onRewardOptionSwitched() {
        // Rechecks because the toggle decides whether promotional credit counts toward the
        // balance.
        checkBalance();
    }

    /**
     * Sends the points current at call time; on success the loading dialog stays open while
     * subscribeToPayment waits for the command's status.
     */
    private void startTopOff(boolean useRewardsBalance) {

        topOffViewModel.fetchPoints(
                machineId,
                topOffViewModel.getPointsAvailable(),
                config.getUserAccount().getId(),
                useRewardsBalance).observe(this, r -> {

            if (r == null) {
                return;
            }

            switch (r.status) {
                case LOADING:
                    LoadingDialog.show(getActivity(), StringRes.loading);
                    break;

                case SUCCESS:
                    // The returned object's id is the machine command id observed by
                    // subscribeToPayment; without data the dialog is closed and nothing follows.
                    if (r.data != null) {
                        subscribeToPayment(r.data.getId(), useRewardsBalance);
                    } else {
                        LoadingDialog.kill();
                    }
                    break;

                case ERROR:
                    LoadingDialog.kill();

                    // Shows the message taken from the JSON error text, falling back to the
                    // generic payment error string.
                    MessageDialog.newInstance(
                            getString(StringRes.paymentError),
                            AppUtils.getJsonMessage(r.message, getString(StringRes.paymentError)),
                            getString(android.R.string.ok))
                            .safeShow(getActivity(), "PAY_MACHINE");
                    Sentry.captureMessage("remoteTopoff(" + machineId + "-" + topOffViewModel.getPointsAvailable() + "-" + config.getUserAccount().getId() + "-" + useRewardsBalance + "):" + r.message);
                    break;
            }
        });
    }

    /**
     * Only "COMPLETED" and "FAILED" are acted on; other status values keep the loading dialog open
     * and wait for the next change.
     */
    private void subscribeToPayment(String machineCommandId, boolean useRewardsBalance) {

        topOffViewModel.fetchBalance(machineCommandId).observe(this, (status) -> {

            if (status == null) {
                return;
            }

            FragmentActivity activity = getActivity();

            switch (status) {

                case "COMPLETED":
                    // The session keeps its current sub-account; the one read in onCreateView may
                    // be older.
                    LoadingDialog.kill();
                    if (activity != null) {
                        activity.getSupportFragmentManager().popBackStack();
                    }

                    break;

                // On failure the screen is closed only after the dialog is dismissed, using the
                // activity captured when the status arrived.
                case "FAILED":
                    LoadingDialog.kill();
                    MessageDialog.newInstance(
                            getString(StringRes.paymentError),
                            getString(StringRes.paymentFailed),
                            getString(android.R.string.ok))
                            .setOnDismissListener(() -> popBackStack(activity))
                            .safeShow(getActivity(), "DRYER_PAYMENT");
                    break;
            }
        });
    }

    /**
     * Static helper; does nothing when the fragment was already detached and the captured activity
     * is null.
     */
    private static void popBackStack(FragmentActivity activity) {
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Amount validation. Checks if balance is up to pay amount.
     *
     * @return balance enough flag.
     */
    private boolean checkBalance() {
        // Points come from the last updateTimer call, that is, the current slider position.
        float points = topOffViewModel.getPointsAvailable();
        // Reads the current sub-account again from the session instead of using the field, so
        // balance changes made since creation are seen.
        SubAccount config = AppSession.getCurrentSubAccount();
        double balance = config.getBalance();

        // Example: balance 5.0, promotional credit 2.0 and 6 points gives true with the toggle on
        // (7.0 >= 6) and false with it off (5.0 < 6).
        boolean isBalanceAfterRedeempAvailable =
                binding.toggle.isChecked() ?
                        (balance + config.getPromotionalCredit()) >= points
                        : balance >= points;

        // The same result drives both the promotion toggle state and the loading flag that gates
        // onCreditPayButton.
        if (isBalanceAfterRedeempAvailable) {
            topOffViewModel.setLoading(true);
            topOffViewModel.onPromoToggle(Boolean.TRUE);
        } else {
            topOffViewModel.onPromoToggle(Boolean.FALSE);
            topOffViewModel.setLoading(false);
        }

        return isBalanceAfterRedeempAvailable;
    }
}
