/*
 * Scans QR codes with the camera and turns each decoded text into a callback on the host activity,
 * which must implement QrScanListener. The title resource passed to newInstance picks the mode:
 * location scan, machine scan or value-center scan, each trying its own chain of formats:
 * marketing JSON, location or machine JSON, a URL whose last path segment starts with "qr_", or a
 * raw value-center id. The scanner pauses after each decode and resumes on an empty result, after
 * a marketing message, through the snackbar retry action, or in onResume. Camera permission is
 * checked on resume; without it the title view is shown in place of the scanner, and the
 * permission result flips them back.
 */
package app.fragments;

import app.databinding.ScannerLayoutBinding;
import app.resources2.StringRes;
import app.resources2.LayoutIds2;
import app.viewmodel.StoreListViewModel;

import timber.log.Timber;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.models.Account;
import com.telrotro.app.models.Room;

import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import io.sentry.Sentry;

import java.util.List;

import org.json.JSONObject;

import com.telrotro.app.interfaces.QRCodeScanListener;

import com.journeyapps.barcodescanner.camera.CameraSettings;

public class QrScanFragment extends Fragment implements QRCodeScanListener {

    private ScannerLayoutBinding binding;
    private StoreListViewModel viewModel;
    /**
     * Room passed in the arguments; forwarded with machine results in machine mode and read by
     * manual entry.
     */
    private Room room;
    private String organizationId;
    /**
     * Set in onAttach from the host activity; every scan handler calls it directly.
     */
    private QrScanListener listener;
    /**
     * Holds the last error snackbar so it can be dismissed before a new one or on pause.
     */
    private Snackbar snackbar;

    /**
     * Implemented by the host activity; one method per kind of scanned content.
     */
    public interface QrScanListener {

        void onLocationScanned(String locationCode);

        void onMachineScanned(String roomId, String machineNode, String machineId);

        void onValueCenterScanned(String valueCenterQR, String roomId);

        void onValueCenterIdScanned(String valueCenterId);

        void onMachineWithRoomScanned(String roomId, String machineNode, String machineId, Room room, String organizationId);

        void onMarketingMessageScanned(String message);
    }

    /**
     * title is a string resource id; it becomes the screen title and, by equality with the
     * StringRes scan constants, chooses the decoding mode.
     */
    public static QrScanFragment newInstance(int title, String instructions, Room room, String organizationId) {

        Bundle args = new Bundle();
        args.putInt("TITLE", title);
        args.putString("INSTRUCTIONS", instructions);
        args.putSerializable("ROOM", room);
        args.putString("ORGANIZATION_ID", organizationId);

        QrScanFragment fragment = new QrScanFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View root = inflater.inflate(LayoutIds2.fragmentQrScan, container, false);

        viewModel = ViewModelProviders.of(this).get(StoreListViewModel.class);
        viewModel.setListener(this);
        binding = ScannerLayoutBinding.inflate(root);
        binding.setViewModel(viewModel);

        Bundle arguments = getArguments();

        // Without arguments no decode callback is registered, so the scanner shows but reports
        // nothing.
        if (arguments != null) {

            final int title = arguments.getInt("TITLE");

            Activity activity = getActivity();
            if (activity != null) {
                activity.setTitle(getString(title));
            }

            String instructions = arguments.getString("INSTRUCTIONS");
            viewModel.setQuery(instructions);

            room = (Room) arguments.getSerializable("ROOM");

            organizationId = arguments.getString("ORGANIZATION_ID");


            // Only the value-center mode shows the button container, which holds the controls
            // behind the view model's listener callbacks such as manual input.
            if (title == StringRes.scanValueCenter) {
                binding.buttonContainer.setVisibility(View.VISIBLE);
            }

            // Scanner init related settings.
            CameraSettings cameraSettings = new CameraSettings();
            // Macro focus suits codes held close to the camera.
            cameraSettings.setFocusMode(CameraSettings.FocusMode.MACRO);
            binding.scannerView.getBarcodeView().setCameraSettings(cameraSettings);
            binding.scannerView.getBarcodeView().decodeContinuous(new BarcodeCallback() {
                @Override
                public void possibleResultPoints(List<ResultPoint> list) {
                    // Do nothing.
                }

                @Override
                public void barcodeResult(BarcodeResult result) {

                    String value = result.getText();
                    // Pausing on each decode stops continuous scanning from delivering the same
                    // code again while it is being handled.
                    binding.scannerView.pause();

                    // An empty decode resumes scanning at once, and the user sees no error.
                    if (!TextUtils.isEmpty(value)) {

                        if (title == StringRes.scanLocationTitle) {
                            handleScanResult(value);
                        } else if (title == StringRes.scanMachineTitle) {
                            handleMachineQr(value);
                        } else if (title == StringRes.scanValueCenter) {
                            handleValueCenterQr(value);
                        } else {
                            // A title matching none of the three modes leaves the scanner paused.
                            Timber.d("Why kind of QR are you trying to read");
                        }
                    } else {
                        // try again.
                        binding.scannerView.resume();
                    }
                }
            });
        }

        return root;
    }

