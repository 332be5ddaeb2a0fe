/*
 * Binds the splash slide to a SplashViewModel by wiring its login and sign-up buttons to click
 * listeners that call the model. The constructor maps five views and requests a full first bind.
 * setViewModel and model change events set bit 0x1 of mDirtyFlags under the object's lock. When
 * either bit is set, executeBindings takes and clears the bits, reuses or creates one listener per
 * button, points it at the current model and installs it, or installs null when no model is set.
 * The title and spinner are kept only as views and get no bound values.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashSlideBindingImpl extends ActivitySplashSlideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and spinner have no expressions, so they take fixed slots 3 and 4; slot 0 is
        // the root layout and slots 1 and 2 are the buttons.
        sViewsWithIds.put(com.telrotro.app.AppResourceIds.id.splash_title, 3);
        sViewsWithIds.put(com.telrotro.app.AppResourceIds.id.indeterminate_spinner, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl signUpListener;
    private OnClickListenerImpl1 loginListener;

    public ActivitySplashSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySplashSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.splashLoginButton.setTag(null);
        this.splashSignUpButton.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2, which lies inside the 0x3 mask, so the first pass installs both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 156 and returns false for any other.
        if (156 == variableId) {
            setViewModel((com.telrotro.app.viewModels.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telrotro.app.viewModels.SplashViewModel ViewModel) {
        // Slot 0 registration sends this model's changes to onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls in the 0x3 mask, so a new model, or null, re-points both buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telrotro.app.viewModels.SplashViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telrotro.app.viewModels.SplashViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty, since the buttons depend on the model object
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing under one lock keeps any flags set during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // A local copy, so both listeners in this pass point at the same model.
        com.telrotro.app.viewModels.SplashViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickSignUpAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickLoginAndroidViewViewOnClickListener = null;

        // 0x3 is bits 0x1 and 0x2 together, and either one triggers the listener update.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onClickSignUp
                    viewModelOnClickSignUpAndroidViewViewOnClickListener = (((signUpListener == null) ? (signUpListener = new OnClickListenerImpl()) : signUpListener).setValue(viewModel));
                    // read viewModel::onClickLogin
                    viewModelOnClickLoginAndroidViewViewOnClickListener = (((loginListener == null) ? (loginListener = new OnClickListenerImpl1()) : loginListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no model both locals are null and the buttons lose their click listeners.
            this.splashLoginButton.setOnClickListener(viewModelOnClickLoginAndroidViewViewOnClickListener);
            this.splashSignUpButton.setOnClickListener(viewModelOnClickSignUpAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.SplashViewModel value;
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.SplashViewModel value) {
            this.value = value;
            // Returns this for a non-null model and null otherwise, so the result can be set
            // directly as the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Receives the clicked view and forwards it to the model from the latest setValue.
            this.value.onClickSignUp(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.SplashViewModel value;
        public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.SplashViewModel value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onClickLogin on the model last set.
            this.value.onClickLogin(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
