package app.fragments;

import app.viewmodel.HistoryViewModel;

import com.telrotro.app.views.MessageDialog;

import com.telrotro.app.views.LoadingDialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FacilityAdapter;
import app.databinding.RecyclerBinding;
import app.resources2.AppSession;
import app.resources2.BoolIds;
import app.resources2.DimenIds;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.util.AppUtils;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.User;
import com.telrotro.app.pojo.GeoBoundaryData;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import app.data.Resource2;

/**
 * Lists the user's stored geo boundaries from AppSession, handles swipe-to-remove with
 * confirmation, and routes a tap or deep link to a room or room list.
 */
public class FacilityListFragment extends Fragment {
    private HistoryViewModel facilityViewModel;
    private RecyclerBinding binding;
    private FacilityAdapter adapter;

    public static FacilityListFragment newInstance(String geoBoundaryId) {
        FacilityListFragment fragment = new FacilityListFragment();


        // pass the geo boundary id as an argument
        Bundle args = new Bundle();
        // The key must match the one read back in onCreateView; an empty or missing id means no
        // deep link is followed.
        args.putString("LINK_GEO_BOUNDARY_ID", geoBoundaryId);
        fragment.setArguments(args);

        return fragment;
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds2.facilityList, container, false);

        // view model - tie to our fragment lifecycle
        facilityViewModel = ViewModelProviders.of(this).get(HistoryViewModel.class);

        binding = RecyclerBinding.bindView(rootView);
        binding.setModel(facilityViewModel);


        // check if we passed a link
        String linkedId = "";
        Bundle args = getArguments();

        // check if we have a link that
        // can let us go straight to a geo boundary
        if (args != null) {
            // The arguments are cleared after reading so a recreated view does not follow the same
            // link a second time.
            linkedId = args.getString("LINK_GEO_BOUNDARY_ID", "");
            args.clear();
        }


        // improve performance if we know the layout changes won't
        // alter the size of the recycler view
        binding.recyclerView.setHasFixedSize(true);

        // fill out the recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        // getColor(int) without a theme is deprecated on newer APIs, but still returns the
        // resource colour.
        binding.recyclerView.setBackgroundColor(getResources().getColor(BoolIds.listBackground));


        // Swipe handling is attached before any adapter exists; the adapter is created later, in
        // refreshFacilities from onResume.
        setupSwipeToDelete();

        MainActivity mainActivity = (MainActivity)getActivity();
        if (mainActivity != null) {
            mainActivity.setTitle(StringRes.facilitiesTitle);

            // if we have an intent to show a specific
            // geo boundary, go there now
            if (!TextUtils.isEmpty(linkedId)) {
                // The link is followed only when the host is a MainActivity, because routing goes
                // through its fragment methods.
                fetchGeoBoundary(linkedId);
            }
        }

