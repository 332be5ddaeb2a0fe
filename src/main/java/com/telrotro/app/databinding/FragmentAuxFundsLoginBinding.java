/*
 * Holds typed references to the views of the fragment_aux_funds_login layout together with the
 * AuxFundsLoginViewModel they display. Every static inflate and bind factory hands off to
 * ViewDataBinding, either inflating the layout from R_2 or attaching to a view that is already
 * inflated. The overloads without a component argument fill in DataBindingUtil's default
 * component. A concrete subclass supplies the view model setter and copies view model values into
 * these views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.AuxFundsLoginViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentAuxFundsLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView alreadyConnected;

  @NonNull
  public final RelativeLayout alreadyConnectedWrapper;

  @NonNull
  public final TextInputEditText auxPassword;

  @NonNull
  public final EditText auxUsername;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView roomName;

  /**
   * Null until the concrete setter stores a view model; the getter returns it as is.
   */
  @Bindable
  protected AuxFundsLoginViewModel mAuxFundsLoginViewModel;

  /**
   * Receives views the subclass has already located and passes the component, root view and count
   * of observed local fields up to ViewDataBinding.
   */
  protected FragmentAuxFundsLoginBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView alreadyConnected,
      final RelativeLayout alreadyConnectedWrapper, final TextInputEditText auxPassword,
      final EditText auxUsername, final Button loginButton, final LinearLayout mainContent,
      final TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyConnected = alreadyConnected;
    this.alreadyConnectedWrapper = alreadyConnectedWrapper;
    this.auxPassword = auxPassword;
    this.auxUsername = auxUsername;
    this.loginButton = loginButton;
    this.mainContent = mainContent;
    this.roomName = roomName;
  }

  /**
   * Abstract so the subclass can observe the new view model and schedule a rebind when it is
   * replaced; null is accepted.
   */
  public abstract void setAuxFundsLoginViewModel(
      @Nullable final AuxFundsLoginViewModel auxFundsLoginViewModel);

  @Nullable
  public AuxFundsLoginViewModel getAuxFundsLoginViewModel() {
    return mAuxFundsLoginViewModel;
  }

  @NonNull
  public static FragmentAuxFundsLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning of adding the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuxFundsLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentAuxFundsLoginBinding>inflateInternal(inflater, R_2.layout.fragment_aux_funds_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuxFundsLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuxFundsLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<FragmentAuxFundsLoginBinding>inflateInternal(inflater, R_2.layout.fragment_aux_funds_login, null, false, component);
  }

  public static FragmentAuxFundsLoginBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuxFundsLoginBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Attaches to a view inflated elsewhere; the cast relies on the view coming from
    // fragment_aux_funds_login.
    return (FragmentAuxFundsLoginBinding)bind(component, view, R_2.layout.fragment_aux_funds_login);
  }
}
