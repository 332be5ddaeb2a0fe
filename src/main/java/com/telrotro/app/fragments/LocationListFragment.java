/*
 * Lists the customer's saved locations (geo boundaries) and opens the one the user picks. onResume
 * builds the list from Constants, then refreshes the user through getUser, and both result
 * branches build the list again. Tapping a row, or a link id passed to newInstance, fetches that
 * boundary. On success openGeoBoundary asks MainActivity to open a single room or the room list.
 * Swiping a row asks for confirmation, then removes it from Constants and the adapter before
 * telling the server, while Cancel redraws the row. Position 0 is a header that opens
 * AddLocationFragment and is never removed.
 */
package com.telrotro.app.fragments;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.adapters.LocationListAdapter;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentLocationListBinding;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.User;
import com.telrotro.app.pojo.GeoBoundaryData;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.LocationListViewModel;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

public class LocationListFragment extends Fragment {

    private FragmentLocationListBinding binding;
    private LocationListViewModel viewModel;
    /**
     * A new adapter replaces this field each time loadCustomerLocations runs. The swipe callback
     * reads the field when it fires, so it always uses the current adapter.
     */
    private LocationListAdapter adapter;



    /**
     * Results for a tapped or linked boundary. The id is passed along because the response data
     * does not carry it for openGeoBoundary.
     */
    private void handleGeoBoundaryResult(String geoBoundaryId, Resource r) {

        if (r == null) {
            return;
        }

        switch (r.status) {
            case LOADING:
                LoadingDialog.show(getContext(), R.string.please_wait);
                break;

            case SUCCESS:
                LoadingDialog.kill();

                // A null data is passed on as is, and openGeoBoundary then falls back to the room
                // list.
                Organization geoBoundary = (Organization) r.data;

                openGeoBoundary(geoBoundaryId, geoBoundary);
                break;

            case ERROR:
                LoadingDialog.kill();

                System.err.println(r.message);
                Sentry.captureMessage("getGeoBoundary(" + geoBoundaryId + "):" + r.message);
                // On error this screen is popped, but only while the fragment still has an
                // activity.
                FragmentActivity a = getActivity();
                if (a != null) {
                    FragmentManager fm = a.getSupportFragmentManager();
                    fm.popBackStack();
                }
                break;
        }
    }

    //Handle Object Result
    private void handleUserResult(Resource r) {

        if (r == null) {
            return;
        }

        switch (r.status) {
            case LOADING:
                LoadingDialog.show(getContext(), R.string.please_wait);
                break;

            case SUCCESS:
                LoadingDialog.kill();

                User user = (User) r.data;
                // A null user leaves the stored user unchanged, but the list is still rebuilt.
                if (user != null) {
                    Constants.setUser(user);
                }

                // Success and error both rebuild the list, so the list shown never waits on the
                // user fetch.
                loadCustomerLocations();
                break;

            case ERROR:
                LoadingDialog.kill();
                loadCustomerLocations();
                break;

            // Any other status, LOADING included, leaves the screen unchanged.
            default:
                break;
        }
    }


    /**
     * The id is stored under "LINK_GEO_BOUNDARY_ID". onCreateView reads it and clears the
     * arguments.
     */
    public static LocationListFragment newInstance(String geoBoundaryId) {
        LocationListFragment instance = new LocationListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("LINK_GEO_BOUNDARY_ID", geoBoundaryId);
        instance.setArguments(bundle);

        return instance;
    }

