/*
 * Binds a form to a ContactSupportViewModel in both directions. executeBindings copies seven text
 * values from the model into the form's fields, and seven InverseBindingListeners write each edit
 * back through a matching setter or handler. Model property changes set bits in dirtyFlags: 0x1 to
 * 0x200 for a replaced model and single properties, and 0x400 for a full rebind. Each pass then
 * refreshes only views whose mask meets those bits. Two rows are shown or hidden from the model's
 * email and SMS enabled flags, and three buttons forward clicks through reusable listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.resources2.ViewIds;
import app.viewmodel.ContactSupportViewModel;
import com.telrotro.app.BR;

public class ProfileFormBinding2 extends PhoneFormBinding2 {

    /**
     * Id-mapped views take slots 13 to 24 of the 25-slot bindings array; slots 0 to 12 hold the
     * other bound views.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.formContainer, 13);
        viewIdMap.put(ViewIds.inputBLayout, 14);
        viewIdMap.put(ViewIds.inputCLayout, 15);
        viewIdMap.put(ViewIds.phoneInputLayout, 16);
        viewIdMap.put(ViewIds.countryCodePicker, 17);
        viewIdMap.put(ViewIds.inputDLayout, 18);
        viewIdMap.put(ViewIds.nameInputLayout, 19);
        viewIdMap.put(ViewIds.firstLabel, 20);
        viewIdMap.put(ViewIds.secondLabel, 21);
        viewIdMap.put(ViewIds.thirdSwitch, 22);
        viewIdMap.put(ViewIds.firstSwitch, 23);
        viewIdMap.put(ViewIds.secondSwitch, 24);
    }

    private final ScrollView scrollView;

    /**
     * Clicks on this button go to onAcceptClicked through firstListener.
     */
    private final Button firstButton;

    private FirstFormListener firstListener;

    /**
     * Its visibility follows isEmailEnabled, recomputed under mask 0x501.
     */
    private final RelativeLayout firstRow;

    /**
     * Clicks on this button go to onDeclineClicked through thirdListener, not secondListener.
     */
    private final Button secondButton;

    /**
     * Its target, onDismissClicked, is wired to submitButton.
     */
    private SecondFormListener secondListener;

    /**
     * Its visibility follows isSmsEnabled, recomputed under mask 0x441.
     */
    private final RelativeLayout secondRow;

    private ThirdFormListener thirdListener;
    /**
     * Each of the seven callbacks reads the current text of one field and passes it to the model,
     * and does nothing while the model is null; here phoneInput goes to setDescription. All seven
     * are attached only on a full rebind.
     */
    private InverseBindingListener nameChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(phoneInput);
            ContactSupportViewModel viewModel = ProfileFormBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.setDescription(textValue);
            }
        }
    };
    /**
     * Edits in captionA go to the onEmailChanged handler rather than a setter.
     */
    private InverseBindingListener emailChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(captionA);
            ContactSupportViewModel viewModel = ProfileFormBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.onEmailChanged(textValue);
            }
        }
    };
    /**
     * Edits in inputB are stored through setTitle.
     */
    private InverseBindingListener phoneChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(inputB);
            ContactSupportViewModel viewModel = ProfileFormBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.setTitle(textValue);
            }
        }
    };
    /**
     * Edits in inputC are stored through setSubtitle.
     */
    private InverseBindingListener countryChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(inputC);
            ContactSupportViewModel viewModel = ProfileFormBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.setSubtitle(textValue);
            }
        }
    };
    /**
     * Edits in nameInput are stored through setHint.
     */
    private InverseBindingListener addressChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(nameInput);
            ContactSupportViewModel viewModel = ProfileFormBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.setHint(textValue);
            }
        }
    };
    /**
     * Edits in inputD are stored through setFooter.
     */
    private InverseBindingListener cityChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(inputD);
            ContactSupportViewModel viewModel = ProfileFormBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.setFooter(textValue);
            }
        }
    };
    private InverseBindingListener zipChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // captionC text goes to onNameChanged.
            String textValue = TextViewBindingAdapter.getTextString(captionC);
            ContactSupportViewModel viewModel = ProfileFormBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.onNameChanged(textValue);
            }
        }
    };
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x400.
     */
    private long dirtyFlags = -1L;

    public ProfileFormBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings builds the 25-slot array that the private constructor casts into views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }

    private ProfileFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the view model, registered as field 0.
        super(bindingComponent, root, 1
                , (CountryCodePicker) bindings[17]
                , (EditText) bindings[5]
                , (TextInputLayout) bindings[16]
                , (Switch) bindings[23]
                , (TextView) bindings[9]
                , (EditText) bindings[3]
                , (TextInputLayout) bindings[14]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[15]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[19]
                , (EditText) bindings[6]
                , (TextView) bindings[20]
                , (TextInputLayout) bindings[18]
                , (LinearLayout) bindings[13]
                , (Button) bindings[12]
                , (Switch) bindings[24]
                , (TextView) bindings[11]
                , (TextView) bindings[21]
                , (Switch) bindings[22]
        );
        this.phoneInput.setTag(null);
        this.captionA.setTag(null);
        this.inputB.setTag(null);
        this.inputC.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.firstRow = (RelativeLayout) bindings[10];
        this.firstRow.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        this.secondRow = (RelativeLayout) bindings[8];
        this.secondRow.setTag(null);
        this.nameInput.setTag(null);
        this.inputD.setTag(null);
        this.submitButton.setTag(null);
        this.captionC.setTag(null);
        // After the root is tagged, invalidateAll leaves only 0x400 set, so the first pass fills
        // every field and attaches all seven text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.signUpViewModel is accepted, and its value must be a ContactSupportViewModel or
        // the cast fails; other ids return false and change nothing.
        if (BR.signUpViewModel == variableId) {
            setViewModel((ContactSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x400 requests a full rebind; the lower bits track view model property changes.
        synchronized (this) {
            // This plain assignment drops stale property bits, which 0x400 already covers.
            dirtyFlags = 0x400;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered model, is observed; any other field id returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChanged((ContactSupportViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps property ids to dirty bits: 0 (every property) gives 0x1, then firstName, lastName,
     * email, 101, password, showEmailOptIn, universalOptOutEmailText, showSmsOptIn,
     * universalOptOutSmsText give 0x2 up to 0x200 in that order; unknown ids return false and
     * request no rebind.
     */
    private boolean onViewModelFieldChanged(ContactSupportViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.firstName) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.lastName) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.email) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.password) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.showEmailOptIn) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.universalOptOutEmailText) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.showSmsOptIn) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.universalOptOutSmsText) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ContactSupportViewModel viewModel) {
        // Registers the model as local field 0, so that its property changes reach
        // onViewModelFieldChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model refreshes all text,
            // rows and listeners. It does not reattach the text watchers, which need 0x400.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signUpViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The pending bits are swapped out under the lock; anything marked during this pass waits
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These null and false defaults are what the views receive when the model is null: empty
        // text, hidden rows and no click listeners.
        FirstFormListener viewModelOnAcceptClickAndroidViewViewGroupViewViewModelOnDeclineClickAndroidViewViewGroupViewViewModelOnDismissClickAndroidViewViewGroupView = null;
        String viewModelDescriptionProgressBarAndroidViewViewGroupView = null;
        String viewModelEmailMessageProgressBarAndroidViewViewGroupView = null;
        String viewModelFooterProgressBarAndroidViewViewGroupView = null;
        String viewModelHintProgressBarAndroidViewViewGroupView = null;
        String viewModelSmsMessageProgressBarAndroidViewViewGroupView = null;
        String viewModelTitleProgressBarAndroidViewViewGroupView = null;
        String viewModelSubtitleProgressBarAndroidViewViewGroupView = null;
        boolean viewModelEmailEnabled = false;
        int firstRowVisibility = 0;
        SecondFormListener viewModelOnDismissClickAndroidViewViewGroupViewViewModelOnAcceptClickAndroidViewViewGroupViewView = null;
        ThirdFormListener viewModelOnDeclineClickAndroidViewViewGroupView = null;
        ContactSupportViewModel viewModel = this.viewModel;
        int secondRowVisibility = 0;
        // Each mask is 0x400 (full rebind) plus 0x1 (view model replaced) plus that property's own
        // bit; for example 0x409 adds 0x8 for property email and refreshes phoneInput.
        boolean invalidateActionListener = ((dirtyFlags & 0x401L) != 0) && (viewModel != null);
        boolean viewModelSmsEnabledJavaLangBooleanFalse = false;
        // Listeners are retargeted only for a non-null model; with a null model the three buttons
        // get null listeners below and stop responding to clicks.
        if (invalidateActionListener) {
            {
                viewModelOnAcceptClickAndroidViewViewGroupViewViewModelOnDeclineClickAndroidViewViewGroupViewViewModelOnDismissClickAndroidViewViewGroupView = ((this.firstListener == null) ? (this.firstListener = new FirstFormListener()) : this.firstListener).withViewModel(viewModel);
                viewModelOnDismissClickAndroidViewViewGroupViewViewModelOnAcceptClickAndroidViewViewGroupViewView = ((this.secondListener == null) ? (this.secondListener = new SecondFormListener()) : this.secondListener).withViewModel(viewModel);
                viewModelOnDeclineClickAndroidViewViewGroupView = ((this.thirdListener == null) ? (this.thirdListener = new ThirdFormListener()) : this.thirdListener).withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x409L) != 0) {
            if (viewModel != null) {
                viewModelDescriptionProgressBarAndroidViewViewGroupView = viewModel.getDescription();
            }
        }
        // Bit 0x80 (universalOptOutEmailText) reloads the email message shown in captionA.
        if ((dirtyFlags & 0x481L) != 0) {
            if (viewModel != null) {
                viewModelEmailMessageProgressBarAndroidViewViewGroupView = viewModel.getEmailMessage();
            }
        }
        // Bit 0x2 (firstName) reloads the title shown in inputB.
        if ((dirtyFlags & 0x403L) != 0) {
            if (viewModel != null) {
                viewModelTitleProgressBarAndroidViewViewGroupView = viewModel.getTitle();
            }
        }
        // Bit 0x20 (password) reloads the hint shown in nameInput.
        if ((dirtyFlags & 0x421L) != 0) {
            if (viewModel != null) {
                viewModelHintProgressBarAndroidViewViewGroupView = viewModel.getHint();
            }
        }
        // Bit 0x10, set for property id 101, reloads the footer shown in inputD.
        if ((dirtyFlags & 0x411L) != 0) {
            if (viewModel != null) {
                viewModelFooterProgressBarAndroidViewViewGroupView = viewModel.getFooter();
            }
        }
        // Bit 0x40 (showEmailOptIn) drives the SMS-enabled check and secondRow; a null model
        // counts as disabled and hides the row.
        if ((dirtyFlags & 0x441L) != 0) {
            {
                viewModelSmsEnabledJavaLangBooleanFalse = (viewModel != null) ? viewModel.isSmsEnabled() : false;
                if ((dirtyFlags & 0x441L) != 0) {
                    if (viewModelSmsEnabledJavaLangBooleanFalse) {
                        dirtyFlags |= 0x4000;
                    } else {
                        dirtyFlags |= 0x2000;
                    }
                }
                if (viewModelSmsEnabledJavaLangBooleanFalse) {
                    secondRowVisibility = android.view.View.VISIBLE;
                } else {
                    secondRowVisibility = android.view.View.GONE;
                }
            }
        }
        // Bit 0x100 (showSmsOptIn) drives the email-enabled check and firstRow: a model whose
        // isEmailEnabled is true gives VISIBLE, while false or a null model gives GONE.
        if ((dirtyFlags & 0x501L) != 0) {
            {
                viewModelEmailEnabled = (viewModel != null) ? viewModel.isEmailEnabled() : false;
                if ((dirtyFlags & 0x501L) != 0) {
                    if (viewModelEmailEnabled) {
                        dirtyFlags |= 0x1000;
                    } else {
                        dirtyFlags |= 0x800;
                    }
                }
                if (viewModelEmailEnabled) {
                    firstRowVisibility = android.view.View.VISIBLE;
                } else {
                    firstRowVisibility = android.view.View.GONE;
                }
            }
        }
        // Bit 0x200 (universalOptOutSmsText) reloads the SMS message shown in captionC.
        if ((dirtyFlags & 0x601L) != 0) {
            if (viewModel != null) {
                viewModelSmsMessageProgressBarAndroidViewViewGroupView = viewModel.getSmsMessage();
            }
        }
        // Bit 0x4 (lastName) reloads the subtitle shown in inputC.
        if ((dirtyFlags & 0x405L) != 0) {
            if (viewModel != null) {
                viewModelSubtitleProgressBarAndroidViewViewGroupView = viewModel.getSubtitle();
            }
        }
        // Each update below uses the same mask that computed its value above, so no view is
        // written with a value that this pass did not compute.
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelDescriptionProgressBarAndroidViewViewGroupView);
        }
        // The watchers are attached only on a full rebind; the callbacks read this.viewModel when
        // they fire, so they follow a model swap without being reattached.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, nameChangedCallback);
            TextViewBindingAdapter.setTextWatcher(this.captionA, null, null, null, emailChangedCallback);
            TextViewBindingAdapter.setTextWatcher(this.inputB, null, null, null, phoneChangedCallback);
            TextViewBindingAdapter.setTextWatcher(this.inputC, null, null, null, countryChangedCallback);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, addressChangedCallback);
            TextViewBindingAdapter.setTextWatcher(this.inputD, null, null, null, cityChangedCallback);
            TextViewBindingAdapter.setTextWatcher(this.captionC, null, null, null, zipChangedCallback);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.captionA, viewModelEmailMessageProgressBarAndroidViewViewGroupView);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.inputB, viewModelTitleProgressBarAndroidViewViewGroupView);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.inputC, viewModelSubtitleProgressBarAndroidViewViewGroupView);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // firstButton gets firstListener, secondButton gets thirdListener and submitButton
            // gets secondListener; when the model is null all three are null and the clicks are
            // cleared.
            this.firstButton.setOnClickListener(viewModelOnAcceptClickAndroidViewViewGroupViewViewModelOnDeclineClickAndroidViewViewGroupViewViewModelOnDismissClickAndroidViewViewGroupView);
            this.secondButton.setOnClickListener(viewModelOnDeclineClickAndroidViewViewGroupView);
            this.submitButton.setOnClickListener(viewModelOnDismissClickAndroidViewViewGroupViewViewModelOnAcceptClickAndroidViewViewGroupViewView);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.firstRow.setVisibility(firstRowVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.secondRow.setVisibility(secondRowVisibility);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelHintProgressBarAndroidViewViewGroupView);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            TextViewBindingAdapter.setText(this.inputD, viewModelFooterProgressBarAndroidViewViewGroupView);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.captionC, viewModelSmsMessageProgressBarAndroidViewViewGroupView);
        }
    }
    /**
     * Forwards clicks to onAcceptClicked on the model from the last withViewModel call;
     * withViewModel returns null for a null model, so no listener is installed.
     */
    public static class FirstFormListener implements android.view.View.OnClickListener{
        private ContactSupportViewModel value;
        public FirstFormListener withViewModel(ContactSupportViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAcceptClicked(arg0);
        }
    }
    /**
     * Forwards submitButton clicks to onDismissClicked, with the same null handling in
     * withViewModel.
     */
    public static class SecondFormListener implements android.view.View.OnClickListener{
        private ContactSupportViewModel value;
        public SecondFormListener withViewModel(ContactSupportViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDismissClicked(arg0);
        }
    }
    /**
     * Forwards secondButton clicks to onDeclineClicked, with the same null handling in
     * withViewModel.
     */
    public static class ThirdFormListener implements android.view.View.OnClickListener{
        private ContactSupportViewModel value;
        public ThirdFormListener withViewModel(ContactSupportViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeclineClicked(arg0);
        }
    }
}
