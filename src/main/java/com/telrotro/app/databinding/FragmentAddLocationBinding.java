/*
 * Declares the view references and the bound AddLocationViewModel for the add-location layout. Its
 * static entry points create a binding either by inflating fragment_add_location or by attaching
 * to a view that is already inflated. Every view field is set once in the constructor and never
 * reassigned; concrete subclasses supply setAddLocation.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.AddLocationViewModel;
import com.google.android.gms.maps.MapView;

public abstract class FragmentAddLocationBinding extends ViewDataBinding {
  @NonNull
  public final CardView addLocationPinCard;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final EditText locationPin;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ProgressBar searchingSpinner;

  @Bindable
  protected AddLocationViewModel mAddLocation;

  protected FragmentAddLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addLocationPinCard, TextView cancelButton, CardView cardView, ImageView imageView,
      TextView locationAddress, TextView locationName, EditText locationPin, MapView mapView,
      FrameLayout rootLayout, TextView searchButton, ProgressBar searchingSpinner) {
    // _localFieldCount tells the base class how many observable fields the concrete binding will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.addLocationPinCard = addLocationPinCard;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.imageView = imageView;
    this.locationAddress = locationAddress;
    this.locationName = locationName;
    this.locationPin = locationPin;
    this.mapView = mapView;
    this.rootLayout = rootLayout;
    this.searchButton = searchButton;
    this.searchingSpinner = searchingSpinner;
  }

  public abstract void setAddLocation(@Nullable AddLocationViewModel addLocation);

  @Nullable
  public AddLocationViewModel getAddLocation() {
    return mAddLocation;
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is not added to any container, so the
    // caller must place binding.getRoot() itself.
    return ViewDataBinding.<FragmentAddLocationBinding>inflateInternal(inflater, R_2.layout.fragment_add_location, null, false, component);
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the inflated layout is added to root.
    return ViewDataBinding.<FragmentAddLocationBinding>inflateInternal(inflater, R_2.layout.fragment_add_location, root, attachToRoot, component);
  }

  public static FragmentAddLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates a binding for an existing view against fragment_add_location, then casts
    // it to this type.
    return (FragmentAddLocationBinding)bind(component, view, R_2.layout.fragment_add_location);
  }
}
