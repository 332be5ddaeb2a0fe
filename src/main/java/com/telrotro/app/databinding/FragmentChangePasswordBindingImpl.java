/*
 * Two-way binds three password fields of a ScrollView layout to a ChangePasswordViewModel. Model
 * to view: onFieldChange turns property notifications into dirty bits, and executeBindings reads
 * only the getters whose bits are set and writes them with TextViewBindingAdapter.setText. View to
 * model: a text watcher on each field calls an InverseBindingListener, which reads the field's
 * text and calls the matching model setter. The bit layout is 0x1 for the whole model, 0x2, 0x4
 * and 0x8 for field ids 35, 92 and 28, and 0x10 for a full invalidation. mDirtyFlags is shared
 * between the UI-side listeners and the binding pass and is always accessed under
 * synchronized(this).
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.app.R_2;
import com.google.android.material.textfield.TextInputEditText;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three TextInputLayouts have no expressions but still need fields, so they are found
        // by id into slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R_2.id.current_password_layout, 4);
        sViewsWithIds.put(R_2.id.new_password_layout, 5);
        sViewsWithIds.put(R_2.id.confirm_new_password_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads mChangePassword each time it is called, so it always writes to the current model.
        // If no model is set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.getConfirmNewPassword()
            //         is viewModel.setConfirmNewPassword(text)
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmNewPassword);
            // localize variables for thread safety
            // viewModel
            com.telrotro.app.viewModels.ChangePasswordViewModel viewModel = mChangePassword;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setConfirmNewPassword(text);
            }
        }
    };
    /**
     * Same pattern as the listener above, for the current-password field and setCurrentPassword.
     */
    private androidx.databinding.InverseBindingListener currentPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCurrentPassword()
            //         is viewModel.setCurrentPassword(text)
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentPassword);
            // localize variables for thread safety
            // viewModel
            com.telrotro.app.viewModels.ChangePasswordViewModel viewModel = mChangePassword;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setCurrentPassword(text);
            }
        }
    };
    /**
     * Same pattern again, for the new-password field and setNewPassword.
     */
    private androidx.databinding.InverseBindingListener newPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getNewPassword()
            //         is viewModel.setNewPassword(text)
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassword);
            // localize variables for thread safety
            // viewModel
            com.telrotro.app.viewModels.ChangePasswordViewModel viewModel = mChangePassword;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setNewPassword(text);
            }
        }
    };

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are 0 for the ScrollView, 1 to 3 for the tagged edit texts and 4 to 6 for
        // the id-mapped layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments differs from the slot order: confirm uses slots 3 and 6, current
        // uses 1 and 4, and new uses 2 and 5.
        super(bindingComponent, root, 1
            , (TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.confirmNewPassword.setTag(null);
        this.currentPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.newPassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, but every mask in executeBindings includes 0x10, so all three
                // texts are written and all watchers are attached.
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
        // Only variable id 25 is accepted. Any other id returns false.
        if (25 == variableId) {
            setChangePassword((com.telrotro.app.viewModels.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangePassword(@Nullable com.telrotro.app.viewModels.ChangePasswordViewModel ChangePassword) {
        // Moves observation in slot 0 to the new model. The listeners see the new model right away
        // because they read the field when they run.
        updateRegistration(0, ChangePassword);
        this.mChangePassword = ChangePassword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangePassword((com.telrotro.app.viewModels.ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePassword(com.telrotro.app.viewModels.ChangePasswordViewModel ChangePassword, int fieldId) {
        // Each field id sets its own bit. The masks in executeBindings show that 35 refreshes only
        // the current password, 92 only the new password and 28 only the confirmation, while 0
        // refreshes all three.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 28) {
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
            // Taking and clearing the bits under the lock keeps notifications that arrive mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String changePasswordCurrentPasswordValue = null;
        java.lang.String changePasswordNewPasswordValue = null;
        java.lang.String changePasswordConfirmNewPasswordValue = null;
        com.telrotro.app.viewModels.ChangePasswordViewModel changePassword = mChangePassword;

        // 0x1f is the union of all five bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1. Example: after a notification for field id 28 the flags
            // are 0x8, so only this getter is called and only the confirmation field is written.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (changePassword != null) {
                        // read changePassword.confirmNewPassword
                        changePasswordConfirmNewPasswordValue = changePassword.getConfirmNewPassword();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (changePassword != null) {
                        // read changePassword.currentPassword
                        changePasswordCurrentPasswordValue = changePassword.getCurrentPassword();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (changePassword != null) {
                        // read changePassword.newPassword
                        changePasswordNewPasswordValue = changePassword.getNewPassword();
                    }
            }
        }
        // With a null model the value stays null, and that null is still written to the field.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmNewPassword, changePasswordConfirmNewPasswordValue);
        }
        // Watchers are attached only on a full invalidation, the one made in the constructor
        // included. Replacing the model does not reattach them because the listeners look up
        // mChangePassword when they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currentPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordandroidTextAttrChanged);
        }
        // 0x13 is 0x10, 0x2 and 0x1, so the current-password field is written only on a full
        // rebind, a model change or field id 35.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPassword, changePasswordCurrentPasswordValue);
        }
        // 0x15 is 0x10, 0x4 and 0x1, so the new-password field is written only on a full rebind, a
        // model change or field id 92.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, changePasswordNewPasswordValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
