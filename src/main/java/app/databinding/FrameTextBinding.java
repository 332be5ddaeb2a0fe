/*
 * Binds the receipt frame layout to a ReceiptViewModel: the title text view shows the model's
 * formatTitle(), and the action text view forwards clicks to the model's onPrintClick. setModel or
 * setVariable stores the model, registers it as observed field 0 and sets the model dirty bit.
 * Change notices from the model come back through onFieldChange and set the same bit.
 * executeBindings then snapshots and clears the bits under the lock and rewrites both views
 * whenever the model bit or the invalidate bit is set. One ItemClickListener is created lazily and
 * reused across rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.ReceiptViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;

public class FrameTextBinding extends FrameContainerBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the frame container is found by view id, at slot 3. Slots 0 to 2 (root, title,
        // action) come from the layout's binding tags, which the constructor then clears.
        sViewsWithIds.put(ViewIds.frameContainer, 3);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView titleView;
    private final android.widget.TextView actionView;
    // variables
    private ItemClickListener clickListener;

    public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.actionView = (android.widget.TextView) bindings[2];
        this.actionView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the title and the click listener even
        // if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout has no such variable. A value
        // of the wrong type throws ClassCastException.
        if (BR.findKiosk == variableId) {
            setModel((ReceiptViewModel) variable);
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
    public void setModel(ReceiptViewModel Model) {
        // Registering the new model means its later property changes reach onFieldChange as local
        // field 0.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.findKiosk is the id of the model property that this binding announces when the model
        // is replaced.
        notifyPropertyChanged(BR.findKiosk);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((ReceiptViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChanged(ReceiptViewModel Model, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive while the views are being
            // written set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFormatTitle = null;
        ReceiptViewModel modelReceiptViewModel = model;
        android.view.View.OnClickListener modelOnPrintClickAndroidViewOnClickListenererTypeModelOnPrintClickAndroidViewViewAndroidViewOnClickListener = null;

        // Mask 0x3 covers the model bit and the invalidate bit. With a null model, the title is
        // set to null and no click listener is produced, so the action view's listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                // read model.formatTitle()
                modelFormatTitle = ((modelReceiptViewModel != null) ? modelReceiptViewModel.formatTitle() : null);
            if (modelReceiptViewModel != null) {
                        if (clickListener == null) {
                            clickListener = new ItemClickListener();
                        }
                        modelOnPrintClickAndroidViewOnClickListenererTypeModelOnPrintClickAndroidViewViewAndroidViewOnClickListener = clickListener.setValue(modelReceiptViewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, modelFormatTitle);
            this.actionView.setOnClickListener(modelOnPrintClickAndroidViewOnClickListenererTypeModelOnPrintClickAndroidViewViewAndroidViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private ReceiptViewModel value;
        public ItemClickListener setValue(ReceiptViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller never gets a listener whose onClick would
            // dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // executeBindings only calls setValue with a non-null model, so value is set
                // whenever this listener is attached.
                this.value.onPrintClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
