/*
 * Shows Temperature items as rows of text taken from a string resource named "TEMP_" plus the
 * item's text, coloured to mark the row whose id matches the selected id. setSelectedId rebinds
 * the rows and, 300 ms later, scrolls to the selected row, or to the first row if none matches.
 * This uses the RecyclerView captured in onAttachedToRecyclerView. A row click passes the position
 * and the tagged Temperature to the registered listener.
 */
package app.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.models.Temperature;

import java.util.List;

import app.resources2.BoolIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import moe.banana.jsonapi2.Resource;

public class TemperatureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnTemperatureSelectedListener selectedListener;

    private List<Temperature> items;
    private RecyclerView recyclerView;
    private String selectedId;

    public TemperatureListAdapter(List<Temperature> items) {
        // A null or empty list leaves items null, so getItemCount reports 0 until setItems is
        // called.
        if (items != null && items.size() > 0) {
            this.items = items;
        }
    }

    /**
     * A null key returns the literal text "null", and a key with no matching string resource
     * returns an empty string.
     */
    private String getLocalizedString(Context context, String desc) {
        if(desc == null) {
            return "null";
        }
        int resId = context.getResources().getIdentifier(desc, "string", context.getPackageName());
        return resId != 0 ? context.getString(resId) : "";
    }

    /**
     * The match ignores case and returns the first hit, or -1. A null id never matches, so it
     * falls to -1.
     */
    private int indexOfId(String id) {
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).getId().equalsIgnoreCase(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Runs from the delayed Runnable, so recyclerView must be attached by then. The null check
     * skips scrolling when there are no items.
     */
    private void scrollToSelectedPosition() {
        if (items != null) {
            int selectedPosition = indexOfId(selectedId);
            if (selectedPosition < 0)
                selectedPosition = 0;

            recyclerView.smoothScrollToPosition(selectedPosition);
        }
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Unlike the constructor, this stores any list as given, including null or empty.
     */
    public void setItems(List<Temperature> items) {

        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnTemperatureSelectedListener listener) {
        selectedListener = listener;
    }

    public void setSelectedId(String id) {
        this.selectedId = id;
        notifyDataSetChanged();

        // Posted through a Handler bound to the calling thread's looper, so the scroll runs 300 ms
        // after the rebind is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToSelectedPosition();
            }
        }, 300);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        TemperatureViewHolder holder = (TemperatureViewHolder) viewHolder;
        Temperature temperature = items.get(position);
        // The resource name is "TEMP_" plus the item's text, e.g. text "COLD" looks up the string
        // named "TEMP_COLD".
        String desc = "TEMP_" + temperature.getText();

        holder.itemView.setTag(temperature);
        desc = getLocalizedString(holder.itemView.getContext(), desc);
        holder.getTextView().setText(desc);

        Context context = holder.itemView.getContext();

        // Both branches set the colour, so a recycled row never keeps the selected colour from an
        // earlier item.
        if (temperature.getId().equalsIgnoreCase(selectedId)) {
            holder.getTextView().setTextColor(context.getResources().getColor(BoolIds.temperature_selected));
        } else {
            holder.getTextView().setTextColor(context.getResources().getColor(BoolIds.temperature_unselected));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_item_temperature, parent, false);
        return new TemperatureViewHolder(view);
    }

    public class TemperatureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textView;

        public TemperatureViewHolder(ViewGroup itemView) {

            super(itemView);

            itemView.setOnClickListener(this);
           textView = (TextView) itemView.findViewById(ViewIds.temperature_text);
        }

        public TextView getTextView() {
            return textView;
        }

        @Override
        public void onClick(View v) {

            if (selectedListener != null) {
                // The tag holds the Temperature bound to this row. getAdapterPosition can be
                // RecyclerView.NO_POSITION if the holder is no longer bound.
                selectedListener.onTemperatureSelected(getAdapterPosition(), (Resource) v.getTag());
            }
        }
    }

    public interface OnTemperatureSelectedListener {
        void onTemperatureSelected(int position, Resource temperature);
    }
}