    // Tries each known QR format in turn.
    private void handleScanResult(String value) {

        boolean success = handleMarketingQr(value);

        if (!success) {
            success = handleLocationQr(value);
        }

        if (!success) {
            success = handleMachineJsonQr(value);
        }

        if (!success) {
            success = handleQrUrl(value, false);
        }

        if (!success) {
            success = handleValueCenterId(value);
        }

        if (!success) {
            showError(StringRes.invalidQrCode);
        }
    }

    // handle scan result for Machine.
    private void handleMachineQr(String value) {

        boolean success = handleMarketingQr(value);

        if (!success) {
            success = handleQrUrl(value, true);
        }

        if (!success) {

            try {
                JSONObject obj = new JSONObject(value);
                String roomId = obj.optString("roomId");
                String machineNode = obj.optString("machineNode");
                String machineId = obj.optString("machineId");

                listener.onMachineWithRoomScanned(roomId, machineNode, machineId, room, organizationId);
            } catch (Exception e) {
                Timber.e(e, "Error scanning Machine QR");
                showError(StringRes.invalidMachineQrCode);
            }
        }
    }

    // handle scan result for Value Center.
    private void handleValueCenterQr(String address) {

        boolean success = handleMarketingQr(address);

        if (!success) {

            try {
                String roomId = null;
                listener.onValueCenterScanned(address, roomId);
            } catch (NumberFormatException e) {
                Timber.e(e, "Error scanning Value Center QR");
                showError(StringRes.invalidValueCenterQrCode);
            }
        }
    }

    /**
     * getString throws when "locationNumber" is missing, so only JSON objects with that key count
     * as location codes.
     */
    private boolean handleLocationQr(String value) {

        boolean result;

        try {
            JSONObject obj = new JSONObject(value);
            String locationCode = obj.getString("locationNumber");
            result = true;
            listener.onLocationScanned(locationCode);
        } catch (Exception e) {
            Timber.e(e, "Error scanning Location QR");
            result = false;
        }

        return result;
    }

    /**
     * optString returns an empty string for missing keys, so any JSON object reaching here
     * succeeds, even if some fields are empty.
     */
    private boolean handleMachineJsonQr(String value) {

        boolean result;

        try {

            JSONObject obj = new JSONObject(value);
            String roomId = obj.optString("roomId");
            String machineNode = obj.optString("machineNode");
            String machineId = obj.optString("machineId");

            result = true;
            listener.onMachineScanned(roomId, machineNode, machineId);
        } catch (Exception e) {
            Timber.e(e, "Error scanning Machine QR");
            result = false;
        }

        return result;
    }

    /**
     * A marketing code leads to no navigation here, so the scanner is resumed so the user can go
     * on scanning.
     */
    private boolean handleMarketingQr(String value) {

        boolean result;

        try {
            JSONObject obj = new JSONObject(value);
            String displayMessage = obj.getString("displayMessage");
            listener.onMarketingMessageScanned(displayMessage);
            result = true;
            binding.scannerView.resume();
        } catch (Exception e) {
            Timber.e("Error scanning Marketing message");
            result = false;
        }

        return result;
    }

