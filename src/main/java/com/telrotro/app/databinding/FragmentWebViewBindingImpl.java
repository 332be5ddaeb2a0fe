/*
 * Binds a fragment layout made of a root FrameLayout and one WebView, and tracks whether a rebind
 * is pending through a bitmask of dirty flags. The constructor maps the views and then calls
 * invalidateAll, so a first rebind is always requested. onFieldChange marks the view-model bit
 * when the observed object reports field 0. executeBindings only clears the flags and updates no
 * view. Every read and write of the flags locks on this instance.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.WebViewViewModel;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the WebView in slot 1 of the array that mapBindings fills; slot 0 is the root
        // FrameLayout.
        sViewsWithIds.put(R_2.id.webview, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 is left set and hasPendingBindings
                // returns true until executeBindings zeroes it.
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
        // 159 is the only variable id accepted; any other id changes nothing and returns false.
        if (159 == variableId) {
            setWebViewViewModel((WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebViewViewModel(@Nullable WebViewViewModel WebViewViewModel) {
        this.mWebViewViewModel = WebViewViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebViewViewModel((WebViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebViewViewModel(WebViewViewModel WebViewViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; other ids return false without
        // marking anything.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webViewViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
