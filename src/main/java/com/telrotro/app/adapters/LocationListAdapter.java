/*
 * Lists geographic boundaries in name order beneath a fixed header row. Adapter position 0 is
 * always the header, which has its own layout and no data; positions 1 to n map to list indices 0
 * to n-1. Taps on the header and on items go to one listener. Item rows store their boundary id as
 * the view tag, and the click handler reads it back from there.
 */
package com.telrotro.app.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.pojo.GeoBoundaryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LocationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener itemClickListener;
    /**
     * Sorted by name in setGeoBoundaryList; index i appears at adapter position i + 1.
     */
    private ArrayList geoBoundaries;


    public LocationListAdapter(ArrayList<GeoBoundaryData> geoBoundaries) {
        this.setGeoBoundaryList(geoBoundaries);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns view type 0 for position 0 only.
        if (viewType == 0) {
            ViewGroup itemLocationAdd = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_add, parent, false);

            RecyclerView.ViewHolder headerItemViewHolder = new ViewHeaderHolder(itemLocationAdd);

            return headerItemViewHolder;
        } else {
            ViewGroup itemLocationList = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_list, parent, false);

            RecyclerView.ViewHolder locationViewHolder = new ViewItemHolder(itemLocationList);

            return locationViewHolder;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind. Example: with three boundaries, position 2 shows index
        // 1.
        if (position != 0) {
            GeoBoundaryData geoBoundary = (GeoBoundaryData) this.geoBoundaries.get(position - 1);
            ViewItemHolder offerHolder = (ViewItemHolder) holder;

            offerHolder.itemView.setTag(geoBoundary.getGeoBoundaryId());

            offerHolder.getLocationView().setText(geoBoundary.getGeoBoundaryName());

            // Boundaries with an unread notification use the primary colour and the rest use
            // black. The colour is set on every bind because rows are recycled.
            int color = geoBoundary.getHasUnreadNotification() ? R.color.colorPrimary : R.color.textColorBlack;
            offerHolder.getLocationView().setTextColor(holder.itemView.getResources().getColor(color));
        }
    }


    @Override
    public int getItemCount() {
        // The count includes the header, so an empty or null list still gives 1.
        return this.geoBoundaries != null ? 1 + this.geoBoundaries.size() : 1;
    }


    /**
     * Collections.sort orders the given list in place, so the caller's list is reordered and then
     * kept by reference.
     */
    public void setGeoBoundaryList(ArrayList<GeoBoundaryData> list) {
        // Sort array with alphabetical order
        Collections.sort(list, new LocationListAdapter.GeoBoundaryNameComparator());

        // Set boundaries
        this.geoBoundaries = list;
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }


    public interface ItemClickListener {
        void onHeaderClick();


        /**
         * position is the adapter position, which counts the header, so the boundary's list index
         * is position - 1.
         */
        void onItemClick(int position, String geoBoundaryId);
    }


    public class ViewItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView locationView;

        public ViewItemHolder(ViewGroup itemView) {
            super(itemView);

            // The whole row is clickable; its tag is filled on each bind.
            itemView.setOnClickListener(this);
            this.locationView = itemView.findViewById(R.id.location);
        }


        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                String geoBoundaryId = (String) v.getTag();

                if (!TextUtils.isEmpty(geoBoundaryId)) {
                    itemClickListener.onItemClick(this.getAdapterPosition(), geoBoundaryId);
                }
            }
        }


        private TextView getLocationView() {
            return this.locationView;
        }
    }


    public class ViewHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewHeaderHolder(ViewGroup itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onHeaderClick();
            }
        }
    }


    public class GeoBoundaryNameComparator implements Comparator<GeoBoundaryData> {
        @Override
        public int compare(GeoBoundaryData geoBoundary01, GeoBoundaryData geoBoundary02) {
            // String.compareTo orders by character code, so case matters: "Zurich" sorts before
            // "apple".
            return geoBoundary01.getGeoBoundaryName().compareTo(geoBoundary02.getGeoBoundaryName());
        }
    }
}
