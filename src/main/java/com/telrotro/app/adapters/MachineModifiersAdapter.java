/*
 * Lists machine modifier options, each with a title and a subtitle looked up from string resources
 * by a name built from the modifier's desc, and a check mark on the selected id. setList measures
 * the tallest title text and the tallest subtitle text once, so every row gets the same height.
 * Both setList and setSelectedId use the attached RecyclerView, so the adapter must be attached
 * before either is called.
 */
package com.telrotro.app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.models.MachineModifier;
import com.telrotro.app.utilities.GeneralUtils;

import java.util.List;

import moe.banana.jsonapi2.Resource;

public class MachineModifiersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<MachineModifier> modifiers;
    private RecyclerView recyclerView;
    private ItemClickListener itemClickListener;
    private String selectedId;
    private boolean washer;
    /**
     * Default sizes that apply until setList replaces them with measured values and dimension
     * resources.
     */
    private int subtitleHeight = 20;
    private int titleHeight = 150;
    private int circleSize = 22;
    private int padding = 15;

    public MachineModifiersAdapter(boolean washer) {
        this.washer = washer;
    }

    /**
     * Measures subtitle strings (isSubtitle false adds the subtitle suffix) at 14sp with 1.5 line
     * spacing; onBindViewHolder applies the result as the subtitle view's height.
     */
    private int measureTitleHeight(Context context){
        int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.machine_modifier_view_width);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.machine_modifier_view_padding);

        return measureMaxTextHeight(14, ResourcesCompat.getFont(context, R.font.als_font_bold), 1.5f, maxWidth, padding, false);
    }

    private int measureMaxTextHeight(int textSize, Typeface typeface, float lineSpacing, int maxWidth, int padding, boolean isSubtitle){
        Context context = recyclerView.getContext();
        int maxHeight = 0;

        for (MachineModifier modifier : modifiers){
            // With isSubtitle true the suffix is empty, so the plain desc, which is the title
            // resource name, is measured. A NONE modifier uses a washer or dryer specific
            // subtitle.
            String suffix = isSubtitle ? "" : (modifier.getDesc().equalsIgnoreCase("NONE") ? (washer ? "_washer_subtitle" : "_dryer_subtitle") : "_subtitle");
            String desc = modifier.getDesc() + suffix;

            String s = getStringResource(context, desc);
            int height = getTextHeight(s, textSize, typeface, lineSpacing, maxWidth, padding);

            maxHeight = Math.max(maxHeight, height);
        }

        return maxHeight;
    }

    private int measureSubtitleHeight(Context context){
        int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.machine_modifier_view_width);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.machine_modifier_view_padding);

        // Measures title strings at 20sp with single line spacing.
        return measureMaxTextHeight(20, ResourcesCompat.getFont(context, R.font.als_font_bold), 1.0f, maxWidth, padding, true);
    }

    private String getStringResource(Context context, String name){
        String packageName = context.getPackageName();
        // getIdentifier returns 0 for an unknown name; an empty string is then returned and
        // measured as a blank line.
        int resourceId = context.getResources().getIdentifier(name, "string", packageName);

        String s = "";
        if (resourceId != 0){
            s = context.getString(resourceId);
        }
        return s;
    }

    /**
     * Case-insensitive match on id; returns -1 when nothing matches, including a null id.
     */
    private int indexOfModifier(String id){
        for (int i = 0; i < modifiers.size(); i++){
            MachineModifier modifier = modifiers.get(i);
            if (modifier.getId().equalsIgnoreCase(id)){
                return i;
            }
        }
        return -1;
    }

    private void scrollToSelected(){
        if (modifiers != null){
            int selectedIndex = indexOfModifier(selectedId);
            // With no match the list scrolls back to the first item.
            selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
            recyclerView.smoothScrollToPosition(selectedIndex);
        }
    }

    @Override
    public int getItemCount() {
        return modifiers != null ? modifiers.size() : 0;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public int getTextHeight(CharSequence text, int textSize, Typeface typeface, float lineSpacing, int maxWidth, int padding){
        TextView view = getTextView(text, textSize, typeface, lineSpacing, maxWidth, padding);
        return view.getMeasuredHeight();
    }

    public TextView getTextView(CharSequence text, int textSize, Typeface typeface, float lineSpacing, int maxWidth, int padding){
        Context context = recyclerView.getContext();
        TextView view = new TextView(context);
        view.setText(text);

        view.setTypeface(typeface);
        // Measured with the same extra 5 pixels of side padding and bottom padding, off screen and
        // never attached.
        view.setPadding(padding + 5, 0, padding + 5, padding);
        view.setLineSpacing(0, lineSpacing);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Width is limited to maxWidth so the text wraps as it would in the row; the height spec
        // with mode 0 is UNSPECIFIED, so the full wrapped height is measured.
        view.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept because measuring and scrolling need its context; setList and setSelectedId fail if
        // called before attachment.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewItemHolder viewHolder = (ViewItemHolder)holder;
        Context context = viewHolder.itemView.getContext();

        viewHolder.subtitleView.setHeight(titleHeight);
        // Minimum row height is the sum of the measured text heights, the check circle size and
        // the padding, so all rows line up.
        viewHolder.itemView.setMinimumHeight(titleHeight + subtitleHeight + circleSize + padding);

        MachineModifier modifier = modifiers.get(position);
        String desc = modifier.getDesc();

        String suffix = "_subtitle";
        if (desc.equalsIgnoreCase("NONE")){
            suffix = washer ? "_washer_subtitle" : "_dryer_subtitle";
        }
        String titleDesc = desc;
        String subtitleDesc = desc + suffix;

        String title = getStringResource(context, titleDesc);
        // In Japanese the MEDIUM title is replaced by a fixed string.
        if ("MEDIUM".equals(titleDesc) && GeneralUtils.isJapanese()){
            title = "よごれレベル2";
        }
        String subtitle = getStringResource(context, subtitleDesc);

        // The tag holds the modifier so the click handler can pass it on.
        viewHolder.itemView.setTag(modifier);
        viewHolder.titleView.setText(title);
        viewHolder.subtitleView.setText(subtitle);

        if (modifier.getId().equalsIgnoreCase(selectedId)){
            viewHolder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.check_active));
        }
        else{
            viewHolder.checkIcon.setImageDrawable(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_machine_modifier_list, parent, false);
        return new ViewItemHolder(view);
    }

    public void setList(List<MachineModifier> modifiers) {
        this.modifiers = modifiers;
        Context context = recyclerView.getContext();
        titleHeight = measureTitleHeight(context);
        subtitleHeight = measureSubtitleHeight(context);
        circleSize = context.getResources().getDimensionPixelSize(R.dimen.machine_modifier_circle_size);
        padding = context.getResources().getDimensionPixelSize(R.dimen.machine_modifier_view_padding);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedId(String id) {
        selectedId = id;
        notifyDataSetChanged();
        // The scroll waits 300 ms so the redraw requested above can happen first; the Handler
        // posts on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToSelected();
            }
        }, 300);
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView titleView;
        private TextView subtitleView;
        private ImageView checkIcon;

        public ViewItemHolder(ViewGroup container) {
            super(container);

            container.setOnClickListener(this);
            titleView = container.findViewById(R.id.modifierTitle);
            subtitleView = container.findViewById(R.id.modifierSubtitle);
            checkIcon = container.findViewById(R.id.selectionCircle);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null){
                // Passes the modifier stored as the row's tag, cast to Resource, together with its
                // adapter position.
                itemClickListener.onItemClick(getAdapterPosition(), (Resource) v.getTag());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, Resource data);
    }
}
