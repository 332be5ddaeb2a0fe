/*
 * Declares the views and the bindable PromoCodeViewModel that the promotion-code layout exposes,
 * along with the static factories that create a binding for it. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default and forward to the component-taking
 * versions. Those versions hand the layout id fragment_promotion_code to ViewDataBinding's
 * inflateInternal or bind and cast the result. Storing the model and scheduling the view updates
 * is left to the subclass's setViewModel.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.PromoCodeViewModel;

public abstract class FragmentPromotionCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout applyButton;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final TextView promoSuccessSubtitle;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until a model is set.
   */
  @Bindable
  protected PromoCodeViewModel mViewModel;

  /**
   * _localFieldCount is how many observed objects the subclass tracks; the views arrive already
   * mapped from the inflated layout.
   */
  protected FragmentPromotionCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout applyButton, EditText code, LinearLayout notification,
      TextView promoSuccessSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.code = code;
    this.notification = notification;
    this.promoSuccessSubtitle = promoSuccessSubtitle;
  }

  public abstract void setViewModel(@Nullable PromoCodeViewModel viewModel);

  @Nullable
  public PromoCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPromotionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPromotionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromotionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentPromotionCodeBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_promotion_code, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPromotionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionCodeBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_promotion_code, root, attachToRoot, component);
  }

  public static FragmentPromotionCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromotionCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPromotionCodeBinding)bind(component, view, AppResourceIds.layout.fragment_promotion_code);
  }
}
