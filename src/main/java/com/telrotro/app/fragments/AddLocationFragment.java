/*
 * Lets the user look up a location by a six-character pin, preview it, and save it to their own
 * list of locations. Typing in the pin field enables search, and onSearch asks the view model for
 * the organization behind the pin. handleGeoBoundaryResult keeps that organization's first
 * boundary in the geoBoundary field and shows its name, address and either a banner or a
 * non-interactive map. onConfirm then adds that boundary locally, refreshes any
 * LocationListFragment and sends it to the server, while handleAddBoundaryResult closes the screen
 * or undoes the local add. The MapView only works because each fragment lifecycle callback is
 * forwarded to it.
 */
package com.telrotro.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentAddLocationBinding;
import com.telrotro.app.interfaces.AddLocationListener;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.GeoBoundaryUnreadMailboxNotification;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.RoomBanner;
import com.telrotro.app.models.User;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.AddLocationViewModel;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AddLocationFragment extends BaseFragment implements AddLocationListener {
    private AddLocationViewModel viewModel;
    private FragmentAddLocationBinding binding;
    private MapView mapView;
    private GoogleMap map;
    /**
     * Scans the cached user's mailbox notifications for an entry with this id and a positive
     * count, stopping at the first hit. A null list or no match gives false; for example, entries
     * (A, 0) and (A, 3) with id A give true at the second.
     */
    private boolean hasUnreadMailbox(String id)
    {
        User user = Constants.getUser();

        boolean hasUnreadMail = false;

        if (user.getMailboxNotifications() != null) {
            for (GeoBoundaryUnreadMailboxNotification geoBoundaryUnreadMail : user.getMailboxNotifications()) {
                if (geoBoundaryUnreadMail.getId().equals(id) && geoBoundaryUnreadMail.getCount() > 0) {
                    hasUnreadMail = true;
                    break;
                }
            }
        }

        return hasUnreadMail;
    }

    /**
     * Reset to null and then refilled on each successful search; onConfirm and
     * handleAddBoundaryResult read the value left by the last search.
     */
    private GeoBoundary geoBoundary;
    /**
     * Follows the save request started in onConfirm; a null resource is ignored. LOADING shows the
     * shared loading dialog, and both SUCCESS and ERROR kill it. SUCCESS closes this screen, while
     * ERROR removes the customer entry onConfirm added, so the list does not keep a boundary the
     * server refused.
     */
    private void handleAddBoundaryResult(Resource<?> resource){
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    LoadingDialog.kill();
                    getActivity().getSupportFragmentManager().popBackStack();

                    break;

                case ERROR:
                    LoadingDialog.kill();
                    Constants.removeCustomerGeoBoundary(geoBoundary.getId());
                    // A fixed text is shown when the server sends no message.
                    Toast.makeText(getActivity(), resource.message != null ? resource.message : "ERROR: addCustomerGeoBoundary", Toast.LENGTH_LONG).show();
                    // geoBoundary is read here and above, so it must still hold the boundary that
                    // onConfirm sent.
                    Sentry.captureMessage("addCustomerGeoBoundary(" + geoBoundary.getId() + "):" + resource.message);
                    break;

                case LOADING:
                    LoadingDialog.show(getContext(), R.string.please_wait);
                    break;
            }
        }

    }
    public static AddLocationFragment newInstance() {

        // The bundle stays empty; this fragment reads no arguments.
        Bundle args = new Bundle();
        AddLocationFragment fragment = new AddLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        // While a result is shown or a search is running, back returns to pin entry instead of
        // leaving. It clears the pin, reopens the keyboard, resets both flags and returns true so
        // the caller does not pop the fragment. It also serves as the dismiss listener of the
        // error dialogs below, which sends the user back to entry.
        if (viewModel.isShowLocation() || viewModel.isSearching()) {
            binding.locationPin.setText("");
            if (getActivity() != null)
                GeneralUtils.showKeyboard(getActivity());
            viewModel.setSearching(false);
            viewModel.setShowLocation(false);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCancel() {
        if(getActivity() != null)
        {
            // The keyboard is hidden before popping so it does not stay open over the previous
            // screen.
            GeneralUtils.hideKeyboard(getActivity());
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onConfirm() {

        // An already saved location needs no new entry
        String geoBoundaryDescription = Constants.getCustomerGeoBoundaryNameById(geoBoundary.getId());
        // A non-empty name means this boundary id is already one of the customer's boundaries, so
        // the screen just closes and no request is sent.
        if(!TextUtils.isEmpty(geoBoundaryDescription))
        {
            if(getActivity() != null)
                getActivity().getSupportFragmentManager().popBackStack();

            return;
        }

        // The boundary is stored locally before the server call. This lets the location list show
        // it at once, even though the request is still pending; a failed request removes it again.
        Constants.addLocationGeoBoundary(geoBoundary, geoBoundary.getOrganizationId());
        Constants.addCustomerGeoBoundary(geoBoundary.getId(), geoBoundary.getDescription(),hasUnreadMailbox(geoBoundary.getId()));
        if (getActivity() != null) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.main_content);
            if (fragment instanceof LocationListFragment) {
                // Detaching and then attaching the list fragment rebuilds its view, so it shows
                // the entries just added. This is skipped when another fragment fills
                // main_content.
                getActivity().getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
            }
        }

        // The user id is passed for both of the last two arguments. The observer is tied to this
        // fragment's lifecycle.
        viewModel.addCustomerGeoBoundary(geoBoundary.getId(), null, Constants.getUserId(getActivity()), Constants.getUserId(getActivity())).observe(this, resource -> AddLocationFragment.this.handleAddBoundaryResult(resource));
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_location, container, false);
        // Scoping the view model to this fragment keeps it across configuration changes.
        // Registering the fragment as its listener lets it call onSearch, onConfirm, onCancel and
        // onScanQRCode.
        viewModel = ViewModelProviders.of(this).get(AddLocationViewModel.class);
        viewModel.setListener(this);
        binding = FragmentAddLocationBinding.bind(view);
        binding.setAddLocation(viewModel);
        Activity thisActivity = getActivity();
        if (thisActivity != null)
            thisActivity.setTitle(0);

        // The button starts disabled and grey until the pin has exactly six characters.
        binding.searchButton.setEnabled(false);
        if (getContext() != null)
            binding.searchButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.textColorProfile));

        binding.locationPin.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only a length of exactly 6 enables search. For example, "AB12C" or "AB12CDE"
                // leaves it disabled, while "AB12CD" enables it.
                if (s.length() == 6) {
                    binding.searchButton.setEnabled(true);
                    if (getContext() != null)
                        binding.searchButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                }
                else {
                    binding.searchButton.setEnabled(false);
                    if (getContext() != null)
                        binding.searchButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.textColorProfile));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is removed around replace because replace fires afterTextChanged
                // again and would recurse. The text is uppercased in place, so "ab12cd" becomes
                // "AB12CD". Cutting to the old length covers characters that grow when uppercased,
                // such as ß becoming SS.
                binding.locationPin.removeTextChangedListener(this);
                s.replace(0, s.length(), s.toString().toUpperCase().subSequence(0, s.length()));
                binding.locationPin.addTextChangedListener(this);
            }
        });

        // The keyboard's Done key searches only when the button is enabled, which is the same
        // six-character rule.
        binding.locationPin.setOnEditorActionListener(this::onLocationPinEditorAction);
        binding.locationPin.requestFocus();
        GeneralUtils.showKeyboard(getActivity());

        viewModel.setQrCodeSupported(true);
        mapView = binding.mapView;
        // MapView needs onCreate with the saved state before getMapAsync. The map arrives later,
        // so the map field stays null until setupMap runs.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this::setupMap);
        mapView.setClickable(false);

        Slide transition = new Slide();
        transition.setSlideEdge(Gravity.TOP);
        // The slide from the top applies to the next layout changes under rootLayout.
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition);

        return view;
    }

    private boolean onLocationPinEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        // For any other action, or a disabled button, it returns false so the keyboard handles the
        // action as usual.
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.searchButton.isEnabled()) {
            onSearch();
            return true;
        }

        return false;
    }

    private void setupMap(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // The 70 dp bottom padding raises the map's effective centre. Turning off all gestures and
        // buttons makes the map display-only.
        googleMap.setPadding(0, 0, 0, GeneralUtils.convertDpToPx(getResources(), 70));
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * Follows the pin lookup. LOADING sets the searching flag, and ERROR shows a dialog whose
     * dismissal returns to entry and logs the pin. SUCCESS takes the organization's first
     * boundary, tags it with the organization id and shows it; no boundaries gives the invalid-pin
     * dialog.
     */
    private void handleGeoBoundaryResult(FragmentActivity fragmentActivity, String locationPin, Resource<Organization> resource){
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    Organization org = resource.data;
                    List<GeoBoundary> orgGeoBoundaries = org != null ? org.getGeoBoundaries() : null;
                    // The result of the previous search is cleared, so a pin whose organization
                    // has no boundaries leaves the field null.
                    this.geoBoundary = null;
                    if(orgGeoBoundaries != null && !orgGeoBoundaries.isEmpty()) {
                        geoBoundary = orgGeoBoundaries.get(0);
                        geoBoundary.setOrganizationId(org.getId());
                        this.geoBoundary = geoBoundary;
                    }
                    if(geoBoundary != null) {
                        viewModel.setLocationName(geoBoundary.getDescription());
                        viewModel.setLocationAddress(geoBoundary.getGeomName());

                        RoomBanner roomBanner = null;


                        List<Room> rooms = geoBoundary.getRooms();
                        if(rooms != null && rooms.size() > 0) {
                            // When every room's subscription has expired, an alert is shown and
                            // searching stops. The method returns before setShowLocation, so the
                            // result view stays hidden.
                            if(verifyAllRoomsExpired(rooms)) {

                                MessageDialog.newInstance(getString(R.string.error),
                                        getString(R.string.location_subscription_expired_alert),
                                        getString(android.R.string.ok))
                                        .show(fragmentActivity.getSupportFragmentManager(),"LOCATION_ALERT");

                                viewModel.setSearching(false);

                                return;
                            }
                            // Only the first room's banner is used; without a banner, the map
                            // preview is shown.
                            roomBanner = rooms.get(0).getRoomBanner();
                        }
                        if(roomBanner != null) {
                            viewModel.setBannerImage(roomBanner);
                        }
                        else {
                            String latitude = geoBoundary.getLatitude();
                            String longitude = geoBoundary.getLongitude();
                            // Without a centre point, the camera is centred at zoom 17 on bounds
                            // built from the boundary's child boundaries. If the builder got no
                            // points, or the map is not ready yet, the call throws. The catch then
                            // logs it and hides the map view.
                            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                                List<GeoBoundary> geoBoundaryList = geoBoundary != null ? geoBoundary.getGeoBoundaries() : new ArrayList<>();
                                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                GeneralUtils.getLatLonGeoBoundaryList(builder, geoBoundaryList);

                                try {
                                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), 17));
                                } catch (Exception e) {
                                    GeneralUtils.logSentryErrorEvent("map.moveCamera");
                                    binding.mapView.setVisibility(View.GONE);
                                }
                            }
                            else {

                                // The latitude and longitude strings are parsed as doubles for a
                                // marker titled with the description. Both marker and camera are
                                // skipped while the map is still null.
                                LatLng latLng = new LatLng(Double.valueOf(geoBoundary.getLatitude()), Double.valueOf(geoBoundary.getLongitude()));
                                if(map != null) {

                                    map.addMarker(new MarkerOptions().position(latLng).title(geoBoundary.getDescription()));
                                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                                }
                            }

                        }

                        // After this, onBackPressed treats back as a return to pin entry.
                        viewModel.setShowLocation(true);
                    }
                    else {
                        MessageDialog.newInstance(getString(R.string.error),
                                getString(R.string.invalid_location_pin),
                                getString(android.R.string.ok))
                                .setOnDismissListener(this::onBackPressed)
                                .show(getActivity().getSupportFragmentManager(), "ADD LOCATION");
                    }
                    break;

                case ERROR:

                    MessageDialog.newInstance(getString(R.string.error),
                            GeneralUtils.extractErrorMessage(resource.message, getString(R.string.invalid_location_pin)),
                            getString(android.R.string.ok))
                            .setOnDismissListener(this::onBackPressed)
                            .show(getActivity().getSupportFragmentManager(), "ADD LOCATION");
                    Sentry.captureMessage("getGeoBoundaryByLocationNumber(" + locationPin + "):" + resource.message);
                    break;

                case LOADING:
                    viewModel.setSearching(true);
                    break;
            }
        }
    }

    /**
     * Returns true only when every room reports an expired subscription, stopping at the first
     * active one. An empty list would give true, but the caller checks the size first.
     */
    public boolean verifyAllRoomsExpired(List<Room> rooms)
    {
        for(Room room : rooms) {
            if(!room.subscriptionExpired())
                return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            try {
                // A NullPointerException from MapView.onDestroy is logged and swallowed so
                // super.onDestroy still runs.
                mapView.onDestroy();
            } catch (NullPointerException e) {
                Timber.e(e, "Error while attempting MapView.onDestroy(), ignoring exception");
                GeneralUtils.logSentryErrorEvent("Error while attempting MapView.onDestroy(), ignoring exception");
            }
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            // Pause is forwarded before super and resume after it, mirroring each other.
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }


    @Override
    public void onScanQRCode() {
        // Opens the QR scanner with the location title. The two nulls are where AddMachineFragment
        // passes its room and organization id.
        if(getActivity() != null)
            ((MainActivity)getActivity()).openFragment(QRCodeScanFragment.newInstance(R.string.location_add,
                    getString(R.string.qr_code_scan_instruction_location), null, null), true, "QRCodeScan", true);
    }

    @Override
    public void onSearch() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null)
            GeneralUtils.hideKeyboard(getActivity());

        // The pin is uppercased again before the request. The untouched pin goes to the handler
        // only for the log message.
        String locationPin = viewModel.getLocationPin();

        if(!TextUtils.isEmpty(locationPin)) {
            viewModel.getGeoBoundaryByLocationNumber(locationPin.toUpperCase()).observe(this, organizationResource -> AddLocationFragment.this.handleGeoBoundaryResult(fragmentActivity, locationPin, organizationResource));
        }
    }
}
