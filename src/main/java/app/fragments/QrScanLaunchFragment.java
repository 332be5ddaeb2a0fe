/*
 * Shows an intro screen for value-center scanning, bound to a ReceiptViewModel that calls back
 * into this fragment. When the user continues, it opens QrScanFragment in value-center mode with
 * the room from its own arguments.
 */
package app.fragments;

import app.databinding.FrameContainerBinding;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.viewmodel.ReceiptViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.models.Room;

import com.telrotro.app.interfaces.FindKioskListener;

public class QrScanLaunchFragment extends Fragment implements FindKioskListener {

    public static QrScanLaunchFragment newInstance(Room room) {

        Bundle args = new Bundle();
        args.putSerializable("ROOM", room);
        QrScanLaunchFragment fragment = new QrScanLaunchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds2.fragmentQrScanLaunch, container, false);

        ReceiptViewModel viewModel = ViewModelProviders.of(this).get(ReceiptViewModel.class);

        viewModel.setListener(this);

        FrameContainerBinding binding = FrameContainerBinding.bindView(root);
        binding.setModel(viewModel);

        getActivity().setTitle(StringRes.scanValueCenter);

        return root;
    }

    /**
     * Requires the host to be MainActivity; the room comes from the arguments set by newInstance,
     * and a null organization id is passed because value-center scanning does not use it.
     */
    @Override
    public void onContinue() {
        Room room = (Room) getArguments().getSerializable("ROOM");
        ((MainActivity) getActivity()).showFragment(
                QrScanFragment.newInstance(
                        StringRes.scanValueCenter,
                        getString(StringRes.valueCenterInstructions),
                        room,
                        null),
                true,
                "QRCodeScan", true);
    }
}
