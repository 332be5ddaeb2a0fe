/*
 * Holds the account link form's views as public final fields and exposes the DeviceViewModel,
 * leaving it to a subclass to apply that model. The static bind methods ask ViewDataBinding for
 * the binding of an already inflated view, passing the FRAGMENT_AUX_FUNDS_LOGIN layout id, and
 * cast the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.resources2.LayoutIds2;
import app.viewmodel.DeviceViewModel;

/**
 * Base binding for the account link form; the subclass supplies the views and applies the
 * DeviceViewModel.
 */
public abstract class AccountLinkBinding extends ViewDataBinding {

    public final TextView bankNameLabel;

    public final RelativeLayout headerLayout;

    public final TextInputEditText routingInput;

    public final EditText saleNameInput;

    public final Button secondaryLink;

    public final LinearLayout form;

    public final TextView top;

    /**
     * Null until a subclass assigns it in setViewModel; getViewModel returns whatever is stored.
     */
    protected DeviceViewModel viewModel;

    protected AccountLinkBinding(Object bindingComponent, View root, int localFieldCount, TextView bankNameLabel, RelativeLayout headerLayout, TextInputEditText routingInput, EditText saleNameInput, Button secondaryLink, LinearLayout form, TextView top) {
        // The local field count tells the base class how many observable slots this binding
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.bankNameLabel = bankNameLabel;
        this.headerLayout = headerLayout;
        this.routingInput = routingInput;
        this.saleNameInput = saleNameInput;
        this.secondaryLink = secondaryLink;
        this.form = form;
        this.top = top;
    }

    public abstract void setViewModel(DeviceViewModel viewModel);

    public DeviceViewModel getViewModel() {
        return viewModel;
    }

    public static AccountLinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountLinkBinding bind(View view, Object component) {
        // The layout id selects which binding the mapper builds for this view, and the result is
        // cast to this base type.
        return (AccountLinkBinding) ViewDataBinding.bind(component, view, LayoutIds2.FRAGMENT_AUX_FUNDS_LOGIN);
    }
}
