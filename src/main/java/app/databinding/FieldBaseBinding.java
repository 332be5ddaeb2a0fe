/*
 * Holds the views of a field-input layout that subclasses bind against: inputField, textInput,
 * container and toolbar. It also holds the PaymentMethodViewModel those subclasses assign. The
 * constructor stores whatever views the subclass passes, while observation and rebinding belong to
 * ViewDataBinding and the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.PaymentMethodViewModel;

public abstract class FieldBaseBinding extends ViewDataBinding {

    // views
    public final EditText inputField;
    public final TextInputEditText textInput;
    public final LinearLayout container;
    public final Toolbar toolbar;
    // variables
    protected PaymentMethodViewModel viewModel;

    protected FieldBaseBinding(Object bindingComponent, View root, int localFieldCount
        , EditText inputField
        , TextInputEditText textInput
        , LinearLayout container
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.textInput = textInput;
        this.container = container;
        this.toolbar = toolbar;
    }

}
