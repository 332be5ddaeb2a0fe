/*
 * Binds the account list fragment layout, whose only mapped view is its root RecyclerView, to an
 * AccountListViewModel variable. The setter only stores the reference: it neither registers for
 * property changes nor requests a rebind, and executeBindings writes no views, only clearing the
 * dirty flags. A view-model change reported through onFieldChange sets bit 0x1, which keeps
 * hasPendingBindings true until the next executeBindings.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.viewModels.AccountListViewModel;

public class FragmentAccountListBindingImpl extends FragmentAccountListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id map; the single slot holds the root
        // RecyclerView.
        sViewsWithIds = null;
    }

    public FragmentAccountListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, which the private constructor casts to RecyclerView as accountList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentAccountListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        this.accountList.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so a binding pass is pending right after
        // construction.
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
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setAccountListViewModel((AccountListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountListViewModel(@Nullable AccountListViewModel AccountListViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mAccountListViewModel = AccountListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAccountListViewModelChanged((AccountListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAccountListViewModelChanged(AccountListViewModel AccountListViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for all properties changing: it sets bit 0x1 and returns true to
            // request a rebind. Any other fieldId returns false.
            case 0: {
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
        synchronized(this) {
            // Clears every pending bit; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountListViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
