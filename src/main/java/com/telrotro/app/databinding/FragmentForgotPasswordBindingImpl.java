/*
 * Two-way binds a ForgotPasswordViewModel to the forgot-password form. The view model's input
 * fills editInput, and edits flow back through setInput. The int from getIsPhone sets the
 * visibility of the country code picker. Dirty bits are 0x1 for a new or wholly changed view
 * model, 0x2 and 0x4 for its two properties, and 0x8 for invalidateAll; executeBindings snapshots
 * and clears them under the lock. The text watcher that carries edits back is attached only on a
 * pass that carries bit 0x8.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // email_layout is located by id into slot 3; slots 0 to 2 are tagged views.
        viewsWithIds.put(AppResourceIds.id.email_layout, 3);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs when editInput's text changes. It reads the current text as a String and passes it
        // to setInput only when a view model is set; with no view model the typed text is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.input
            //         is viewModel.setInput((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telrotro.app.viewModels.ForgotPasswordViewModel viewModel = mForgotPasswordViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If setInput leads to a notification with fieldId 62, bit 0x4 is set and the next
                // pass writes the text back. TextViewBindingAdapter.setText skips the write when
                // the text is the same, so the round trip stops there.
                viewModel.setInput(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, for the view model. email_layout goes to the base class
        // without a binding of its own.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.hbb20.CountryCodePicker) bindings[1]
            );
        this.editInput.setTag(null);
        this.forgotPasswordFrameLayout.setTag(null);
        this.phoneInternationalCode.setTag(null);
        setRootTag(root);
        // Starts with 0x8 so the first pass sets the text, attaches the watcher and sets the
        // picker's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the text watcher, so invalidateAll attaches it
                // again. It is also in both other masks (0xb, 0xd).
                mDirtyFlags = 0x8L;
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
        // 54 is the only variable id accepted; any other id returns false.
        if (54 == variableId) {
            setForgotPasswordViewModel((com.telrotro.app.viewModels.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgotPasswordViewModel(@Nullable com.telrotro.app.viewModels.ForgotPasswordViewModel ForgotPasswordViewModel) {
        // Moves observable slot 0 to the new view model; its notifications then reach
        // onChangeForgotPasswordViewModel.
        updateRegistration(0, ForgotPasswordViewModel);
        this.mForgotPasswordViewModel = ForgotPasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForgotPasswordViewModel((com.telrotro.app.viewModels.ForgotPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotPasswordViewModel(com.telrotro.app.viewModels.ForgotPasswordViewModel ForgotPasswordViewModel, int fieldId) {
        // fieldId 0 sets 0x1, 66 sets 0x2 (picker visibility, mask 0xb) and 62 sets 0x4 (input
        // text, mask 0xd). Any other id returns false and causes no rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change made during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telrotro.app.viewModels.ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
        // The default 0 is View.VISIBLE, so with no view model the picker is shown and editInput
        // gets null text.
        int forgotPasswordViewModelIsPhone = 0;
        java.lang.String forgotPasswordViewModelInput = null;

        if ((dirtyFlags & 0xfL) != 0) {



                    // Each read checks its mask and the null case together. For example, bit 0x4
                    // alone matches 0xd but not 0xb, so only input is re-read and only editInput
                    // is written.
                    if ((dirtyFlags & 0xbL) != 0 && forgotPasswordViewModel != null) {
                        // read ForgotPasswordViewModel.isPhone()
                        forgotPasswordViewModelIsPhone = forgotPasswordViewModel.getIsPhone();
                    }


                    if ((dirtyFlags & 0xdL) != 0 && forgotPasswordViewModel != null) {
                        // read ForgotPasswordViewModel.input
                        forgotPasswordViewModelInput = forgotPasswordViewModel.getInput();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editInput, forgotPasswordViewModelInput);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The three plain callbacks are null; only inputChangeListener is supplied, and the
            // adapter calls it on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChangeListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The int from getIsPhone is used directly as a View visibility constant.
            this.phoneInternationalCode.setVisibility(forgotPasswordViewModelIsPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgotPasswordViewModel
        flag 1 (0x2L): forgotPasswordViewModel.isPhone
        flag 2 (0x4L): forgotPasswordViewModel.input
        flag 3 (0x8L): null
    flag mapping end*/
}
