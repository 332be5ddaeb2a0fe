/*
 * Shows a list of machine temperature entries, each labelled by a string resource looked up from
 * its text, and highlights and scrolls to the one whose id matches the selected id. Data comes
 * from the constructor or setList. onBindViewHolder resolves the label, tags the row with its item
 * and colours it by comparing ids with selectedId. Row clicks read that tag and pass it with the
 * adapter position to the registered listener. setSelectedId redraws every row and, after a delay,
 * smooth-scrolls the attached RecyclerView to the matching row, so the adapter must be attached
 * before that delay ends.
 */
package com.telrotro.app.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R_2;
import com.telrotro.app.models.MachineTemperature;

import java.util.List;

import moe.banana.jsonapi2.Resource;

public class MachineTempAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ItemClickListener {
        void onItemClick(int position, Resource item);
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;

        public ViewItemHolder(ViewGroup itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            nameView = (TextView)itemView.findViewById(R_2.id.tempName);
        }

        @Override
        public void onClick(View view) {
            // Without a listener the click is ignored; getAdapterPosition can return
            // RecyclerView.NO_POSITION while the row is being removed.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getAdapterPosition(), (Resource)view.getTag());
            }
        }
    }

    /**
     * Null until a non-empty list is given; getItemCount and scrollToSelectedPosition treat null
     * as no rows.
     */
    private List temperatures;
    /**
     * Compared case-insensitively with each item's id; a null value matches no row, so nothing is
     * highlighted.
     */
    private String selectedId;
    private ItemClickListener itemClickListener;
    private RecyclerView recyclerView;

    /**
     * An empty or null list leaves temperatures null instead of storing it.
     */
    public MachineTempAdapter(List<MachineTemperature> temps) {
        if (temps != null && temps.size() > 0) {
            this.temperatures = temps;
        }
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so scrollToSelectedPosition can scroll; it stays null until the adapter is
        // attached.
        this.recyclerView = recyclerView;
    }

    // Looks up a string resource by its name; empty when no such resource exists
    private String resolveStringResource(Context context, String key) {
        // A null key yields the literal text null instead of a lookup.
        if (key == null)
            return "null";

        String package_name = context.getPackageName();
        // getIdentifier returns 0 when no string resource of that name exists in the app package.
        int resId = context.getResources().getIdentifier(key, "string", package_name);

        if (resId != 0) {
            return context.getString(resId);
        } else {
            return "";
        }

    }

    @Override
    public int getItemCount() {
        return temperatures != null ? temperatures.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder)holder;

        ViewItemHolder vih = (ViewItemHolder)vh;

        MachineTemperature machineTemp = (MachineTemperature)temperatures.get(position);

        // The resource name is TEMP_ followed by the item text, so text X is looked up as string
        // TEMP_X; an unknown name shows an empty label.
        String countryID = "TEMP_" + machineTemp.getText();

        // The tag carries the bound item to ViewItemHolder.onClick.
        vih.itemView.setTag(machineTemp);

        String translated = resolveStringResource(vh.itemView.getContext(), countryID);

        vih.nameView.setText(translated);

        Context context = vih.itemView.getContext();
        // Both colour branches are needed because recycled rows keep the colour of their previous
        // item.
        if (machineTemp.getId().equalsIgnoreCase(selectedId)) {
            vih.nameView.setTextColor(context.getResources().getColor(R_2.color.colorPrimary));
        } else {
            vih.nameView.setTextColor(context.getResources().getColor(R_2.color.black));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        ViewGroup vg = (ViewGroup)li.inflate(R_2.layout.item_machine_temperature_list, parent, false);

        ViewItemHolder vih = new ViewItemHolder(vg);
        return vih;
    }

    public void setList(List<MachineTemperature> temps) {
        temperatures = temps;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setSelectedId(String id) {
        selectedId = id;

        // Redraws all rows so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged();

        // Scroll once the list has been redrawn
        Handler handler = new Handler();
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, normally the main thread; the 300 ms delay lets the redraw happen before
        // scrolling.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToSelectedPosition();
            }
        }, 300);
    }

    /**
     * Linear search by case-insensitive id; returns -1 when nothing matches or Id is null, and
     * needs temperatures to be non-null.
     */
    private int indexOfId(String Id) {
        for (int i = 0; i < temperatures.size(); i++) {
            MachineTemperature temperature = (MachineTemperature) temperatures.get(i);
            if (temperature.getId().equalsIgnoreCase(Id)) {
                return i;
            }
        }
        return -1;
    }

    private void scrollToSelectedPosition() {
        if (temperatures == null) {
            return;
        }

        int position = indexOfId(selectedId);
        // An unknown or empty selection scrolls to the top row instead.
        if (position < 0) {
            position = 0;
        }

        recyclerView.smoothScrollToPosition(position);
    }
}
