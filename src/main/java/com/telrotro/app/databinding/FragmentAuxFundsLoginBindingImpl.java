/*
 * Keeps the aux funds login views in step with an AuxFundsLoginViewModel. Setting the view model
 * registers this binding as its observer. Property changes and replacements set bits in
 * mDirtyFlags, and requestRebind later runs executeBindings, which refreshes only the views whose
 * bits are set. Two small listener classes forward clicks on the already-connected text and the
 * login button to the view model. Every read and write of mDirtyFlags holds the lock on this
 * binding.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;

public class FragmentAuxFundsLoginBindingImpl extends FragmentAuxFundsLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R_2.id.alreadyConnectedWrapper, 6);
    }
    // listeners
    private com.telrotro.app.databinding.FragmentAuxFundsLoginBindingImpl.OnClickListenerImpl mAuxFundsLoginViewModelOnClickUnlinkAndroidViewViewOnClickListener;
    /**
     * Each listener is created on first use in executeBindings and afterwards only retargeted
     * through setValue, so a rebind allocates no new listener.
     */
    private com.telrotro.app.databinding.FragmentAuxFundsLoginBindingImpl.OnClickListenerImpl1 mAuxFundsLoginViewModelOnClickConnectAndroidViewViewOnClickListener;

    public FragmentAuxFundsLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 main content, 1 room name, 2 username, 3 password, 4
        // login button, 5 already-connected text, 6 the wrapper found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAuxFundsLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the view model, at local field id 0,
        // is observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on views that carry binding expressions; the wrapper, found by id, keeps
        // its tag.
        this.alreadyConnected.setTag(null);
        this.auxPassword.setTag(null);
        this.auxUsername.setTag(null);
        this.loginButton.setTag(null);
        this.mainContent.setTag(null);
        this.roomName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit 0x10, which lies inside every mask
                // executeBindings tests, so the next pass refreshes every bound view.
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
        // 12 is this layout's variable id for the view model; any other id changes nothing and
        // returns false so the caller knows it was not handled.
        if (12 == variableId) {
            setAuxFundsLoginViewModel((com.telrotro.app.viewModels.AuxFundsLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuxFundsLoginViewModel(@Nullable com.telrotro.app.viewModels.AuxFundsLoginViewModel AuxFundsLoginViewModel) {
        // Moves observation slot 0 to the new view model, so its property changes reach
        // onFieldChange with local field id 0.
        updateRegistration(0, AuxFundsLoginViewModel);
        this.mAuxFundsLoginViewModel = AuxFundsLoginViewModel;
        synchronized(this) {
            // Bit 0x1 lies in every mask, so replacing the view model refreshes all bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuxFundsLoginViewModel((com.telrotro.app.viewModels.AuxFundsLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuxFundsLoginViewModel(com.telrotro.app.viewModels.AuxFundsLoginViewModel AuxFundsLoginViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the view model. Ids 29, 155 and 96 set the
        // connectDescription, username and password bits. Unknown ids return false and cause no
        // rebind. showUnlink has no id here, so it is reread only when bit 0x1 or 0x10 is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 96) {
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
            // Copies and clears the flags under the lock, so a change arriving while views are
            // updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults are applied: no click listeners, already-connected
        // text GONE, null texts.
        java.lang.String auxFundsLoginViewModelConnectDescription = null;
        android.view.View.OnClickListener auxFundsLoginViewModelOnClickUnlinkAndroidViewViewOnClickListener = null;
        java.lang.String auxFundsLoginViewModelPassword = null;
        int showUnlinkShowUnlinkVisibleViewGONE = 0;
        java.lang.String auxFundsLoginViewModelUsername = null;
        com.telrotro.app.viewModels.AuxFundsLoginViewModel auxFundsLoginViewModel = mAuxFundsLoginViewModel;
        android.view.View.OnClickListener auxFundsLoginViewModelOnClickConnectAndroidViewViewOnClickListener = null;
        boolean auxFundsLoginViewModelShowUnlink = false;

        // Each mask below joins one property bit with 0x1 and 0x10. For example, a password change
        // alone gives 0x8, which matches 0x19 but not 0x11, 0x13 or 0x15, so only the password
        // field is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {

            // True only when the view model was replaced or a full rebind was requested; only then
            // are listeners and visibility recomputed.
            if ((dirtyFlags & 0x11L) != 0) {

                if (auxFundsLoginViewModel != null) {
                    // read auxFundsLoginViewModel::onClickUnlink
                    auxFundsLoginViewModelOnClickUnlinkAndroidViewViewOnClickListener = ((mAuxFundsLoginViewModelOnClickUnlinkAndroidViewViewOnClickListener == null) ? (mAuxFundsLoginViewModelOnClickUnlinkAndroidViewViewOnClickListener = new com.telrotro.app.databinding.FragmentAuxFundsLoginBindingImpl.OnClickListenerImpl()) : mAuxFundsLoginViewModelOnClickUnlinkAndroidViewViewOnClickListener).setValue(auxFundsLoginViewModel);
                    // read auxFundsLoginViewModel::onClickConnect
                    auxFundsLoginViewModelOnClickConnectAndroidViewViewOnClickListener = ((mAuxFundsLoginViewModelOnClickConnectAndroidViewViewOnClickListener == null) ? (mAuxFundsLoginViewModelOnClickConnectAndroidViewViewOnClickListener = new com.telrotro.app.databinding.FragmentAuxFundsLoginBindingImpl.OnClickListenerImpl1()) : mAuxFundsLoginViewModelOnClickConnectAndroidViewViewOnClickListener).setValue(auxFundsLoginViewModel);
                    // read auxFundsLoginViewModel.showUnlink
                    auxFundsLoginViewModelShowUnlink = auxFundsLoginViewModel.showUnlink;
                }
                // Records in the local flags which showUnlink branch applies: 0x40 for true, 0x20
                // for false.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (auxFundsLoginViewModelShowUnlink) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // GONE rather than INVISIBLE, so the hidden already-connected text takes no layout
                // space.
                showUnlinkShowUnlinkVisibleViewGONE = ((auxFundsLoginViewModelShowUnlink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x13L) != 0) && auxFundsLoginViewModel != null) {
                // read auxFundsLoginViewModel.connectDescription
                auxFundsLoginViewModelConnectDescription = auxFundsLoginViewModel.getConnectDescription();
            }
            if (((dirtyFlags & 0x15L) != 0) && auxFundsLoginViewModel != null) {
                // read auxFundsLoginViewModel.username
                auxFundsLoginViewModelUsername = auxFundsLoginViewModel.getUsername();
            }
            if (((dirtyFlags & 0x19L) != 0) && auxFundsLoginViewModel != null) {
                // read auxFundsLoginViewModel.password
                auxFundsLoginViewModelPassword = auxFundsLoginViewModel.getPassword();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.alreadyConnected.setOnClickListener(auxFundsLoginViewModelOnClickUnlinkAndroidViewViewOnClickListener);
            this.alreadyConnected.setVisibility(showUnlinkShowUnlinkVisibleViewGONE);
            this.loginButton.setOnClickListener(auxFundsLoginViewModelOnClickConnectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.auxPassword, auxFundsLoginViewModelPassword);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.auxUsername, auxFundsLoginViewModelUsername);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, auxFundsLoginViewModelConnectDescription);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.AuxFundsLoginViewModel value;
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.AuxFundsLoginViewModel value) {
            this.value = value;
            // Returns null for a null view model so the view gets no click listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's unlink handler.
            this.value.onClickUnlink(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.AuxFundsLoginViewModel value;
        public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.AuxFundsLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's connect handler.
            this.value.onClickConnect(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): auxFundsLoginViewModel
        flag 1 (0x2L): auxFundsLoginViewModel.connectDescription
        flag 2 (0x4L): auxFundsLoginViewModel.username
        flag 3 (0x8L): auxFundsLoginViewModel.password
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): auxFundsLoginViewModel.showUnlink is false
        flag 6 (0x40L): auxFundsLoginViewModel.showUnlink is true
    flag mapping end*/
}
