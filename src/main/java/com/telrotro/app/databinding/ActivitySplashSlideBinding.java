/*
 * Holds typed references to the views of activity_splash_slide and to the SplashViewModel bound to
 * them, with static factories. Inflate overloads without a component use DataBindingUtil's default
 * and end in inflateInternal with that layout id. Bind overloads cast the binding found for an
 * existing view. A subclass passes in the four views and implements setViewModel.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.SplashViewModel;

public abstract class ActivitySplashSlideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView indeterminateSpinner;

    @NonNull
    public final Button splashLoginButton;

    @NonNull
    public final Button splashSignUpButton;

    @NonNull
    public final TextView splashTitle;

    /**
     * Written by the subclass's setViewModel, and null until a model is set.
     */
    @Bindable
    protected SplashViewModel mViewModel;

    /**
     * The subclass supplies the views from its bindings array in this order: spinner, login
     * button, sign-up button, title.
     */
    protected ActivitySplashSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView indeterminateSpinner, Button splashLoginButton, Button splashSignUpButton,
        TextView splashTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indeterminateSpinner = indeterminateSpinner;
        this.splashLoginButton = splashLoginButton;
        this.splashSignUpButton = splashSignUpButton;
        this.splashTitle = splashTitle;
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    @Nullable
    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySplashSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashSlideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<ActivitySplashSlideBinding>inflateInternal(inflater, AppResourceIds.layout.activity_splash_slide, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySplashSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashSlideBinding>inflateInternal(inflater, AppResourceIds.layout.activity_splash_slide, null, false, component);
    }

    public static ActivitySplashSlideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashSlideBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for the view by this layout's id and casts it.
        return (ActivitySplashSlideBinding)bind(component, view, AppResourceIds.layout.activity_splash_slide);
    }
}
