/*
 * Concrete login binding that keeps the login form and LoginViewModel in step in both directions.
 * Model change events arrive through onFieldChange and onModelChanged, which set bits in
 * mDirtyFlags. requestRebind later runs executeBindings, which takes and clears those bits under
 * the lock, reads only the model values whose bits are set, then writes text, visibility and click
 * listeners. In the other direction, two InverseBindingListener fields, attached as text watchers,
 * copy each edit of the input and password fields back into the model.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three layouts carry only an id, not a binding tag, and are placed at slots 6, 7 and 8 of
        // the bindings array.
        sViewsWithIds.put(AppResourceIds.id.input_layout, 6);
        sViewsWithIds.put(AppResourceIds.id.password_layout, 7);
        sViewsWithIds.put(AppResourceIds.id.forgot_password_layout, 8);
    }
    // variables
    @Nullable
    private OnClickListenerImpl forgotPasswordClickListener;
    @Nullable
    private OnClickListenerImpl1 signupClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.input
            //         is viewModel.setInput(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telrotro.app.viewModels.LoginViewModel viewModel = mLoginViewModel;



            // With no model set the edit is not stored anywhere; the field simply keeps its text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setInput(((java.lang.String) (textString)));
            }
        }
    };
    /**
     * Same as the input listener, but feeds editPassword's text to setPassword.
     */
    private androidx.databinding.InverseBindingListener editPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telrotro.app.viewModels.LoginViewModel viewModel = mLoginViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPassword(((java.lang.String) (textString)));
            }
        }
    };

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 5 are the tagged views, from the root LinearLayout to the
        // forgot-password TextView, and 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.hbb20.CountryCodePicker) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // Clears the tags used to find the six tagged views; the three layouts found by id were
        // never tagged.
        this.editInput.setTag(null);
        this.editPassword.setTag(null);
        this.forgotPassword.setTag(null);
        this.loginFrameLayout.setTag(null);
        this.phoneInternationalCode.setTag(null);
        this.signupButton.setTag(null);
        setRootTag(root);
        // Field initializers, including both text listeners, already exist here, so the first pass
        // can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every mask in executeBindings includes it, so the next
                // pass rewrites every bound value; it is also the only kind of pass that attaches
                // the text watchers.
                mDirtyFlags = 0x10L;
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
        // 79 is the only variable id accepted; any other id returns false.
        if (79 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        // Registers the model as observable slot 0 so its change events reach onFieldChange; the
        // 0x1 bit set below lies in every read mask, so all model values are read again.
        updateRegistration(0, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(LoginViewModel LoginViewModel, int fieldId) {
        // Maps each event to one bit: 0 for the whole model and 66, 62 or 96 for single
        // properties, as the flag map below lists; unknown ids return false, so nothing is marked
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelInput = null;
        com.telrotro.app.viewModels.LoginViewModel loginViewModel = mLoginViewModel;
        OnClickListenerImpl loginViewModelOnClickForgotPassword = null;
        java.lang.String loginViewModelPassword = null;
        int loginViewModelIsPhone = 0;
        OnClickListenerImpl1 loginViewModelOnClickLogin = null;

        // 0x1f is the union of all five bits and only guards the reads; the writes below test
        // their own masks again.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners depend only on which model is set, so only the model bit or invalidateAll
            // refresh them; with no model the locals stay null and both views get a null click
            // listener.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel::onClickForgotPassword
                        loginViewModelOnClickForgotPassword = (((forgotPasswordClickListener == null) ? (forgotPasswordClickListener = new OnClickListenerImpl()) : forgotPasswordClickListener).setValue(loginViewModel));
                        // read loginViewModel::onClickLogin
                        loginViewModelOnClickLogin = (((signupClickListener == null) ? (signupClickListener = new OnClickListenerImpl1()) : signupClickListener).setValue(loginViewModel));
                    }
            }
            // Example: an event with field id 62 sets 0x4; 0x4 & 0x15 is nonzero, so input is
            // reread and written, while 0x4 & 0x19 and 0x4 & 0x13 are zero, so password and picker
            // are left alone.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.input
                        loginViewModelInput = loginViewModel.getInput();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.password
                        loginViewModelPassword = loginViewModel.getPassword();
                    }
            }
            // isPhone is read as an int and passed straight to setVisibility, so it must hold a
            // View visibility constant; with no model it stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.isPhone
                        loginViewModelIsPhone = loginViewModel.getIsPhone();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editInput, loginViewModelInput);
        }
        // Text watchers are attached only on an invalidateAll pass; later passes leave the same
        // watchers in place.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, loginViewModelPassword);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.forgotPassword.setOnClickListener(loginViewModelOnClickForgotPassword);
            this.signupButton.setOnClickListener(loginViewModelOnClickLogin);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Uses the same 0x13 mask as the read above, so the value written is never stale from
            // an earlier pass.
            this.phoneInternationalCode.setVisibility(loginViewModelIsPhone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on each pass that refreshes listeners.
         */
        private com.telrotro.app.viewModels.LoginViewModel value;
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.LoginViewModel value) {
            this.value = value;
            // A null model yields null instead of this listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, since the listener is only installed after setValue received
            // a model.
            this.value.onClickForgotPassword(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onClickLogin; executeBindings attaches
     * it to signupButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.LoginViewModel value;
        public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLogin(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel
        flag 1 (0x2L): loginViewModel.isPhone
        flag 2 (0x4L): loginViewModel.input
        flag 3 (0x8L): loginViewModel.password
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
