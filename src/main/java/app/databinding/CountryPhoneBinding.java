/*
 * Declares the views of a country and phone-number entry layout, along with the account view model
 * that a subclass binds into them. The static bind methods hand an inflated view and the layout id
 * to the data-binding runtime and cast the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.AccountViewModel;

import com.hbb20.CountryCodePicker;

public abstract class CountryPhoneBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final TextView countryLabel;

  public final CountryCodePicker countryPicker;

  public final TextView phoneLabel;

  public final TextView hintLabel;

  public final EditText phoneField;

  public final TextView errorText;

  protected AccountViewModel model;

  /**
   * The local field count is forwarded to the base class for its observed-object slots. The seven
   * views arrive already cast from the subclass's bindings array.
   */
  protected CountryPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView countryLabel, CountryCodePicker countryPicker,
      TextView phoneLabel, TextView hintLabel, EditText phoneField, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.countryLabel = countryLabel;
    this.countryPicker = countryPicker;
    this.phoneLabel = phoneLabel;
    this.hintLabel = hintLabel;
    this.phoneField = phoneField;
    this.errorText = errorText;
  }

  /**
   * CountryPhoneFormBinding implements this by registering the model, storing it and scheduling a
   * rebind.
   */
  public abstract void setModel(AccountViewModel model);

  public static CountryPhoneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryPhoneBinding bind(View view, Object component) {
    return (CountryPhoneBinding)ViewDataBinding.bind(component, view, LayoutIds2.countryPhone);
  }
}
