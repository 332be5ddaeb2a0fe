/*
 * Declares the binding for the location list layout, exposing its welcome TextView and its
 * RecyclerView as final fields and holding one bindable LocationListViewModel. The static inflate
 * and bind methods supply the layout id and, when no component is given, DataBindingUtil's default
 * component. ViewDataBinding then creates the concrete subclass, which passes the found views to
 * the constructor and implements setLocationList.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.LocationListViewModel;

public abstract class FragmentLocationListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView laundryWelcome;

  @NonNull
  public final RecyclerView locationList;

  /**
   * Written by setLocationList in the subclass; executeBindings there treats a null model as a
   * list with zero locations.
   */
  @Bindable protected LocationListViewModel mLocationList;

  protected FragmentLocationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView laundryWelcome, RecyclerView locationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laundryWelcome = laundryWelcome;
    this.locationList = locationList;
  }

  public abstract void setLocationList(@Nullable LocationListViewModel locationList);

  @Nullable
  public LocationListViewModel getLocationList() {
    return mLocationList;
  }

  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared path for every inflate overload that takes a parent; the layout id fixes which XML is
    // inflated.
    return androidx.databinding.ViewDataBinding.<FragmentLocationListBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_location_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false builds a detached tree that the caller must add to a
    // container.
    return androidx.databinding.ViewDataBinding.<FragmentLocationListBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_location_list, null, false, component);
  }

  public static FragmentLocationListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the location list layout.
    return (FragmentLocationListBinding)bind(component, view, AppResourceIds.layout.fragment_location_list);
  }
}
