/*
 * Binds a FindKioskViewModel to the find-kiosk layout. The first TextView shows
 * valueStationInstructions, and the second TextView forwards clicks to onClickContinue. There are
 * only two dirty bits: 0x1 for a new or wholly changed view model and 0x2 for invalidateAll.
 * executeBindings snapshots and clears them under the lock, then writes both views together
 * whenever either bit is set. The view located by the execute_button id is only handed to the base
 * class and gets no binding here.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;

public class FragmentFindKioskBindingImpl extends FragmentFindKioskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // execute_button is located by id into slot 3, after tagged slots 0 to 2. That is why
        // mapBindings is given an array size of 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResourceIds.id.execute_button, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private FragmentFindKioskBindingImpl.OnClickListenerImpl mFindKioskOnClickContinueAndroidViewViewOnClickListener;

    public FragmentFindKioskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private FragmentFindKioskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, and slot 0 holds the view model. bindings[3] is the
        // id-located view.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the single mask 0x3, so invalidating refreshes everything. A
                // pending 0x1 is overwritten but is covered by the same pass.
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
        // 52 is the only variable id accepted; any other id returns false.
        if (52 == variableId) {
            setFindKiosk((com.telrotro.app.viewModels.FindKioskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindKiosk(@Nullable com.telrotro.app.viewModels.FindKioskViewModel FindKiosk) {
        // Re-points observable slot 0 at the new object, so its notifications arrive in
        // onChangeFindKiosk.
        updateRegistration(0, FindKiosk);
        this.mFindKiosk = FindKiosk;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFindKiosk((com.telrotro.app.viewModels.FindKioskViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFindKiosk(com.telrotro.app.viewModels.FindKioskViewModel FindKiosk, int fieldId) {
        // Only fieldId 0, a whole-object notification, marks the views dirty. Notifications for a
        // single property return false, so the instructions text changes only through
        // setFindKiosk, invalidateAll or a whole-object change.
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
            // Copied and cleared together under the lock, so changes made during the pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String findKioskValueStationInstructions = null;
        com.telrotro.app.viewModels.FindKioskViewModel findKiosk = mFindKiosk;
        FragmentFindKioskBindingImpl.OnClickListenerImpl findKioskOnClickContinueAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null view model both the text and the listener stay null, so the
                    // second TextView loses its click handler.
                    if (findKiosk != null) {
                        // read FindKiosk.valueStationInstructions
                        findKioskValueStationInstructions = findKiosk.getValueStationInstructions();
                    }

                    // read this::onClickContinue | findKioskOnClickContinueAndroidViewViewOnClickListener
                    if (findKiosk != null) {
                        findKioskOnClickContinueAndroidViewViewOnClickListener = mFindKioskOnClickContinueAndroidViewViewOnClickListener;
                        // Created once and then reused. setValue re-points it and returns it,
                        // since findKiosk is non-null here.
                        if (mFindKioskOnClickContinueAndroidViewViewOnClickListener == null) {
                            findKioskOnClickContinueAndroidViewViewOnClickListener = mFindKioskOnClickContinueAndroidViewViewOnClickListener = new FragmentFindKioskBindingImpl.OnClickListenerImpl();
                        }
                        findKioskOnClickContinueAndroidViewViewOnClickListener = findKioskOnClickContinueAndroidViewViewOnClickListener.setValue(findKiosk);
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both writes share mask 0x3, so they always run together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, findKioskValueStationInstructions);
            this.mboundView2.setOnClickListener(findKioskOnClickContinueAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose onClickContinue receives the clicked view. executeBindings
         * sets it before the listener is attached.
         */
        private com.telrotro.app.viewModels.FindKioskViewModel value;
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.FindKioskViewModel value) {
            this.value = value;
            // A null value gives null back; otherwise the listener itself is returned.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickContinue(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): findKiosk
        flag 1 (0x2L): null
    flag mapping end*/
}
