/*
 * Ties a contact form to a ContactViewModel2 both ways. Property notifications reach
 * onFieldChange, which sets one bit per property in mDirtyFlags. executeBindings then reads only
 * the getters whose mask matches and writes the text fields, opt-out texts, switches and
 * mboundView8 visibility. Each mask joins the property's own bit with the view model bit 0x1 and
 * the full bind bit 0x800. In the other direction, seven InverseBindingListeners installed as text
 * watchers send edited text back through the view model setters. Three cached click listeners
 * forward taps on the relative layouts to view model actions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.ViewIds;
import app.viewmodel.ContactViewModel2;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.telrotro.app.BR;

public class ContactFormBinding extends PhoneFormBinding  {

    /**
     * Ids of the seven views that carry no binding expression. They take slots 14 to 20, after the
     * fourteen tagged views in slots 0 to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.formContainer, 14);
        sViewsWithIds.put(ViewIds.nameLayout, 15);
        sViewsWithIds.put(ViewIds.cityLayout, 16);
        sViewsWithIds.put(ViewIds.emailLayout, 17);
        sViewsWithIds.put(ViewIds.countryCodePicker, 18);
        sViewsWithIds.put(ViewIds.phoneLayout, 19);
        sViewsWithIds.put(ViewIds.streetLayout, 20);
    }
    // views
    private final ScrollView mboundView0;
    /**
     * The layout wrapping the location fields. Its visibility follows getShowSmsMarketing.
     */
    private final RelativeLayout mboundView8;
    // listeners
    private ContactPrimaryClickListener contactPrimaryClickListener;
    private ContactSecondaryClickListener contactSecondaryClickListener;
    private ContactTertiaryClickListener contactTertiaryClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in editText and pushes the text back into the view model.
        // When no view model is set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail(textString)
            java.lang.String textString = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ContactViewModel2 viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {



                // If setEmail notifies BR.email, bit 0x8 makes the next pass write the same text
                // back into editText. TextViewBindingAdapter.setText leaves the view untouched
                // when the text is unchanged, so the edit and cursor survive the round trip.
                viewModel.setEmail(((java.lang.String) (textString)));
            }
        }
    };
    /**
     * Two way handler for textView. It follows the same rule as the email handler: with no view
     * model the text is not stored.
     */
    private InverseBindingListener emailOptOutTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailOptOutText
            //         is viewModel.setEmailOptOutText(textString)
            java.lang.String textString = TextViewBindingAdapter.getTextString(textView);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ContactViewModel2 viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {



                // Counterpart of the forward read of getEmailOptOutText under mask 0x841. That
                // mask's own bit 0x40 is raised by BR.universalOptOutEmailText, not by a property
                // named after the text.
                viewModel.setEmailOptOutText(((java.lang.String) (textString)));
            }
        }
    };
    /**
     * Two way handler for editText1. The edited text goes to setFirstName only if a view model is
     * present.
     */
    private InverseBindingListener firstNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            //         is viewModel.setFirstName(textString)
            java.lang.String textString = TextViewBindingAdapter.getTextString(editText1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ContactViewModel2 viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {



                // Same pattern for the first name. Its forward path is mask 0x803, driven by
                // BR.firstName.
                viewModel.setFirstName(((java.lang.String) (textString)));
            }
        }
    };
    /**
     * Two way handler for editText2. The edited text goes to setLastName only if a view model is
     * present.
     */
    private InverseBindingListener lastNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            //         is viewModel.setLastName(textString)
            java.lang.String textString = TextViewBindingAdapter.getTextString(editText2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ContactViewModel2 viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {



                // The last name goes back through setLastName. The forward read uses mask 0x805
                // and BR.lastName.
                viewModel.setLastName(((java.lang.String) (textString)));
            }
        }
    };
    /**
     * Two way handler for editText3. The edited text goes to setLocale only if a view model is
     * present.
     */
    private InverseBindingListener localeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.locale
            //         is viewModel.setLocale(textString)
            java.lang.String textString = TextViewBindingAdapter.getTextString(editText3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ContactViewModel2 viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {



                // Locale edits go to setLocale. The forward read of getLocale uses mask 0x821,
                // raised by BR.locale.
                viewModel.setLocale(((java.lang.String) (textString)));
            }
        }
    };
    /**
     * Two way handler for editText4. The edited text goes to setPhoneNumber only if a view model is
     * present.
     */
    private InverseBindingListener phoneNumberAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.setPhoneNumber(textString)
            java.lang.String textString = TextViewBindingAdapter.getTextString(editText4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ContactViewModel2 viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {



                // The setter is setPhoneNumber, while the forward path reads getPhone under mask
                // 0x811. Its bit 0x10 is set by the literal property id 101 in
                // onModifyViewModelFields.
                viewModel.setPhoneNumber(((java.lang.String) (textString)));
            }
        }
    };
    /**
     * Two way handler for textView1. The edited text goes to setSmsOptOutText only if a view model is
     * present.
     */
    private InverseBindingListener smsOptOutTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsOptOutText
            //         is viewModel.setSmsOptOutText(textString)
            java.lang.String textString = TextViewBindingAdapter.getTextString(textView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ContactViewModel2 viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {



                // Counterpart of getSmsOptOutText under mask 0xa01, whose bit 0x200 comes from
                // BR.universalOptOutSmsText.
                viewModel.setSmsOptOutText(((java.lang.String) (textString)));
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots: fourteen tagged views plus the seven id lookups above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives nineteen views in its parameter order, so each slot index here
        // must match the type cast beside it. localFieldCount 1 means only the view model is
        // observed.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (EditText) bindings[3]
            , (TextInputLayout) bindings[17]
            , (Switch) bindings[7]
            , (TextView) bindings[6]
            , (EditText) bindings[1]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[19]
            , (EditText) bindings[2]
            , (TextInputLayout) bindings[16]
            , (EditText) bindings[5]
            , (TextInputLayout) bindings[20]
            , (EditText) bindings[4]
            , (CountryCodePicker) bindings[18]
            , (LinearLayout) bindings[14]
            , (Switch) bindings[10]
            , (TextView) bindings[9]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.relativeLayout.setTag(null);
        this.relativeLayout1.setTag(null);
        this.relativeLayout2.setTag(null);
        this.editText.setTag(null);
        this.switchView.setTag(null);
        this.textView.setTag(null);
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.editText4.setTag(null);
        this.switchView1.setTag(null);
        this.textView1.setTag(null);
        setRootTag(root);
        // Full bind on creation, so the watchers and every field are set on the first pass.
        invalidateAll();
    }
    /**
     * Maps each handled property id to its own bit from 0x2 to 0x400, with BR._all on 0x1.
     * executeBindings decides which views to refresh by testing these bits. For example,
     * BR.universalOptOutSms sets 0x400, which only the outer 0xfff check and the phone switch mask
     * 0xc01 contain. Ids not listed return false and request no rebind.
     */
    private boolean onModifyViewModelFields(ContactViewModel2 ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.firstName: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.lastName: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.email: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // A literal property id. Its bit 0x10 is tested by the phone mask 0x811.
            case 101: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.locale: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.universalOptOutEmailText: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.universalOptOutEmail: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.showSmsMarketing: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.universalOptOutSmsText: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.universalOptOutSms: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void setViewModel(ContactViewModel2 ViewModel) {
        // Rebinds observation slot 0 to the new view model, so its later property changes arrive
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reported under BR.myProfileEdit, the id setVariable accepts.
        notifyPropertyChanged(BR.myProfileEdit);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.myProfileEdit is accepted. A value of another type under that id fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.myProfileEdit == variableId) {
            setViewModel((ContactViewModel2) variable);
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 is part of every mask in executeBindings, and the text-watcher block runs on
            // it alone, so this value forces every write.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModifyViewModelFields((ContactViewModel2) object, fieldId);
        }
        // Slot 0 is the only observed object, so changes from any other slot are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset under one lock, so a notification arriving while views
            // are being written raises fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ContactViewModel2 viewModel = mViewModel;
        // Zero equals View.VISIBLE. Only the location block below switches it to View.GONE.
        int viewModelLocationVisibility = 0;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelLocale = null;
        ContactPrimaryClickListener localContactPrimaryClickListener = null;
        ContactSecondaryClickListener localContactSecondaryClickListener = null;
        ContactTertiaryClickListener localContactTertiaryClickListener = null;
        boolean phoneSwitchChecked = false;
        java.lang.String viewModelSmsOptOutText = null;
        boolean emailSwitchChecked = false;
        java.lang.String viewModelLastName = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelEmailOptOutText = null;
        java.lang.String viewModelPhone = null;

        // 0xfff covers every bit from 0x1 to 0x800, so the reads below run on any flagged change.
        // The writes further down test their own masks again.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0x803 is the view model bit, the firstName bit 0x2 and the full bind bit 0x800. The other
            // getter masks follow the same pattern with their own bit, for example lastName uses
            // 0x805.
            if ((dirtyFlags & 0x803L) != 0 && (viewModel != null)) {
                viewModelFirstName = viewModel.getFirstName();
            }
            // Bit 0x20 is BR.locale. With a null view model the locale stays null, and editText3
            // is cleared by the write below.
            if ((dirtyFlags & 0x821L) != 0 && (viewModel != null)) {
                viewModelLocale = viewModel.getLocale();
            }
            // Only the view model bit and the full bind bit, 0x801, touch the listeners. With a
            // null view model the three locals stay null, so the layouts lose their click handlers
            // in the block that sets them.
            if ((dirtyFlags & 0x801L) != 0 && (viewModel != null)) {
                if ((contactPrimaryClickListener) == null) {
                    contactPrimaryClickListener = new ContactPrimaryClickListener();
                }
                localContactPrimaryClickListener = contactPrimaryClickListener.setValue(viewModel);

                if ((contactSecondaryClickListener) == null) {
                    contactSecondaryClickListener = new ContactSecondaryClickListener();
                }
                localContactSecondaryClickListener = contactSecondaryClickListener.setValue(viewModel);

                if ((contactTertiaryClickListener) == null) {
                    contactTertiaryClickListener = new ContactTertiaryClickListener();
                }
                localContactTertiaryClickListener = contactTertiaryClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                // The switch shows the inverse of isSmsOptOut. With a null view model this
                // yields checked = true.
                phoneSwitchChecked = !((viewModel != null) ? viewModel.isSmsOptOut() : false);
            }
            // Bit 0x200 comes from BR.universalOptOutSmsText, not from a property named
            // smsOptOutText.
            if ((dirtyFlags & 0xa01L) != 0 && (viewModel != null)) {
                viewModelSmsOptOutText = viewModel.getSmsOptOutText();
            }
            if ((dirtyFlags & 0x881L) != 0) {
                // The email switch is likewise inverted: checked means isEmailOptOut is false, or
                // no view model is bound.
                emailSwitchChecked = !((viewModel != null) ? viewModel.isEmailOptOut() : false);
            }
            if ((dirtyFlags & 0x805L) != 0 && (viewModel != null)) {
                viewModelLastName = viewModel.getLastName();
            }
            // With no view model, showSmsMarketing counts as false, so the location block is
            // hidden. Otherwise visibility stays 0, which equals View.VISIBLE.
            if ((dirtyFlags & 0x901L) != 0) {
                final boolean viewModelLocationVisible = (viewModel != null) ? viewModel.getShowSmsMarketing() : false;
                dirtyFlags |= viewModelLocationVisible ? 0x2000L : 0x1000L;
                if (!viewModelLocationVisible) {
                    viewModelLocationVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x809L) != 0 && (viewModel != null)) {
                viewModelEmail = viewModel.getEmail();
            }
            // Bit 0x40 comes from BR.universalOptOutEmailText.
            if ((dirtyFlags & 0x841L) != 0 && (viewModel != null)) {
                viewModelEmailOptOutText = viewModel.getEmailOptOutText();
            }
            // Bit 0x10 here is raised by property id 101.
            if ((dirtyFlags & 0x811L) != 0 && (viewModel != null)) {
                viewModelPhone = viewModel.getPhone();
            }
        }

        // relativeLayout gets the secondary listener (onClickAccessibilityStatement),
        // relativeLayout1 the tertiary one (onClickChangePassword) and relativeLayout2 the primary
        // one (onClickDeleteAccount).
        if ((dirtyFlags & 0x801L) != 0) {
            this.relativeLayout.setOnClickListener(localContactSecondaryClickListener);
            this.relativeLayout1.setOnClickListener(localContactTertiaryClickListener);
            this.relativeLayout2.setOnClickListener(localContactPrimaryClickListener);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // On the first pass this write comes before the watchers are attached below, so the
            // initial email does not flow back into setEmail.
            TextViewBindingAdapter.setText(this.editText, viewModelEmail);
        }
        // Watchers are attached only on the full bind bit, not when setViewModel swaps the model,
        // because each handler reads mViewModel at the moment of the edit.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailOptOutTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, lastNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, localeAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneNumberAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, smsOptOutTextAttrChanged);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // Checked state flows one way, from isEmailOptOut into switchView. Example:
            // isEmailOptOut true gives an unchecked switch.
            CompoundButtonBindingAdapter.setChecked(this.switchView, emailSwitchChecked);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelEmailOptOutText);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            TextViewBindingAdapter.setText(this.editText1, viewModelFirstName);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.editText2, viewModelLastName);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.editText3, viewModelLocale);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // Shows or hides the location block with the value worked out under mask 0x901, whose
            // bit 0x100 is BR.showSmsMarketing.
            this.mboundView8.setVisibility(viewModelLocationVisibility);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.editText4, viewModelPhone);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Example: isSmsOptOut true gives phoneSwitchChecked false, so switchView1 is
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.switchView1, phoneSwitchChecked);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, viewModelSmsOptOutText);
        }
    }

    /**
     * Attached to relativeLayout2, it sends taps to onClickDeleteAccount. setValue returns null
     * for a null view model, which then clears the layout's click handler.
     */
    public static class ContactPrimaryClickListener implements View.OnClickListener{
        private ContactViewModel2 viewModel;
        public ContactPrimaryClickListener setValue(ContactViewModel2 viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onClickDeleteAccount(arg0);
        }
    }

    /**
     * Attached to relativeLayout, it calls onClickAccessibilityStatement, with the same null rule.
     */
    public static class ContactSecondaryClickListener implements View.OnClickListener{
        private ContactViewModel2 viewModel;
        public ContactSecondaryClickListener setValue(ContactViewModel2 viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onClickAccessibilityStatement(arg0);
        }
    }

    /**
     * Attached to relativeLayout1, it calls onClickChangePassword, with the same null rule.
     */
    public static class ContactTertiaryClickListener implements View.OnClickListener{
        private ContactViewModel2 viewModel;
        public ContactTertiaryClickListener setValue(ContactViewModel2 viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onClickChangePassword(arg0);
        }
    }
}
