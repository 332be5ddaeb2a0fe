/*
 * Lets the user look up a location by a code typed into the input field, preview it on a map that
 * cannot be touched, and then add it to the session. Typing uppercases the text and enables the
 * status view only at six characters. The Done key or onSearch calls fetchMachine, and
 * onGeoBoundaryResult handles each status of its LiveData result: it keeps the first returned
 * boundary in the geoBoundary field, shows its room banner or centres the map on it, and enables
 * the view model. onConfirm needs a successful lookup first, since it dereferences geoBoundary; it
 * records the entry in AppSession and calls fetchItems, whose result goes to onAddBoundaryResult.
 * The fragment's lifecycle methods forward their calls to the MapView.
 */
package app.fragments;

import com.telrotro.app.fragments.BaseFragment;
import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.LoadingDialog;

import logging.Logger;

import app.databinding.MapBinding;
import app.resources2.AppSession;
import app.resources2.BoolIds;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.util.AppUtils;
import app.viewmodel.BrandViewModel;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.GeoBoundaryUnreadMailboxNotification;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.RoomBanner;
import com.telrotro.app.models.User;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import app.data.Resource2;

import com.telrotro.app.interfaces.AddLocationListener;

public class AddLocationFragment extends BaseFragment implements AddLocationListener {

    /**
     * Set in onCreateView. The lifecycle forwards below check it for null, so they do nothing
     * before the view exists.
     */
    private MapView mapView;
    /**
     * Stays null until getMapAsync delivers the map to onMapReady, so a lookup that finishes
     * earlier skips the marker.
     */
    private GoogleMap map;

    private MapBinding binding;
    private BrandViewModel viewModel;
    /**
     * First boundary of the latest successful lookup, or null when that lookup found none;
     * onConfirm and onAddBoundaryResult read it.
     */
    private GeoBoundary geoBoundary;

    public static AddLocationFragment newInstance() {
        AddLocationFragment fragment = new AddLocationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds2.addLocation, container, false);

        viewModel = ViewModelProviders.of(this).get(BrandViewModel.class);
        viewModel.setListener(this);

        binding = MapBinding.bind(root);
        binding.setModel(viewModel);

        FragmentActivity activity = getActivity();
        if (activity != null)
            activity.setTitle(0);

        // The status view starts disabled and painted with the disabled colour until the input
        // reaches six characters.
        binding.statusText.setEnabled(false);

        if (getContext() != null) {
            binding.statusText.setBackgroundColor(
                    ContextCompat.getColor(getContext(), BoolIds.buttonDisabled));
        }

