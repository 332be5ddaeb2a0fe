/*
 * Abstract binding for the payment-method form layout. It holds the form's text inputs and their
 * input layouts, a title, content and action containers, a country code picker and a submit button
 * as public final views, plus a PaymentMethodViewModel slot. A concrete subclass supplies the
 * views through the protected constructor and implements setModel. The static helpers bind an
 * already-inflated root against LayoutIds2.paymentMethodForm, using the default binding component
 * unless one is passed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.PaymentMethodViewModel;

public abstract class RegisterFormBinding extends ViewDataBinding {

    // views
    public final android.widget.EditText textInput;
    public final com.google.android.material.textfield.TextInputEditText textInputEdit;
    public final android.widget.TextView titleView;
    public final android.widget.RelativeLayout contentLayout;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final LinearLayout actionRow;
    public final com.google.android.material.textfield.TextInputLayout secondaryInputLayout;
    public final com.hbb20.CountryCodePicker countryPicker;
    public final android.widget.Button submitButton;
    // variables
    protected PaymentMethodViewModel model;

    /**
     * Only stores the views it receives, without mapping or checking them, so the subclass must
     * pass them in this parameter order.
     */
    protected RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText textInput, com.google.android.material.textfield.TextInputEditText textInputEdit, android.widget.TextView titleView, android.widget.RelativeLayout contentLayout, com.google.android.material.textfield.TextInputLayout inputLayout, LinearLayout actionRow, com.google.android.material.textfield.TextInputLayout secondaryInputLayout, com.hbb20.CountryCodePicker countryPicker, android.widget.Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.textInputEdit = textInputEdit;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.inputLayout = inputLayout;
        this.actionRow = actionRow;
        this.secondaryInputLayout = secondaryInputLayout;
        this.countryPicker = countryPicker;
        this.submitButton = submitButton;
    }
    public abstract void setModel(PaymentMethodViewModel model);
    public static RegisterFormBinding bindView(View rootView) {
        return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegisterFormBinding bindViewWithComponent(View root, Object bindingComponent) {
        // Throws ClassCastException if the binding for that layout is not a RegisterFormBinding.
        return ((RegisterFormBinding)ViewDataBinding.bind(bindingComponent, root, LayoutIds2.paymentMethodForm));
    }
}
