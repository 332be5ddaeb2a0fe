/*
 * Binds a layout made of a FrameLayout root, a TextView and a WebView to an
 * AuxFundsLoginViewModel, so that the model's showUnlink field shows one of the two views and
 * hides the other, and clicks on the TextView reach the model's onClickUnlink.
 * setWebViewViewModel, or setVariable with id 159, registers the model in observable slot 0, sets
 * dirty bit 0x1 and requests a rebind. Change notifications from the model set the same bit
 * through onFieldChange. executeBindings later takes the bits and pushes visibility and the click
 * listener onto the views. The mDirtyFlags field is the state these methods share, and every
 * access to it is guarded by synchronized(this).
 */
package com.telrotro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.app.viewModels.AuxFundsLoginViewModel;

public class FragmentCbordBindingImpl extends FragmentCbordBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views found only by
     * id, so mapBindings locates just the three tagged views.
     */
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
    // variables
    private OnClickListenerImpl mWebViewViewModelOnClickUnlinkAndroidViewViewOnClickListener;

    public FragmentCbordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are index 0 for the FrameLayout root, 1 for the TextView and 2 for the
        // WebView, which match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCbordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one observable slot, and slot 0 holds the view model in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each view once the view has been stored
        // in a field.
        this.alreadyConnected.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets both visibilities and the
        // listener even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and the 0x3 mask in executeBindings takes it
                // together with the model bit 0x1, so a full rebind and a model change follow the
                // same path.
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
        // Only variable id 159 belongs to this layout. Any other id returns false so the caller
        // knows the variable was not applied.
        if (159 == variableId) {
            setWebViewViewModel((com.telrotro.app.viewModels.AuxFundsLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebViewViewModel(@Nullable com.telrotro.app.viewModels.AuxFundsLoginViewModel WebViewViewModel) {
        // Moves observation in slot 0 to the new model, and null is accepted. Writing the field
        // afterwards and setting 0x1 ensures the next pass reads this model.
        updateRegistration(0, WebViewViewModel);
        this.mWebViewViewModel = WebViewViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot reports no change.
                return onChangeWebViewViewModel((com.telrotro.app.viewModels.AuxFundsLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebViewViewModel(com.telrotro.app.viewModels.AuxFundsLoginViewModel WebViewViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, meaning the whole object changed, marks the model dirty.
            // Notifications for any other field id return false and cause no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means that a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int webViewViewModelShowUnlinkViewViewGONEViewVISIBLE = 0;
        int webViewViewModelShowUnlinkViewGONEViewVISIBLE = 0;
        boolean webViewViewModelShowUnlink = false;
        com.telrotro.app.viewModels.AuxFundsLoginViewModel webViewViewModel = mWebViewViewModel;
        OnClickListenerImpl webViewViewModelOnClickUnlinkAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, showUnlink stays false and the listener stays null, so the
                // TextView becomes GONE, the WebView VISIBLE and clicks are not handled.
                if (webViewViewModel != null) {
                    // read webViewViewModel.showUnlink
                    webViewViewModelShowUnlink = webViewViewModel.showUnlink;
                    // read (webViewViewModel.onClickUnlink)::(webViewViewModel)
                    webViewViewModelOnClickUnlinkAndroidViewViewOnClickListener = (((mWebViewViewModelOnClickUnlinkAndroidViewViewOnClickListener == null) ? (mWebViewViewModelOnClickUnlinkAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mWebViewViewModelOnClickUnlinkAndroidViewViewOnClickListener).setValue(webViewViewModel));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(webViewViewModelShowUnlink) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read webViewViewModel.showUnlink ? VISIBLE : GONE
                webViewViewModelShowUnlinkViewViewGONEViewVISIBLE = ((webViewViewModelShowUnlink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read webViewViewModel.showUnlink ? GONE : VISIBLE
                webViewViewModelShowUnlinkViewGONEViewVISIBLE = ((webViewViewModelShowUnlink) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with showUnlink true the TextView gets VISIBLE and the WebView GONE. With
            // false the two are swapped. The listener is null whenever the model is null.
            this.alreadyConnected.setOnClickListener(webViewViewModelOnClickUnlinkAndroidViewViewOnClickListener);
            this.alreadyConnected.setVisibility(webViewViewModelShowUnlinkViewViewGONEViewVISIBLE);
            this.webview.setVisibility(webViewViewModelShowUnlinkViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The single cached listener is reused on every pass, and only this target is replaced by
         * setValue.
         */
        private AuxFundsLoginViewModel value;
        /**
         * Returns null for a null model so the view gets no listener, rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(AuxFundsLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and its view to the model that was current at the last binding
            // pass.
            this.value.onClickUnlink(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
