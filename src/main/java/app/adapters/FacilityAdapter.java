/*
 * Shows a RecyclerView list whose first row is a fixed header and whose other rows are
 * GeoBoundaryData entries sorted by name. Position 0 maps to view type 0 and a HeaderViewHolder.
 * Every later position p maps to boundaries.get(p - 1), so the item count is the list size plus
 * one. Binding stores each boundary's id as the row view's tag, and the row's click handler reads
 * that tag back to report the click to the BoundaryListener, if one is set.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.pojo.GeoBoundaryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.resources2.BoolIds;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;

public class FacilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BoundaryListener listener;
    private ArrayList<GeoBoundaryData> boundaries;

    public FacilityAdapter(ArrayList<GeoBoundaryData> boundaries) {
        // The list must be non-null, because setBoundaries sorts it before storing it.
        setBoundaries(boundaries);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.list_button_item, parent, false);
            return new HeaderViewHolder(view);
        }
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.menu_item_text, parent, false);
        return new BoundaryViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. With three boundaries, positions 1 to 3 get type 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != 0) {
            // The index is offset by one because the header takes position 0, so position 1 shows
            // boundaries.get(0).
            GeoBoundaryData boundary = boundaries.get(position - 1);
            BoundaryViewHolder boundaryHolder = (BoundaryViewHolder) holder;

            // The tag is how BoundaryViewHolder.onClick learns the id, since the holder keeps no
            // reference to the bound data.
            boundaryHolder.itemView.setTag(boundary.getGeoBoundaryId());
            ((BoundaryViewHolder) boundaryHolder).nameView.setText(boundary.getGeoBoundaryName());

            // Both branches set a color on every bind, so a recycled row never keeps the previous
            // item's read or unread color.
            int color = BoolIds.colorRead;
            if (boundary.getHasUnreadNotification()) {
                color = BoolIds.colorUnread;
            }

            ((BoundaryViewHolder) boundaryHolder).nameView.setTextColor(holder.
                    itemView.getResources().getColor(color));
        }
    }

    @Override
    public int getItemCount() {
        // A null list still counts one row, the header.
        return boundaries != null ? boundaries.size() + 1 : 1;
    }

    public void setBoundaries(ArrayList<GeoBoundaryData> boundaries) {
        // The caller's list is sorted in place and the same reference is kept, so later changes
        // the caller makes to that list show up here.
        Collections.sort(boundaries, new BoundaryNameComparator());
        this.boundaries = boundaries;
    }

    public interface BoundaryListener {
        void onHeaderClicked();

        void onBoundaryClicked(int position, String boundaryId);
    }

    public void setListener(BoundaryListener l) {
        this.listener = l;
    }

    public class BoundaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;

        public BoundaryViewHolder(ViewGroup itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            nameView = itemView.findViewById(ViewIds.menu_title);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position passed on is the adapter position, which counts the header, so the
                // first boundary reports 1, not 0.
                String boundaryId = (String) v.getTag();
                // A null or empty tag is ignored, as is any click before a listener is set.
                if (!TextUtils.isEmpty(boundaryId))
                    listener.onBoundaryClicked(getAdapterPosition(), boundaryId);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public HeaderViewHolder(ViewGroup itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onHeaderClicked();
        }
    }

    public class BoundaryNameComparator implements Comparator<GeoBoundaryData> {
        @Override
        public int compare(GeoBoundaryData one, GeoBoundaryData two) {
            // This is plain String.compareTo, so the order is case-sensitive: "Zeta" sorts before
            // "alpha". A null name throws.
            return one.getGeoBoundaryName().compareTo(two.getGeoBoundaryName());
        }
    }
}
