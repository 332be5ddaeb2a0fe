package app.fragments;

import com.telrotro.app.fragments.BaseFragment;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrotro.app.adapters.RoomListAdapter;
import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.LoadingDialog;
import app.databinding.ListBinding;
import app.data.Resource2;
import app.resources2.AppSession;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.viewmodel.LocationViewModel;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.MailboxNotification;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.Room;

import io.sentry.Sentry;

import java.util.List;

import moe.banana.jsonapi2.Resource;

/**
 * Shows either the rooms or the child geo boundaries of one geo boundary, whose id comes from the
 * fragment arguments.
 */
public class GeoBoundaryFragment extends BaseFragment{

    private ListBinding binding;
    private LocationViewModel viewModel;
    private String geoBoundaryId;

    /**
     * The id is stored under "GEO_BOUNDARY_ID". onCreateView reads it back with "" as the default,
     * and an empty id skips loading.
     */
    public static GeoBoundaryFragment newInstance(String geoBoundaryId) {
        GeoBoundaryFragment f = new GeoBoundaryFragment();
        Bundle args = new Bundle();
        args.putString("GEO_BOUNDARY_ID", geoBoundaryId);
        f.setArguments(args);
        return f;
    }

    /**
     * The loading dialog is hidden on every success, even with no data. A null organization leaves
     * the list unpopulated. The boundary itself is looked up from AppSession by id, not taken from
     * the organization.
     */
    private void onGeoBoundaryLoaded(Organization organizationRoot, String geoBoundaryId) {
        LoadingDialog.kill();
        if (organizationRoot != null) {
            GeoBoundary geoBoundary = AppSession.getGeoBoundary(geoBoundaryId);
            Activity activity = getActivity();
            if (activity != null)
                activity.setTitle(geoBoundary.getDescription());
            populateRooms(geoBoundary);
        }
    }

    /**
     * Marks every listed room whose id matches, so duplicates are all flagged. Nothing happens for
     * a null id, or when the adapter holds no rooms because it was built from boundaries. The
     * adapter cast relies on populateRooms having set it first.
     */
    private void markRoomUnread(String building) {
        if (building == null)
            return;
        RoomListAdapter adapter = (RoomListAdapter)binding.recyclerView.getAdapter();
        List<Room> rooms = adapter.getRoomList();
        if (rooms != null && !rooms.isEmpty()) {
            for (Room m : rooms) {
                if (m.getId().equals(building)) {
                    m.setHasUnreadMailboxNotification(true);
                }
            }
            adapter.notifyDataSetChanged();
            LoadingDialog.kill();
        }
    }

    /**
     * Same rule as for rooms, applied to the child boundaries. It is a no-op when the adapter was
     * built from rooms.
     */
    private void markGeoBoundaryUnread(String geoBoundary) {
        if (geoBoundary == null)
            return;

        RoomListAdapter adapter = (RoomListAdapter)binding.recyclerView.getAdapter();

        List<GeoBoundary> geoBoundaries = adapter.getGeoBoundaryList();
        if(geoBoundaries != null && !geoBoundaries.isEmpty()) {
            for (GeoBoundary geoBound : geoBoundaries) {
                if (geoBound.getId().equals(geoBoundary)) {
                    geoBound.setHasUnreadMailboxNotification(true);
                }
            }
            adapter.notifyDataSetChanged();
            LoadingDialog.kill();
        }
    }

    /**
     * Rooms take priority. Child boundaries are listed only when the room list is null or empty,
     * so one adapter never holds both.
     */
    private void populateRooms(GeoBoundary geoBoundary) {
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(),
                                                  DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(itemDecoration);

        List<GeoBoundary> boundaries = geoBoundary.getGeoBoundaries();
        List <Room> rooms = geoBoundary.getRooms();
        RoomListAdapter adapter;

        if (rooms != null && rooms.size() > 0) {
            adapter = new RoomListAdapter(rooms);

        }
        else {
            adapter = new RoomListAdapter(boundaries);
        }

        binding.recyclerView.setAdapter(adapter);

        // The listener captures the parent boundary so that a room screen opens with the parent's
        // id.
        adapter.setOnItemClickListener((position, resource) -> onRoomItemClicked(geoBoundary, position, resource));
        // Unread tracking starts only after the adapter is attached, because the mark methods read
        // it back from the RecyclerView.
        observeUnread();
    }

