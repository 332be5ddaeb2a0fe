/*
 * Holds typed references to the activity_stripe_payment views (card input widget, container, save
 * button and toolbar) and to the StripePaymentViewModel bound to them. The inflate overloads pass
 * the default component when none is given, and all of them reach inflateInternal with that layout
 * id. bind looks up the binding for an existing view and casts it. A subclass supplies the views
 * and implements setStripePaymentViewModel.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.StripePaymentViewModel;
import com.stripe.android.view.CardInputWidget;

public abstract class ActivityStripePaymentBinding extends ViewDataBinding {

    @NonNull
    public final CardInputWidget cardInputWidget;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button save;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Written by the subclass's setter, and null until a model is set.
     */
    @Bindable
    protected StripePaymentViewModel mStripePaymentViewModel;

    /**
     * The views arrive already taken from the subclass's bindings array, and the count goes to
     * ViewDataBinding for observed-field tracking.
     */
    protected ActivityStripePaymentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardInputWidget cardInputWidget, LinearLayout container, Button save,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardInputWidget = cardInputWidget;
        this.container = container;
        this.save = save;
        this.toolbar = toolbar;
    }

    /**
     * Abstract here; getStripePaymentViewModel only returns a model once a subclass stores it in
     * mStripePaymentViewModel.
     */
    public abstract void setStripePaymentViewModel(
            @Nullable StripePaymentViewModel stripePaymentViewModel);

    @Nullable
    public StripePaymentViewModel getStripePaymentViewModel() {
        return mStripePaymentViewModel;
    }

    @NonNull
    public static ActivityStripePaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and calls the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStripePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStripePaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityStripePaymentBinding>inflateInternal(inflater, AppResourceIds.layout.activity_stripe_payment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityStripePaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityStripePaymentBinding>inflateInternal(inflater, AppResourceIds.layout.activity_stripe_payment, null, false, component);
    }

    public static ActivityStripePaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStripePaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view by this layout's id and casts it to this type.
        return (ActivityStripePaymentBinding)bind(component, view, AppResourceIds.layout.activity_stripe_payment);
    }
}
