/*
 * Declares the binding for the login layout. It exposes the nine views a caller may reach
 * directly, from the country code picker and the two text inputs to the forgot-password link and
 * the sign-up button, and holds the bindable LoginViewModel. The static inflate and bind methods
 * supply the login layout id and, when none is given, DataBindingUtil's default component, then
 * let ViewDataBinding create the concrete binding. The subclass fills every view field through the
 * constructor and decides how setLoginViewModel tracks a new model.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class FragmentLoginBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Plain EditText, unlike editPassword; the subclass keeps its text and the model's input in step
   * both ways.
   */
  @NonNull
  public final EditText editInput;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final RelativeLayout forgotPasswordLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Root of the layout: the subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout loginFrameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Country code picker from the com.hbb20 library; in the subclass its visibility follows the
   * model's isPhone value.
   */
  @NonNull
  public final CountryCodePicker phoneInternationalCode;

  /**
   * The subclass routes clicks on this button to the model's onClickLogin.
   */
  @NonNull
  public final Button signupButton;

  /**
   * Set by setLoginViewModel; the two text listeners in the subclass read it on each edit and drop
   * the edit when it is null.
   */
  @Bindable protected LoginViewModel mLoginViewModel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInput, TextInputEditText editPassword, TextView forgotPassword,
      RelativeLayout forgotPasswordLayout, TextInputLayout inputLayout,
      LinearLayout loginFrameLayout, TextInputLayout passwordLayout,
      CountryCodePicker phoneInternationalCode, Button signupButton) {
    // The subclass passes views already found in the inflated tree; each field is assigned once
    // here and stays final.
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
    this.editPassword = editPassword;
    this.forgotPassword = forgotPassword;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.inputLayout = inputLayout;
    this.loginFrameLayout = loginFrameLayout;
    this.passwordLayout = passwordLayout;
    this.phoneInternationalCode = phoneInternationalCode;
    this.signupButton = signupButton;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared path for every inflate overload that takes a parent; the layout id fixes which XML is
    // inflated.
    return androidx.databinding.ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false builds a detached tree that the caller must add to a
    // container.
    return androidx.databinding.ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the login layout.
    return (FragmentLoginBinding)bind(component, view, AppResourceIds.layout.fragment_login);
  }
}
