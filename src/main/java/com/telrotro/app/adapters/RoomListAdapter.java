/*
 * Lists either rooms or geo boundaries sorted by ordinal value, showing each by name with colours
 * for expired subscriptions and unread mailbox notifications. The constructor fixes the mode by
 * testing the first element's type and fills at most one of roomList and boundaryList; every later
 * method branches on which is non-null. Rows carry their item as the view tag, which the click
 * handler passes with the adapter position to the listener.
 */
package com.telrotro.app.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.Room;

import java.util.Collections;
import java.util.List;

import moe.banana.jsonapi2.Resource;

public class RoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ItemClickListener {
        void onItemClick(int position, Resource resource);
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;

        public ViewItemHolder(ViewGroup itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            nameView = (TextView)itemView.findViewById(R.id.room_name);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getAdapterPosition(), (Resource)view.getTag());
            }
        }
    }

    /**
     * At most one of these is non-null; both stay null for an empty or null input, giving zero
     * rows.
     */
    private List roomList;
    private List boundaryList;
    private ItemClickListener itemClickListener;

    // The list holds either rooms or geo boundaries, decided by its first element
    public RoomListAdapter(List<? extends Resource> rooms) {
        // Only the first element's type is tested, and the caller's list itself is sorted in
        // place.
        if (rooms != null && rooms.size() > 0) {
            if (rooms.get(0) instanceof Room) {
                roomList = rooms;
                Collections.sort(rooms, (a, b) -> compareRooms((Room)a, (Room)b));
            } else {
                boundaryList = rooms;
                Collections.sort(rooms, (a, b) -> compareBoundaries((GeoBoundary) a, (GeoBoundary)b));
            }
        }
    }

    private static int compareRooms(Room a, Room b) {
        // Ascending by ordinal: ordinals 3 and 1 give 2, so the room with 3 sorts after the one
        // with 1.
        return a.getOrdinalValue() - b.getOrdinalValue();
    }

    private static int compareBoundaries(GeoBoundary a, GeoBoundary b) {
        return a.getOrdinalValue() - b.getOrdinalValue();
    }

    /**
     * Null unless the adapter was built from geo boundaries.
     */
    public List<GeoBoundary> getGeoBoundaryList() {
        return boundaryList;
    }

    @Override
    public int getItemCount() {
        if (roomList != null) {
            return roomList.size();
        } else if (boundaryList != null) {
            return boundaryList.size();
        } else {
            return 0;
        }
    }

    /**
     * Null unless the adapter was built from rooms.
     */
    public List<Room> getRoomList() {
        return roomList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder)holder;

        ViewItemHolder vih = (ViewItemHolder)vh;
        String name;
        boolean hasMailboxNotification = false;
        boolean isExpired = false;

        // Room mode wins when set; otherwise boundaryList is read, which is non-null whenever
        // getItemCount was positive.
        if (roomList != null) {
            Room room = (Room) roomList.get(position);
            name = room.getRoomName();
            vih.itemView.setTag(room);
            // The background is reset to white on each room bind so a recycled row loses the grey
            // of an expired room.
            int colorId = R.color.white;
            if (room.subscriptionExpired()) {
                colorId = R.color.grey_200;
            }
            vih.itemView.setBackgroundResource(colorId);

            hasMailboxNotification = room.hasUnreadMailboxNotification();
            isExpired = room.subscriptionExpired();
        } else {
            GeoBoundary boundary = (GeoBoundary) boundaryList.get(position);
            name = boundary.getDescription();

            vih.itemView.setTag(boundary);
            // Boundaries have no expiry, so isExpired stays false for them.
            hasMailboxNotification = boundary.hasUnreadMailboxNotification();
        }

        vih.nameView.setText(name);

        Resources res = vh.itemView.getResources();

        // Expiry outranks notifications: an expired room with unread mail still gets gray text;
        // otherwise unread mail gives the primary colour, else black.
        int colorId = R.color.textColorBlack;
        if (isExpired) {
            colorId = R.color.textColorGray;
        } else if (hasMailboxNotification) {
            colorId = R.color.colorPrimary;
        }

        vih.nameView.setTextColor(res.getColor(colorId));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        ViewGroup vg = (ViewGroup)li.inflate(R.layout.item_room_list, parent, false);

        ViewItemHolder vih = new ViewItemHolder(vg);
        return vih;
    }

    /**
     * Replaces any earlier listener; with none set, row clicks do nothing.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }
}
