/*
 * Two-way binds the phone input to a CodeViewModel. model.code is written into the edit text,
 * model.visibility drives the country picker's visibility, and text the user types flows back
 * through an inverse listener into setCode. Four dirty bits track the model itself, each of the
 * two properties, and invalidate-all. executeBindings snapshots and clears them, reads only the
 * properties whose bit, the model bit or the invalidate bit is set, and writes only the matching
 * views. The text watcher is installed on the invalidate-all pass that the constructor triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.CodeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;

public class PhoneInputBindingImpl extends PhoneInputBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The text-input layout is located by id at slot 3. Slots 0 to 2 (linear layout, picker,
        // edit text) come from binding tags, so only those three have their tags cleared below.
        sViewsWithIds.put(ViewIds.phoneInputLayout, 3);
    }
    // variables
    // writes the edited text back into the model
    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String code = TextViewBindingAdapter.getTextString(PhoneInputBindingImpl.this.phoneInput);
            CodeViewModel modelCodeViewModel = PhoneInputBindingImpl.this.model;
            // With no model set, typed text stays only in the view.
            if (modelCodeViewModel != null) {
                modelCodeViewModel.setCode(code);
            }
        }
    };

    public PhoneInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PhoneInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0], (com.hbb20.CountryCodePicker) bindings[1]
            );
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.countryPicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false. A value that is not a CodeViewModel throws ClassCastException.
        if (BR.forgotPasswordViewModel == variableId) {
            setModel((CodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void setModel(CodeViewModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forgotPasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((CodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChanged(CodeViewModel Model, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // visibility
            case 66: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // code
            case BR.input: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCode = null;
        CodeViewModel modelCodeViewModel = model;
        int modelVisibility = 0;

        // Masks follow the flag map below: 0xd is model, code and invalidate, and 0xb is model,
        // visibility and invalidate. A change to the code alone (0x4) therefore rereads code but
        // leaves modelVisibility at 0 and skips the picker.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {



                    // read model.code
                    modelCode = ((modelCodeViewModel != null) ? modelCodeViewModel.getCode() : null);
            }
            if ((dirtyFlags & 0xbL) != 0) {


                    // read model.visibility
                    modelVisibility = ((modelCodeViewModel != null) ? modelCodeViewModel.getVisibility() : 0);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs after the model changes, including changes made through the watcher.
            // Whether it resets the cursor depends on TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.phoneInput, modelCode);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the invalidate bit (0x8) installs the watcher, so setting or changing the model
            // does not install it again.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneTextWatcher);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.countryPicker.setVisibility(modelVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.visibility
        flag 2 (0x4L): model.code
        flag 3 (0x8L): null
    flag mapping end*/
}