    /**
     * Example: text parsing to the path "/x/qr_abc" yields "qr_abc", which is sent to loadStores
     * and the method returns true; "/x/abc" or a value with no path returns false and nothing is
     * loaded.
     */
    private boolean handleQrUrl(String url, boolean handleMachine) {

        List<String> pathSegments = Uri.parse(url).getPathSegments();
        String lastPath = null;

        if (pathSegments != null && pathSegments.size() > 0) {
            lastPath = pathSegments
                    .get(pathSegments.size() - 1);
        }

        if (lastPath != null && !lastPath.startsWith("qr_")) {
            lastPath = null;
        }

        // The return value reflects only the path check; lookup errors arrive later through the
        // observer as a snackbar, not as a false result.
        boolean isValid = lastPath != null;

        if (isValid) {

            viewModel.loadStores(lastPath).observe(this, (resource) -> {

                if (resource != null) {

                    switch (resource.status) {

                        case LOADING:
                            break;

                        case ERROR:
                            showError(StringRes.invalidMachineQrCode);
                            break;

                        case SUCCESS:

                            if (resource.data == null) {
                                break;
                            }

                            try {
                                // Only the first account of the result supplies the room and
                                // machine ids; an empty list throws and lands in the catch as an
                                // invalid machine code.
                                final Account account = resource.data.get(0);

                                String roomId = account.getRoomId();
                                String machineId = account.getMachineId();
                                String machineNode = account.getMachineNode();

                                // Machine mode also passes the stored room and organization id;
                                // location mode sends only the three machine fields.
                                if (handleMachine) {
                                    listener.onMachineWithRoomScanned(roomId, machineNode, machineId, room, organizationId);
                                } else {
                                    listener.onMachineScanned(roomId, machineNode, machineId);
                                }

                            } catch (Exception e) {
                                Timber.e(e, "Error 2 scanning Machine QR");
                                showError(StringRes.invalidMachineQrCode);
                            }

                            break;
                    }
                }
            });
        }

        return isValid;
    }

    /**
     * Last fallback in handleScanResult; it succeeds unless the listener throws, so the
     * invalid-code error there shows only in that case.
     */
    private boolean handleValueCenterId(String value) {

        boolean result;

        try {
            listener.onValueCenterIdScanned(value);
            result = true;
        } catch (Exception e) {
            Timber.e(e, "Error scanning Value Center ID");
            result = false;
        }

        return result;
    }

    // error view methods.
    private void showError(int errorId) {
        View rootView = getView();

        if (rootView != null) {
            dismissSnackbar();

            snackbar = Snackbar.make(rootView, errorId, Snackbar.LENGTH_INDEFINITE);
            // The indefinite snackbar stays until dismissed, and its retry action resumes the
            // paused scanner.
            snackbar.setAction(StringRes.retry, this::onRetryScan).show();
        }
    }

    @Override
    public void onRequestCameraPermission() {
        // Request code 1 is the one checked in onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }

    /**
     * Manual entry sends the typed text as a value-center code with the stored room's id, without
     * scanning.
     */
    @Override
    public void onManualInput() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(StringRes.enterCode));

        final EditText input = new EditText(getActivity());
        builder.setView(input);

        builder.setPositiveButton(getString(StringRes.submit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String value = input.getText().toString();
                listener.onValueCenterScanned(value, room.getId());
            }
        });
        builder.setNegativeButton(getString(StringRes.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    private void onRetryScan(View view) {
        binding.scannerView.resume();
    }

    private void dismissSnackbar() {

        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    /**
     * Pausing the camera and removing the snackbar here, before super.onPause, releases the
     * scanner whenever the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        binding.scannerView.pause();
        dismissSnackbar();
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        FragmentActivity activity = getActivity();

        if (activity != null) {

            // The permission is checked on each resume, so a grant made in system settings takes
            // effect when the user comes back.
            int cameraPermissionState =
                    androidx.core.content.ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.CAMERA);

            if (cameraPermissionState != PackageManager.PERMISSION_GRANTED) {
                binding.title.setVisibility(View.VISIBLE);
                binding.scannerView.setVisibility(View.GONE);
            } else {
                binding.title.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
                binding.scannerView.resume();
            }
        }
    }

    /**
     * The cast makes a host that does not implement QrScanListener fail right at attach, after the
     * error is reported.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            listener = (QrScanListener) context;
        } catch (ClassCastException e) {
            Sentry.captureException(e);
            throw new ClassCastException(context.toString() + " must implement OnQRCodeScannedListener");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only a grant for request code 1 shows the scanner; a denial leaves the title view in
        // place.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.title.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
                binding.scannerView.resume();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
