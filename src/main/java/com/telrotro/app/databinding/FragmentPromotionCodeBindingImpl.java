/*
 * Drives the promotion-code screen from a PromoCodeViewModel in one direction only: its
 * successfulCode flag decides whether the apply button or the notification is shown. setViewModel
 * and the model's change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and, for any bit, reads the flag and sets both
 * visibilities. No listeners are attached, so nothing typed into the code field is written back.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPromotionCodeBindingImpl extends FragmentPromotionCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // promo_success_subtitle and code are found by resource id at slots 3 and 4; the
        // constructor clears tags only on the tagged views at slots 0 to 2.
        sViewsWithIds.put(com.telrotro.app.AppResourceIds.id.promo_success_subtitle, 3);
        sViewsWithIds.put(com.telrotro.app.AppResourceIds.id.code, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPromotionCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object, the view model; the slot indices must follow the superclass
        // parameter order: applyButton 2, code 4, notification 1, subtitle 3.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.applyButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notification.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough because executeBindings applies everything whenever any
                // of the three bits is set.
                mDirtyFlags = 0x4L;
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
        // Accepts only variable id 156, the same id setViewModel reports through
        // notifyPropertyChanged; other ids return false.
        if (156 == variableId) {
            setViewModel((com.telrotro.app.viewModels.PromoCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telrotro.app.viewModels.PromoCodeViewModel ViewModel) {
        // Re-registers observation at slot 0 before storing the model, so the old model stops
        // reporting and the new one reports through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.telrotro.app.viewModels.PromoCodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.telrotro.app.viewModels.PromoCodeViewModel ViewModel, int fieldId) {
        // Field id 0 marks every property changed and sets 0x1; id 147 sets 0x2; both end in the
        // same full update because executeBindings masks with 0x7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so bits set during the pass trigger another rebind
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSuccessfulCodeViewGONEViewVISIBLE = 0;
        int viewModelSuccessfulCodeViewVISIBLEViewGONE = 0;
        boolean viewModelSuccessfulCode;
        com.telrotro.app.viewModels.PromoCodeViewModel viewModel = mViewModel;

        // safeUnbox turns a null model or a null successfulCode into false. Example: false gives
        // applyButton 0 (VISIBLE) and notification GONE; true gives applyButton 8 (GONE) and
        // notification VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.successfulCode
                viewModelSuccessfulCode = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getSuccessfulCode() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSuccessfulCode) {
                        dirtyFlags |= 0x10L;
                    viewModelSuccessfulCodeViewGONEViewVISIBLE = 8;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    viewModelSuccessfulCodeViewGONEViewVISIBLE = 0;
                        dirtyFlags |= 0x40L;
                }

                viewModelSuccessfulCodeViewVISIBLEViewGONE = viewModelSuccessfulCode ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // A field change under bit 0x2 alone also reaches both views, since this mask includes it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.applyButton.setVisibility(viewModelSuccessfulCodeViewGONEViewVISIBLE);
            this.notification.setVisibility(viewModelSuccessfulCodeViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1 view model, 0x2 successful code field, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
