/*
 * Declares the abstract binding for the fragment_add_machine layout, holding the nine views it
 * exposes to callers and the AddMachineViewModel it is bound to. A subclass supplies setAddMachine
 * and the binding logic. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads, which call the
 * ViewDataBinding helpers with the layout ID. Callers either inflate a new view tree or bind a
 * view already inflated from that layout.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.AddMachineViewModel;

public abstract class FragmentAddMachineBinding extends ViewDataBinding {
  /**
   * Read by getAddMachine; it starts null and is set only through the subclass.
   */
  @Bindable
  protected AddMachineViewModel mAddMachine;

  @NonNull
  public final CardView addLocationPinCard;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView enterMachineIdText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EditText machineNumber;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ProgressBar searchingSpinner;

  @NonNull
  public final TextView selectMachineText;

  protected FragmentAddMachineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addLocationPinCard, TextView cancelButton, TextView enterMachineIdText,
      FrameLayout frameLayout, EditText machineNumber, TextView nextButton, FrameLayout rootLayout,
      ProgressBar searchingSpinner, TextView selectMachineText) {
    // The local field count tells the base class how many observed objects the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.addLocationPinCard = addLocationPinCard;
    this.cancelButton = cancelButton;
    this.enterMachineIdText = enterMachineIdText;
    this.frameLayout = frameLayout;
    this.machineNumber = machineNumber;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.searchingSpinner = searchingSpinner;
    this.selectMachineText = selectMachineText;
  }

  public abstract void setAddMachine(@Nullable AddMachineViewModel addMachine);

  @Nullable
  public AddMachineViewModel getAddMachine() {
    return mAddMachine;
  }

  @NonNull
  public static FragmentAddMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddMachineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, though root can still
    // supply its layout params.
    return ViewDataBinding.<FragmentAddMachineBinding>inflateInternal(inflater, R_2.layout.fragment_add_machine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without any parent layout params.
    return ViewDataBinding.<FragmentAddMachineBinding>inflateInternal(inflater, R_2.layout.fragment_add_machine, null, false, component);
  }

  @Deprecated
  public static FragmentAddMachineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_add_machine and casts the result to
    // this type.
    return (FragmentAddMachineBinding)bind(component, view, R_2.layout.fragment_add_machine);
  }
}
