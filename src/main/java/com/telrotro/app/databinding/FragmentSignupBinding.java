/*
 * Declares the typed handle for the sign-up screen layout: a final field for each view the layout
 * exposes, plus the bound SignUpViewModel. Callers get an instance from the static inflate or bind
 * factories. These hand the layout resource to ViewDataBinding and cast the result. A concrete
 * subclass supplies setSignUpViewModel and the code that copies values between the view model and
 * the views. The view fields are set once by the constructor and never change, while the view
 * model can be replaced at any time.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.SignUpViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Callers reach the sign-up views through these public final fields, and the bound view model
 * through getSignUpViewModel.
 */
public abstract class FragmentSignupBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final Switch emailOptOut;

  @NonNull
  public final TextView emailOptOutText;

  @NonNull
  public final EditText firstname;

  @NonNull
  public final TextInputLayout firstnameLayout;

  @NonNull
  public final EditText lastname;

  @NonNull
  public final TextInputLayout lastnameLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneInfoText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final LinearLayout signUpFrameLayout;

  @NonNull
  public final Button signupButton;

  @NonNull
  public final Switch smsOptOut;

  @NonNull
  public final TextView smsOptOutText;

  @NonNull
  public final TextView tOfCLink;

  @NonNull
  public final Switch tOfCOptIn;

  /**
   * Holds the currently bound view model, which may be null; only the subclass setter assigns it,
   * and the getter below returns it unchanged.
   */
  @Bindable
  protected SignUpViewModel mSignUpViewModel;

  /**
   * Receives views already located and cast by the subclass; _localFieldCount tells the base class
   * how many observable objects this binding can watch at once.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp, EditText email, TextInputLayout emailLayout, Switch emailOptOut,
      TextView emailOptOutText, EditText firstname, TextInputLayout firstnameLayout, EditText lastname,
      TextInputLayout lastnameLayout, TextInputEditText password, TextInputLayout passwordLayout,
      EditText phone, TextView phoneInfoText, TextInputLayout phoneLayout,
      LinearLayout signUpFrameLayout, Button signupButton, Switch smsOptOut,
      TextView smsOptOutText, TextView tOfCLink, Switch tOfCOptIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.email = email;
    this.emailLayout = emailLayout;
    this.emailOptOut = emailOptOut;
    this.emailOptOutText = emailOptOutText;
    this.firstname = firstname;
    this.firstnameLayout = firstnameLayout;
    this.lastname = lastname;
    this.lastnameLayout = lastnameLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.phone = phone;
    this.phoneInfoText = phoneInfoText;
    this.phoneLayout = phoneLayout;
    this.signUpFrameLayout = signUpFrameLayout;
    this.signupButton = signupButton;
    this.smsOptOut = smsOptOut;
    this.smsOptOutText = smsOptOutText;
    this.tOfCLink = tOfCLink;
    this.tOfCOptIn = tOfCOptIn;
  }

  /**
   * Implementations must record the new model, watch it for property changes and schedule a rebind
   * so the views pick up its values.
   */
  public abstract void setSignUpViewModel(@Nullable SignUpViewModel signUpViewModel);

  @Nullable
  public SignUpViewModel getSignUpViewModel() {
    return mSignUpViewModel;
  }

  /**
   * Convenience overload that uses the process-wide default binding component, so most callers
   * never pass one.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_signup into root (attached only when attachToRoot is true) and returns the
    // binding object created for that layout.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R_2.layout.fragment_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R_2.layout.fragment_signup, null, false, component);
  }

  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from fragment_signup.
    return (FragmentSignupBinding)bind(component, view, R_2.layout.fragment_signup);
  }
}
