/*
 * Declares the binding for the spinner layout, whose only exposed view is tvSpinnerValue and which
 * has no bound variables. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those inflate or bind
 * R_2.layout.spinner.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;

public abstract class SpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSpinnerValue;

  protected SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSpinnerValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpinnerValue = tvSpinnerValue;
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SpinnerBinding>inflateInternal(inflater, R_2.layout.spinner, null, false, component);
  }

  @Nullable
  public static SpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static SpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // May return null, as annotated; the cast relies on the view coming from the spinner layout.
    return (SpinnerBinding)bind(component, view, R_2.layout.spinner);
  }

  @NonNull
  @Deprecated
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerBinding>inflateInternal(inflater, R_2.layout.spinner, root, attachToRoot, component);
  }
}
