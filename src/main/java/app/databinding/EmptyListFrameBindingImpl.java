/*
 * Implements the empty-list binding for a frame-rooted variant of the layout. Its constructor maps
 * three views, passes the list and the empty container to the superclass, and marks a full rebind.
 * setVariable routes the accountTransactions id to setListener, which only stores the model.
 * Whole-object notifications on observable slot 0 set a dirty bit, and executeBindings just clears
 * the bits, so no view attribute is written from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.telrotro.app.views.EmptyRecyclerView;

import app.resources2.ViewIds;
import app.viewmodel.StoreViewModel;
import com.telrotro.app.BR;

public class EmptyListFrameBindingImpl extends EmptyListBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to the list view and slot 2 to the empty-state container; slot 0 is the
        // root frame.
        sViewsWithIds.put(ViewIds.emptyRecyclerView, 1);
        sViewsWithIds.put(ViewIds.emptyView, 2);
    }

    private final FrameLayout container;
    private long mDirtyFlags = -1L;

    public EmptyListFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmptyListFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[2], (EmptyRecyclerView) bindings[1]);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the full rebind requested here; bit 1 comes from model change
            // notifications.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.accountTransactions == variableId) {
            setListener((StoreViewModel) variable);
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
        return onListenerChanged((StoreViewModel) object, fieldId);
    }

    /**
     * Only a whole-object notification counts; any specific property id returns false and leaves
     * the bits unchanged.
     */
    private boolean onListenerChanged(StoreViewModel listener, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(StoreViewModel listener) {
        this.listModel = listener;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
