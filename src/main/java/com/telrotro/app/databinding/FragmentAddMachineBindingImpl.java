/*
 * Keeps the add-machine screen's views in step with an AddMachineViewModel. Each reported property
 * change sets a bit in a dirty mask, and executeBindings later reads only the properties behind
 * the set bits and pushes them to the matching views. The loading flag drives most of the screen:
 * it disables and recolors the machine-number field and next button, shows the spinner, picks the
 * next button label and decides whether the scan button shows. Text typed into the machine-number
 * field flows back to the model through an inverse listener. Clicks reach the model through three
 * reusable listener objects.
 */
package com.telrotro.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.telrotro.app.AppResourceIds;

public class FragmentAddMachineBindingImpl extends FragmentAddMachineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id with no bound expression get slots 8 to 10 in the array that
        // mapBindings fills. Slots 0 to 7 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResourceIds.id.root_layout, 8);
        sViewsWithIds.put(AppResourceIds.id.add_location_pin_card, 9);
        sViewsWithIds.put(AppResourceIds.id.select_machine_text, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * The root ScrollView in slot 0 and the scan button in slot 4 are held here; the scan button
     * gets its click listener and visibility in executeBindings.
     */
    @NonNull
    private final android.widget.TextView scanQrButton;
    // variables
    @Nullable
    private OnClickListenerImpl mAddMachineOnClickCancelListener;
    /**
     * Listener objects are created on the first bind that has a model and are then reused, with
     * only their target model swapped on later binds.
     */
    @Nullable
    private OnClickListenerImpl1 mAddMachineOnClickScanQRCodeListener;
    @Nullable
    private OnClickListenerImpl2 mAddMachineOnClickNextListener;
    // listeners
    private InverseBindingListener machineNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once executeBindings has attached it as the field's text
        // watcher, and copies the field's current text into the model. With no model bound, the
        // typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of addMachine.machineNumber
            //         is addMachine.setMachineNumber(java.lang.String)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(machineNumber);
            // localize variables for thread safety
            // addMachine != null
            boolean addMachineJavaLangObjectNull = false;
            // addMachine
            com.telrotro.app.viewModels.AddMachineViewModel addMachine = mAddMachine;



            addMachineJavaLangObjectNull = (addMachine) != (null);
            if (addMachineJavaLangObjectNull) {




                addMachine.setMachineNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Bits 0x1 whole model, 0x2 loading, 0x4 machineNumber, 0x8 qrCodeSupported, 0x10 japanese,
     * 0x20 full invalidation. Higher bits are only ever set on the local copy inside
     * executeBindings. Starting at -1 makes hasPendingBindings true until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    public FragmentAddMachineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-slot array from view tags and the
        // id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddMachineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // The tags are only needed to locate views during mapping, so they are cleared; the root
        // then receives the binding's own tag.
        this.cancelButton.setTag(null);
        this.enterMachineIdText.setTag(null);
        this.frameLayout.setTag(null);
        this.machineNumber.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.scanQrButton = (android.widget.TextView) bindings[4];
        this.scanQrButton.setTag(null);
        this.nextButton.setTag(null);
        this.searchingSpinner.setTag(null);
        setRootTag(root);
        // 立即绑定，如果存在变量或观察者
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed. 0x20 is part of every mask
                // executeBindings tests against the stored bits, so this one bit refreshes every
                // view, and it is the only bit that attaches the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any stored bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: addMachine
        if (8 == variableId) {
            // Id 8 is the only variable this binding accepts; any other id returns false, so the
            // caller can tell it was not applied.
            setAddMachine((com.telrotro.app.viewModels.AddMachineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddMachine(@Nullable com.telrotro.app.viewModels.AddMachineViewModel AddMachine) {
        // Registers the model as observed local field 0, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, AddMachine);
        this.mAddMachine = AddMachine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that addMachine was replaced, then schedules
        // executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddMachine((com.telrotro.app.viewModels.AddMachineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddMachine(com.telrotro.app.viewModels.AddMachineViewModel AddMachine, int fieldId) {
        // Field id 0 sets the same bit as swapping the model, so every property is reread. Each
        // other listed id maps to one bit, and unlisted ids return false without scheduling a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            // loading
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 81) {
            // machineNumber
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 103) {
            // qrCodeSupported
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 67) {
            // japanese
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes reported while views are being
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl addMachineOnClickCancel = null;
        OnClickListenerImpl1 addMachineOnClickScanQRCode = null;
        OnClickListenerImpl2 addMachineOnClickNext = null;
        java.lang.String addMachineMachineNumber = null;
        boolean addMachineLoading = false;
        Drawable machineNumberBackground = null;
        int enterMachineIdTextVisibility = 0;
        int machineNumberTextColor = 0;
        int frameLayoutBackgroundColor = 0;
        boolean addMachineNotLoading = false;
        int searchingSpinnerVisibility = 0;
        java.lang.String nextButtonText = null;
        boolean scanQrButtonHidden = true;
        boolean addMachineQrCodeUnsupported = false;
        int scanQrButtonVisibility = 0;

        // 阅读依赖变量
        com.telrotro.app.viewModels.AddMachineViewModel addMachine = mAddMachine;

        // With no model bound the locals keep their defaults: not loading, no number text and QR
        // treated as unsupported. The form therefore shows enabled, with the scan button gone.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                    // read addMachine click handlers
                    if(addMachine != null) {
                        // setValue returns the listener retargeted at the current model. When the
                        // model is null this block is skipped and the views receive null
                        // listeners.
                        addMachineOnClickCancel = ((mAddMachineOnClickCancelListener == null) ? (mAddMachineOnClickCancelListener = new OnClickListenerImpl()) : mAddMachineOnClickCancelListener).setValue(addMachine);
                        addMachineOnClickScanQRCode = ((mAddMachineOnClickScanQRCodeListener == null) ? (mAddMachineOnClickScanQRCodeListener = new OnClickListenerImpl1()) : mAddMachineOnClickScanQRCodeListener).setValue(addMachine);
                        addMachineOnClickNext = ((mAddMachineOnClickNextListener == null) ? (mAddMachineOnClickNextListener = new OnClickListenerImpl2()) : mAddMachineOnClickNextListener).setValue(addMachine);
                    }
            }

            if ((dirtyFlags & 0x25L) != 0) {
                    // read addMachine.machineNumber
                    if (addMachine != null) {
                        addMachineMachineNumber = addMachine.getMachineNumber();
                    }
            }

            if ((dirtyFlags & 0x3bL) != 0) {
                    // read addMachine.loading
                    if (addMachine != null) {
                        // Loading is read when any of bits 0x1, 0x2, 0x8, 0x10 or 0x20 is set,
                        // because the scan button and next label depend on it even when loading
                        // itself did not change.
                        addMachineLoading = addMachine.isLoading();
                    }
                // 0x40 records the not-loading case for the scan button, so qrCodeSupported is
                // read only when the button could actually show.
                if((dirtyFlags & 0x2bL) != 0) {
                    if(addMachineLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(addMachineLoading) {
                            dirtyFlags |= 0x8aa200L;
                    }
                    else {
                            dirtyFlags |= 0x455100L;
                    }
                }
                // Likewise 0x1000000 records that the next label must come from the language check
                // rather than the searching string.
                if((dirtyFlags & 0x33L) != 0) {
                    if(addMachineLoading) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                if((dirtyFlags & 0x23L) != 0) {
                        addMachineNotLoading = !addMachineLoading;
                        // While loading, the instruction text goes INVISIBLE, so it keeps its
                        // space, and the field and frame switch to the disabled drawable and
                        // textColorProfile. When idle they return to the orange drawable and
                        // colorPrimary.
                        searchingSpinnerVisibility = ((addMachineLoading) ? (View.VISIBLE) : (View.GONE));
                        machineNumberBackground = AppCompatResources.getDrawable(machineNumber.getContext(), ((addMachineLoading) ? (AppResourceIds.drawable.brand_button_disabled) : (AppResourceIds.drawable.brand_button_orange)));
                        enterMachineIdTextVisibility = ((addMachineLoading) ? (View.INVISIBLE) : (View.VISIBLE));
                        machineNumberTextColor = getColorFromResource(machineNumber, ((addMachineLoading) ? (AppResourceIds.color.textColorProfile) : (AppResourceIds.color.colorPrimary)));
                        frameLayoutBackgroundColor = getColorFromResource(frameLayout, ((addMachineLoading) ? (AppResourceIds.color.textColorProfile) : (AppResourceIds.color.colorPrimary)));
                }
            }
        }

        // next button label when not loading: "次" for Japanese, otherwise the continue string
        if ((dirtyFlags & 0x1000000L) != 0) {
                // Example: a japanese change sets only 0x10. That bit passes the 0x3b and 0x33
                // checks, so loading is read; if it is false, 0x1000000 is set and this block
                // picks the label. The 0x23 and 0x2b blocks and their views are left untouched.
                boolean addMachineJapanese = false;
                if (addMachine != null) {
                    addMachineJapanese = addMachine.isJapanese();
                }
                if(addMachineJapanese) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                nextButtonText = (addMachineJapanese) ? ("次") : (nextButton.getResources().getString(AppResourceIds.string.continue_str));
        }

        if ((dirtyFlags & 0x40L) != 0) {
                // A null model counts as unsupported.
                addMachineQrCodeUnsupported = !(addMachine != null ? addMachine.isQrCodeSupported() : false);
        }

        // the scan button is hidden while loading or when QR codes are not supported
        if ((dirtyFlags & 0x2bL) != 0) {
                // scanQrButtonHidden starts true, so while loading the button stays gone without
                // looking at QR support; only when idle does support decide.
                if (!addMachineLoading) {
                    scanQrButtonHidden = addMachineQrCodeUnsupported;
                }
                if(scanQrButtonHidden) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                scanQrButtonVisibility = (scanQrButtonHidden) ? (View.GONE) : (View.VISIBLE);
        }

        // The label is reapplied when the model, loading, japanese or a full invalidation changed.
        // While loading, the searching string replaces any value from the language block.
        boolean nextButtonTextChanged = (dirtyFlags & 0x33L) != 0;
        if (nextButtonTextChanged) {
                if (addMachineLoading) {
                    nextButtonText = nextButton.getResources().getString(AppResourceIds.string.searching);
                }
        }
        else {
                nextButtonText = null;
        }
        // bindings 批处理
        if ((dirtyFlags & 0x21L) != 0) {
            // Null listeners, as when no model is bound, clear any handlers set earlier.
            cancelButton.setOnClickListener(addMachineOnClickCancel);
            scanQrButton.setOnClickListener(addMachineOnClickScanQRCode);
            nextButton.setOnClickListener(addMachineOnClickNext);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            enterMachineIdText.setVisibility(enterMachineIdTextVisibility);
            ViewBindingAdapter.setBackground(this.frameLayout, Converters.convertColorToDrawable(frameLayoutBackgroundColor));
            ViewBindingAdapter.setBackground(this.machineNumber, machineNumberBackground);
            machineNumber.setEnabled(addMachineNotLoading);
            machineNumber.setTextColor(machineNumberTextColor);
            nextButton.setEnabled(addMachineNotLoading);
            searchingSpinner.setVisibility(searchingSpinnerVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Model text goes into the field here; edits travel back through
            // machineNumberandroidTextAttrChanged.
            TextViewBindingAdapter.setText(this.machineNumber, addMachineMachineNumber);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full invalidation, not on ordinary property changes, so rebinds
            // do not keep replacing the watcher.
            TextViewBindingAdapter.setTextWatcher(this.machineNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, machineNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            this.scanQrButton.setVisibility(scanQrButtonVisibility);
        }
        if (nextButtonTextChanged) {
            TextViewBindingAdapter.setText(this.nextButton, nextButtonText);
        }
    }
    // listeners

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Target of the forwarded click. setValue returns null for a null model, so its result can
         * be handed straight to setOnClickListener to clear the listener.
         */
        private com.telrotro.app.viewModels.AddMachineViewModel value;
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.AddMachineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null model from setValue; executeBindings attaches this object only
            // after giving it one.
            this.value.onClickCancel(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.telrotro.app.viewModels.AddMachineViewModel value;
        public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.AddMachineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as the cancel listener, forwarding to the model's scan action.
            this.value.onClickScanQRCode(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.telrotro.app.viewModels.AddMachineViewModel value;
        public OnClickListenerImpl2 setValue(com.telrotro.app.viewModels.AddMachineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, forwarding to the model's next action; the next button is disabled
            // while loading.
            this.value.onClickNext(arg0); 
        }
    }
}
