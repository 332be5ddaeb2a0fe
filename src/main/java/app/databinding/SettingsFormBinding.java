/*
 * Binds the settings layout in two directions: model values flow into the views, and text typed in
 * two fields flows back into the model. setModel and the model's change callbacks set bits in
 * mDirtyFlags. executeBindings then takes and clears those bits, calls only the getters whose
 * masks match, and writes text, click listeners and the country picker's visibility. Text watchers
 * are installed only on a full rebind, and they push edits back through setCardNumber and
 * setExpiry. Clicks go through two reusable nested listener classes that forward to the current
 * model's onSaveClick and onDeleteClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import app.resources2.ViewIds;
import app.viewmodel.PaymentMethodViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;

/**
 * Binds the settings layout to a PaymentMethodViewModel. Dirty bits: 0x1 is the model reference
 * itself, 0x2, 0x4 and 0x8 are model fields 66, email and password, and 0x10 means everything must
 * be rebound.
 */
public class SettingsFormBinding extends RegisterFormBinding {

    /**
     * Id-to-slot table for mapBindings: slots 6, 7 and 8 are found by view id. Slots 0 to 5 are
     * not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.settingsTextInputLayout, 6);
        sViewsWithIds.put(ViewIds.settingsTextInputLayout2, 7);
        sViewsWithIds.put(ViewIds.settingsRelativeLayout, 8);
    }

    /**
     * Both listeners are created on first use in executeBindings and reused for later models, with
     * wrap swapping the target.
     */
    private FirstClickListener mFirstClickListener;
    private SecondClickListener mSecondClickListener;

    /**
     * Runs when textInput's text changes once the watcher is installed. It reads the current text
     * and stores it as the card number. Because it reads the model field at call time, it follows
     * whichever model is current, and it does nothing when there is none.
     */
    private InverseBindingListener mFirstTextCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(SettingsFormBinding.this.textInput);
            PaymentMethodViewModel viewModel = model;
            if (viewModel != null) {

                viewModel.setCardNumber(callbackArg_0);
            }
        }
    };
    /**
     * The same write-back for textInputEdit, stored through setExpiry.
     */
    private InverseBindingListener mSecondTextCallback = new InverseBindingListener() {

        @Override
        public void onChange() {

            String callbackArg_0 = TextViewBindingAdapter.getTextString(SettingsFormBinding.this.textInputEdit);
            PaymentMethodViewModel viewModel = model;
            if (viewModel != null) {

                viewModel.setExpiry(callbackArg_0);
            }
        }
    };

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x10.
     */
    private long mDirtyFlags = -1L;
    public SettingsFormBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the single slot used for the model. Each cast fixes which array
        // slot feeds which superclass parameter.
        super(bindingComponent, root, 1
                , (EditText) bindings[2]
                , (TextInputEditText) bindings[3]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[8]
                , (TextInputLayout) bindings[6]
                , (LinearLayout) bindings[0]
                , (TextInputLayout) bindings[7]
                , (CountryCodePicker) bindings[1]
                , (Button) bindings[4]
        );
        // Clears the tags that mapBindings used on these views.
        this.textInput.setTag(null);
        this.textInputEdit.setTag(null);
        this.titleView.setTag(null);
        this.actionRow.setTag(null);
        this.countryPicker.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Schedules the first bind with 0x10, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.loginViewModel is accepted, and other ids return false. The value is cast to
        // PaymentMethodViewModel, so a value of any other type throws ClassCastException.
        if (BR.loginViewModel == variableId) {
            setModel((PaymentMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches every block in executeBindings, because every mask includes it.
            // It is also the only bit that installs the text watchers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((PaymentMethodViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A true result makes ViewDataBinding request a rebind. Unknown field ids set nothing and
     * return false.
     */
    private boolean onViewModelFieldChanged(PaymentMethodViewModel object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 66 sets bit 0x2, which only the visibility mask 0x13 includes.
            case 66: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.email: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // password sets bit 0x8, which only the expiry mask 0x19 includes.
            case BR.password: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(PaymentMethodViewModel Model) {
        // The slot 0 registration sends this model's change callbacks to onFieldChange. A null
        // model drops the old registration.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // 0x1 is in every mask, so a new model re-reads all values and rebinds the click
            // listeners. The text watchers stay as they were installed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. Changes that arrive during the writes below
        // set new bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsFormBinding.FirstClickListener modelOnSaveClickAndroidViewViewOnClickListener = null;
        String modelCardNumber = null;
        SettingsFormBinding.SecondClickListener modelOnDeleteClickAndroidViewViewOnClickListener = null;
        String modelExpiry = null;
        // Defaults to 0, the value of View.VISIBLE, so a null model leaves the country picker
        // visible.
        int modelVisibility = 0;
        PaymentMethodViewModel viewModel = model;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x11 means the click listeners are rebuilt only for a new model or a full rebind,
            // never for a field change.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSaveClick
                        if (this.mFirstClickListener == null) {
                            this.mFirstClickListener = new SettingsFormBinding.FirstClickListener();
                        }
                        // wrap returns null for a null model, but this branch runs only when there
                        // is a model, so the result is the shared listener.
                        modelOnSaveClickAndroidViewViewOnClickListener = this.mFirstClickListener.wrap(viewModel);
                    }
                if (viewModel != null) {
                    // read viewModel::onDeleteClick
                    if (this.mSecondClickListener == null) {
                        this.mSecondClickListener = new SettingsFormBinding.SecondClickListener();
                    }
                    modelOnDeleteClickAndroidViewViewOnClickListener = this.mSecondClickListener.wrap(viewModel);
                }
            }
            // 0x15 is the model, field email or a full rebind. For example, an email change gives
            // flags 0x4, and 0x4 & 0x15 is not 0, so only the card number is re-read.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        modelCardNumber = viewModel.getCardNumber();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expiry
                        modelExpiry = viewModel.getExpiry();
                    }
            }
            // 0x13 is the model, field 66 or a full rebind.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibility
                    modelVisibility = viewModel.getVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.textInput, modelCardNumber);
        }
        // The watchers are installed on a full rebind only. TextViewBindingAdapter.setText skips
        // text that has not changed, so a value the watcher has just written back is not written
        // to the view again.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, mFirstTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.textInputEdit, null, null, null, mSecondTextCallback);
        }
        // The text is written through TextViewBindingAdapter.setText, the counterpart of
        // getTextString in the watcher callback above.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.textInputEdit, modelExpiry);
        }
        // With a null model both listeners are null here, which clears any click handler left on
        // titleView and submitButton.
        if ((dirtyFlags & 0x11L) != 0) {

            this.titleView.setOnClickListener(modelOnDeleteClickAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(modelOnSaveClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // getVisibility's result is passed straight to setVisibility, so it should be one
                // of the View visibility constants.
                this.countryPicker.setVisibility(modelVisibility);
        }
    }

    /**
     * Holds one model at a time. wrap replaces it and returns this listener, or returns null for a
     * null model, so that setOnClickListener removes the handler.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private PaymentMethodViewModel viewModel;
        public FirstClickListener wrap(PaymentMethodViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public  void onClick(View arg0) {
            // Calls whichever model the last wrap stored, so a listener already attached follows a
            // model swap.
            this.viewModel.onSaveClick(arg0);
        }
    }
    /**
     * The same pattern as FirstClickListener, forwarding to onDeleteClick.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private PaymentMethodViewModel viewModel;
        public SecondClickListener wrap(PaymentMethodViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public  void onClick(View arg0) {
            this.viewModel.onDeleteClick(arg0);
        }
    }
}
