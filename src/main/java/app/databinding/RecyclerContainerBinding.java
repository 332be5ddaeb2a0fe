/*
 * Binds the history list layout to a HistoryViewModel; the one bound effect is hiding the inner
 * container layout once the model reports a positive count. setModel registers the model as
 * observed field 0. Its notices arrive in onFieldChange and set the model bit for BR._all or the
 * count bit for BR.locationCount. executeBindings snapshots and clears the bits, then recomputes
 * and writes the visibility whenever the model, count or invalidate bit is set. The title and
 * recycler views are only exposed through the superclass; nothing here writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.HistoryViewModel;
import com.telrotro.app.BR;

public class RecyclerContainerBinding extends RecyclerBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        // The recycler and title views are found by id in slots 2 and 3. The root and the
        // container come from binding tags in slots 0 and 1, and only those two get setTag(null).
        sViewsWithIds.put(ViewIds.titleView, 3);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.LinearLayout containerLayout;

    public RecyclerContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RecyclerContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. Mask 0x7 in executeBindings includes it, so
                // construction always sets the container's visibility once.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false. A value of another type throws ClassCastException.
        if (BR.locationList == variableId) {
            setModel((HistoryViewModel) variable);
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
    public void setModel(HistoryViewModel Model) {
        // Registering means later notices from this model reach onFieldChange as local field 0.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.locationList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((HistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChanged(HistoryViewModel Model, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // count
            case BR.locationCount: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock, so notices that arrive during the write set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCount = 0;
        HistoryViewModel modelHistoryViewModel = model;
        boolean modelCountGt = false;
        int modelCountGtViewGONEViewVISIBLE = 0;

        // With a null model the count reads as 0.
        if ((dirtyFlags & 0x7L) != 0) {



                // read model.count
                modelCount = ((modelHistoryViewModel != null) ? modelHistoryViewModel.getCount() : 0);


                // read (model.count) > (0)
                modelCountGt = (modelCount) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelCountGt) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (model.count) > (0) ? View.GONE : View.VISIBLE
                modelCountGtViewGONEViewVISIBLE = ((modelCountGt) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A count of 3 gives GONE; a count of 0, a negative count or a null model gives
            // VISIBLE.
            this.containerLayout.setVisibility(modelCountGtViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.count
        flag 2 (0x4L): null
        flag 3 (0x8L): (model.count) > (0) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): (model.count) > (0) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
