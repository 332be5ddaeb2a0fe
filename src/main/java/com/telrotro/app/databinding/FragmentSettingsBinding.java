/*
 * Provides typed access to the settings fragment layout and holds its SettingsViewModel. That
 * layout has seven text-view buttons and an auto-recharge switch. The static inflate and bind
 * methods pass the fragment_settings resource id to the data binding runtime, which creates the
 * concrete generated subclass. The subclass supplies the views through the protected constructor
 * and implements setSettings.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonClearCache;

  @NonNull
  public final TextView buttonConnectStudentAccount;

  @NonNull
  public final TextView buttonLanguage;

  @NonNull
  public final TextView buttonMyTransactions;

  @NonNull
  public final TextView buttonPromotions;

  @NonNull
  public final TextView buttonRemoveLocation;

  @NonNull
  public final TextView buttonSupport;

  /**
   * This switch is the only view here whose type is not TextView, so code that reads a checked
   * state would use this field.
   */
  @NonNull
  public final SwitchCompat switchAutoRecharge;

  @Bindable
  protected SettingsViewModel mSettings;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonClearCache, TextView buttonConnectStudentAccount, TextView buttonLanguage,
      TextView buttonMyTransactions, TextView buttonPromotions, TextView buttonRemoveLocation,
      TextView buttonSupport, SwitchCompat switchAutoRecharge) {
    // The local field count fixes how many observable slots the base class watches for change
    // callbacks from bound objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClearCache = buttonClearCache;
    this.buttonConnectStudentAccount = buttonConnectStudentAccount;
    this.buttonLanguage = buttonLanguage;
    this.buttonMyTransactions = buttonMyTransactions;
    this.buttonPromotions = buttonPromotions;
    this.buttonRemoveLocation = buttonRemoveLocation;
    this.buttonSupport = buttonSupport;
    this.switchAutoRecharge = switchAutoRecharge;
  }

  public abstract void setSettings(@Nullable SettingsViewModel settings);

  @Nullable
  public SettingsViewModel getSettings() {
    return mSettings;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, DataBindingUtil's default component is used, so any binding
    // adapters registered globally still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_settings. It attaches the result to root only if
    // attachToRoot is true and returns the binding either way.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag mean the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // bind wraps views that are already inflated rather than creating new ones. It still uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_settings. A view from another layout would not
    // produce this binding type.
    return (FragmentSettingsBinding)bind(component, view, AppResourceIds.layout.fragment_settings);
  }
}
