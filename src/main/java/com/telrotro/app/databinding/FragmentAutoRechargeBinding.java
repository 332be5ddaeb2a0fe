/*
 * Declares the auto-recharge screen's binding: public references to its views, the bound
 * AutoRechargeViewModel, and static factories that either inflate fragment_auto_recharge or bind
 * an already inflated view of it. A subclass fills the view fields through the constructor and
 * implements setAutoRecharge.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.AutoRechargeViewModel;

public abstract class FragmentAutoRechargeBinding extends ViewDataBinding {
  @NonNull
  public final CardView autoRechargeCard;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final SeekBar creditAmountSlider;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected AutoRechargeViewModel mAutoRecharge;

  protected FragmentAutoRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView autoRechargeCard, TextView cancelButton, TextView confirmButton,
      SeekBar creditAmountSlider, FrameLayout frameLayout, RelativeLayout rootLayout) {
    // The local field count tells the base class how many observables this binding may register;
    // the subclass passes 1, for the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoRechargeCard = autoRechargeCard;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.creditAmountSlider = creditAmountSlider;
    this.frameLayout = frameLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the model, observe it and schedule a rebind.
   */
  public abstract void setAutoRecharge(@Nullable AutoRechargeViewModel autoRecharge);

  @Nullable
  public AutoRechargeViewModel getAutoRecharge() {
    return mAutoRecharge;
  }

  @NonNull
  public static FragmentAutoRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short overloads fall back to the app's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAutoRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attaching it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAutoRechargeBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_auto_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAutoRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoRechargeBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_auto_recharge, null, false, component);
  }

  public static FragmentAutoRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_auto_recharge, or the cast to this type fails.
    return (FragmentAutoRechargeBinding)bind(component, view, AppResourceIds.layout.fragment_auto_recharge);
  }
}
