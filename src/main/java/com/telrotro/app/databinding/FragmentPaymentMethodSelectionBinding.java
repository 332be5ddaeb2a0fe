/*
 * Declares the binding type for the payment method selection layout. It holds two views, a card
 * and a next button, plus the bindable view model. The subclass supplies the model setter, and the
 * static inflate and bind methods build an instance from the layout resource or from an existing
 * view.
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
import com.telrotro.app.viewModels.PaymentMethodSelectionViewModel;

public abstract class FragmentPaymentMethodSelectionBinding extends ViewDataBinding {
    @NonNull
    public final CardView addLocationPinCard;
    @NonNull
    public final TextView nextButton;
    /**
     * The setter implemented by the subclass stores the model here, and getPaymentMethodSelection
     * reads it back.
     */
    @Bindable
    protected PaymentMethodSelectionViewModel mPaymentMethodSelection;

    /**
     * The caller passes in views that were already found. This constructor only stores them next
     * to the base class state.
     */
    protected FragmentPaymentMethodSelectionBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount, CardView addLocationPinCard, TextView nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLocationPinCard = addLocationPinCard;
        this.nextButton = nextButton;
    }

    public abstract void setPaymentMethodSelection(@Nullable PaymentMethodSelectionViewModel paymentMethodSelection);

    @Nullable
    public PaymentMethodSelectionViewModel getPaymentMethodSelection() {
        return mPaymentMethodSelection;
    }

    @NonNull
    public static FragmentPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the app-wide default component, which is the common entry point.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent and without being attached, and the binding for
        // its root view is returned.
        return ViewDataBinding.<FragmentPaymentMethodSelectionBinding>inflateInternal(inflater, R_2.layout.fragment_payment_method_selection, null, false, component);
    }

    public static FragmentPaymentMethodSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Here the caller chooses the parent and whether to attach. The binding still comes from
        // the layout's root.
        return ViewDataBinding.<FragmentPaymentMethodSelectionBinding>inflateInternal(inflater, R_2.layout.fragment_payment_method_selection, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentPaymentMethodSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, checked against this layout resource, and casts
        // the result to this type.
        return (FragmentPaymentMethodSelectionBinding)bind(component, view, R_2.layout.fragment_payment_method_selection);
    }
}
