/*
 * Binds the login screen's views to a LoginViewModel. The constructor maps the inflated view tree
 * into a six-slot array, keeps the views it needs and schedules a first full bind. Changes to the
 * view model, or to its fields with ids 62 and 96, set bits in mDirtyFlags under the object's
 * lock. executeBindings later takes and clears those bits in one step and refreshes only the views
 * that the set bits cover. The input and password texts go to their edit fields, and the
 * forgot-password text view gets a click listener that calls the current view model.
 */
package com.telrotro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot in the bindings array: the toolbar to 4 and the main
        // content to 5.
        sViewsWithIds.put(com.telrotro.app.AppResourceIds.id.toolbar, 4);
        sViewsWithIds.put(com.telrotro.app.AppResourceIds.id.main_content, 5);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final android.widget.TextView forgotPasswordView;
    // listeners
    private OnClickListenerImpl forgotPasswordListener;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: the highest slot used, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and local field 0 is the view model
        // registered in setLoginViewModel.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (LinearLayout) bindings[5]
            , (Toolbar) bindings[4]
            );
        this.editInput.setTag(null);
        this.editPassword.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.forgotPasswordView = (android.widget.TextView) bindings[3];
        this.forgotPasswordView.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x8, which every mask in executeBindings includes, so the first
        // pass reads and binds all three expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is inside every check mask (0xb, 0xd, 0x9),
                // so one pass refreshes the input, the password and the listener together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings, which clears all of them at
            // once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is accepted, and any other id leaves the binding unchanged and
        // returns false.
        if (79 == variableId) {
            setLoginViewModel((com.telrotro.app.viewModels.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.telrotro.app.viewModels.LoginViewModel LoginViewModel) {
        // Registering in local slot 0 makes later property changes on this object arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so swapping the view model, including to null,
            // rebinds both texts and the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModel((com.telrotro.app.viewModels.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModel(com.telrotro.app.viewModels.LoginViewModel LoginViewModel, int fieldId) {
        // Field id 0 marks the whole object changed, while 62 and 96 each mark one property. For
        // example, id 62 sets 0x2; in executeBindings 0x2 & 0xb is non-zero but 0x2 & 0xd is zero,
        // so only the input field is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id sets no bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change flagged during this pass lands in
            // the cleared word and waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelInput = null;
        java.lang.String loginViewModelPassword = null;
        // Read once into a local so every step of this pass uses the same object even if
        // setLoginViewModel runs meanwhile.
        com.telrotro.app.viewModels.LoginViewModel loginViewModel = mLoginViewModel;
        OnClickListenerImpl loginViewModelOnClickForgotPasswordAndroidViewViewOnClickListener = null;

        // 0xf covers all four bits, so if none is set nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                    // With a null view model the locals stay null, so the fields get null text and
                    // the listener is removed.
                    if (loginViewModel != null) {
                        // read loginViewModel.input
                        loginViewModelInput = loginViewModel.getInput();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (loginViewModel != null) {
                        // read loginViewModel.password
                        loginViewModelPassword = loginViewModel.getPassword();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {



                    if (loginViewModel != null) {
                        // read loginViewModel::onClickForgotPassword
                        loginViewModelOnClickForgotPasswordAndroidViewViewOnClickListener = (((forgotPasswordListener == null) ? (forgotPasswordListener = new OnClickListenerImpl()) : forgotPasswordListener).setValue(loginViewModel));
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editInput, loginViewModelInput);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, loginViewModelPassword);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null here clears any earlier click listener on the view.
            this.forgotPasswordView.setOnClickListener(loginViewModelOnClickForgotPasswordAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.LoginViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the result can be set directly
         * as the click listener.
         */
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever view model was last passed to setValue.
            this.value.onClickForgotPassword(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel
        flag 1 (0x2L): loginViewModel.input
        flag 2 (0x4L): loginViewModel.password
        flag 3 (0x8L): null
    flag mapping end*/
}