    /**
     * Rebuilds the adapter from the cached set and sets the count in the view model. The click
     * listener must be reattached because the adapter is new. The set must be non-null, since its
     * size is read.
     */
    private void loadCustomerLocations() {
        ArrayList<GeoBoundaryData> geoBoundaryList = Constants.getCustomerGeoBoundarySet();
        viewModel.setLocationCount(geoBoundaryList.size());

        adapter = new LocationListAdapter(geoBoundaryList);
        binding.locationList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);

    }

    private void fetchGeoBoundary(String geoBoundaryId) {
        // A null or empty id is ignored, so nothing is fetched.
        if (geoBoundaryId != null && !geoBoundaryId.isEmpty()) {
            viewModel.getGeoBoundary(geoBoundaryId).observe(this, r -> handleGeoBoundaryResult(geoBoundaryId, r));
        }
    }

    /**
     * The fetched result only has to be non-null. The rooms come from the cached boundary in
     * Constants.
     */
    private void openGeoBoundary(String geoBoundaryId, Organization geoBoundary) {
        if (geoBoundary != null && !TextUtils.isEmpty(geoBoundaryId)) {
            GeoBoundary organization = Constants.getGeoBoundary(geoBoundaryId);

            MainActivity a = (MainActivity) getActivity();

            if (a != null) {
                List<Room> rooms = organization.getRooms();
                // Exactly one room opens it directly, unless its subscription has expired; then an
                // alert is shown and the organization is cleared. Zero, null or several rooms open
                // the room list.
                if (rooms != null && rooms.size()==1) {
                    Room r = rooms.get(0);

                    if (r.subscriptionExpired()) {
                        MessageDialog.newInstance(getString(R.string.error),
                                getString(R.string.location_subscription_expired_alert),
                                getString(android.R.string.ok))
                                .show(a.getSupportFragmentManager(), "LOCATION_ALERT");

                        Constants.clearOrganization();
                    } else {
                        // The last id is saved only when navigation goes ahead, not on the
                        // expired-room path.
                        Constants.setLastGeoBoundaryId(a, geoBoundaryId);
                        a.openRoomFragment(geoBoundaryId, r, true, "Room:" + r.getRoomName(), true);
                    }
                } else {
                    Constants.setLastGeoBoundaryId(a, geoBoundaryId);
                    a.openFragment(RoomListFragment.newInstance(geoBoundaryId), true, "RoomList", true);
                }
            }
        } else {
            // A null result or an empty id still opens the room list for that id.
            MainActivity a = (MainActivity) getActivity();
            if (a != null) {
                Constants.setLastGeoBoundaryId(a, geoBoundaryId);
                a.openFragment(RoomListFragment.newInstance(geoBoundaryId), true, "RoomList", true);
            }
        }
    }

    private void setupSwipeToRemove() {
        // Drag flags 0 and both swipe directions mean rows can be swiped but not reordered.
        ItemTouchHelper.SimpleCallback swipeToRemoveCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // The check also covers a position of -1, when the holder is no longer bound.
                // Returning before super keeps the header row from being drawn as it moves.
                if (viewHolder.getAdapterPosition() <= 0) {
                    //Don't allow swipe to remove top header item
                    return;
                }

                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    Paint paint = new Paint();
                    // Opaque red behind the row shows the area uncovered by the swipe.
                    paint.setARGB(255, 255, 0, 0);

                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete);

                    // The icon sits 16dp in from the side the swipe uncovered and is centred
                    // vertically. For example, top 100, bottom 228 and icon height 48 give 100 +
                    // (128 - 48) / 2 = 140.
                    if (dX>0) { //Swiping Right
                        c.drawRect((float)itemView.getLeft(), (float) itemView.getTop(), dX,(float)itemView.getBottom(), paint);
                        c.drawBitmap(icon,
                                (float) itemView.getLeft()+ GeneralUtils.convertDpToPx(getResources(), 16),
                                (float) itemView.getTop() + ((float) itemView.getBottom() - itemView.getTop() - icon.getHeight())/2,
                                paint);
                    } else { //Swiping Left
                        // dX is negative here, so right + dX is the left edge of the uncovered
                        // strip.
                        c.drawRect((float)itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(),(float)itemView.getBottom(), paint);
                        c.drawBitmap(icon,
                                (float) itemView.getRight() - GeneralUtils.convertDpToPx(getResources(), 16) - icon.getWidth(),
                                (float) itemView.getTop() + ((float) itemView.getBottom() - itemView.getTop() - icon.getHeight())/2,
                                paint);
                    }
                }

                // super moves the row itself; the background drawn above stays behind it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // get the position from the adapter
                final int position = viewHolder.getAdapterPosition();

                // Swipes at position 0 or -1 get no confirmation dialog.
                if (position > 0) {
                    FragmentActivity a = getActivity();
                    if (a != null) {
                        //Ask user to confirm removal
                        MessageDialog.newInstance(getString(R.string.remove_location),
                                getString(R.string.remove_location_confirmation),
                                getString(android.R.string.ok),
                                getString(android.R.string.cancel),
                                false)
                                .setOnDismissListener(() -> confirmRemove(viewHolder, position))
                                .setOnCancelListener(() -> restoreItem(position))
                                .show(a.getSupportFragmentManager(), "REMOVE_FACILITY");
                    }
                }
            }

            private void confirmRemove(RecyclerView.ViewHolder viewHolder, final int position) {
                // The row's tag is read as the geo boundary id.
                String geoBoundaryId = (String) viewHolder.itemView.getTag();
                String lastId = Constants.getLastGeoBoundaryId(getContext());
                // Clears the stored last id when it matches the removed location, so it never
                // points at a deleted entry.
                if (lastId != null
                        && !TextUtils.isEmpty(lastId)
                        && lastId.equals(geoBoundaryId)) {
                    //Remove stored last geoBoundary
                    Constants.setLastGeoBoundaryId(getContext(), null);
                }

                // Local state changes first, and only when Constants reports a removal. The server
                // call comes last, and its result is ignored by onRemoveResult.
                if (Constants.removeCustomerGeoBoundary(geoBoundaryId)) {
                    Constants.removeGeoBoundary(geoBoundaryId);
                    adapter.setGeoBoundaryList(Constants.getCustomerGeoBoundarySet());

                    // notify the adapter
                    adapter.notifyItemRemoved(position);

                    // The outer fragment is named as lifecycle owner because "this" here is the
                    // swipe callback.
                    viewModel.removeCustomerGeoBoundary(geoBoundaryId, Constants.getUserId(getActivity())).observe(LocationListFragment.this, this::onRemoveResult);
                }
            }

            private void restoreItem(final int position) {
                // Rebinding the position moves the swiped row back into view.
                adapter.notifyItemChanged(position);
            }

            private void onRemoveResult(Resource r) {
                //Do nothing
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToRemoveCallback);
        itemTouchHelper.attachToRecyclerView(binding.locationList);
    }

    /**
     * Item clicks fetch the boundary before opening it. The header click opens the add-location
     * screen without a fetch.
     */
    private LocationListAdapter.ItemClickListener itemClickListener = new LocationListAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position, String geoBoundaryId) {
            //Handle item click
            fetchGeoBoundary(geoBoundaryId);
        }

        @Override
        public void onHeaderClick() {
            //Handle click
            MainActivity a = (MainActivity) getActivity();
            if (a != null) {
                a.openFragment(AddLocationFragment.newInstance(), true, "AddLocation", true);
            }
        }
    };



    //Load User
    private void fetchUser() {
        // The user id comes from Constants, and the result updates the stored user and rebuilds
        // the list.
        viewModel.getUser(Constants.getUserId(getContext())).observe(this, r -> this.handleUserResult(r));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_location_list, container, false);

        viewModel = ViewModelProviders.of(this).get(LocationListViewModel.class);
        binding = FragmentLocationListBinding.bind(v);
        binding.setLocationList(viewModel);

        Bundle b = getArguments();
        String linkGeoBoundaryId = "";
        if (b!=null) {
            linkGeoBoundaryId = b.getString("LINK_GEO_BOUNDARY_ID", "");
            // Clearing the arguments means a rebuilt view does not handle the same link again.
            b.clear();
        }

        //Init LocationList
        binding.locationList.setHasFixedSize(true);
        LinearLayoutManager rlm = new LinearLayoutManager(getActivity());
        binding.locationList.setLayoutManager(rlm);
        binding.locationList.setBackgroundColor(getResources().getColor(R.color.grey_200));

        setupSwipeToRemove();

        MainActivity a = (MainActivity) getActivity();
        if (a != null) {
            getActivity().setTitle(R.string.app_name);

            // The linked boundary is fetched only while an activity is attached and an id was
            // passed.
            if (!TextUtils.isEmpty(linkGeoBoundaryId)) {
                fetchGeoBoundary(linkGeoBoundaryId);
            }
        }

        // Showing this list resets the current organization each time the view is built.
        Constants.setCurrentOrganizationId(null);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the list reflects locations added or removed elsewhere. It is
        // then rebuilt again once the user fetch ends.
        loadCustomerLocations();
        fetchUser();
    }
}