    /**
     * A room with an expired subscription only shows an alert. A child boundary opens a new
     * instance of this fragment on the back stack. Nothing happens once the fragment is detached.
     */
    private void onRoomItemClicked(GeoBoundary geoBoundary, int position, Resource resource) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {

            if (resource instanceof Room) {
                Room room = (Room) resource;

                if (room.subscriptionExpired()) {
                    MessageDialog.newInstance(getString(StringRes.alert_title), getString(StringRes.subscription_expired), getString(android.R.string.ok))
                            .show(activity.getSupportFragmentManager(), "LOCATION_ALERT");
                } else {
                    // The back stack tag is derived from the room name, e.g. "Room:" followed by
                    // "Laundry A".
                    String tag = "Room:" + room.getRoomName();
                    activity.showRoomFragment(geoBoundary.getId(), room, true, tag, true);
                }
            } else if (resource instanceof GeoBoundary) {
                GeoBoundary geoBound = (GeoBoundary)resource;
                GeoBoundaryFragment f = GeoBoundaryFragment.newInstance(geoBound.getId());
                activity.showFragment(f, true, "RoomList", true);
            }
        }
    }

    /**
     * Null resources are ignored. On error, the dialog is hidden and the id and message are logged
     * before the fragment manager call.
     */
    private void handleGeoBoundaryResource(Resource2 resource) {
        if(resource == null) return;
        switch (resource.status) {
            case LOADING: {
                LoadingDialog.show(getContext(), StringRes.loading);
                break;
            }
            case SUCCESS: {
                    Organization organizationRoot = (Organization) resource.data;
                onGeoBoundaryLoaded(organizationRoot, geoBoundaryId);
                break;
            }

            case ERROR: {
                    LoadingDialog.kill();
                    String errorMessage = resource.message;
                    Sentry.captureMessage("getGeoBoundary(" + geoBoundaryId + "):" + errorMessage);
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        manager.popBackStack();
                    }
                break;
            }
        }
    }

    /**
     * Within each notification, unread rooms win. Boundaries are considered only when that
     * notification lists no unread rooms.
     */
    private void handleUnreadResource(Resource2 resource) {
        List<MailboxNotification> unread = (List<MailboxNotification>) resource.data;

        if (unread == null || unread.isEmpty()) {
            return;
        }

        for (MailboxNotification notif : unread) {
            List<Room> unreadRooms = notif.getRoomsWithUnreadNotification();
            List<GeoBoundary> unreadBounds = notif.getGeoBoundariesWithUnreadNotification();

            if (unreadRooms != null && !unreadRooms.isEmpty()) {
                for (Room building : unreadRooms) {
                    markRoomUnread(building.getId());
                }
            }
            else if (unreadBounds != null && !unreadBounds.isEmpty()) {
                for (GeoBoundary bnd : unreadBounds) {
                    markGeoBoundaryUnread(bnd.getId());
                }
            }
        }
    }

    /**
     * An empty id means no load is started and the list stays empty.
     */
    private void observeGeoBoundary() {
        if(!geoBoundaryId.isEmpty()) {
            this.viewModel.loadLocation(geoBoundaryId).observe(this, resource -> {
                handleGeoBoundaryResource(resource);
            });
        }
    }

    private void observeUnread() {
        this.viewModel.loadMachines(geoBoundaryId).observe(this, resource -> {
            handleUnreadResource(resource);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds2.fragment_geo_boundary, container, false);
        Bundle args = getArguments();
        if(args != null) {
            // The id has to be read before observeGeoBoundary below, which uses it.
            geoBoundaryId = args.getString("GEO_BOUNDARY_ID", "");
        }
        this.viewModel = ViewModelProviders.of(this).get(LocationViewModel.class);
        this.binding = ListBinding.inflate(view);
        binding.setItem(viewModel);
        observeGeoBoundary();


        return view;
    }


    @Override
    public void onDestroyView() {
        // Hidden here so that a loading dialog never outlives the view that opened it.
        LoadingDialog.kill();
        super.onDestroyView();
    }

    /**
     * When getBackStackEntryCount() reports 1, the location list is shown instead and the back press is consumed.
     * Otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        MainActivity activity = (MainActivity)getActivity();
        if(activity != null && activity.getSupportFragmentManager().getBackStackEntryCount() == 1)
        {
            activity.getSupportFragmentManager().popBackStackImmediate();
            activity.showFragment(FacilityListFragment.newInstance(""), false, "LocationList", true);
            return true;
        }
        return super.onBackPressed();
    }
}
