/*
 * Keeps the sign-up form and a SignUpViewModel in step in both directions. Setting the view model,
 * or a change to one of its observed properties, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock. It re-reads only the
 * getters whose bits are set, then pushes the values into the text fields, the visibility of the
 * two opt-in sections, and the three button click listeners. In the other direction, text watchers
 * installed on a full rebind call InverseBindingListener objects, which copy each field's current
 * text into the matching view model setter. Every read from or write to the view model is skipped
 * while it is null.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.SignUpViewModel;

public class FragmentSignupBindingImpl extends FragmentSignupBinding  {

    /**
     * No included layouts. sViewsWithIds maps each view id to its slot in the bindings array, and
     * it covers only views that are reached by id rather than by a binding expression.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids here fill slots 13 to 24. Views that carry binding expressions take slots 0 to 12,
        // which mapBindings finds through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R_2.id.sign_up_frame_layout, 13);
        sViewsWithIds.put(R_2.id.firstname_layout, 14);
        sViewsWithIds.put(R_2.id.lastname_layout, 15);
        sViewsWithIds.put(R_2.id.email_layout, 16);
        sViewsWithIds.put(R_2.id.ccp, 17);
        sViewsWithIds.put(R_2.id.phone_layout, 18);
        sViewsWithIds.put(R_2.id.password_layout, 19);
        sViewsWithIds.put(R_2.id.phone_info_text, 20);
        sViewsWithIds.put(R_2.id.t_of_c_link, 21);
        sViewsWithIds.put(R_2.id.t_of_c_opt_in, 22);
        sViewsWithIds.put(R_2.id.email_opt_out, 23);
        sViewsWithIds.put(R_2.id.sms_opt_out, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Views that have bindings but are not exposed by the parent class. mboundView1 and
     * mboundView2 get the Facebook and Google sign-up click listeners. mboundView8 and
     * mboundView10 are shown or hidden by the email and SMS opt-in flags. mboundView0 is the root
     * ScrollView.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl mSignUpViewModelOnClickFacebookSignUpAndroidViewViewOnClickListener;
    /**
     * Listener objects are created the first time executeBindings needs them and reused
     * afterwards; setValue points each one at the current view model.
     */
    @Nullable
    private OnClickListenerImpl1 mSignUpViewModelOnClickSignUpAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mSignUpViewModelOnClickGoogleSignUpAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and returns a 25-slot array, one slot for each view
     * index used in this class.
     */
    public FragmentSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The value 1 reserves a single observed-object slot, index 0, which setSignUpViewModel and
     * onFieldChange both use for the view model.
     */
    private FragmentSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.hbb20.CountryCodePicker) bindings[17]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.Switch) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Switch) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Switch) bindings[22]
            );
        // Views that were located through layout tags have those tags cleared once they are
        // captured in fields.
        this.email.setTag(null);
        this.emailOptOutText.setTag(null);
        this.firstname.setTag(null);
        this.lastname.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.signupButton.setTag(null);
        this.smsOptOutText.setTag(null);
        // Tagging the root lets the library find this binding from its root view. invalidateAll
        // then raises flag 10, so the first pass reads every property and installs the text
        // watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x400 is needed: every mask tested in executeBindings includes it, so this one bit
        // reruns every read and write, including the watcher setup.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change has been recorded that executeBindings has not yet applied.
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
        // signUpViewModel
        if (144 == variableId) {
            setSignUpViewModel((com.telrotro.app.viewModels.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignUpViewModel(@Nullable com.telrotro.app.viewModels.SignUpViewModel SignUpViewModel) {
        // Moves observer slot 0 from the old view model to the new one, so only the bound object's
        // property changes reach onFieldChange.
        updateRegistration(0, SignUpViewModel);
        this.mSignUpViewModel = SignUpViewModel;
        synchronized(this) {
            // Flag 0 is part of every read/write mask except the watcher-only 0x400 block, so
            // replacing the view model refreshes every text, visibility and listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSignUpViewModel((com.telrotro.app.viewModels.SignUpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpViewModel(com.telrotro.app.viewModels.SignUpViewModel SignUpViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // firstName
        else if (fieldId == 53) {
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
        // password
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showEmailOptIn
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // universalOptOutEmailText
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // showSmsOptIn
        else if (fieldId == 140) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl mboundView1mSignUpViewModelOnClickFacebookSignUpAndroidViewViewOnClickListener = null;
        java.lang.String boundViewModelFirstName = null;
        java.lang.String boundViewModelEmail = null;
        OnClickListenerImpl2 mboundView2mSignUpViewModelOnClickGoogleSignUpAndroidViewViewOnClickListener = null;
        boolean boundViewModelIsShowEmailOptIn = false;
        int mboundView10AndroidViewVisibleGoneBoundViewModelIsShowSmsOptIn = 0;
        java.lang.String boundViewModelPhone = null;
        java.lang.String boundViewModelUniversalOptOutEmailText = null;
        OnClickListenerImpl1 signupButtonmSignUpViewModelOnClickSignUpAndroidViewViewOnClickListener = null;
        java.lang.String boundViewModelUniversalOptOutSmsText = null;
        int mboundView8AndroidViewVisibleGoneBoundViewModelIsShowEmailOptIn = 0;
        java.lang.String boundViewModelLastName = null;
        java.lang.String boundViewModelPassword = null;
        boolean boundViewModelIsShowSmsOptIn = false;

        // The field is read once into a local, so the whole pass works against a single object
        // even if the setter runs meanwhile.
        com.telrotro.app.viewModels.SignUpViewModel signUpViewModel = mSignUpViewModel;

        // 0x7ff covers flags 0 through 10. If none is set, every getter is skipped and the locals
        // keep their defaults.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The click listeners depend only on which view model is bound, so they are rebuilt
            // only when the view model is replaced or on a full rebind (0x401).
            if ((dirtyFlags & 0x401L) != 0) {



                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;



                    signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
                    if (signUpViewModelJavaLangObjectNull) {


                        {
                            // read signUpViewModel == null ? null : signUpViewModel::onClickFacebookSignUp
                            mboundView1mSignUpViewModelOnClickFacebookSignUpAndroidViewViewOnClickListener = ((mSignUpViewModelOnClickFacebookSignUpAndroidViewViewOnClickListener == null) ? (mSignUpViewModelOnClickFacebookSignUpAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSignUpViewModelOnClickFacebookSignUpAndroidViewViewOnClickListener).setValue(signUpViewModel);
                        }
                        {
                            // read signUpViewModel == null ? null : signUpViewModel::onClickSignUp
                            signupButtonmSignUpViewModelOnClickSignUpAndroidViewViewOnClickListener = ((mSignUpViewModelOnClickSignUpAndroidViewViewOnClickListener == null) ? (mSignUpViewModelOnClickSignUpAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSignUpViewModelOnClickSignUpAndroidViewViewOnClickListener).setValue(signUpViewModel);
                        }
                        {
                            // read signUpViewModel == null ? null : signUpViewModel::onClickGoogleSignUp
                            mboundView2mSignUpViewModelOnClickGoogleSignUpAndroidViewViewOnClickListener = ((mSignUpViewModelOnClickGoogleSignUpAndroidViewViewOnClickListener == null) ? (mSignUpViewModelOnClickGoogleSignUpAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSignUpViewModelOnClickGoogleSignUpAndroidViewViewOnClickListener).setValue(signUpViewModel);
                        }
                    }

            }
            // Example: a password change sets 0x20, and 0x20 & 0x421 is nonzero, so getPassword is
            // read here; the other property blocks skip because their bits are clear.
            if ((dirtyFlags & 0x421L) != 0) {


                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;



                    signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
                    if (signUpViewModelJavaLangObjectNull) {


                        // read signUpViewModel.password
                        boundViewModelPassword = signUpViewModel.getPassword();
                    }
            }
            // With a null view model the flag stays false, so the email opt-in section
            // (mboundView8) ends up GONE rather than VISIBLE.
            if ((dirtyFlags & 0x441L) != 0) {

                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;



                    signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
                    if (signUpViewModelJavaLangObjectNull) {


                        // read signUpViewModel.showEmailOptIn
                        boundViewModelIsShowEmailOptIn = signUpViewModel.getShowEmailOptIn();
                    }
                if((dirtyFlags & 0x441L) != 0) {
                    if(boundViewModelIsShowEmailOptIn) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read signUpViewModel.showEmailOptIn ? View.VISIBLE : View.GONE
                    mboundView8AndroidViewVisibleGoneBoundViewModelIsShowEmailOptIn = ((boundViewModelIsShowEmailOptIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same rule for SMS: a false flag or a null view model hides mboundView10 with GONE.
            if ((dirtyFlags & 0x501L) != 0) {

                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;



                    signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
                    if (signUpViewModelJavaLangObjectNull) {


                        // read signUpViewModel.showSmsOptIn
                        boundViewModelIsShowSmsOptIn = signUpViewModel.getShowSmsOptIn();
                    }
                if((dirtyFlags & 0x501L) != 0) {
                    if(boundViewModelIsShowSmsOptIn) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read signUpViewModel.showSmsOptIn ? View.VISIBLE : View.GONE
                    mboundView10AndroidViewVisibleGoneBoundViewModelIsShowSmsOptIn = ((boundViewModelIsShowSmsOptIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the SMS opt-out text when that property, the view model, or everything is
            // dirty.
            if ((dirtyFlags & 0x601L) != 0) {


                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;



                    signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
                    if (signUpViewModelJavaLangObjectNull) {


                        // read signUpViewModel.universalOptOutSmsText
                        boundViewModelUniversalOptOutSmsText = signUpViewModel.getUniversalOptOutSmsText();
                    }
            }
            // The lastName, firstName, email, universalOptOutEmailText and phone blocks each test
            // the view model bit, the all-bindings bit and the property's own bit.
            if ((dirtyFlags & 0x405L) != 0) {


                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;



                    signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
                    if (signUpViewModelJavaLangObjectNull) {


                        // read signUpViewModel.lastName
                        boundViewModelLastName = signUpViewModel.getLastName();
                    }
            }
            if ((dirtyFlags & 0x403L) != 0) {


                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;



                    signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
                    if (signUpViewModelJavaLangObjectNull) {


                        // read signUpViewModel.firstName
                        boundViewModelFirstName = signUpViewModel.getFirstName();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {


                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;



                    signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
                    if (signUpViewModelJavaLangObjectNull) {


                        // read signUpViewModel.getEmail()
                        boundViewModelEmail = signUpViewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {


                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;



                    signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
                    if (signUpViewModelJavaLangObjectNull) {


                        // read signUpViewModel.universalOptOutEmailText
                        boundViewModelUniversalOptOutEmailText = signUpViewModel.getUniversalOptOutEmailText();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {


                    // read signUpViewModel != null
                    boolean signUpViewModelJavaLangObjectNull = false;



                    signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
                    if (signUpViewModelJavaLangObjectNull) {


                        // read signUpViewModel.phone
                        boundViewModelPhone = signUpViewModel.getPhone();
                    }
            }
        }
        // Each write below uses the same mask as its read above, so a view is touched only when
        // its value was re-read in this pass. A null view model leaves the value null, which
        // clears the text.
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, boundViewModelEmail);
        }
        // Watchers are installed only on a full rebind. Replacing the view model does not need new
        // watchers, because each inverse listener reads mSignUpViewModel at the moment of the
        // edit.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailOptOutText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailOptOutTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsOptOutText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsOptOutTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailOptOutText, boundViewModelUniversalOptOutEmailText);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstname, boundViewModelFirstName);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastname, boundViewModelLastName);
        }
        // When the view model is null the three locals stay null, so these calls remove any
        // listener that was set before.
        if ((dirtyFlags & 0x401L) != 0) {

            this.mboundView1.setOnClickListener(mboundView1mSignUpViewModelOnClickFacebookSignUpAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(mboundView2mSignUpViewModelOnClickGoogleSignUpAndroidViewViewOnClickListener);
            this.signupButton.setOnClickListener(signupButtonmSignUpViewModelOnClickSignUpAndroidViewViewOnClickListener);
        }
        // Visibility is written only when the matching show flag, the view model or everything
        // changed; the values were worked out in the read phase.
        if ((dirtyFlags & 0x501L) != 0) {

            this.mboundView10.setVisibility(mboundView10AndroidViewVisibleGoneBoundViewModelIsShowSmsOptIn);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.mboundView8.setVisibility(mboundView8AndroidViewVisibleGoneBoundViewModelIsShowEmailOptIn);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, boundViewModelPassword);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, boundViewModelPhone);
        }
        // The SMS opt-out text is written under the same 0x601 mask used when it was read.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsOptOutText, boundViewModelUniversalOptOutSmsText);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits the email field. It takes the field's current text and passes
        // it to setEmail on whichever view model is bound at that moment, and does nothing when
        // none is bound.
        @Override
        public void onChange() {
            // Inverse of signUpViewModel.email
            //         is signUpViewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // signUpViewModel
            com.telrotro.app.viewModels.SignUpViewModel signUpViewModel = mSignUpViewModel;
            // signUpViewModel != null
            boolean signUpViewModelJavaLangObjectNull = false;



            signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
            if (signUpViewModelJavaLangObjectNull) {




                signUpViewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The email opt-out TextView also gets a watcher, so any change to its text is passed to
     * setUniversalOptOutEmailText.
     */
    private androidx.databinding.InverseBindingListener emailOptOutTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpViewModel.universalOptOutEmailText
            //         is signUpViewModel.setUniversalOptOutEmailText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailOptOutText);
            // localize variables for thread safety
            // signUpViewModel != null
            boolean signUpViewModelJavaLangObjectNull = false;
            // signUpViewModel
            com.telrotro.app.viewModels.SignUpViewModel signUpViewModel = mSignUpViewModel;



            signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
            if (signUpViewModelJavaLangObjectNull) {




                signUpViewModel.setUniversalOptOutEmailText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the first-name field's text into setFirstName when a view model is bound.
     */
    private androidx.databinding.InverseBindingListener firstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpViewModel.firstName
            //         is signUpViewModel.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstname);
            // localize variables for thread safety
            // signUpViewModel != null
            boolean signUpViewModelJavaLangObjectNull = false;
            // signUpViewModel
            com.telrotro.app.viewModels.SignUpViewModel signUpViewModel = mSignUpViewModel;



            signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
            if (signUpViewModelJavaLangObjectNull) {




                signUpViewModel.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the last-name field's text into setLastName when a view model is bound.
     */
    private androidx.databinding.InverseBindingListener lastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpViewModel.lastName
            //         is signUpViewModel.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastname);
            // localize variables for thread safety
            // signUpViewModel
            com.telrotro.app.viewModels.SignUpViewModel signUpViewModel = mSignUpViewModel;
            // signUpViewModel != null
            boolean signUpViewModelJavaLangObjectNull = false;



            signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
            if (signUpViewModelJavaLangObjectNull) {




                signUpViewModel.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the password field's text into setPassword when a view model is bound.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpViewModel.password
            //         is signUpViewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // signUpViewModel != null
            boolean signUpViewModelJavaLangObjectNull = false;
            // signUpViewModel
            com.telrotro.app.viewModels.SignUpViewModel signUpViewModel = mSignUpViewModel;



            signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
            if (signUpViewModelJavaLangObjectNull) {




                signUpViewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the phone field's text into setPhone; the country code picker is not read here.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpViewModel.phone
            //         is signUpViewModel.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // signUpViewModel != null
            boolean signUpViewModelJavaLangObjectNull = false;
            // signUpViewModel
            com.telrotro.app.viewModels.SignUpViewModel signUpViewModel = mSignUpViewModel;



            signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
            if (signUpViewModelJavaLangObjectNull) {




                signUpViewModel.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the SMS opt-out TextView's text into setUniversalOptOutSmsText when a view model is
     * bound.
     */
    private androidx.databinding.InverseBindingListener smsOptOutTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpViewModel.universalOptOutSmsText
            //         is signUpViewModel.setUniversalOptOutSmsText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(smsOptOutText);
            // localize variables for thread safety
            // signUpViewModel
            com.telrotro.app.viewModels.SignUpViewModel signUpViewModel = mSignUpViewModel;
            // signUpViewModel != null
            boolean signUpViewModelJavaLangObjectNull = false;



            signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
            if (signUpViewModelJavaLangObjectNull) {




                signUpViewModel.setUniversalOptOutSmsText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signUpViewModel
        flag 1 (0x2L): signUpViewModel.firstName
        flag 2 (0x4L): signUpViewModel.lastName
        flag 3 (0x8L): signUpViewModel.email
        flag 4 (0x10L): signUpViewModel.phone
        flag 5 (0x20L): signUpViewModel.password
        flag 6 (0x40L): signUpViewModel.showEmailOptIn
        flag 7 (0x80L): signUpViewModel.universalOptOutEmailText
        flag 8 (0x100L): signUpViewModel.showSmsOptIn
        flag 9 (0x200L): signUpViewModel.universalOptOutSmsText
        flag 10 (0x400L): all bindings
        flag 11 (0x800L): signUpViewModel.showSmsOptIn ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): signUpViewModel.showSmsOptIn ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): signUpViewModel.showEmailOptIn ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): signUpViewModel.showEmailOptIn ? View.VISIBLE : View.GONE
    flag mapping end*/

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The view model the click is forwarded to; setValue replaces it on each rebind that
         * touches the listeners.
         */
        private SignUpViewModel value;

        @Override
        public void onClick(View view) {
            // Forwards the click, with the clicked view, to onClickFacebookSignUp on the stored
            // view model.
            value.onClickFacebookSignUp(view);
        }

        /**
         * Returns null for a null model, so executeBindings can pass the result straight to
         * setOnClickListener and a missing view model clears the listener.
         */
        public OnClickListenerImpl setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but forwards to onClickSignUp; it is attached to
     * signupButton.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SignUpViewModel value;

        @Override
        public void onClick(View view) {
            value.onClickSignUp(view);
        }

        public OnClickListenerImpl1 setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern again, forwarding to onClickGoogleSignUp; it is attached to mboundView2.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SignUpViewModel value;

        @Override
        public void onClick(View view) {
            value.onClickGoogleSignUp(view);
        }

        public OnClickListenerImpl2 setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
