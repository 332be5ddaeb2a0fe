/*
 * Declares the typed view binding for a phone and contact form: a country code picker, several
 * text inputs each paired with a TextInputLayout, three switches, captions, a button row and a
 * submit button, plus a bindable ContactSupportViewModel. Each view is a public final field,
 * filled once by the constructor from references the caller has already resolved. A concrete
 * subclass implements setViewModel and does the binding work. Callers obtain an instance through
 * inflate, which hands an existing root view to ViewDataBinding.bind with the signup layout id and
 * casts the result to this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.resources2.LayoutIds2;
import app.viewmodel.ContactSupportViewModel;

/**
 * Abstract, so each instance is really a subclass that ties these views to the layout's binding
 * expressions.
 */
public abstract class PhoneFormBinding2 extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CountryCodePicker countryCodePicker;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final Switch switchA;
    @NonNull
    public final Switch switchB;
    @NonNull
    public final Switch switchC;
    @NonNull
    public final TextView captionA;
    @NonNull
    public final EditText inputB;
    @NonNull
    public final TextInputLayout layoutB;
    @NonNull
    public final EditText inputC;
    @NonNull
    public final TextInputLayout layoutC;
    @NonNull
    public final EditText inputD;
    @NonNull
    public final TextInputLayout layoutD;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout layoutE;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final TextView captionB;
    @NonNull
    public final TextView captionC;
    @NonNull
    public final TextView captionD;
    /**
     * Set through setViewModel. Subclasses read it to fill the fields and the switches.
     */
    @Bindable
    protected ContactSupportViewModel viewModel;

    /**
     * The parameter order differs from the field order; for example submitButton is declared first
     * but arrives sixteenth. Callers must pass the views in exactly this parameter order, or views
     * of the same type, such as the Switch and TextView arguments, get stored in the wrong fields
     * with no error.
     */
    protected PhoneFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CountryCodePicker countryCodePicker
        , EditText phoneInput
        , TextInputLayout phoneLayout
        , Switch switchA
        , TextView captionA
        , EditText inputB
        , TextInputLayout layoutB
        , EditText inputC
        , TextInputLayout layoutC
        , TextInputEditText nameInput
        , TextInputLayout layoutD
        , EditText inputD
        , TextView captionB
        , TextInputLayout layoutE
        , LinearLayout buttonRow
        , Button submitButton
        , Switch switchB
        , TextView captionC
        , TextView captionD
        , Switch switchC
    ) {
        // The base constructor has to run first. The assignments that follow only copy the given
        // references into the final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodePicker = countryCodePicker;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.switchA = switchA;
        this.captionA = captionA;
        this.inputB = inputB;
        this.layoutB = layoutB;
        this.inputC = inputC;
        this.layoutC = layoutC;
        this.nameInput = nameInput;
        this.layoutD = layoutD;
        this.inputD = inputD;
        this.captionB = captionB;
        this.layoutE = layoutE;
        this.buttonRow = buttonRow;
        this.submitButton = submitButton;
        this.switchB = switchB;
        this.captionC = captionC;
        this.captionD = captionD;
        this.switchC = switchC;
    }

    /**
     * A null model is accepted.
     */
    public abstract void setViewModel(@Nullable ContactSupportViewModel p);

    @NonNull
    public static PhoneFormBinding2 inflate(@NonNull View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneFormBinding2 inflate(@NonNull View root, @Nullable Object component) {
        // This binds an existing root view rather than inflating a new one. The cast assumes
        // LayoutIds2.FRAGMENT_SIGNUP produces this binding type.
        return (PhoneFormBinding2)ViewDataBinding.bind(component, root, LayoutIds2.FRAGMENT_SIGNUP);
    }

}
