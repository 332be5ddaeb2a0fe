/*
 * Abstract binding for the phone code input layout. It exposes the phone entry views as public
 * final fields and a CodeViewModel slot whose setter a subclass implements. The static helpers
 * bind an already-inflated root against LayoutIds2.codeInput, using the default binding component
 * unless one is supplied.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.resources2.LayoutIds2;
import app.viewmodel.CodeViewModel;

public abstract class PhoneInputBinding extends ViewDataBinding {

    // views
    public final android.widget.EditText phoneInput;
    public final TextInputLayout phoneInputLayout;
    public final LinearLayout phoneLayout;
    public final com.hbb20.CountryCodePicker countryPicker;
    // variables
    protected CodeViewModel model;

    /**
     * Only stores the views it receives, so a subclass must pass them in this parameter order.
     */
    protected PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText phoneInput, TextInputLayout phoneInputLayout, LinearLayout phoneLayout, com.hbb20.CountryCodePicker countryPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
        this.phoneLayout = phoneLayout;
        this.countryPicker = countryPicker;
    }
    public abstract void setModel(CodeViewModel model);
    public static PhoneInputBinding bindView(View rootView) {
        return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PhoneInputBinding bindViewWithComponent(View root, Object bindingComponent) {
        // Throws ClassCastException if the binding registered for LayoutIds2.codeInput is not a
        // PhoneInputBinding.
        return ((PhoneInputBinding)ViewDataBinding.bind(bindingComponent, root, LayoutIds2.codeInput));
    }
}
