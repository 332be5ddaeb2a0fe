/*
 * Declares the typed binding for the fragment_dryer_payment layout: a SeekBar, a LinearLayout,
 * three TextViews, a Switch and an ImageView, plus a bindable DryerPaymentViewModel. A subclass
 * fills the view fields through the protected constructor and implements setViewModel. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R_2.layout.fragment_dryer_payment. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.DryerPaymentViewModel;

public abstract class FragmentDryerPaymentBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar dryerTimeSlider;

  @NonNull
  public final LinearLayout executeButton;

  @NonNull
  public final TextView machineSubStatus;

  @NonNull
  public final TextView useRewardsSubtitle;

  @NonNull
  public final Switch useRewardsSwitch;

  @NonNull
  public final TextView useRewardsTitle;

  @NonNull
  public final ImageView washerOrTimerBk;

  /**
   * The subclass's setViewModel writes this field and getViewModel returns it, so it is null until
   * a model is set.
   */
  @Bindable
  protected DryerPaymentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The seven views are stored exactly as they are passed in.
   */
  protected FragmentDryerPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar dryerTimeSlider, LinearLayout executeButton, TextView machineSubStatus,
      TextView useRewardsSubtitle, Switch useRewardsSwitch, TextView useRewardsTitle,
      ImageView washerOrTimerBk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dryerTimeSlider = dryerTimeSlider;
    this.executeButton = executeButton;
    this.machineSubStatus = machineSubStatus;
    this.useRewardsSubtitle = useRewardsSubtitle;
    this.useRewardsSwitch = useRewardsSwitch;
    this.useRewardsTitle = useRewardsTitle;
    this.washerOrTimerBk = washerOrTimerBk;
  }

  /**
   * Implementations store and observe the model, and null is allowed.
   */
  public abstract void setViewModel(@Nullable DryerPaymentViewModel viewModel);

  @Nullable
  public DryerPaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDryerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDryerPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDryerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. When false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDryerPaymentBinding>inflateInternal(inflater, R_2.layout.fragment_dryer_payment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDryerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<FragmentDryerPaymentBinding>inflateInternal(inflater, R_2.layout.fragment_dryer_payment, null, false, component);
  }

  public static FragmentDryerPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDryerPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here is this binding's own layout.
    return (FragmentDryerPaymentBinding)bind(component, view, R_2.layout.fragment_dryer_payment);
  }
}
