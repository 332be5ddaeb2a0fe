/*
 * Keeps a card layout in step with a CodeEntryViewModel through the bit set mDirtyFlags.
 * setViewModel and the property callbacks OR bits into it under the object lock and request a
 * rebind. executeBindings later takes and clears the bits, reads from the view model only what
 * those bits call for, and writes the results to the views. Click listeners are created once,
 * re-pointed at the current view model on each bind, and passed to the views as null when none is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.CodeEntryViewModel;
import app.resources2.ViewIds;
import com.telrotro.app.BR;

/**
 * Binds a card to a CodeEntryViewModel, showing its hint, toggling a section on isValid and wiring
 * three click targets.
 */
public class CardItemBinding extends CardLabelBinding  {

    /**
     * Views with no binding expression are found by id. cardView lands in slot 4 of the bindings
     * array, which the constructor casts to CardView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardView, 4);
    }
    // views
    private final ScrollView mboundView0;
    /**
     * Receives the primary click listener and the isValid visibility. mboundView2 below receives
     * the secondary listener and the hint text.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    // listeners
    private CardPrimaryClickListener fieldBinding;
    private CardSecondaryClickListener cardRemoveListener;
    private CardTertiaryClickListener itemBinding;
    /**
     * Bit 0x1 comes from setViewModel or BR._all, and 0x2 from BR.showCreditDebit. The initial -1
     * is replaced by invalidateAll in the constructor before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 to 3 hold the tagged views of the layout, and 4 holds cardView from the id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets the full bind bit, so the first executeBindings writes every view even before a
        // view model arrives.
        invalidateAll();
    }
    /**
     * Id showCreditDebit sets bit 0x2, which is only tested by the 0x7 expansion mask. The url and
     * listeners rebind only on 0x1 or 0x4.
     */
    private boolean onModifyViewModelFields(CodeEntryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.showCreditDebit: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Any other property id returns false, so the change is ignored and no rebind is
        // requested.
        return false;
    }
    @Override
    public void setViewModel(CodeEntryViewModel ViewModel) {
        // Moves the observation in slot 0 to the new view model, so its property changes reach
        // onFieldChange from now on.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announced under BR.paymentMethodSelection, the same id setVariable accepts for this view
        // model.
        notifyPropertyChanged(BR.paymentMethodSelection);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.paymentMethodSelection == variableId) {
            setViewModel((CodeEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full bind bit: 0x5 means the view model or everything, and 0x7 also
            // includes property showCreditDebit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModifyViewModelFields((CodeEntryViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change flagged while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CodeEntryViewModel viewModel = this.viewModel;
        int viewModelExpandedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUrl = null;
        CardPrimaryClickListener localFieldBinding = null;
        CardSecondaryClickListener localCardRemoveListener = null;
        CardTertiaryClickListener localItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0 && (viewModel != null)) {
                viewModelUrl = viewModel.getHint();

                // Each listener is built on the first bind that has a view model and reused after
                // that. setValue only re-points it at the current one.
                if ((fieldBinding) == null) {
                    fieldBinding = new CardPrimaryClickListener();
                }
                localFieldBinding = fieldBinding.setValue(viewModel);

                if ((cardRemoveListener) == null) {
                    cardRemoveListener = new CardSecondaryClickListener();
                }
                localCardRemoveListener = cardRemoveListener.setValue(viewModel);

                if ((itemBinding) == null) {
                    itemBinding = new CardTertiaryClickListener();
                }
                localItemBinding = itemBinding.setValue(viewModel);
            }
            // This is evaluated on any change in 0x7, so the isValid state is always refreshed. A
            // null view model counts as not valid, which gives View.GONE.
            final boolean viewModelExpanded = (viewModel != null) ? viewModel.isValid() : false;
            dirtyFlags |= viewModelExpanded ? 0x10L : 0x8L;
            if (!viewModelExpanded) {
                viewModelExpandedViewVISIBLEViewGONE = View.GONE;
            }
        }

        // When the view model is null, the locals above stay null. This block then clears the
        // three click handlers and the hint text instead of leaving the old view model wired.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(localFieldBinding);
            // mboundView2 gets both the secondary listener and the hint text.
            this.mboundView2.setOnClickListener(localCardRemoveListener);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelUrl);
            this.labelView.setOnClickListener(localItemBinding);
        }
        // Example: a BR.showCreditDebit change leaves dirtyFlags at 0x2. That fails the 0x5 test
        // above but passes this one, so only the visibility of mboundView1 is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(viewModelExpandedViewVISIBLEViewGONE);
        }
    }

    /**
     * Attached to mboundView1, it passes the tapped view to onNextClicked. setValue returns null
     * for a null view model, and setOnClickListener then removes the handler.
     */
    public static class CardPrimaryClickListener implements View.OnClickListener{
        private CodeEntryViewModel viewModel;
        public CardPrimaryClickListener setValue(CodeEntryViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onNextClicked(arg0);
        }
    }

    /**
     * Attached to mboundView2, it forwards taps to onHelpClicked, with the same null rule in
     * setValue.
     */
    public static class CardSecondaryClickListener implements View.OnClickListener{
        private CodeEntryViewModel viewModel;
        public CardSecondaryClickListener setValue(CodeEntryViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onHelpClicked(arg0);
        }
    }

    /**
     * Attached to labelView, it forwards taps to onCancelClicked, with the same null rule in
     * setValue.
     */
    public static class CardTertiaryClickListener implements View.OnClickListener{
        private CodeEntryViewModel viewModel;
        public CardTertiaryClickListener setValue(CodeEntryViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onCancelClicked(arg0);
        }
    }
}
