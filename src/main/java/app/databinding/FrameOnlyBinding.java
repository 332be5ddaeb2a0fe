/*
 * Binds a layout whose one mapped view is a frame container. It keeps the usual dirty-flag
 * bookkeeping, but executeBindings only clears the flags and never writes to the view.
 * Construction maps the root's views, clears their binding tags and schedules a first rebind
 * through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LookupViewModel;
import com.telrotro.app.BR;

public class FrameOnlyBinding extends BaseDataBinding  {

    /**
     * With a null id table, mapBindings locates the single view by its layout tag alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout frameContainer;

    public FrameOnlyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private FrameOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit from the flag map below. Assigning it instead of
                // OR-ing it drops the all-ones starting value.
                mDirtyFlags = 0x2L;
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((LookupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChanged(LookupViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Raised when a registered LookupViewModel reports that all its properties
                    // changed. The bit only affects hasPendingBindings, because executeBindings
                    // reads no flags.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
