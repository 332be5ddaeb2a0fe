/*
 * Declares the binding type for the account list fragment layout: it exposes the layout's
 * RecyclerView and holds the AccountListViewModel variable, leaving the setter to a concrete
 * subclass. Every static inflate and bind overload resolves to the fragment_account_list layout,
 * uses the default binding component when none is passed, and returns the instance as this type.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.AccountListViewModel;

public abstract class FragmentAccountListBinding extends ViewDataBinding {
  /**
   * A non-null view taken from the layout and assigned once, in the constructor.
   */
  @NonNull
  public final RecyclerView accountList;

  /**
   * Backing field for the bindable view-model variable; the getter returns it as stored, and it
   * stays null until a setter runs.
   */
  @Bindable
  protected AccountListViewModel mAccountListViewModel;

  protected FragmentAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountList = accountList;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the view model schedules a
   * view update.
   */
  public abstract void setAccountListViewModel(@Nullable AccountListViewModel accountListViewModel);

  @Nullable
  public AccountListViewModel getAccountListViewModel() {
    return mAccountListViewModel;
  }

  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to its hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountListBinding>inflateInternal(inflater, R_2.layout.fragment_account_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation passes through here or through the detached overload above, and the layout id
    // determines which binding the library returns.
    return ViewDataBinding.<FragmentAccountListBinding>inflateInternal(inflater, R_2.layout.fragment_account_list, root, attachToRoot, component);
  }

  public static FragmentAccountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated and casts the library's result to this
    // type.
    return (FragmentAccountListBinding)bind(component, view, R_2.layout.fragment_account_list);
  }
}
