/*
 * Declares the binding type for the add-card first-pay fragment layout. It exposes the layout's
 * WebView and holds the AddCardFirstPayViewModel variable for a subclass to set. All inflate and
 * bind overloads resolve to the fragment_add_card_first_pay layout, using the default binding
 * component unless one is passed.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.AddCardFirstPayViewModel;

public abstract class FragmentAddCardFirstPayBinding extends ViewDataBinding {
  /**
   * A non-null WebView taken from the layout; the field cannot be reassigned after construction.
   */
  @NonNull
  public final WebView webview;

  /**
   * Backing field for the bindable variable; the getter returns it as stored.
   */
  @Bindable
  protected AddCardFirstPayViewModel mAddCardFirstPayViewModel;

  protected FragmentAddCardFirstPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  /**
   * Left to the concrete binding, which decides what setting the view model triggers.
   */
  public abstract void setAddCardFirstPayViewModel(
      @Nullable AddCardFirstPayViewModel addCardFirstPayViewModel);

  @Nullable
  public AddCardFirstPayViewModel getAddCardFirstPayViewModel() {
    return mAddCardFirstPayViewModel;
  }

  @NonNull
  public static FragmentAddCardFirstPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddCardFirstPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller must add the root view to its
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCardFirstPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCardFirstPayBinding>inflateInternal(inflater, R_2.layout.fragment_add_card_first_pay, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddCardFirstPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation overload ends here or in the detached overload, and the layout id selects
    // this binding.
    return ViewDataBinding.<FragmentAddCardFirstPayBinding>inflateInternal(inflater, R_2.layout.fragment_add_card_first_pay, root, attachToRoot, component);
  }

  public static FragmentAddCardFirstPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCardFirstPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout and casts the library's result to this type.
    return (FragmentAddCardFirstPayBinding)bind(component, view, R_2.layout.fragment_add_card_first_pay);
  }
}
