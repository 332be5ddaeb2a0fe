/*
 * Shows a list of machine cycles, each row with a coloured circle, and marks the rows whose id
 * matches a selected id. setList supplies the cycles. setSelectedId stores the id, rebinds every
 * row so only matching rows get the primary colour, and later scrolls to the first match. The
 * RecyclerView used for scrolling is captured when the adapter is attached, so scrolling depends
 * on an earlier attach. A click passes the row's bound cycle, stored as its tag, to the listener.
 */
package com.telrotro.app.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.models.MachineCycle;

import java.util.List;

public class MachineCyclesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener itemClickListener;
    private List cycles;
    private RecyclerView recyclerView;
    /**
     * Compared to each cycle's id ignoring case; a null id matches nothing.
     */
    private String selectedId;

    /**
     * Looks up a string resource by name in the app's package. getIdentifier returns 0 when no
     * resource has that name, which gives an empty result; a null name also gives an empty result.
     */
    private String resolveStringResource(Context context, String resourceName) {
        if (resourceName == null) return "";
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(resourceName, "string", packageName);
        return resId != 0 ? context.getString(resId) : "";
    }

    /**
     * Linear search that returns the first index whose id equals the given id ignoring case, or
     * -1. A null id never matches, because equalsIgnoreCase(null) is false.
     */
    private int findPositionById(String id) {
        if (this.cycles == null) return -1;
        for (int i = 0; i < this.cycles.size(); i++) {
            MachineCycle cycle = (MachineCycle) this.cycles.get(i);
            if (cycle.getId().equalsIgnoreCase(id)) {
                return i;
            }
        }
        return -1;
    }

    private void scrollToSelectedPosition() {
        if (this.cycles == null) return;
        int position = findPositionById(this.selectedId);
        // When there is no match, the list scrolls back to the top.
        if (position < 0) position = 0;
        this.recyclerView.smoothScrollToPosition(position);
    }


    @Override
    public int getItemCount() {
        return this.cycles != null ? this.cycles.size() : 0;
    }


    /**
     * Returns null when nothing is selected or the id is not in the current list.
     */
    public MachineCycle getSelectedElement() {
        int position = findPositionById(this.selectedId);

        if(position >= 0){
            if (this.cycles != null){
                return (MachineCycle) this.cycles.get(position);
            }
        }

        // Null if not found
        return null;
    }


    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewItemHolder offerHolder = (ViewItemHolder) holder;
        MachineCycle machineCycle = (MachineCycle) this.cycles.get(position);

        // The description is tried first as a resource name, then the name. Example: with a null
        // description and the name Delicate, and no string resource named Delicate, the lookup is
        // empty, so the raw name Delicate is shown.
        String nameKey = machineCycle.getDesc() != null ? machineCycle.getDesc() : machineCycle.getName();
        String resolvedName = resolveStringResource(holder.itemView.getContext(), nameKey);
        String displayName = resolvedName.isEmpty() ? machineCycle.getName() : resolvedName;
        offerHolder.getCycleView().setText(displayName);

        offerHolder.itemView.setTag(machineCycle);

        // The colour is chosen on every bind, so a recycled row does not keep an old selection
        // highlight.
        int color = machineCycle.getId().equalsIgnoreCase(this.selectedId) ? R.color.colorPrimary : R.color.textColorGrayLight;

        color = holder.itemView.getContext().getResources().getColor(color);

        // mutate gives this row its own drawable state, so setting the colour does not also
        // recolour other rows that share the same background resource.
        GradientDrawable innerCircle = (GradientDrawable) offerHolder.getInnerCircleView().getBackground().mutate();

        innerCircle.setColor(color);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup itemMachineCycleList = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_machine_cycle_list, parent, false);

        RecyclerView.ViewHolder machineCycleItemViewHolder = new ViewItemHolder(itemMachineCycleList);

        return machineCycleItemViewHolder;
    }


    public void setList(List<MachineCycle> machineCycles) {
        // The list is stored as given and read directly by later binds and searches.
        this.cycles = machineCycles;

        this.notifyDataSetChanged();
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Rebinds every row so the highlight moves before the scroll.
        this.notifyDataSetChanged();

        // new Handler() uses the calling thread's Looper, so this method must run on a thread that
        // has one, such as the main thread. The scroll runs 300 ms after this call.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MachineCyclesAdapter.this.scrollToSelectedPosition();
            }
        }, 300);
    }


    public interface ItemClickListener {
        void onItemClick(int position, MachineCycle machineCycle);
    }


    public class ViewItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView cycleView;
        private View innerCircleView;

        public ViewItemHolder(ViewGroup itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            this.cycleView = itemView.findViewById(R.id.cycleItem);
            this.innerCircleView = itemView.findViewById(R.id.innerCircle);
        }


        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Passes the tag set in onBindViewHolder, which is the cycle this row last showed.
                itemClickListener.onItemClick(this.getAdapterPosition(), (MachineCycle) v.getTag());
            }
        }


        private TextView getCycleView() {
            return this.cycleView;
        }


        private View getInnerCircleView() {
            return this.innerCircleView;
        }
    }
}
