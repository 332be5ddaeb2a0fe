/*
 * Declares the binding for the kiosk deposit layout. It holds one bindable KioskDepositViewModel
 * and offers static factories that either inflate that layout or attach to a view that was already
 * inflated from it. Each factory without a component argument passes DataBindingUtil's default
 * component to its deprecated twin. The twins hand the fixed layout id to ViewDataBinding, which
 * creates the concrete binding. The subclass decides how setKioskDeposit stores the model.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.KioskDepositViewModel;

public abstract class FragmentKioskDepositBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written by setKioskDeposit in the subclass and returned as-is by getKioskDeposit; null until a
   * model is supplied.
   */
  @Bindable protected KioskDepositViewModel mKioskDeposit;

  protected FragmentKioskDepositBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setKioskDeposit(@Nullable KioskDepositViewModel kioskDeposit);

  @Nullable
  public KioskDepositViewModel getKioskDeposit() {
    return mKioskDeposit;
  }

  @NonNull
  public static FragmentKioskDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so callers never handle one; the four-argument overload
    // does the actual work.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKioskDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentKioskDepositBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_kiosk_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKioskDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKioskDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the tree is built detached, so the caller adds
    // binding.getRoot() to a container.
    return androidx.databinding.ViewDataBinding.<FragmentKioskDepositBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_kiosk_deposit, null, false, component);
  }

  public static FragmentKioskDepositBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKioskDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding returns for this view and the kiosk deposit layout
    // id; the view must come from that layout for the cast to hold.
    return (FragmentKioskDepositBinding)bind(component, view, AppResourceIds.layout.fragment_kiosk_deposit);
  }
}
