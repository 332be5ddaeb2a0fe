/*
 * Lists Modifier entries as rows whose title and subtitle are string resources looked up by name
 * from each entry's description, with a check icon on the row whose id matches the selected id.
 * setCycles stores the list and measures the tallest texts with off-screen TextViews, so every row
 * gets the same minimum height. It reads the attached RecyclerView, so onAttachedToRecyclerView
 * must run first. setSelectedId rebinds all rows and scrolls to the match a moment later. A row
 * click passes the row's position and its Modifier, taken from the view tag, to the registered
 * listener.
 */
package app.adapters;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.models.Modifier;

import java.util.List;

import app.resources2.ColorIds;
import app.resources2.DimenIds;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import moe.banana.jsonapi2.Resource;

public class CycleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnCycleSelectedListener cycleSelectedListener;

    private List<Modifier> cycles;
    private String selectedId;
    private boolean isWasher;

    private RecyclerView recyclerView;

    /**
     * Starting pixel sizes only: setCycles replaces all four with measured or dimension-resource
     * values, and onBindViewHolder adds them up for each row's minimum height.
     */
    private int subtitleHeight = 20;
    private int itemHeight = 150;
    private int verticalPadding=22;
    private int extraSpacing=15;

    public CycleListAdapter(boolean isWasher) {
        this.isWasher = isWasher;
    }

    /**
     * Reads the text width and padding dimensions, then asks measureMaxHeight for the tallest
     * string over all cycles at 14sp with 1.5 line spacing; setCycles stores the result in
     * itemHeight.
     */
    private int measureTitleHeight(Context context){
        int maxWidth = context.getResources().getDimensionPixelSize(ColorIds.cycle_text_width);
        int padding = context.getResources().getDimensionPixelSize(ColorIds.cycle_padding);
        return  measureMaxHeight(14, ResourcesCompat.getFont(context, DrawableIds.cycle_font), 1.5f, maxWidth, padding, false);
    }

    // isSub true measures the titles, false the "_subtitle" strings
    private int measureMaxHeight(int size, Typeface typeface, float spacing, int maxWidth, int padding, boolean isSub){
        // The context comes from the attached RecyclerView, and the loop reads cycles, so both
        // must be set before this runs.
        Context context = recyclerView.getContext();
        String desc;
        int max = 0;
        for (Modifier m : cycles){
            desc = m.getDesc();
            // When isSub is false, the NONE cycle gets a suffix chosen by isWasher
            // (case-insensitive match). For example, desc "none" on a washer looks up
            // "none_washer_subtitle". A name with no string resource measures as empty text.
            max = Math.max(max, measureTextHeight(lookupString(context, isSub?desc:desc+(desc.equalsIgnoreCase("NONE") ? (isWasher ? "_washer_subtitle" : "_dryer_subtitle") : "_subtitle")), size, typeface, spacing, maxWidth, padding));
        }
        return max;
    }

    /**
     * Same measurement at 20sp with single line spacing; setCycles stores the result in
     * subtitleHeight.
     */
    private int measureSubtitleHeight(Context context){
        int maxWidth = context.getResources().getDimensionPixelSize(ColorIds.cycle_text_width);
        int padding = context.getResources().getDimensionPixelSize(ColorIds.cycle_padding);
        return  measureMaxHeight(20, ResourcesCompat.getFont(context, DrawableIds.cycle_font), 1f, maxWidth, padding, true);

    }

    private String lookupString(Context context, String name){
        // getIdentifier returns 0 when no string resource has this name, and the method then
        // returns an empty string instead of throwing.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : "";
    }

    /**
     * The match ignores case and returns the first hit. A null id never matches, so it gives -1.
     */
    private int indexOfId(String id) {
        for (int i = 0; i < cycles.size(); ++i) {
            if (cycles.get(i).getId().equalsIgnoreCase(id)) {
                return i;
            }
        }
        return -1;
    }

    private void scrollToSelectedPosition() {
        if (cycles != null) {
            int selectedPosition = indexOfId(selectedId);
            // A missing or unmatched selection scrolls to the first row.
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
        return cycles != null ? cycles.size() : 0;
    }

    /**
     * Height in pixels that the text would take in a throwaway TextView laid out with these
     * settings.
     */
    public int measureTextHeight(CharSequence txt, int size, Typeface typeface, float spacing, int maxWidth, int padding){
        return createMeasuredTextView(txt, size, typeface, spacing, maxWidth, padding).getMeasuredHeight();
    }

    public TextView createMeasuredTextView(CharSequence txt, int size, Typeface typeface, float spacing, int maxWidth, int padding){
        Context context = recyclerView.getContext();
        TextView tv = new TextView(context);
        tv.setText(txt);
        tv.setTypeface(typeface);
        // Five extra pixels on each side and bottom padding only; the top padding is zero.
        tv.setPadding(padding+5, 0, padding+5, padding);
        tv.setLineSpacing(0, spacing);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        // AT_MOST lets the text wrap at maxWidth, and UNSPECIFIED height reports the full height
        // of all wrapped lines.
        tv.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return tv;
    }

    /**
     * Needs the adapter already attached to a RecyclerView, because the measuring below reads
     * recyclerView. A null list would fail inside the measuring loop.
     */
    public void setCycles(List<Modifier> cycles) {
        this.cycles = cycles;
        Context context = recyclerView.getContext();
        itemHeight = measureTitleHeight(context);
        subtitleHeight = measureSubtitleHeight(context);
        verticalPadding =context.getResources().getDimensionPixelSize(ColorIds.cycle_vertical_padding);
        extraSpacing=context.getResources().getDimensionPixelSize(ColorIds.cycle_padding);
        notifyDataSetChanged();
    }

    public void setCycleSelectedListener(OnCycleSelectedListener listener) {
        cycleSelectedListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row so the check icon moves. The scroll is posted 300 ms
     * later through a Handler bound to the calling thread's looper.
     */
    public void setSelectedId(String id) {
        this.selectedId = id;
        notifyDataSetChanged();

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

        CycleViewHolder holder = (CycleViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        // The subtitle view is given itemHeight, and the row's minimum height is the sum of all
        // four measured values, so every row is at least that tall.
        holder.getSubtitleView().setHeight(itemHeight);
        holder.itemView.setMinimumHeight(itemHeight+subtitleHeight+verticalPadding+extraSpacing);

        Modifier cycle = cycles.get(position);

        String description = cycle.getDesc();
        String subDescription = description+"_subtitle";

        // The subtitle of the "NONE" cycle needs to match the device type
        if (description.equalsIgnoreCase("NONE"))
        {
            subDescription = description + (isWasher ? "_washer_subtitle"
                                                     : "_dryer_subtitle");
        }

        String title = lookupString(context, description);
        String subtitle = lookupString(context, subDescription);

        // Under a Japanese locale, the MEDIUM cycle shows a fixed Japanese title in place of its
        // resource string.
        if("MEDIUM".equals(description) && AppUtils.isJapanLocale()) {
            title = "よごれレベル2";
        }

        // onClick reads this tag back to report which cycle was tapped.
        holder.itemView.setTag(cycle);
        holder.getTitleView().setText(title);
        holder.getSubtitleView().setText(subtitle);

        if (cycle.getId().equalsIgnoreCase(selectedId)) {
            holder.getIconView().setImageDrawable(context.getResources().getDrawable(DimenIds.ic_check));
        } else {
            // Recycled holders can still show the icon from an earlier row, so unselected rows
            // clear it explicitly.
            holder.getIconView().setImageDrawable(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_item_cycle, parent, false);
        return new CycleViewHolder(view);
    }


    public class CycleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;
        private TextView subtitleView;
        private ImageView iconView;

        public CycleViewHolder(ViewGroup itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            titleView = (TextView) itemView.findViewById(ViewIds.cycle_title);
            subtitleView = (TextView) itemView.findViewById(ViewIds.cycle_subtitle);
            iconView = (ImageView) itemView.findViewById(ViewIds.cycle_selected);

        }

        public TextView getSubtitleView() {
            return subtitleView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public ImageView getIconView() {
            return iconView;
        }

        @Override
        public void onClick(View v) {
            if (cycleSelectedListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION when the holder is no longer
                // bound to a position.
                cycleSelectedListener.onCycleSelected(getAdapterPosition(), (Resource) v.getTag());
            }
        }
    }

    public interface OnCycleSelectedListener {
        void onCycleSelected(int position, Resource cycle);
    }
}
