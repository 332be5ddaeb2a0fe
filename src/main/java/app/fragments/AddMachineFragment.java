/*
 * Lets the user enter a machine label for a given room, look it up, and on success replace this
 * form with the machine screen. The room, rewards program and organization id travel in the
 * argument bundle, are read in onCreateView, and are passed on to the machine screen or the QR
 * scanner. Any non-empty input enables the labelText view. onNext or the Done key then trims the
 * label and calls fetchAccount, and each status of the result goes to onMachineResult. That method
 * opens the machine, or clears the input and shows an alert when nothing was found or the call
 * failed.
 */
package app.fragments;

import com.telrotro.app.views.MessageDialog;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.databinding.CardFormBinding;
import app.resources2.BoolIds;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.util.AppUtils;
import app.viewmodel.WalletViewModel;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.Room;

import io.sentry.Sentry;

import app.data.Resource2;

import com.telrotro.app.interfaces.AddMachineListener;

public class AddMachineFragment extends Fragment implements AddMachineListener {

    private Room room;
    private CardFormBinding binding;
    private WalletViewModel viewModel;
    private RewardsProgram rewardsProgram;
    private String organizationId;

    /**
     * The room and rewards program are stored as Serializable and the organization id as a plain
     * string; onCreateView reads all three back under the same keys.
     */
    public static AddMachineFragment newInstance(Room room, RewardsProgram rewardsProgram, String organizationId) {

        AddMachineFragment fragment = new AddMachineFragment();
        Bundle args = new Bundle();
        args.putSerializable("ROOM", room);
        args.putSerializable("REWARDS_PROGRAM", rewardsProgram);
        args.putString("ORGANIZATION_ID", organizationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNext() {

        // The label is trimmed, so whitespace-only input such as "  " sends no request even when
        // the Done key was accepted.
        String label = viewModel.getDescription().trim();
        if (!TextUtils.isEmpty(label)) {

            // Set true while the lookup runs and back to false on not-found or error. On success
            // it stays true because the fragment is popped.
            viewModel.setAutoPay(true);
            viewModel.fetchAccount(room.getId(), label).observe(this,
                    resource -> onMachineResult(label, resource));
        }
    }

    @Override
    public void onCancel() {
        // Delegates to the activity's back handling instead of popping the back stack directly.
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(LayoutIds2.addMachine, container, false);

        viewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        viewModel.setListener(this);

        binding = CardFormBinding.inflate(root);
        binding.setViewModel(viewModel);

        // The arguments are only read here, so room and the other fields stay null until
        // onCreateView runs.
        room = (Room) getArguments().getSerializable("ROOM");
        rewardsProgram = (RewardsProgram) getArguments().getSerializable("REWARDS_PROGRAM");
        organizationId = getArguments().getString("ORGANIZATION_ID");
        viewModel.setVerified(true);

        // Disabled and painted with the disabled colour until the first character is typed.
        binding.labelText.setEnabled(false);
        binding.labelText.setBackgroundColor(ContextCompat.getColor(getContext(), BoolIds.buttonDisabled));

        binding.inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Unlike the six-character rule of the location screen, any length from one up
                // enables the view.
                if (s.length() > 0) {

                    binding.labelText.setEnabled(true);
                    binding.labelText.setBackgroundColor(ContextCompat.getColor(getContext(), BoolIds.buttonEnabled));

                } else {
                    binding.labelText.setEnabled(false);
                    binding.labelText.setBackgroundColor(ContextCompat.getColor(getContext(), BoolIds.buttonDisabled));
                }
            }
        });

        binding.inputField.setOnEditorActionListener(this::onEditorAction);
        binding.inputField.requestFocus();
        AppUtils.showKeyboard(getActivity());

        return root;
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Done starts the lookup only while labelText is enabled, that is for non-empty input;
        // otherwise it returns false for default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.labelText.isEnabled()) {
            onNext();
            return true;
        }

        return false;
    }

    @Override
    public void onScanQRCode() {

        // This form is popped first, so the scanner replaces it instead of stacking on top; the
        // scanner gets the room and the organization id.
        getActivity().getSupportFragmentManager().popBackStack();
        ((MainActivity) getActivity()).showFragment(
                QrScanFragment.newInstance(StringRes.scanMachineTitle, getString(StringRes.scanMachineHint), room, organizationId),
                true, "QRCodeScan", true);
    }

    private void onMachineResult(String label, Resource2<Machine> resource) {

        if (null == resource)
            return;

        switch (resource.status) {

            case LOADING:
                // Loading only changes the colour to the disabled one; the view itself stays
                // enabled.
                binding.labelText.setBackgroundColor(ContextCompat.getColor(getContext(), BoolIds.buttonDisabled));
                break;

            case SUCCESS:

                Machine machine = resource.data;
                if (machine != null) {
                    // This form is popped before the machine screen opens, so the form is not left
                    // under it on the back stack.
                    getActivity().getSupportFragmentManager().popBackStack();
                    ((MainActivity) getActivity()).showFragment(
                            MachineFragment.Helpers.newInstance(machine, room, rewardsProgram, organizationId),
                            true, "Machine", true);
                } else {

                    // A successful call with no machine counts as not found: the input is cleared
                    // and an alert is shown.
                    viewModel.setDescription("");
                    viewModel.setAutoPay(false);

                    MessageDialog.newInstance(getString(StringRes.alertTitle),
                            getString(StringRes.machineNotFound),
                            getString(android.R.string.ok))
                            .show(getActivity().getSupportFragmentManager(), "ADD_MACHINE");
                }
                break;

            case ERROR:

                viewModel.setDescription("");
                viewModel.setAutoPay(false);

                MessageDialog.newInstance(getString(StringRes.alertTitle),
                        AppUtils.getJsonMessage(resource.message,
                                getString(StringRes.machineLookupFailed)),
                        getString(android.R.string.ok))
                        .show(getActivity().getSupportFragmentManager(), "ADD_MACHINE");

                // Logs the room id and the trimmed label together with the server message.
                Sentry.captureMessage("getRoomMachine(" + room.getId() + "-" + label + "):" + resource.message);
                break;
        }
    }
}
