/*
 * Binds the Mercado payment screen to a MercadoPaymentViewModel. The constructor maps nine views,
 * clears the tags on the container and save button, and creates one click callback object with
 * this binding and source id 1. executeBindings only attaches that callback to the save button, on
 * a full invalidation. The view model is never read there, because _internalCallbackOnClick reads
 * mViewModel at click time and calls onSubmitCard when it is non-null. Dirty bits in mDirtyFlags,
 * guarded by the object's lock, record a new or changed view model and a full invalidation.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;

public class ActivityMercadoPaymentBindingImpl extends ActivityMercadoPaymentBinding implements com.telrotro.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Named views with no bound expressions get fixed slots 2 to 8, while slot 0 is the root
        // container and slot 1 the save button.
        sViewsWithIds.put(AppResourceIds.id.toolbar, 2);
        sViewsWithIds.put(AppResourceIds.id.name_layout, 3);
        sViewsWithIds.put(AppResourceIds.id.name, 4);
        sViewsWithIds.put(AppResourceIds.id.document_layout, 5);
        sViewsWithIds.put(AppResourceIds.id.document, 6);
        sViewsWithIds.put(AppResourceIds.id.typePicker, 7);
        sViewsWithIds.put(AppResourceIds.id.card_input_widget, 8);
    }
    // listeners
    private final View.OnClickListener mCallback;

    public ActivityMercadoPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMercadoPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.stripe.android.view.CardInputWidget) bindings[8]
            , (LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (Toolbar) bindings[2]
            , (android.widget.NumberPicker) bindings[7]
            );
        this.container.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.telrotro.app.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, the only bit executeBindings checks, so the first pass installs the save
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2; a pending 0x1 is dropped, but only 0x2 drives any
                // work.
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
        // 156 is the only variable id accepted, and others return false.
        if (156 == variableId) {
            setViewModel((com.telrotro.app.viewModels.MercadoPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telrotro.app.viewModels.MercadoPaymentViewModel ViewModel) {
        // Slot 0 registration routes later changes from this model to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests; the new model takes effect through
            // mViewModel at the next click, not through a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telrotro.app.viewModels.MercadoPaymentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telrotro.app.viewModels.MercadoPaymentViewModel ViewModel, int fieldId) {
        // Only field id 0 sets a bit, and other ids return false.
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
            mDirtyFlags = 0;
        }


        // True only after invalidateAll, and the listener stays attached across later passes that
        // carry just 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            this.save.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.telrotro.app.viewModels.MercadoPaymentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field was read once into a local, so a setViewModel running concurrently cannot null
        // it between this check and the call; a click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSubmitCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
