/*
 * Keeps the profile edit form and a MyProfileEditViewModel in sync in both directions. Model
 * changes arrive through onFieldChange, which maps each property to a bit in mDirtyFlags.
 * executeBindings later takes a snapshot of those bits, reads only the properties they cover and
 * pushes them into the views. Edits typed into the text fields go the other way through the
 * InverseBindingListener fields, which call the model's setters. The three click listeners forward
 * taps to the model's handlers. Every path shares the mMyProfileEdit reference and the dirty bits,
 * and the bits are read and written only under the object's lock.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;

public class FragmentMyProfileEditBindingImpl extends FragmentMyProfileEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist. The map sends each listed view id to a fixed slot, 14 to 20,
        // in the 21-slot bindings array, while slots 0 to 13 hold the views the layout tags for
        // binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R_2.id.sign_up_frame_layout, 14);
        sViewsWithIds.put(R_2.id.firstname_layout, 15);
        sViewsWithIds.put(R_2.id.lastname_layout, 16);
        sViewsWithIds.put(R_2.id.email_layout, 17);
        sViewsWithIds.put(R_2.id.phoneInternationalCode, 18);
        sViewsWithIds.put(R_2.id.input_layout, 19);
        sViewsWithIds.put(R_2.id.locale_layout, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * This container's visibility follows showSmsMarketing, so the SMS controls inside it appear
     * or vanish together.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    private OnClickListenerImpl mViewModelDeleteAccountAndroidViewViewOnClickListener;
    /**
     * These listener instances are created lazily in executeBindings and then reused, with only
     * their view model being swapped.
     */
    private OnClickListenerImpl1 mViewModelAccessibilityStatementAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelChangePasswordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The text watcher installed in executeBindings calls this after each edit of the email
        // field. It reads the current text and writes it into the model. If no model is set, the
        // edit stays only in the view. Because the listener reads mMyProfileEdit at call time, it
        // keeps working after the model is replaced.
        @Override
        public void onChange() {
            // Inverse of MyProfileEditViewModel.email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            com.telrotro.app.viewModels.MyProfileEditViewModel myProfileEdit = mMyProfileEdit;

            if (myProfileEdit != null) {
                myProfileEdit.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * This follows the email listener's pattern, but here the opt-out email text field feeds
     * universalOptOutEmailText.
     */
    private androidx.databinding.InverseBindingListener emailOptOutTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MyProfileEditViewModel.universalOptOutEmailText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailOptOutText);
            // localize variables for thread safety
            com.telrotro.app.viewModels.MyProfileEditViewModel myProfileEdit = mMyProfileEdit;

            if (myProfileEdit != null) {
                myProfileEdit.setUniversalOptOutEmailText(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener firstnameTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MyProfileEditViewModel.firstName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstname);
            // localize variables for thread safety
            com.telrotro.app.viewModels.MyProfileEditViewModel myProfileEdit = mMyProfileEdit;

            if (myProfileEdit != null) {
                myProfileEdit.setFirstName(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener lastnameTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MyProfileEditViewModel.lastName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastname);
            // localize variables for thread safety
            com.telrotro.app.viewModels.MyProfileEditViewModel myProfileEdit = mMyProfileEdit;

            if (myProfileEdit != null) {
                myProfileEdit.setLastName(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener localeTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MyProfileEditViewModel.locale
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locale);
            // localize variables for thread safety
            com.telrotro.app.viewModels.MyProfileEditViewModel myProfileEdit = mMyProfileEdit;

            if (myProfileEdit != null) {
                myProfileEdit.setLocale(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MyProfileEditViewModel.phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            com.telrotro.app.viewModels.MyProfileEditViewModel myProfileEdit = mMyProfileEdit;

            if (myProfileEdit != null) {
                myProfileEdit.setPhone(callbackArg_0);
            }
        }
    };
    /**
     * This follows the same pattern for the SMS opt-out text. Neither opt-out switch has such a
     * listener, so the switch states only flow from the model to the views.
     */
    private androidx.databinding.InverseBindingListener smsOptOutTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MyProfileEditViewModel.universalOptOutSmsText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(smsOptOutText);
            // localize variables for thread safety
            com.telrotro.app.viewModels.MyProfileEditViewModel myProfileEdit = mMyProfileEdit;

            if (myProfileEdit != null) {
                myProfileEdit.setUniversalOptOutSmsText(callbackArg_0);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree once and fills a 21-slot array. It places tagged views
     * at their tag index and the views listed in sViewsWithIds at their mapped slot.
     */
    public FragmentMyProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The slots are handed to the superclass fields in its constructor's parameter order. The
     * count of 1 reserves one observable slot, local field 0, which setMyProfileEdit fills with
     * the view model.
     */
    private FragmentMyProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.EditText) bindings[4]
            , (com.hbb20.CountryCodePicker) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // The binding tags have done their job once the views are located, so they are cleared
        // here.
        this.accessibilityStatement.setTag(null);
        this.changePassword.setTag(null);
        this.deleteAccount.setTag(null);
        this.email.setTag(null);
        this.emailOptOut.setTag(null);
        this.emailOptOutText.setTag(null);
        this.firstname.setTag(null);
        this.lastname.setTag(null);
        this.locale.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.phone.setTag(null);
        this.smsOptOut.setTag(null);
        this.smsOptOutText.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled from here, so a freshly built binding fills every view
        // even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so all values are read and the text watchers get installed. Assigning rather
                // than OR-ing also replaces the initial -1.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means that some view still shows stale data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // myProfileEdit variable
        if (91 == variableId) {
            // Id 91 is the myProfileEdit variable. Any other id is reported back as not handled.
            setMyProfileEdit((com.telrotro.app.viewModels.MyProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyProfileEdit(@Nullable com.telrotro.app.viewModels.MyProfileEditViewModel MyProfileEdit) {
        // The observer registration moves to the new model before the field changes, so property
        // changes from the old model stop dirtying this binding and changes from the new one
        // start.
        updateRegistration(0, MyProfileEdit);
        this.mMyProfileEdit = MyProfileEdit;
        synchronized(this) {
            // Bit 0x1 forces every model-derived value to be re-read, because every mask except
            // 0x800 includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        // This only schedules the rebind. The views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Any other id is ignored, and false
        // means that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMyProfileEdit((com.telrotro.app.viewModels.MyProfileEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyProfileEdit(com.telrotro.app.viewModels.MyProfileEditViewModel MyProfileEdit, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            // A field id of 0 means the whole model reported a change, so bit 0x1 triggers the
            // same full re-read as replacing the model.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // firstName
        else if (fieldId == 53) {
            // Worked example: a firstName change sets 0x2. Only the mask 0x803 (0x800|0x2|0x1)
            // tests for it, so the next pass updates the first-name text alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // lastName
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // email
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // phone
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // locale
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // universalOptOutEmailText
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // universalOptOutEmail
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // showSmsMarketing
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // universalOptOutSmsText
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // universalOptOutSms
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // A property this layout does not display sets no bit and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives while the
        // views are updating sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myProfileEditFirstName = null;
        java.lang.String myProfileEditLocale = null;
        com.telrotro.app.viewModels.MyProfileEditViewModel myProfileEdit = mMyProfileEdit;
        java.lang.String myProfileEditPhone = null;
        OnClickListenerImpl viewModelDeleteAccountAndroidViewViewOnClickListener = null;
        java.lang.String myProfileEditLastName = null;
        java.lang.String myProfileEditUniversalOptOutEmailText = null;
        boolean myProfileEditShowSMSMarketing = false;
        java.lang.String myProfileEditUniversalOptOutSmsText = null;
        OnClickListenerImpl1 viewModelAccessibilityStatementAndroidViewViewOnClickListener = null;
        java.lang.String myProfileEditEmail = null;
        int smsMarketingContainerVie = 0;
        OnClickListenerImpl2 viewModelChangePasswordAndroidViewViewOnClickListener = null;
        boolean myProfileEditUniversalOptOutEmailDataGetJavaLangBooleanFalse = false;
        boolean myProfileEditUniversalOptOutSmsDataGetJavaLangBooleanFalse = false;

        // 0xfff covers all twelve bits that this class defines, from 0x1 through 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0x901 is full refresh, model replaced, or showSmsMarketing (0x100). A null model
            // reads as false, so the SMS container turns GONE.
            if ((dirtyFlags & 0x901L) != 0) {

                    // read MyProfileEdit != null
                    myProfileEditShowSMSMarketing = (myProfileEdit != null) ? myProfileEdit.getShowSmsMarketing() : false;
                if((dirtyFlags & 0x901L) != 0) {
                    if(myProfileEditShowSMSMarketing) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read MyProfileEdit.showSmsMarketing ? View.VISIBLE : View.GONE
                smsMarketingContainerVie = ((myProfileEditShowSMSMarketing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each read below is skipped unless its own bit, 0x1 or 0x800 is set. The local
            // variable otherwise keeps its null or false default and is never applied.
            if ((dirtyFlags & 0x803L) != 0) {

                    // read MyProfileEdit != null ? MyProfileEdit.firstName : null
                    myProfileEditFirstName = ((myProfileEdit != null) ? (myProfileEdit.getFirstName()) : (null));
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    // read MyProfileEdit != null ? MyProfileEdit.locale : null
                    myProfileEditLocale = ((myProfileEdit != null) ? (myProfileEdit.getLocale()) : (null));
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    // read MyProfileEdit != null ? MyProfileEdit.email : null
                    myProfileEditEmail = ((myProfileEdit != null) ? (myProfileEdit.getEmail()) : (null));
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    // read MyProfileEdit != null ? MyProfileEdit.universalOptOutSmsText : null
                    myProfileEditUniversalOptOutSmsText = ((myProfileEdit != null) ? (myProfileEdit.getUniversalOptOutSmsText()) : (null));
            }
            // The value is negated, so the switch is checked when the user has not opted out. For
            // example, isUniversalOptOutEmail() returning true gives false, an unchecked switch. A
            // null model gives !false, which is true, a checked switch.
            if ((dirtyFlags & 0x881L) != 0) {

                    // read !(MyProfileEdit != null ? MyProfileEdit.universalOptOutEmail : false)
                    myProfileEditUniversalOptOutEmailDataGetJavaLangBooleanFalse = !((myProfileEdit != null) ? myProfileEdit.isUniversalOptOutEmail() : false);
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    // read MyProfileEdit != null ? MyProfileEdit.lastName : null
                    myProfileEditLastName = ((myProfileEdit != null) ? (myProfileEdit.getLastName()) : (null));
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    // read MyProfileEdit != null ? MyProfileEdit.phone : null
                    myProfileEditPhone = ((myProfileEdit != null) ? (myProfileEdit.getPhone()) : (null));
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    // read MyProfileEdit != null ? MyProfileEdit.universalOptOutEmailText : null
                    myProfileEditUniversalOptOutEmailText = ((myProfileEdit != null) ? (myProfileEdit.getUniversalOptOutEmailText()) : (null));
            }
            // The same inversion applies to the SMS switch, with its own bit 0x400.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read !(MyProfileEdit != null ? MyProfileEdit.universalOptOutSms : false)
                    myProfileEditUniversalOptOutSmsDataGetJavaLangBooleanFalse = !((myProfileEdit != null) ? myProfileEdit.isUniversalOptOutSms() : false);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x801L) != 0) {

                // With no model, all three listener locals stay null. The block at 425 then
                // removes any listener set earlier, so taps do nothing.
                if (myProfileEdit != null) {
                    // read MyProfileEdit.onClickDeleteAccount(android.view.View)
                    viewModelDeleteAccountAndroidViewViewOnClickListener = (((mViewModelDeleteAccountAndroidViewViewOnClickListener == null) ? (mViewModelDeleteAccountAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDeleteAccountAndroidViewViewOnClickListener).setValue(myProfileEdit));
                    // read MyProfileEdit.onClickAccessibilityStatement(android.view.View)
                    viewModelAccessibilityStatementAndroidViewViewOnClickListener = (((mViewModelAccessibilityStatementAndroidViewViewOnClickListener == null) ? (mViewModelAccessibilityStatementAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelAccessibilityStatementAndroidViewViewOnClickListener).setValue(myProfileEdit));
                    // read MyProfileEdit.onClickChangePassword(android.view.View)
                    viewModelChangePasswordAndroidViewViewOnClickListener = (((mViewModelChangePasswordAndroidViewViewOnClickListener == null) ? (mViewModelChangePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelChangePasswordAndroidViewViewOnClickListener).setValue(myProfileEdit));
                }
        }
        // The field's text is pushed only when the email bit, 0x1 or 0x800 is dirty.
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, myProfileEditEmail);
        }
        // The watchers are installed only on a full refresh. They never need re-installing when
        // the model changes, because each inverse listener looks up mMyProfileEdit when it fires.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailOptOutText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailOptOutTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstnameTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastnameTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locale, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, localeTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsOptOutText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsOptOutTextandroidTextAttrChanged);
        }
        // Passing null here deliberately detaches the listeners when the model is null.
        if ((dirtyFlags & 0x801L) != 0) {

            this.accessibilityStatement.setOnClickListener(viewModelAccessibilityStatementAndroidViewViewOnClickListener);
            this.changePassword.setOnClickListener(viewModelChangePasswordAndroidViewViewOnClickListener);
            this.deleteAccount.setOnClickListener(viewModelDeleteAccountAndroidViewViewOnClickListener);
        }
        // Only model-to-view sync happens for this switch in this class.
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailOptOut, myProfileEditUniversalOptOutEmailDataGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailOptOutText, myProfileEditUniversalOptOutEmailText);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstname, myProfileEditFirstName);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastname, myProfileEditLastName);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locale, myProfileEditLocale);
        }
        // smsMarketingContainerVie is either VISIBLE or GONE, computed at 336 under the same mask.
        if ((dirtyFlags & 0x901L) != 0) {

            this.mboundView8.setVisibility(smsMarketingContainerVie);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, myProfileEditPhone);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.smsOptOut, myProfileEditUniversalOptOutSmsDataGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsOptOutText, myProfileEditUniversalOptOutSmsText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the model that receives the tap. It is replaced on every rebind that has the
         * 0x801 bits set.
         */
        private com.telrotro.app.viewModels.MyProfileEditViewModel value;
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.MyProfileEditViewModel value) {
            this.value = value;
            // When the value is null, this returns null instead of itself. The view then gets no
            // listener at all, not one that would call into a missing model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tap goes straight to the model's delete-account handler, together with the
            // tapped view.
            this.value.onClickDeleteAccount(arg0); 
        }
    }
    /**
     * This has the same shape as OnClickListenerImpl, but forwards taps to the
     * accessibility-statement handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.MyProfileEditViewModel value;
        public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.MyProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAccessibilityStatement(arg0); 
        }
    }
    /**
     * This has the same shape again, but forwards taps to the change-password handler.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.MyProfileEditViewModel value;
        public OnClickListenerImpl2 setValue(com.telrotro.app.viewModels.MyProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChangePassword(arg0); 
        }
    }
}
