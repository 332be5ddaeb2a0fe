/*
 * Binds the Stripe payment screen layout to a StripePaymentViewModel and wires the save button's
 * click to the view model's onSubmitCard. It locates four views: the root container, the save
 * button, the toolbar and the card input widget. Changes pass through a dirty-flag word guarded by
 * synchronized(this): setters and change callbacks set bits, requestRebind schedules
 * executeBindings, and executeBindings copies and then clears the bits before touching views. Only
 * bit 0x2, set by invalidateAll, leads to a view write, which installs the click listener. The
 * view-model bit only marks the binding as pending, because the listener reads the current view
 * model when the button is clicked.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.generated.callback.OnClickListener;
import com.telrotro.app.viewModels.StripePaymentViewModel;
import com.stripe.android.view.CardInputWidget;

public class ActivityStripePaymentBindingImpl extends ActivityStripePaymentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array: the toolbar goes to slot 2 and the
        // card widget to slot 3. The container and the save button, in slots 0 and 1, are not
        // keyed by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R_2.id.toolbar, 2);
        sViewsWithIds.put(R_2.id.card_input_widget, 3);
    }
    // listeners
    private final OnClickListener mCallback1;

    public ActivityStripePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, one per bound view, and the private constructor casts each slot to
        // its widget type, so the slot order must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityStripePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardInputWidget) bindings[3]
            , (LinearLayout) bindings[0]
            , (Button) bindings[1]
            , (Toolbar) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The field initializer has already set mDirtyFlags to all ones; this call narrows it to
        // 0x2, so the first executeBindings installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 alone; executeBindings acts only on that
                // bit.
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
        // Only variable id 145 is accepted as the view model; any other id stores nothing and
        // returns false.
        if (145 == variableId) {
            setStripePaymentViewModel((StripePaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStripePaymentViewModel(@Nullable StripePaymentViewModel StripePaymentViewModel) {
        // Registers the view model as local field 0, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, StripePaymentViewModel);
        this.mStripePaymentViewModel = StripePaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its view-model property, id 145, changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStripePaymentViewModelChanged((StripePaymentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onStripePaymentViewModelChanged(StripePaymentViewModel StripePaymentViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks a change to all properties, and returning true asks the base class
            // to rebind. Any other fieldId returns false and leaves the flags untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock and views are written outside it, so
            // a setter that races this call sets a fresh bit and requests another pass. For
            // example, flags 0x3 give 0x3 & 0x2 = 0x2, so the listener is set, while 0x1 alone
            // gives 0 and no view changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.save.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // stripePaymentViewModel
        StripePaymentViewModel stripePaymentViewModel = mStripePaymentViewModel;
        // stripePaymentViewModel != null
        boolean stripePaymentViewModelJavaLangObjectNull = false;

        stripePaymentViewModelJavaLangObjectNull = (stripePaymentViewModel) != (null);
        // With no view model set, a click does nothing. The source id is not checked because
        // mCallback1 is the only callback this class creates.
        if (stripePaymentViewModelJavaLangObjectNull) {
            stripePaymentViewModel.onSubmitCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stripePaymentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
