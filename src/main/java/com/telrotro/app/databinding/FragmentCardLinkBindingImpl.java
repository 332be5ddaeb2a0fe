/*
 * Keeps the card link views in step with a CardLinkViewModel. Setting the view model makes this
 * binding observe it. Its property changes set bits in mDirtyFlags, and requestRebind later runs
 * executeBindings, which refreshes only the views whose bits are set. The description goes to an
 * unnamed text view and two bitmaps go to the QR image views through bindBitmap. Every read and
 * write of mDirtyFlags holds the lock on this binding.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;

public class FragmentCardLinkBindingImpl extends FragmentCardLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id without a binding expression take slots 4 to 7 of the bindings array.
        sViewsWithIds.put(R_2.id.qr_card, 4);
        sViewsWithIds.put(R_2.id.filter_container, 5);
        sViewsWithIds.put(R_2.id.filter_1, 6);
        sViewsWithIds.put(R_2.id.filter_2, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentCardLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: 0 root layout, 1 and 2 the QR images, 3 the description
        // text, 4 to 7 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCardLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TableLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The description text has no typed field in the base class, so only this class holds it.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.qrImage1.setTag(null);
        this.qrImage2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit 0x10, which lies inside every mask
                // in executeBindings.
                mDirtyFlags = 0x10L;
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
        // 22 is this layout's variable id for the card link; any other id returns false.
        if (22 == variableId) {
            setCardLink((com.telrotro.app.viewModels.CardLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardLink(@Nullable com.telrotro.app.viewModels.CardLinkViewModel CardLink) {
        // Moves observation slot 0 to the new view model; bit 0x1 then refreshes all three bound
        // views.
        updateRegistration(0, CardLink);
        this.mCardLink = CardLink;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardLink((com.telrotro.app.viewModels.CardLinkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardLink(com.telrotro.app.viewModels.CardLinkViewModel CardLink, int fieldId) {
        // Field id 0 acts like a replacement. Ids 104, 105 and 38 mark qrImageOne, qrImageTwo and
        // description, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock so a change arriving during binding
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardLinkDescription = null;
        android.graphics.Bitmap cardLinkQrImageOne = null;
        android.graphics.Bitmap cardLinkQrImageTwo = null;
        com.telrotro.app.viewModels.CardLinkViewModel cardLink = mCardLink;

        // For example, a change to qrImageTwo alone gives 0x4, which matches only 0x15, so just
        // qrImage2 is rebound.
        if ((dirtyFlags & 0x1fL) != 0) {


            // A null view model leaves the value null, and that null is still passed to the view.
            if (((dirtyFlags & 0x13L) != 0) && cardLink != null) {
                // read cardLink.qrImageOne
                cardLinkQrImageOne = cardLink.getQrImageOne();
            }
            if (((dirtyFlags & 0x15L) != 0) && cardLink != null) {
                // read cardLink.qrImageTwo
                cardLinkQrImageTwo = cardLink.getQrImageTwo();
            }
            if (((dirtyFlags & 0x19L) != 0) && cardLink != null) {
                // read cardLink.description
                cardLinkDescription = cardLink.getDescription();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cardLinkDescription);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // bindBitmap is called whenever the bit is set, even with a null bitmap.
            com.telrotro.app.utilities.BinderAdaptersKt.bindBitmap(this.qrImage1, cardLinkQrImageOne);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.telrotro.app.utilities.BinderAdaptersKt.bindBitmap(this.qrImage2, cardLinkQrImageTwo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardLink
        flag 1 (0x2L): cardLink.qrImageOne
        flag 2 (0x4L): cardLink.qrImageTwo
        flag 3 (0x8L): cardLink.description
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
