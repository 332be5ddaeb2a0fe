/*
 * Keeps a phone-number form in step with a PhoneNumberViewModel in both directions. setViewModel
 * and the model's change callbacks (onFieldChange, then onViewModelChanged) only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the phone text and the verifyPhoneNumber flag, and writes text and visibilities only
 * for the bits that are set. User edits flow back through phoneInverseBindingListener, which the
 * first full rebind attaches to the phone EditText so each text change reaches setPhone. The
 * constructor maps the views and calls invalidateAll, so that first full pass always runs.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentPhoneNumberBindingImpl extends FragmentPhoneNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without a binding tag are found by resource id; button_label goes to slot 7 of the
        // eight-slot bindings array, which the private constructor passes as the second view.
        sViewsWithIds.put(com.telrotro.app.AppResourceIds.id.button_label, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private InverseBindingListener phoneInverseBindingListener = new InverseBindingListener() {
        // Runs on each text change of the phone EditText: reads its current text and pushes it
        // into the view model; with no view model set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            String phoneValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            com.telrotro.app.viewModels.PhoneNumberViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPhone(phoneValue);
            }
        }
    };

    public FragmentPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, only the view model at registration slot 0; the
        // casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.hbb20.CountryCodePicker) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.bottomButton.setTag(null);
        this.ccp.setTag(null);
        this.instructions.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notification.setTag(null);
        this.phone.setTag(null);
        this.phoneLabel.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed: bit 0x4 passes every mask in executeBindings, so the
                // full pass covers any bits it replaces.
                mDirtyFlags = 0x4L;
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
        // 156 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (156 == variableId) {
            setViewModel((com.telrotro.app.viewModels.PhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telrotro.app.viewModels.PhoneNumberViewModel ViewModel) {
        // Observes the new model at local slot 0, replacing any earlier one, so its property
        // changes return through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.telrotro.app.viewModels.PhoneNumberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.telrotro.app.viewModels.PhoneNumberViewModel ViewModel, int fieldId) {
        // Field id 0 flags the whole object as changed and sets the same bit as a new view model;
        // id 101 sets bit 0x2; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: changes arriving while views are written set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVerifyPhoneNumberViewVISIBLEViewVISIBLEViewGONE = 0;
        int viewModelVerifyPhoneNumberViewVISIBLEViewGONEViewVISIBLE = 0;
        com.telrotro.app.viewModels.PhoneNumberViewModel viewModel = mViewModel;
        java.lang.String viewModelPhone = null;
        boolean viewModelVerifyPhoneNumber = false;

        // With a null view model the phone stays null and verifyPhoneNumber stays false, so
        // bottomButton, ccp and instructions become GONE (8) while notification and phoneLabel
        // stay VISIBLE (0).
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                    // read viewModel.verifyPhoneNumber
                    viewModelVerifyPhoneNumber = viewModel.verifyPhoneNumber;
                }
            // Visibility needs bit 0x1 or 0x4; a change under bit 0x2 alone updates only the text.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelVerifyPhoneNumber) {
                        dirtyFlags |= 0x10L;
                    viewModelVerifyPhoneNumberViewVISIBLEViewVISIBLEViewGONE = 0;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    viewModelVerifyPhoneNumberViewVISIBLEViewVISIBLEViewGONE = 8;
                        dirtyFlags |= 0x20L;
                }

                viewModelVerifyPhoneNumberViewVISIBLEViewGONEViewVISIBLE = viewModelVerifyPhoneNumber ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.bottomButton.setVisibility(viewModelVerifyPhoneNumberViewVISIBLEViewVISIBLEViewGONE);
            this.ccp.setVisibility(viewModelVerifyPhoneNumberViewVISIBLEViewVISIBLEViewGONE);
            this.instructions.setVisibility(viewModelVerifyPhoneNumberViewVISIBLEViewVISIBLEViewGONE);
            this.notification.setVisibility(viewModelVerifyPhoneNumberViewVISIBLEViewGONEViewVISIBLE);
            this.phoneLabel.setVisibility(viewModelVerifyPhoneNumberViewVISIBLEViewGONEViewVISIBLE);
        }
        // Any bit rewrites the text; the adapter skips an unchanged value, so the inverse
        // listener's setPhone does not echo back into the field.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhone);
        }
        // Only a full rebind attaches the watcher; the listener object never changes, so one
        // attachment serves for the binding's life.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInverseBindingListener);
        }
    }
    // dirty flag: 0x1 view model, 0x2 phone field, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
