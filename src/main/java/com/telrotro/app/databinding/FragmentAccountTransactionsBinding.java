/*
 * Declares the binding type for the account transactions fragment layout. It exposes the
 * empty-state LinearLayout and the EmptyRecyclerView list, and holds the
 * AccountTransactionsViewModel variable, whose setter a subclass supplies. Each inflate and bind
 * overload resolves to the fragment_account_transactions layout, using the default binding
 * component when none is given.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.AccountTransactionsViewModel;
import com.telrotro.app.views.EmptyRecyclerView;

public abstract class FragmentAccountTransactionsBinding extends ViewDataBinding {
  /**
   * Both views are non-null and fixed at construction. The constructor takes emptyView before
   * myTransactionsList, so a subclass must pass them in that order.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final EmptyRecyclerView myTransactionsList;

  /**
   * Bindable backing field read by the getter; it is null until the concrete setter stores a
   * value.
   */
  @Bindable
  protected AccountTransactionsViewModel mAccountTransactions;

  protected FragmentAccountTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, EmptyRecyclerView myTransactionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.myTransactionsList = myTransactionsList;
  }

  /**
   * The concrete binding decides whether storing the view model also schedules a rebind.
   */
  public abstract void setAccountTransactions(
      @Nullable AccountTransactionsViewModel accountTransactions);

  @Nullable
  public AccountTransactionsViewModel getAccountTransactions() {
    return mAccountTransactions;
  }

  @NonNull
  public static FragmentAccountTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountTransactionsBinding>inflateInternal(inflater, R_2.layout.fragment_account_transactions, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent.
    return ViewDataBinding.<FragmentAccountTransactionsBinding>inflateInternal(inflater, R_2.layout.fragment_account_transactions, root, attachToRoot, component);
  }

  public static FragmentAccountTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountTransactionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view of this layout that is already inflated and casts the result to this type.
    return (FragmentAccountTransactionsBinding)bind(component, view, R_2.layout.fragment_account_transactions);
  }
}