        binding.inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // The watcher is removed while the text is replaced, because replace() would
                // otherwise call afterTextChanged again and recurse without end.
                binding.inputField.removeTextChangedListener(this);
                // Uppercases the whole text in place. subSequence cuts the result back to the old
                // length, because toUpperCase can lengthen text: "ß" (length 1) becomes "SS"
                // (length 2) and only "S" is kept.
                s.replace(0, s.length(), s.toString().toUpperCase().subSequence(0, s.length()));
                binding.inputField.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only exactly six characters enables the view, so five or seven disable it. The
                // later uppercasing does not change the length, so this check stays valid.
                if (s.length() == 6) {
                    binding.statusText.setEnabled(true);

                    if (getContext() != null) {
                        binding.statusText.setBackgroundColor(
                                ContextCompat.getColor(getContext(), BoolIds.buttonEnabled));
                    }
                } else {
                    binding.statusText.setEnabled(false);

                    if (getContext() != null) {
                        binding.statusText.setBackgroundColor(
                                ContextCompat.getColor(getContext(), BoolIds.buttonDisabled));
                    }
                }
            }
        });

        binding.inputField.setOnEditorActionListener(this::onEditorAction);
        binding.inputField.requestFocus();
        AppUtils.showKeyboard(getActivity());

        viewModel.setFavorite(true);

        mapView = binding.mapView;
        mapView.onCreate(savedInstanceState);
        // The map arrives asynchronously in onMapReady. Together with setClickable(false) and the
        // gestures turned off there, the map only shows a preview.
        mapView.getMapAsync(this::onMapReady);
        mapView.setClickable(false);

        // Slide the progress container in from the top
        Slide transition = new Slide();
        transition.setSlideEdge(Gravity.TOP);
        TransitionManager.beginDelayedTransition(binding.progressContainer, transition);

        return root;
    }

    @Override
    public void onDestroy() {

        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (NullPointerException ex) {    // Log and ignore.
                Logger.log(ex, "Error while attempting MapView.onDestroy(), ignoring exception");
                AppUtils.reportError("Error while attempting MapView.onDestroy(), ignoring exception");
            }
        }

        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null)
            mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        // The MapView is paused before the fragment itself, and in onResume it is resumed after
        // it.
        if (mapView != null)
            mapView.onPause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves map state into the same bundle that mapView.onCreate receives as
        // savedInstanceState in onCreateView.
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {

        // Consumes the back press while a result is shown or a lookup is running. It clears the
        // input, reopens the keyboard and resets both flags, so a second back press returns false
        // and leaves it to the caller. It also serves as the dismiss action of the not-found and
        // error dialogs, which returns the screen to code entry.
        if (viewModel.isEnabled() || viewModel.isBusy()) {
            binding.inputField.setText("");

            if (getActivity() != null)
                AppUtils.showKeyboard(getActivity());

            viewModel.setBusy(false);
            viewModel.setEnabled(false);
            return true;
        }
        return false;
    }

    @Override
    public void onCancel() {

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The keyboard is hidden before the pop, while the activity's window is still in use.
            AppUtils.hideKeyboard(activity);
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onSearch() {

        FragmentActivity activity = getActivity();
        if (activity != null)
            AppUtils.hideKeyboard(getActivity());

        // An empty label does nothing. The request gets an uppercased copy, while the label in its
        // original case goes to onGeoBoundaryResult for its error log.
        String locationNumber = viewModel.getContactLabel();
        if (!TextUtils.isEmpty(locationNumber)) {

            // Observed with this fragment as lifecycle owner, so each status (LOADING, SUCCESS,
            // ERROR) reaches onGeoBoundaryResult only while the fragment is active. The captured
            // activity is the one the expired-subscription dialog is shown on.
            viewModel.fetchMachine(locationNumber.toUpperCase()).observe(this,
                    resource -> onGeoBoundaryResult(activity, locationNumber, resource));
        }
    }

    @Override
    public void onConfirm() {

        // If user already added geoboundary entry, skip adding it to user profile
        String name = AppSession.getGeoBoundaryEntryName(geoBoundary.getId());
        // A non-empty stored name means the entry already exists, so the fragment just closes
        // without a server call.
        if (!TextUtils.isEmpty(name)) {

            FragmentActivity activity = getActivity();
            if (activity != null)
                activity.getSupportFragmentManager().popBackStack();

            return;
        }

        // The organization is assigned and the entry is recorded locally before the server call,
        // so the session already reflects the new location while the request is still running. A
        // failed request removes the entry again.
        AppSession.assignOrganization(geoBoundary, geoBoundary.getOrganizationId());
        AppSession.addGeoBoundaryEntry(
                geoBoundary.getId(),
                geoBoundary.getDescription(),
                hasMailboxNotification(geoBoundary.getId()));

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Detaching and attaching the list fragment in one transaction recreates its view
            // while it stays in the container.
            Fragment f = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
            if (f instanceof FacilityListFragment) {
                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .detach(f)
                        .attach(f)
                        .commit();
            }
        }

        // The user id is passed as both the third and the fourth argument; each status of the
        // result goes to onAddBoundaryResult.
        viewModel.fetchItems(geoBoundary.getId(), null,
                AppSession.getUserId(getActivity()),
                AppSession.getUserId(getActivity())).observe(this, this::onAddBoundaryResult);
    }

    @Override
    public void onScanQRCode() {

        FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        ((MainActivity) activity).showFragment(
                QrScanFragment.newInstance(StringRes.scanLocationTitle, getString(StringRes.scanLocationHint), null, null),
                true, "QRCodeScan", true);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Done runs the search only while the status view is enabled, that is at exactly six
        // characters. Any other action returns false so the default editor handling applies.
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.statusText.isEnabled()
        ) {
            onSearch();
            return true;
        }

        return false;
    }

    private void onMapReady(GoogleMap googleMap) {

        map = googleMap;
        // Bottom padding shifts the camera's centre point up by half the padded strip, here 35 dp,
        // so the target stays in the part of the map left visible.
        map.setPadding(0, 0, 0, AppUtils.dpToPx(
                getResources(), 70));    // Visible Map = 70dp from bottom

        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(false);
    }

    private void onGeoBoundaryResult(FragmentActivity activity, String locationNumber,
                                     Resource2<Organization> resource) {

        // A null emission is ignored and leaves the view model as it is.
        if (null == resource)
            return;

        switch (resource.status) {

            case LOADING:
                // The busy flag is set on loading; it is cleared in this method only on the
                // expired-subscription path.
                viewModel.setBusy(true);
                break;

            case SUCCESS:

                List<GeoBoundary> geoBoundaries = null;
                Organization organization = resource.data;
                if (organization != null) {
                    geoBoundaries = organization.getGeoBoundaries();
                }

                // Cleared for every result, so a lookup that finds nothing does not leave the
                // previous boundary for onConfirm. Only the first boundary is used, and it is
                // stamped with the organization id that onConfirm passes to assignOrganization.
                geoBoundary = null;
                if (geoBoundaries != null && !geoBoundaries.isEmpty()) {
                    geoBoundary = geoBoundaries.get(0);
                    geoBoundary.setOrganizationId(organization.getId());
                }

                if (geoBoundary != null) {

                    viewModel.setWebsite(geoBoundary.getDescription());
                    viewModel.setEmail(geoBoundary.getGeomName());

                    RoomBanner brand = null;

                    List<Room> rooms = geoBoundary.getRooms();
                    if (rooms != null && rooms.size() > 0) {

                        // When every room has expired, an alert is shown and the break leaves the
                        // switch early, so the view model is not enabled and the map is not moved.
                        if (allSubscriptionsExpired(rooms)) {
                            MessageDialog.newInstance(getString(StringRes.alertTitle),
                                    getString(StringRes.locationSubscriptionExpired),
                                    getString(android.R.string.ok))
                                    .show(activity.getSupportFragmentManager(), "LOCATION_ALERT");

                            viewModel.setBusy(false);
                            break;
                        }

                        // Otherwise the first room's banner, if it has one, is bound instead of
                        // positioning the map.
                        brand = rooms.get(0).getRoomBanner();
                    }

                    if (brand != null) {
                        viewModel.bindBrand(brand);
                    } else {

                        String latitude = geoBoundary.getLatitude();
                        String longitude = geoBoundary.getLongitude();
                        // Both coordinates arrive as strings. A value that does not parse, such as
                        // "abc", throws inside the try, gets reported and hides the map. A map
                        // that is not ready yet skips the marker.
                        if (!TextUtils.isEmpty(latitude) &&
                                !TextUtils.isEmpty(longitude)) {

                            try {
                                LatLng center = new LatLng(
                                        Double.valueOf(geoBoundary.getLatitude()),
                                        Double.valueOf(geoBoundary.getLongitude()));

                                if (map != null) {
                                    map.addMarker(new MarkerOptions()
                                            .position(center)
                                            .title(geoBoundary.getDescription()));
                                    // Zoom 17 is a street-level view centred on the single point.
                                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 17.0F));
                                }

                            } catch (Exception ex) {
                                AppUtils.reportError("map lat long");
                                binding.mapView.setVisibility(View.GONE);
                            }

                        } else {
                            // Without a point, the camera is centred on the bounds of the nested
                            // boundaries. If no point ends up in the builder, build() throws
                            // IllegalStateException; a null map throws here too. Both are caught,
                            // reported, and hide the map.
                            List<GeoBoundary> geoBoundaryList = geoBoundary != null ? geoBoundary.getGeoBoundaries() : new ArrayList<>();

                            LatLngBounds.Builder build = new LatLngBounds.Builder();
                            AppUtils.includeBoundsPoints(build, geoBoundaryList);

                            try {
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(build.build().getCenter(), 17.0F));
                            } catch (Exception ex) {
                                AppUtils.reportError("map.moveCamera");
                                binding.mapView.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Reached for any found boundary with at least one room that has not expired,
                    // or with no rooms, whether it was branded or mapped. This makes the next
                    // onBackPressed consume the back press.
                    viewModel.setEnabled(true);

                } else {
                    // No organization, or an empty boundary list, is treated as not found.
                    MessageDialog.newInstance(getString(StringRes.alertTitle),
                            getString(StringRes.locationNotFound),
                            getString(android.R.string.ok))
                            .setOnDismissListener(this::onBackPressed)
                            .show(getActivity().getSupportFragmentManager(), "ADD LOCATION");
                }
                break;

            case ERROR:

                // The dialog shows the message taken from resource.message, or the not-found text
                // as fallback.
                MessageDialog.newInstance(getString(StringRes.alertTitle),
                        AppUtils.getJsonMessage(resource.message,
                                getString(StringRes.locationNotFound)),
                        getString(android.R.string.ok))
                        .setOnDismissListener(this::onBackPressed)
                        .show(getActivity().getSupportFragmentManager(), "ADD LOCATION");

                // The code is logged in the case the user typed, not the uppercased form sent.
                Sentry.captureMessage("getGeoBoundaryByLocationNumber(" + locationNumber + "):" + resource.message);
                break;
        }
    }

    /**
     * Returns true for an empty list, since the loop never runs; the caller only passes non-empty
     * lists.
     */
    public boolean allSubscriptionsExpired(List<Room> rooms) {

        for (Room room : rooms) {
            if (!room.subscriptionExpired())
                return false;
        }

        return true;
    }

    // True when the profile has unread mailbox notifications for the given geo boundary
    private boolean hasMailboxNotification(String geoBoundaryId) {

        // Stops at the first notification whose id equals the given id and whose count is
        // positive. A null notification list gives false.
        boolean hasMailboxNotification = false;
        User profile = AppSession.getProfile();

        if (profile.getMailboxNotifications() != null) {
            for (GeoBoundaryUnreadMailboxNotification notification : profile.getMailboxNotifications()) {

                if (notification.getId().equals(geoBoundaryId) &&
                        notification.getCount() > 0) {
                    hasMailboxNotification = true;
                    break;
                }
            }
        }

        return hasMailboxNotification;
    }

    private void onAddBoundaryResult(Resource2<?> resource) {

        if (null == resource)
            return;

        switch (resource.status) {
            case LOADING:
                // A loading dialog covers the screen while the entry is being added.
                LoadingDialog.show(getContext(), StringRes.addingLocation);
                break;

            case SUCCESS:
                // On success the dialog closes and the fragment leaves the back stack. The entry
                // recorded in onConfirm stays.
                LoadingDialog.kill();

                getActivity().getSupportFragmentManager().popBackStack();

                break;

            case ERROR:
                LoadingDialog.kill();
                // Removes the entry under the id geoBoundary holds now, which is the one onConfirm
                // recorded unless a newer lookup replaced it.
                AppSession.removeGeoBoundaryEntry(geoBoundary.getId());

                Toast.makeText(getActivity(),
                        resource.message == null ? "ERROR: addCustomerGeoBoundary" : resource.message,
                        Toast.LENGTH_LONG).show();

                // This reads geoBoundary when the result arrives, so a newer lookup in the
                // meantime would change which id is removed above and logged.
                Sentry.captureMessage("addCustomerGeoBoundary(" + geoBoundary.getId() + "):" + resource.message);
                break;
        }
    }
}
