/*
 * Concrete kiosk deposit binding whose only tracked view is the root FrameLayout; no model value
 * is written to any view. Changes are recorded as bits in mDirtyFlags: invalidateAll and
 * onModelChanged set them under the object lock, and executeBindings clears them.
 * hasPendingBindings therefore reports true exactly while some bit is still set.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.app.viewModels.KioskDepositViewModel;

public class FragmentKioskDepositBindingImpl extends FragmentKioskDepositBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentKioskDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array from the inflated tree, where slot 0 is the root
        // FrameLayout; both lookup tables are null because there are no included layouts and no
        // views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentKioskDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so this replaces the all-ones start value with only
        // the invalidateAll bit 0x2 and schedules the first pass.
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 68 is the only variable id accepted; any other id returns false, telling the caller the
        // value was not taken.
        if (68 == variableId) {
            setKioskDeposit((KioskDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKioskDeposit(@Nullable KioskDepositViewModel KioskDeposit) {
        // Only stores the model; because executeBindings reads nothing from it, no dirty bit is
        // set and no rebind is requested.
        this.mKioskDeposit = KioskDeposit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((KioskDepositViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(KioskDepositViewModel KioskDeposit, int fieldId) {
        // Field id 0 stands for a change of the whole model and sets bit 0x1; other ids return
        // false, so nothing is marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kioskDeposit
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
