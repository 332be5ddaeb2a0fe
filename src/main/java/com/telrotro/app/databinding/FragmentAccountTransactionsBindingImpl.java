/*
 * Binds the account transactions fragment layout to an AccountTransactionsViewModel; the layout is
 * a FrameLayout root holding the list and an empty-state view. The views are located once, through
 * mapBindings, into a three-slot array and then kept in fields. The setter only stores the view
 * model and executeBindings writes no views, so the dirty-flag word serves only to report pending
 * work. invalidateAll sets 0x2, a reported view-model change sets 0x1, and executeBindings clears
 * both.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.AccountTransactionsViewModel;
import com.telrotro.app.views.EmptyRecyclerView;

public class FragmentAccountTransactionsBindingImpl extends FragmentAccountTransactionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 holds the transactions list and slot 2 the empty view; slot 0, the root, is not
        // keyed by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R_2.id.my_transactions_list, 1);
        sViewsWithIds.put(R_2.id.empty_view, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentAccountTransactionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, whose order must match the casts in the private constructor, where slot 2
        // is passed first as emptyView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAccountTransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (EmptyRecyclerView) bindings[1]
            );
        // The root is kept in a private field, since the parent type exposes only the two child
        // views.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so a binding pass is pending once the object is constructed.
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
        // Only variable id 4 is accepted; for any other id the method stores nothing and returns
        // false.
        if (4 == variableId) {
            setAccountTransactions((AccountTransactionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountTransactions(@Nullable AccountTransactionsViewModel AccountTransactions) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mAccountTransactions = AccountTransactions;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAccountTransactionsViewModelChanged((AccountTransactionsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAccountTransactionsViewModelChanged(AccountTransactionsViewModel AccountTransactionsViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 reports that all properties changed: it sets bit 0x1 and returns true so
            // that a rebind follows. Any other fieldId returns false.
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
            // Clears all bits; no view is written from the view model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountTransactions
        flag 1 (0x2L): null
    flag mapping end*/
}
