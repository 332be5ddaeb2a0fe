/*
 * Binds a layout made of a FrameLayout root and a RecyclerView to a LocationViewModel supplied
 * through the roomList variable. The constructor maps two views, hands the RecyclerView to the
 * ListBinding base, then marks itself dirty and schedules a first bind. executeBindings only
 * clears the dirty flags, so no view values are set from the item here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.LocationViewModel;
import com.telrotro.app.BR;

public class FrameBinding extends ListBinding {

    /**
     * Views found by id map to their slot in the bindings array: the RecyclerView takes slot 1,
     * leaving slot 0 for the root container.
     */
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 1);
    }
    // views
    private final android.widget.FrameLayout container;
    // variables
    private long mDirtyFlags = -1L;

    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private boolean onChangeItem(LocationViewModel item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2, so hasPendingBindings reports true until the
        // first executeBindings zeroes them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the roomList variable id is accepted; any other id returns false so the caller
        // knows it was not handled.
        if (BR.roomList == variableId) {
            setItem((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((LocationViewModel) object, fieldId);
    }

    @Override
    public void setItem(LocationViewModel item) {
        // Only stores the reference: with no registration or rebind request, later property
        // changes on the item do not reach onFieldChange through this setter.
        this.item = item;
    }
}
