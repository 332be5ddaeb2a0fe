/*
 * Binds a layout whose root is itself a RecyclerView, which is passed to the superclass as its
 * single view. With no id map, mapBindings fills one slot from the root alone. The class keeps the
 * same dirty-flag cycle as the other bindings: invalidateAll sets a bit, notifications on
 * observable slot 0 add bit 1, and executeBindings clears them. It writes nothing to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.WelcomeViewModel;
import com.telrotro.app.BR;

public class RecyclerListBindingImpl extends RecyclerBinding2 {

    /**
     * No views are looked up by id, so the map is null.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[0]);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
        // Slot 0 notifications are treated as coming from a welcome view model; the cast throws if
        // another type is registered there.
        return onListChanged((WelcomeViewModel) object, fieldId);
    }

    private boolean onListChanged(WelcomeViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
