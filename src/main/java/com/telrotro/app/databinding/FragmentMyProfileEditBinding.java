/*
 * Declares the abstract binding for the profile-edit layout: nineteen public final view references
 * set once by the constructor, a bindable MyProfileEditViewModel with an abstract setter, and
 * static inflate and bind factories. The one-argument inflate, the three-argument inflate and the
 * one-argument bind supply DataBindingUtil's default component and delegate to their deprecated
 * overloads. Those overloads inflate through inflateInternal, or bind an existing view, against
 * R_2.layout.fragment_my_profile_edit.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.MyProfileEditViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class FragmentMyProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout accessibilityStatement;

  @NonNull
  public final RelativeLayout changePassword;

  @NonNull
  public final RelativeLayout deleteAccount;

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
  public final TextInputLayout inputLayout;

  @NonNull
  public final EditText lastname;

  @NonNull
  public final TextInputLayout lastnameLayout;

  @NonNull
  public final EditText locale;

  @NonNull
  public final TextInputLayout localeLayout;

  @NonNull
  public final EditText phone;

  @NonNull
  public final CountryCodePicker phoneInternationalCode;

  @NonNull
  public final LinearLayout signUpFrameLayout;

  @NonNull
  public final Switch smsOptOut;

  @NonNull
  public final TextView smsOptOutText;

  /**
   * Protected so the implementing subclass can store the model in its setter. It stays null until
   * a model is set, and getMyProfileEdit returns whatever is held.
   */
  @Bindable
  protected MyProfileEditViewModel mMyProfileEdit;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observable slots. The view arguments must
   * come in this exact order, since each is assigned to the field of the same position.
   */
  protected FragmentMyProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout accessibilityStatement, RelativeLayout changePassword,
      RelativeLayout deleteAccount, EditText email, TextInputLayout emailLayout,
      Switch emailOptOut, TextView emailOptOutText, EditText firstname,
      TextInputLayout firstnameLayout, TextInputLayout inputLayout, EditText lastname,
      TextInputLayout lastnameLayout, EditText locale, TextInputLayout localeLayout, EditText phone,
      CountryCodePicker phoneInternationalCode, LinearLayout signUpFrameLayout, Switch smsOptOut,
      TextView smsOptOutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessibilityStatement = accessibilityStatement;
    this.changePassword = changePassword;
    this.deleteAccount = deleteAccount;
    this.email = email;
    this.emailLayout = emailLayout;
    this.emailOptOut = emailOptOut;
    this.emailOptOutText = emailOptOutText;
    this.firstname = firstname;
    this.firstnameLayout = firstnameLayout;
    this.inputLayout = inputLayout;
    this.lastname = lastname;
    this.lastnameLayout = lastnameLayout;
    this.locale = locale;
    this.localeLayout = localeLayout;
    this.phone = phone;
    this.phoneInternationalCode = phoneInternationalCode;
    this.signUpFrameLayout = signUpFrameLayout;
    this.smsOptOut = smsOptOut;
    this.smsOptOutText = smsOptOutText;
  }

  /**
   * Implementations decide how the model is stored, observed and rebound.
   */
  public abstract void setMyProfileEdit(@Nullable MyProfileEditViewModel myProfileEdit);

  @Nullable
  public MyProfileEditViewModel getMyProfileEdit() {
    return mMyProfileEdit;
  }

  @NonNull
  public static FragmentMyProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated layout gets no parent layout params
    // and is not added to any view group.
    return ViewDataBinding.<FragmentMyProfileEditBinding>inflateInternal(inflater, R_2.layout.fragment_my_profile_edit, null, false, component);
  }

  @NonNull
  public static FragmentMyProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view, and attachToRoot decides
    // whether the view is also added to that root.
    return ViewDataBinding.<FragmentMyProfileEditBinding>inflateInternal(inflater, R_2.layout.fragment_my_profile_edit, root, attachToRoot, component);
  }

  public static FragmentMyProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the ViewDataBinding lookup for this layout id is cast to this binding type.
    return (FragmentMyProfileEditBinding)bind(component, view, R_2.layout.fragment_my_profile_edit);
  }
}