        // clear our previous current organization
        AppSession.setCurrentOrganizationId(null);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is first drawn from the local session data, then observeFacilities asks the
        // server and redraws when results arrive.
        refreshFacilities();
        // Each resume adds another observer to a new LiveData; they are all tied to this
        // fragment's lifecycle, so they stop when it is destroyed.
        observeFacilities();
    }

    // Adapter listener for items on the main list
    private FacilityAdapter.BoundaryListener adapterListener = new FacilityAdapter.BoundaryListener() {
        @Override
        public void onHeaderClicked() {
            MainActivity mainActivity = (MainActivity)getActivity();
            if (mainActivity != null) {
                // This opens AddLocation and adds it to the back stack under the tag
                // "AddLocation".
                mainActivity.showFragment(AddLocationFragment.newInstance(), true, "AddLocation",true);
            }
        }

        @Override
        public void onBoundaryClicked(int position, String id) {
            // The id comes from the adapter row; an empty or null id is ignored in
            // fetchGeoBoundary.
            fetchGeoBoundary(id);
        }
    };



    // Add handler to remove a card on swipe
    private void setupSwipeToDelete() {
        // Drag directions are 0, so rows cannot be reordered; only left and right swipes are
        // enabled.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            // called after swipe
            // ask the user whether to remove it
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Position 0 is the header row, so a swipe on it is ignored and it can never be
                // removed.
                int position = viewHolder.getAdapterPosition();

                // prevent remove dialog on our header
                if (position > 0) {
                    FragmentActivity activity = getActivity();

                    if (activity != null) {
                        // create an alert dialog to ask about removing
                        MessageDialog.newInstance(
                                // title
                                getString(StringRes.removeFacilityTitle),
                                // message
                                getString(StringRes.removeFacilityMessage),
                                // ok label
                                getString(android.R.string.ok),
                                // cancel label
                                getString(android.R.string.cancel),
                                false
                        )
                        // called if the user says ok
                        .setOnDismissListener(() -> removeFacility(viewHolder, position))
                        // called if the user says no - refresh the icon
                        .setOnCancelListener(() -> refreshItem(position))
                        // show the dialog
                        .show(activity.getSupportFragmentManager(), "REMOVE_FACILITY");
                    }
                }
            }

            // control the drawing of the swipe - add a pretty delete icon
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // skip our header
                if (viewHolder.getAdapterPosition() > 0) {
                    // if we're swiping to delete
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        // The icon and red background are drawn behind the row before super moves
                        // it, so they show through the gap the swipe opens.
                        View itemView = viewHolder.itemView;
                        // Height is used to centre the icon vertically; for example, a 120px row
                        // and a 48px icon give a top offset of 36px.
                        float height = (float)itemView.getBottom() - itemView.getTop();

                        Paint p = new Paint();
                        p.setARGB(255, 255,0,0);

                        // The bitmap is decoded again on every draw frame while the swipe is
                        // active.
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), DimenIds.deleteIcon);

                        // slide right to remove
                        if (dX > 0) {
                            // Draw background
                            c.drawRect(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom(), p);

                            // Set the image icon on the left hand side
                            c.drawBitmap(icon,
                                    (float) itemView.getLeft() + AppUtils.dpToPx(getResources(), 16),
                                    itemView.getTop() + ((height - icon.getHeight())/2),
                                    p);
                        } else {
                            // draw remove on the right hand side
                            c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), p);

                            // Set the image icon on the right hand side
                            c.drawBitmap(icon,
                                    (float) itemView.getRight() - AppUtils.dpToPx(getResources(), 16) - icon.getWidth(),
                                    itemView.getTop() + ((height - icon.getHeight())/2),
                                    p);
                        }
                    }

                    // Because super is called only for rows after the header, the header row never
                    // moves visually.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        };

        // apply the actions for the attached recycler
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    // Called with the server result after we remove a facility; nothing to do
    private static void onResultReceived(Resource2<?> resource) {
    }

    // Called when a record is removed
    private void removeFacility(RecyclerView.ViewHolder viewHolder, int position) {
        // grab the id we removed
        String removedId = (String)viewHolder.itemView.getTag();

        // check if it was selected
        String selectedId = AppSession.getLastGeoBoundaryId(getContext());
        // This clears the remembered boundary only when it matches the removed id, so the next
        // launch does not reopen a deleted location.
        if (selectedId != null && !TextUtils.isEmpty(selectedId)) {
            if (selectedId.equals(removedId)) {
                AppSession.setLastGeoBoundaryId(getContext(), null);
            }
        }

        // if we're successful, remove it
        if (AppSession.removeGeoBoundaryEntry(removedId)) {
            // remove the data
            AppSession.removeGeoBoundary(removedId);

            // The adapter gets a new list before notifyItemRemoved, so the item count matches the
            // removal animation.
            adapter.setBoundaries(AppSession.getGeoBoundaryEntries());
            // The adapter position already counts the header, because the header sits at position
            // 0.
            adapter.notifyItemRemoved(position);

            // let the server know
            facilityViewModel.fetchRecord(removedId, AppSession.getUserId(getActivity())).observe(this, FacilityListFragment::onResultReceived);
        }
    }

    // called if we cancel the remove
    // refresh the icon
    private void refreshItem(int position) {
        // A cancelled swipe leaves the row drawn off screen; rebinding it puts it back in place.
        adapter.notifyItemChanged(position);
    }

    // Called when we reload the history
    private void observeFacilities() {
        // On SUCCESS or ERROR the adapter is rebuilt from session data, so a failed fetch still
        // shows the local list.
        facilityViewModel.fetchHistory(AppSession.getUserId(getContext())).observe(this, this::handleFacilitiesResult);
    }

    /**
     * Loads one boundary's organization and routes to it; on error it logs the failure and pops
     * back to the previous screen.
     */
    private void handleBoundaryResult(String geoBoundaryId, Resource2<Organization> resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING: {
                    // LoadingDialog is static here, so show and hide pair across calls without
                    // keeping a reference.
                    LoadingDialog.show(getContext(), StringRes.loading);
                    break;
                }

                case SUCCESS: {
                    LoadingDialog.kill();

                    Organization apiGeoBoundary = resource.data;

                    openLocation(geoBoundaryId, apiGeoBoundary);
                    break;
                }

                case ERROR: {
                    LoadingDialog.kill();
                    System.err.println(resource.message);

                    Sentry.captureMessage("getGeoBoundary("+geoBoundaryId+"):"+ resource.message);

                    // pop back to the last screen on failure
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // This pops the back stack on failure, so a deep link that fails returns
                        // the user to the previous screen.
                        activity.getSupportFragmentManager().popBackStack();
                    }
                    break;
                }
            }
        }
    }
    private void handleFacilitiesResult(Resource2<User> resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING: {
                    LoadingDialog.show(getContext(), StringRes.loading);
                    break;
                }

                case SUCCESS: {
                    LoadingDialog.kill();
                    User guestUser = resource.data;

                    if (guestUser != null) {
                        // Updating the profile may replace the stored boundary entries, so
                        // refreshFacilities must run afterwards to show them.
                        AppSession.setProfileFromUser(guestUser);
                    }

                    refreshFacilities();

                    break;
                }

                case ERROR: {
                    LoadingDialog.kill();
                    refreshFacilities();
                    break;
                }

                default: {
                    break;
                }
            }
        }
    }

    // fill in the data with all our geo boundarys
    private void refreshFacilities() {
        // The adapter is recreated on every refresh, so the listener must be set again each time.
        ArrayList<GeoBoundaryData> data = AppSession.getGeoBoundaryEntries();

        // set our count into the view model
        facilityViewModel.setCount(data.size());

        adapter = new FacilityAdapter(data);

        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(adapterListener);
    }

    private void fetchGeoBoundary(String geoBoundaryId) {
        if (geoBoundaryId != null && !geoBoundaryId.isEmpty()) {
            // The id is captured here because the result callback only receives the resource.
            facilityViewModel.fetchMachine(geoBoundaryId).observe(this, resource -> handleBoundaryResult(geoBoundaryId, resource));
        }
    }

    // called when we click on a location, or link directly to one
    // route to the right location
    private void openLocation(String geoBoundaryId, Organization apiGeoBoundary) {
        // check for room
        if (apiGeoBoundary != null && !TextUtils.isEmpty(geoBoundaryId)) {
            // grab the stored geo boundary
            GeoBoundary geoBoundary = AppSession.getGeoBoundary(geoBoundaryId);
            MainActivity mainActivity = (MainActivity)getActivity();

            if (mainActivity != null) {
                // if we only have one room, go straight there
                List<Room> rooms = geoBoundary.getRooms();
                // Exactly one room skips the room list; zero rooms, several rooms or null rooms
                // fall through to GeoBoundaryFragment.
                if (rooms != null && rooms.size() == 1) {
                    Room room = rooms.get(0);

                    // can't go to the room if its subscription expired
                    if (room.subscriptionExpired()) {
                        MessageDialog.newInstance(
                                // title
                                getString(StringRes.errorTitle),
                                // message
                                getString(StringRes.subscriptionExpiredMessage),
                                // ok label
                                getString(android.R.string.ok)
                        ).show(mainActivity.getSupportFragmentManager(), "LOCATION_ALERT");

                        // An expired room is not opened and the current organization is cleared,
                        // so nothing points at it.
                        AppSession.clearOrganization();
                    } else {
                        // remember this
                        AppSession.setLastGeoBoundaryId(mainActivity, geoBoundaryId);

                        // The tag "Room:" plus the room name identifies this entry in the back
                        // stack.
                        mainActivity.showRoomFragment(geoBoundaryId, room, true, "Room:" + room.getRoomName(), true);
                    }
                    // This return stops the code from also opening the room list below.
                    return;
                }
            }
        }

        // if we're here, either we have a null geo boundary or
        // multiple rooms, so go straight to showing the rooms
        MainActivity mainActivity = (MainActivity)getActivity();
        if (mainActivity != null) {
            AppSession.setLastGeoBoundaryId(mainActivity, geoBoundaryId);

            // This is reached when the data is null, the id is empty, there is not exactly one
            // room, or the host is not a MainActivity; the last boundary is remembered before the
            // list opens.
            mainActivity.showFragment(GeoBoundaryFragment.newInstance(geoBoundaryId), true, "RoomList", true);
        }
    }
}
