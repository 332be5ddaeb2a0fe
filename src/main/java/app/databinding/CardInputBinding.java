/*
 * Holds the views of a card-entry layout as public final fields, along with a payment view model
 * field that a subclass fills through setModel. It adds no binding logic: the subclass resolves
 * each view from the inflated layout and passes it to the constructor, which stores it once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MercadoPaymentViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;

public abstract class CardInputBinding extends ViewDataBinding {
  public final CardInputWidget cardInput;

  public final LinearLayout container;

  public final EditText cardNumberField;

  public final TextInputLayout cardNumberLayout;

  public final EditText cvcField;

  public final TextInputLayout cvcLayout;

  public final Button saveButton;

  public final Toolbar toolbar;

  public final NumberPicker yearPicker;

  protected MercadoPaymentViewModel model;

  /**
   * The local field count goes to the data-binding base class, which sizes its slots for observed
   * objects from it. The view arguments must already be resolved and cast by the caller.
   */
  protected CardInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardInputWidget cardInput, LinearLayout container, EditText cardNumberField,
      TextInputLayout cardNumberLayout, EditText cvcField, TextInputLayout cvcLayout,
      Button saveButton, Toolbar toolbar, NumberPicker yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInput = cardInput;
    this.container = container;
    this.cardNumberField = cardNumberField;
    this.cardNumberLayout = cardNumberLayout;
    this.cvcField = cvcField;
    this.cvcLayout = cvcLayout;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.yearPicker = yearPicker;
  }

  /**
   * CardInputFormBinding implements this by registering the model for change notifications,
   * storing it and scheduling a rebind.
   */
  public abstract void setModel(MercadoPaymentViewModel model);
}
