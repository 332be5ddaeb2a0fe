/*
 * Holds typed references to the views of the fragment_cbord layout: an already-connected text view
 * and a WebView. It also holds a bindable AuxFundsLoginViewModel exposed under the name
 * webViewViewModel. Each static inflate and bind factory hands off to ViewDataBinding with the R_2
 * layout id, and the overloads without a component use DataBindingUtil's default.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.AuxFundsLoginViewModel;

public abstract class FragmentCbordBinding extends ViewDataBinding {
  @NonNull
  public final TextView alreadyConnected;

  @NonNull
  public final WebView webview;

  /**
   * Typed as AuxFundsLoginViewModel, so this layout binds the same view model class as the aux
   * funds login screen; null until a subclass setter stores one.
   */
  @Bindable
  protected AuxFundsLoginViewModel mWebViewViewModel;

  /**
   * Stores the two located views; both are final and set once here.
   */
  protected FragmentCbordBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView alreadyConnected, final WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyConnected = alreadyConnected;
    this.webview = webview;
  }

  /**
   * Abstract so a subclass can observe the new view model and schedule a rebind; null is accepted.
   */
  public abstract void setWebViewViewModel(
      @Nullable final AuxFundsLoginViewModel webViewViewModel);

  @Nullable
  public AuxFundsLoginViewModel getWebViewViewModel() {
    return mWebViewViewModel;
  }

  @NonNull
  public static FragmentCbordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCbordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // attachToRoot has the usual LayoutInflater meaning of adding the inflated view to root.
    return ViewDataBinding.<FragmentCbordBinding>inflateInternal(inflater, R_2.layout.fragment_cbord, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCbordBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCbordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentCbordBinding>inflateInternal(inflater, R_2.layout.fragment_cbord, null, false, component);
  }

  public static FragmentCbordBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCbordBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Attaches to a view inflated elsewhere; the cast relies on it coming from fragment_cbord.
    return (FragmentCbordBinding)bind(component, view, R_2.layout.fragment_cbord);
  }
}
