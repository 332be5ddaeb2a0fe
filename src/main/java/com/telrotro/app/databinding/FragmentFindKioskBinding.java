/*
 * Declares the typed binding for the fragment_find_kiosk layout. It holds the executeButton view
 * and the FindKioskViewModel variable. Every static factory funnels into ViewDataBinding's
 * inflateInternal or bind with that layout, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.FindKioskViewModel;

public abstract class FragmentFindKioskBinding extends ViewDataBinding {
  @Bindable
  protected FindKioskViewModel mFindKiosk;

  @NonNull
  public final FrameLayout executeButton;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. executeButton
   * arrives already located and cast by the subclass.
   */
  protected FragmentFindKioskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout executeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.executeButton = executeButton;
  }

  /**
   * Implemented by FragmentFindKioskBindingImpl, which stores the value in mFindKiosk and
   * schedules a rebind.
   */
  public abstract void setFindKiosk(@Nullable FindKioskViewModel findKiosk);

  @Nullable
  public FindKioskViewModel getFindKiosk() {
    return mFindKiosk;
  }

  @NonNull
  public static FragmentFindKioskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentFindKioskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from fragment_find_kiosk. The result is cast to this type, so the
   * view must come from that layout.
   */
  public static FragmentFindKioskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindKioskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindKioskBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_find_kiosk, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFindKioskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindKioskBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_find_kiosk, null, false, component);
  }

  @Deprecated
  public static FragmentFindKioskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFindKioskBinding)bind(component, view, AppResourceIds.layout.fragment_find_kiosk);
  }
}
