/*
 * Binds a store-list view model to a scanner layout: click listeners go on the title and the
 * button container, and the model's query goes into a status text. The model sits in observable
 * slot 0. Whole-model notifications set bit 1 and instructions notifications set bit 2.
 * executeBindings takes and clears the bits under the lock, rewires both listeners when bit 1 or 4
 * is set, and refreshes the text when any bit is set. The nested listener classes are reused
 * across passes and forward clicks to the bound model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.resources2.ViewIds;
import app.viewmodel.StoreListViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;

public class ScannerActionBindingImpl extends ScannerLayoutBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the barcode view is found by id, in slot 4; slots 0 to 3 are the root, status text,
        // button container and title.
        sViewsWithIds.put(ViewIds.barcodeView, 4);
    }

    private final LinearLayout container;
    private final TextView statusText;

    /**
     * Created on first need in executeBindings and then kept, so a rebind swaps the model inside
     * the same listener objects instead of allocating new ones.
     */
    private OnPrimaryClickListener primaryListener;
    private OnSecondaryClickListener secondaryListener;

    private long mDirtyFlags = -1L;

    public ScannerActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ScannerActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], (DecoratedBarcodeView) bindings[4], (LinearLayout) bindings[2]);

        title.setTag(null);
        buttonContainer.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        statusText = (TextView) bindings[1];
        statusText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces a full rebind; bit 1 is the model and bit 2 its property instructions.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.QRCodeScan == variableId) {
            setViewModel((StoreListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        return onViewModelChanged((StoreListViewModel) object, fieldId);
    }

    private boolean onViewModelChanged(StoreListViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        // Property instructions only sets bit 2, which the 5 mask excludes, so it refreshes the
        // text but not the click listeners.
        if (fieldId == BR.instructions) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StoreListViewModel model) {
        // Registering on slot 0 lets this model's property changes reach onFieldChange.
        updateRegistration(0, model);
        viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.QRCodeScan);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        StoreListViewModel model = viewModel;
        String query = null;

        OnPrimaryClickListener primaryClick = null;
        OnSecondaryClickListener secondaryClick = null;

        if ((dirtyFlags & 7L) != 0L) {
            // Read whenever any bit is set, so an instructions notification still re-reads
            // getQuery for the status text.
            query = model != null ? model.getQuery() : null;

            // With a null model both click values stay null, and the listener step below then
            // removes any earlier listeners from the views. Example: bit 2 alone gives 2 & 5 = 0,
            // so the listeners are left as they were.
            if ((dirtyFlags & 5L) != 0L && model != null) {
                primaryListener = (primaryListener == null) ? new OnPrimaryClickListener() : primaryListener;
                primaryClick = primaryListener.bind(model);
                secondaryListener = (secondaryListener == null) ? new OnSecondaryClickListener() : secondaryListener;
                secondaryClick = secondaryListener.bind(model);
            }
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.title.setOnClickListener(primaryClick);
            this.buttonContainer.setOnClickListener(secondaryClick);
        }

        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, query);
        }
    }

    public static class OnPrimaryClickListener implements View.OnClickListener {
        private StoreListViewModel model;

        public OnPrimaryClickListener bind(StoreListViewModel model) {
            this.model = model;
            // Returning null for a null model means the caller installs no listener, rather than
            // one whose onClick would dereference a null field.
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on bind having set a non-null model; executeBindings only installs this
            // listener when bind returned it for a non-null model.
            this.model.onCallClicked(view);
        }

    }

    public static class OnSecondaryClickListener implements View.OnClickListener {
        private StoreListViewModel model;

        public OnSecondaryClickListener bind(StoreListViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards clicks on the button container to the model's onMapClicked.
            this.model.onMapClicked(view);
        }

    }

}
