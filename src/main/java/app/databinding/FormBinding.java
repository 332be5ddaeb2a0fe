/*
 * Abstract binding for the form layout. It exposes three TextInputEditText and TextInputLayout
 * pairs and a ProfileViewModel, and leaves setViewModel to the generated subclass. The bind
 * helpers attach a binding to an already inflated view instead of inflating one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.LayoutIds2;
import app.viewmodel.ProfileViewModel;

public abstract class FormBinding extends ViewDataBinding {
  public final TextInputEditText firstInput;

  public final TextInputLayout firstLayout;

  public final TextInputEditText secondInput;

  public final TextInputLayout secondLayout;

  public final TextInputEditText thirdInput;

  public final TextInputLayout thirdLayout;

  protected ProfileViewModel mViewModel;

  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstInput, TextInputLayout firstLayout, TextInputEditText secondInput,
      TextInputLayout secondLayout, TextInputEditText thirdInput, TextInputLayout thirdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.firstLayout = firstLayout;
    this.secondInput = secondInput;
    this.secondLayout = secondLayout;
    this.thirdInput = thirdInput;
    this.thirdLayout = thirdLayout;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);

  public static FormBinding bind(View view) {
    // Uses the default binding component set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormBinding bind(View view, Object component) {
    // ViewDataBinding.bind picks the binding class registered for LayoutIds2.form; the cast
    // requires that class to extend FormBinding.
    return (FormBinding) ViewDataBinding.bind(component, view, LayoutIds2.form);
  }
}
