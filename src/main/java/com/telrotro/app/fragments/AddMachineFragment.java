/*
 * Looks up a machine in a given room from a number the user types or scans, then opens that
 * machine's screen. newInstance packs the room, an optional rewards program and the organization
 * id into arguments, and onCreateView copies them into fields. onNext sends the trimmed number to
 * the view model, and handleRoomMachineResult either replaces this screen with MachineFragment or
 * clears the input and shows an error.
 */
package com.telrotro.app.fragments;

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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentAddMachineBinding;
import com.telrotro.app.interfaces.AddMachineListener;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.Room;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.AddMachineViewModel;
import com.telrotro.app.views.MessageDialog;

import io.sentry.Sentry;

public class AddMachineFragment extends Fragment implements AddMachineListener {

    private AddMachineViewModel viewModel;
    private FragmentAddMachineBinding binding;
    private Room room;
    private RewardsProgram rewardsProgram;
    private String organizationId;

    /**
     * rewardsProgram may be null. All three values are handed on unchanged to MachineFragment, and
     * the room and organization id to the QR scanner.
     */
    public static AddMachineFragment newInstance(Room room, @Nullable RewardsProgram rewardsProgram, String organizationId) {
        AddMachineFragment addMachineFragment = new AddMachineFragment();
        Bundle args = new Bundle();
        args.putSerializable("ROOM", room);
        args.putSerializable("REWARDS_PROGRAM", rewardsProgram);
        args.putString("ORGANIZATION_ID", organizationId);
        addMachineFragment.setArguments(args);
        return addMachineFragment;
    }

    @Override
    public void onCancel() {
        // Cancel goes through the activity's own back handling.
        getActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_machine, container, false);
        viewModel = ViewModelProviders.of(this).get(AddMachineViewModel.class);
        viewModel.setListener(this);
        binding = FragmentAddMachineBinding.bind(root);
        binding.setAddMachine(viewModel);
        // The fields are read from the arguments bundle, so the fragment must be built with
        // newInstance. Because arguments are restored with the fragment, the fields are refilled
        // after recreation.
        room = (Room) getArguments().getSerializable("ROOM");
        rewardsProgram = (RewardsProgram) getArguments().getSerializable("REWARDS_PROGRAM");
        organizationId = getArguments().getString("ORGANIZATION_ID");

        viewModel.setQrCodeSupported(true);

        binding.nextButton.setEnabled(false);
        binding.nextButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.textColorProfile));

        binding.machineNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables Next, even a single space. onNext trims the text,
                // though, so such input sends no request.
                if(s.length() > 0) {
                    binding.nextButton.setEnabled(true);
                    binding.nextButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                }
                else{
                    binding.nextButton.setEnabled(false);
                    binding.nextButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.textColorProfile));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.machineNumber.setOnEditorActionListener(this::onMachineNumberEditorAction);
        binding.machineNumber.requestFocus();
        GeneralUtils.showKeyboard(getActivity());

        return root;
    }


    private boolean onMachineNumberEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        if (actionId == EditorInfo.IME_ACTION_DONE && binding.nextButton.isEnabled()) {
            onNext();
            return true;
        }

        return false;
    }

    @Override
    public void onNext() {
        // Trimming turns " 42 " into "42", and an all-space entry stops here without a request.
        String machineNumber = viewModel.getMachineNumber().trim();
        if(!TextUtils.isEmpty(machineNumber)) {
            // The loading flag is cleared only on the failure paths, since success leaves this
            // screen.
            viewModel.setLoading(true);
            viewModel.getRoomMachine(room.getId(), machineNumber).observe(this, organizationResource -> AddMachineFragment.this.handleRoomMachineResult(machineNumber, organizationResource));
        }
    }

    private void handleRoomMachineResult(String output, Resource<Machine> resource){
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    Machine machine = resource.data;
                    if (machine != null) {
                            // Popping first means that back from MachineFragment skips this entry
                            // screen.
                            getActivity().getSupportFragmentManager().popBackStack();
                            ((MainActivity)getActivity()).openFragment(MachineFragment.Companion.newInstance(machine, room, rewardsProgram, organizationId), true, "Machine", true);

                    }
                    else {
                        // The entered number and the loading flag are cleared so the user can try
                        // again.
                        viewModel.setMachineNumber("");
                        viewModel.setLoading(false);
                        MessageDialog.newInstance(getString(R.string.error),
                                getString(R.string.invalid_machine_number),
                                getString(android.R.string.ok))
                                .show(getActivity().getSupportFragmentManager(), "ADD_MACHINE");
                    }
                    break;

                case ERROR:
                    viewModel.setMachineNumber("");
                    viewModel.setLoading(false);
                    MessageDialog.newInstance(getString(R.string.error),
                            GeneralUtils.extractErrorMessage(resource.message, getString(R.string.machine_unavailable)),
                            getString(android.R.string.ok))
                            .show(getActivity().getSupportFragmentManager(),"ADD_MACHINE");
                    // The log names both the room id and the number that failed.
                    Sentry.captureMessage("getRoomMachine(" + room.getId() + "-" + output + "):" + resource.message);
                    break;

                case LOADING:
                    // LOADING only greys the button and does not disable it.
                    binding.nextButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.textColorProfile));
                    break;
            }
        }
    }

    @Override
    public void onScanQRCode() {
        // This screen is popped before the scanner opens, which gets the room and organization id
        // that AddLocationFragment leaves null.
        getActivity().getSupportFragmentManager().popBackStack();
        ((MainActivity)getActivity()).openFragment(QRCodeScanFragment.newInstance(R.string.add_machine,
                getString(R.string.qr_code_scan_instruction_machine), room, organizationId), true, "QRCodeScan", true);
    }
}
