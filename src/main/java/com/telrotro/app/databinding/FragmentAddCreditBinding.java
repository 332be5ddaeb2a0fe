/*
 * Declares the binding type for the add-credit fragment layout and holds an AddCreditViewModel
 * variable whose setter a subclass provides. It exposes six non-null views: a card, the cancel and
 * next text views, a TickSeekBar for the credit amount, the amount subtitle and the current
 * balance. The constructor stores each view in a final field, and its parameters follow the
 * alphabetical order of the field names, so a subclass must pass them in that order. All inflate
 * and bind overloads resolve to the fragment_add_credit layout, using the default binding
 * component unless one is given.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.AddCreditViewModel;
import com.telrotro.app.views.TickSeekBar;

public abstract class FragmentAddCreditBinding extends ViewDataBinding {
  @NonNull
  public final CardView addCreditCard;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TickSeekBar creditAmountSlider;

  @NonNull
  public final TextView creditAmountSub;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final TextView nextButton;

  /**
   * Backing field for the bindable variable; the getter returns whatever was last stored, which is
   * null by default.
   */
  @Bindable
  protected AddCreditViewModel mAddCredit;

  protected FragmentAddCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addCreditCard, TextView cancelButton, TickSeekBar creditAmountSlider,
      TextView creditAmountSub, TextView currentBalance, TextView nextButton) {
    // The base constructor runs first, then each view is assigned once; all six fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCreditCard = addCreditCard;
    this.cancelButton = cancelButton;
    this.creditAmountSlider = creditAmountSlider;
    this.creditAmountSub = creditAmountSub;
    this.currentBalance = currentBalance;
    this.nextButton = nextButton;
  }

  /**
   * The subclass decides whether storing the view model schedules a rebind.
   */
  public abstract void setAddCredit(@Nullable AddCreditViewModel addCredit);

  @Nullable
  public AddCreditViewModel getAddCredit() {
    return mAddCredit;
  }

  @NonNull
  public static FragmentAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCreditBinding>inflateInternal(inflater, R_2.layout.fragment_add_credit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is added to that parent.
    return ViewDataBinding.<FragmentAddCreditBinding>inflateInternal(inflater, R_2.layout.fragment_add_credit, root, attachToRoot, component);
  }

  public static FragmentAddCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated and casts the result to this type.
    return (FragmentAddCreditBinding)bind(component, view, R_2.layout.fragment_add_credit);
  }
}
