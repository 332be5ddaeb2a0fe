/*
 * Holds typed references to the views of the activity_mercado_payment layout and to the
 * MercadoPaymentViewModel bound to them, and offers static ways to build one. Each inflate
 * overload ends in inflateInternal with that layout id, and each bind overload casts the binding
 * found for an existing view. The overloads without a component pass DataBindingUtil's default
 * one. A subclass fills the view fields through the constructor and implements setViewModel.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.MercadoPaymentViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;

public abstract class ActivityMercadoPaymentBinding extends ViewDataBinding {

    @NonNull
    public final CardInputWidget cardInputWidget;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText document;

    @NonNull
    public final TextInputLayout documentLayout;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final Button save;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final NumberPicker typePicker;

    /**
     * Written only by the subclass's setViewModel, and null until then.
     */
    @Bindable
    protected MercadoPaymentViewModel mViewModel;

    /**
     * The nine views come from the subclass, which takes them out of its mapped bindings array;
     * the local field count tells ViewDataBinding how many observed objects it tracks.
     */
    protected ActivityMercadoPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardInputWidget cardInputWidget, LinearLayout container, EditText document,
        TextInputLayout documentLayout, EditText name, TextInputLayout nameLayout, Button save,
        Toolbar toolbar, NumberPicker typePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardInputWidget = cardInputWidget;
        this.container = container;
        this.document = document;
        this.documentLayout = documentLayout;
        this.name = name;
        this.nameLayout = nameLayout;
        this.save = save;
        this.toolbar = toolbar;
        this.typePicker = typePicker;
    }

    /**
     * Abstract here; getViewModel only returns a model once a subclass stores it in mViewModel.
     */
    public abstract void setViewModel(@Nullable MercadoPaymentViewModel viewModel);

    @Nullable
    public MercadoPaymentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMercadoPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMercadoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMercadoPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching it to root only when attachToRoot is true, and returns
        // the binding as this type.
        return ViewDataBinding.<ActivityMercadoPaymentBinding>inflateInternal(inflater, AppResourceIds.layout.activity_mercado_payment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMercadoPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMercadoPaymentBinding>inflateInternal(inflater, AppResourceIds.layout.activity_mercado_payment, null, false, component);
    }

    public static ActivityMercadoPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMercadoPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view using this layout's id and casts it to this
        // type.
        return (ActivityMercadoPaymentBinding)bind(component, view, AppResourceIds.layout.activity_mercado_payment);
    }
}
