/*
 * Declares the typed binding for the fragment_forgot_password layout. It has four views (the input
 * EditText, its TextInputLayout, a LinearLayout and a CountryCodePicker) plus the
 * ForgotPasswordViewModel variable. The static inflate and bind methods all pass through
 * ViewDataBinding with that layout, using DataBindingUtil's default component unless one is given.
 * The concrete subclass supplies setForgotPasswordViewModel and the rebind logic.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.ForgotPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @Bindable
  protected ForgotPasswordViewModel mForgotPasswordViewModel;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayout forgotPasswordFrameLayout;

  @NonNull
  public final CountryCodePicker phoneInternationalCode;

  /**
   * The views arrive already cast from the subclass's bindings array. They are final, so they stay
   * fixed for the life of the binding.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editInput, TextInputLayout emailLayout,
      LinearLayout forgotPasswordFrameLayout, CountryCodePicker phoneInternationalCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
    this.emailLayout = emailLayout;
    this.forgotPasswordFrameLayout = forgotPasswordFrameLayout;
    this.phoneInternationalCode = phoneInternationalCode;
  }

  /**
   * FragmentForgotPasswordBindingImpl stores the value in mForgotPasswordViewModel, registers it
   * for change notifications and schedules a rebind.
   */
  public abstract void setForgotPasswordViewModel(@Nullable ForgotPasswordViewModel forgotPasswordViewModel);

  @Nullable
  public ForgotPasswordViewModel getForgotPasswordViewModel() {
    return mForgotPasswordViewModel;
  }

  /**
   * Inflates the layout into root with the default component.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from fragment_forgot_password. The result is cast to this type.
   */
  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_forgot_password, null, false, component);
  }

  /**
   * Binds an existing view with an explicit component, looked up by the layout id.
   */
  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgotPasswordBinding)bind(component, view, AppResourceIds.layout.fragment_forgot_password);
  }
}
