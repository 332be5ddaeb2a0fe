/*
 * Declares the binding for the account list item layout: it exposes the accountName TextView and
 * holds the Account shown in it, whose setter a subclass must supply. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the overloads that take one, and
 * those inflate or bind R_2.layout.item_account_list.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.models.Account;

public abstract class ItemAccountListBinding extends ViewDataBinding {
  /**
   * Returned by getAccountListItem; ItemAccountListBindingImpl writes it in setAccountListItem
   * before requesting a rebind.
   */
  @Bindable
  protected Account mAccountListItem;

  @NonNull
  public final TextView accountName;

  protected ItemAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountName = accountName;
  }

  public abstract void setAccountListItem(@Nullable Account accountListItem);

  @Nullable
  public Account getAccountListItem() {
    return mAccountListItem;
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountListBinding>inflateInternal(inflater, R_2.layout.item_account_list, null, false, component);
  }

  @Nullable
  public static ItemAccountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ItemAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    // May return null, as annotated; the cast relies on the view coming from the item_account_list
    // layout.
    return (ItemAccountListBinding)bind(component, view, R_2.layout.item_account_list);
  }

  @NonNull
  @Deprecated
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountListBinding>inflateInternal(inflater, R_2.layout.item_account_list, root, attachToRoot, component);
  }
}
