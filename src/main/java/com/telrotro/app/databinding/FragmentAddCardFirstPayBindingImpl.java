/*
 * Binds the add-card first-pay fragment layout, a LinearLayout root around a WebView, to an
 * AddCardFirstPayViewModel. The two views come from a two-slot array filled by mapBindings.
 * Storing the view model sets no flag and executeBindings only clears the dirty-flag word, so no
 * view depends on the view model. The flags only drive hasPendingBindings: invalidateAll sets 0x2
 * and a reported view-model change sets 0x1.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.AddCardFirstPayViewModel;

public class FragmentAddCardFirstPayBindingImpl extends FragmentAddCardFirstPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the WebView is keyed by id, into slot 1; the root fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R_2.id.webview, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAddCardFirstPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the private constructor casts slot 1 to WebView and slot 0 to LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAddCardFirstPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (WebView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, marking a pending pass.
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
        // Only variable id 5 is accepted; any other id stores nothing and returns false.
        if (5 == variableId) {
            setAddCardFirstPayViewModel((AddCardFirstPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddCardFirstPayViewModel(@Nullable AddCardFirstPayViewModel AddCardFirstPayViewModel) {
        // A plain assignment: it sets no dirty bit, registers for no changes and requests no
        // rebind.
        this.mAddCardFirstPayViewModel = AddCardFirstPayViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddCardFirstPayViewModelChanged((AddCardFirstPayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAddCardFirstPayViewModelChanged(AddCardFirstPayViewModel AddCardFirstPayViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means every property changed: bit 0x1 is set and true is returned to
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
            // Clearing the flags is the whole binding pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addCardFirstPayViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
