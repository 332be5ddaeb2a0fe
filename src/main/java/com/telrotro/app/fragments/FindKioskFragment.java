/*
 * Shows the load funds screen that sends the user to a kiosk. When the view model reports
 * continue, it opens a QR code scan for the room passed to newInstance.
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

import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.databinding.FragmentFindKioskBinding;
import com.telrotro.app.interfaces.FindKioskListener;
import com.telrotro.app.models.Room;
import com.telrotro.app.viewModels.FindKioskViewModel;

public class FindKioskFragment extends Fragment implements FindKioskListener {
    /**
     * The room is stored as a serializable argument so it is kept if the fragment is recreated.
     */
    public static FindKioskFragment newInstance(Room room) {
        FindKioskFragment fragment = new FindKioskFragment();
        Bundle args = new Bundle();
        args.putSerializable("ROOM", room);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_kiosk, container, false);

        FindKioskViewModel viewModel = ViewModelProviders.of(this).get(FindKioskViewModel.class);
        viewModel.setListener(this);

        FragmentFindKioskBinding binding = FragmentFindKioskBinding.bind(view);
        binding.setFindKiosk(viewModel);

        // The title uses the same load_funds string that is passed to the scan screen.
        getActivity().setTitle(R.string.load_funds);

        return view;
    }

    @Override
    public void onContinue() {
        // The room is read from the arguments at tap time instead of being kept in a field.
        Room room = (Room)getArguments().getSerializable("ROOM");
        ((MainActivity)getActivity()).openFragment(QRCodeScanFragment.newInstance(R.string.load_funds, getString(R.string.scan_kiosk_qr_code), room, null), true, "QRCodeScan", true);
    }
}
