/*
 * Connects a SelectionViewModel to the auto-recharge views by recording what changed in a bit mask
 * and applying only those parts on the next binding pass. Changes come from setViewModel, or from
 * property notifications that onFieldChange routes to onChangeViewModel; each sets a bit while
 * holding this object's lock. executeBindings takes and clears the mask in one step, reads a value
 * from the model for each set bit, then writes text, visibility and click handlers. Three small
 * listener classes are created once and re-pointed at the current model on later passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.ViewIds;
import app.viewmodel.SelectionViewModel;
import com.telrotro.app.BR;

/**
 * Binds the auto-recharge layout to a SelectionViewModel. Dirty bits: 0x1 view model replaced,
 * 0x2 title text, 0x4 selected amount, 0x8 message text, 0x10 selected, 0x20 full rebind.
 */
public class FragmentAutoRechargeBinding extends BaseDetailBinding {

    /**
     * Lookup table handed to mapBindings so that it can place each listed view into its slot of
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 6 to 9, after the bound views in slots 0 to 5.
        sViewsWithIds.put(ViewIds.rootLayout, 6);
        sViewsWithIds.put(ViewIds.autoRechargeCard, 7);
        sViewsWithIds.put(ViewIds.creditAmountSlider, 8);
        sViewsWithIds.put(ViewIds.frameLayout, 9);
    }
    // views
    private final ScrollView scrollView;
    private final TextView instructionText;
    private final TextView creditAmountText;
    private final TextView paymentMethodView;
    // listeners
    private NextClickListener nextListener;
    private HelpClickListener helpListener;
    private BackClickListener backListener;
    /**
     * Starts with every bit set; the constructor then narrows it to the full-rebind bit through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentAutoRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, matching indices 0 to 9 used by the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentAutoRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view model, registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (CardView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (SeekBar) bindings[8]
            , (FrameLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            );
        // The tags held binding markers for mapBindings; they are cleared once each view has been
        // found.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.instructionText = (TextView) bindings[2];
        this.instructionText.setTag(null);
        this.creditAmountText = (TextView) bindings[3];
        this.creditAmountText.setTag(null);
        this.paymentMethodView = (TextView) bindings[4];
        this.paymentMethodView.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone is enough, because every mask in executeBindings includes it, so the next
            // pass rebinds all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((SelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SelectionViewModel ViewModel) {
        // Registers the model in local slot 0 so its property changes reach onFieldChange; a model
        // registered there before is replaced.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Each mask in executeBindings includes 0x1, so a new model causes every value to be
            // read from it again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass instead of running it now; several changes made before it runs merge
        // into one mask.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SelectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SelectionViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is handled like a replaced model.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.instructions) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.creditAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.lastFour) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showSelectedPayment) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared in one locked step, so a change that arrives during the
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NextClickListener viewModelOnNextClick = null;
        HelpClickListener viewModelOnHelpClick = null;
        BackClickListener viewModelOnBackClick = null;
        java.lang.String viewModelTitleText = null;
        java.lang.String viewModelSelectedItem = null;
        java.lang.String viewModelMessageText = null;
        int viewModelSelectedVisibility = 0;
        SelectionViewModel viewModel = this.viewModel;

        // Example: after setViewModel only 0x1 is set, 0x21 matches, and the listeners are pointed
        // at the new model; with a null model they stay null.
        if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
            // Each listener object is created on first use and afterwards only re-pointed at the
            // current model.
            viewModelOnNextClick = ((nextListener == null) ? (nextListener = new NextClickListener()) : nextListener).setValue(viewModel);
            viewModelOnHelpClick = ((helpListener == null) ? (helpListener = new HelpClickListener()) : helpListener).setValue(viewModel);
            viewModelOnBackClick = ((backListener == null) ? (backListener = new BackClickListener()) : backListener).setValue(viewModel);
        }
        // 0x23 is full rebind, model replaced or title text; a change that sets only 0x8 skips
        // this read.
        if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
            viewModelTitleText = viewModel.getTitleText();
        }
        if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
            viewModelSelectedItem = viewModel.getSelectedItem();
        }
        if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
            viewModelMessageText = viewModel.getMessageText();
        }
        // There is no null check in this condition: a missing model gives false, which hides the
        // payment view.
        if ((dirtyFlags & 0x31L) != 0) {
            boolean viewModelSelected = viewModel != null && viewModel.isSelected();
            viewModelSelectedVisibility = viewModelSelected ? View.VISIBLE : View.GONE;
        }
        // Handlers are set even when null, which clears any handler left from a previous model.
        if ((dirtyFlags & 0x21L) != 0) {
            this.titleView.setOnClickListener(viewModelOnBackClick);
            this.subtitleView.setOnClickListener(viewModelOnNextClick);
            this.paymentMethodView.setOnClickListener(viewModelOnHelpClick);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.instructionText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.creditAmountText, viewModelSelectedItem);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.paymentMethodView, viewModelMessageText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.paymentMethodView.setVisibility(viewModelSelectedVisibility);
        }
    }

    /**
     * Keeps the model so that one instance can be reused across passes; setValue returns null for
     * a null model, so the view then gets no handler.
     */
    public static class NextClickListener implements View.OnClickListener {
        private SelectionViewModel value;
        public NextClickListener setValue(SelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onNextClick(arg0);
        }
    }
    /**
     * Same pattern as NextClickListener, forwarding to onHelpClick.
     */
    public static class HelpClickListener implements View.OnClickListener {
        private SelectionViewModel value;
        public HelpClickListener setValue(SelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onHelpClick(arg0);
        }
    }
    /**
     * Same pattern again, forwarding to onBackClick.
     */
    public static class BackClickListener implements View.OnClickListener {
        private SelectionViewModel value;
        public BackClickListener setValue(SelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBackClick(arg0);
        }
    }
}
