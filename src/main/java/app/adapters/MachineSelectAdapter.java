/*
 * Shows a list of cycles in a RecyclerView and marks the one whose id matches the stored selection
 * with a coloured indicator. setMachines supplies the list and rebinds. setSelectedId stores the
 * selection, rebinds every row so indicators recolour, and then smooth-scrolls to that row after a
 * short delay. Row labels come from looking up the cycle's desc or name as a string resource name.
 * Taps pass the adapter position and the bound Cycle to the registered listener.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.BoolIds;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;

import com.telrotro.app.models.Cycle;

import java.util.List;

public class MachineSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Captured in onAttachedToRecyclerView and read only by scrollToSelected, so a delayed scroll
     * needs the adapter to be attached by then.
     */
    private RecyclerView recyclerView;
    private List<Cycle> machines;
    private OnItemClickListener listener;
    /**
     * Matched case-insensitively against each Cycle id; a null selection matches no row, because
     * equalsIgnoreCase returns false for a null argument.
     */
    private String selectedId;

    public interface OnItemClickListener {
        public void onItemClicked(int adapterPosition, Cycle cycle);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        if (machines != null) {
            return machines.size();
        }
        return 0;
    }

    /**
     * Stores the given list reference and rebinds all rows; a null list makes getItemCount return
     * 0 and every lookup return not-found.
     */
    public void setMachines(List<Cycle> machines) {
        this.machines = machines;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row because any row's indicator colour may change, not just the old and new
     * selection.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();

        // Scroll after the list has had time to rebind.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                scrollToSelected();
            }
        }, 300);
    }

    public String getSelectedId() {
        return selectedId;
    }

    /**
     * An id that is not found (null, or absent from the list) gives -1 and scrolls to row 0
     * instead.
     */
    private void scrollToSelected() {
        if (machines != null) {
            int position = indexOfId(selectedId);
            if (position < 0) {
                position = 0;
            }
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Returns null when no list is set or no cycle id matches the selection.
     */
    public Cycle getSelectedMachine() {
        int position = indexOfId(selectedId);
        return position >= 0 && machines != null ? machines.get(position) : null;
    }

    /**
     * Linear scan; if two cycles share an id (ignoring case), the first one wins.
     */
    private int indexOfId(String id) {
        if (machines == null) {
            return -1;
        }
        for (int i = 0; i < machines.size(); i++) {
            Cycle machine = machines.get(i);
            if (machine.getId().equalsIgnoreCase(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds2.item_cycle, parent, false);
        return new SelectableHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectableHolder h = (SelectableHolder) holder;
        Cycle cycle = machines.get(position);
        // Desc wins over name as the resource key. If the key is null or names no string resource,
        // the raw name is shown, not the desc. For example, desc "x" with no resource called x
        // shows getName().
        String name = cycle.getDesc() != null ? cycle.getDesc() : cycle.getName();
        String resolved = resolveText(holder.itemView.getContext(), name);
        if (resolved.isEmpty()) {
            resolved = cycle.getName();
        }
        h.label.setText(resolved);
        h.itemView.setTag(cycle);
        Context context = holder.itemView.getContext();
        // The selected row gets cycle_selected and the rest get cycle_unselected; mutate() on the
        // next line gives this row's background its own drawable state, so setting its colour does
        // not change rows sharing the same drawable.
        int color = context.getResources().getColor(cycle.getId().equalsIgnoreCase(selectedId) ? BoolIds.cycle_selected : BoolIds.cycle_unselected);
        ((GradientDrawable) h.indicator.getBackground().mutate()).setColor(color);
    }

    /**
     * getIdentifier returns 0 when no string resource has this name, and that case is turned into
     * an empty string for the caller's fallback.
     */
    private String resolveText(Context context, String key) {
        if (key == null) {
            return "";
        }
        String pkg = context.getPackageName();
        int id = context.getResources().getIdentifier(key, "string", pkg);
        return id != 0 ? context.getString(id) : "";
    }

    public class SelectableHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView label;
        private View indicator;

        public SelectableHolder(ViewGroup itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            label = (TextView) itemView.findViewById(ViewIds.cycle_name);
            indicator = itemView.findViewById(ViewIds.cycle_indicator);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The tag is the Cycle stored by onBindViewHolder, so the listener gets the bound
                // item even if the list was replaced after binding.
                listener.onItemClicked(getAdapterPosition(), (Cycle) view.getTag());
            }
        }
    }
}
