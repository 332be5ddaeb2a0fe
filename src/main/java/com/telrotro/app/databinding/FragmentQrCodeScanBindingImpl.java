/*
 * Wires the QR scan screen to a QRCodeScanViewModel. The model's instructions text goes into the
 * TextView at slot 1, and taps on the permission text and the manual-input button call the model's
 * onClickRequestCameraPermission and onClickManualInput. setQRCodeScan and the model's change
 * callbacks set bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears
 * them under the lock, then rewrites the text and, for a new model or a full rebind, the click
 * listeners. The two listener objects are created once, kept in fields, and re-pointed at the
 * current model on each such pass, while the camera view is only mapped and never bound.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentQrCodeScanBindingImpl extends FragmentQrCodeScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // camera_view has no binding tag, so it is found by resource id and stored at slot 4.
        sViewsWithIds.put(com.telrotro.app.AppResourceIds.id.camera_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the model's instructions text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl cameraPermissionListener;
    /**
     * Like cameraPermissionListener, this is created on the first pass that has a model and reused
     * afterwards.
     */
    @Nullable
    private OnClickListenerImpl1 manualInputListener;

    public FragmentQrCodeScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQrCodeScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object, the model; slot order: permission text 3, camera view 4,
        // manual-input button 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.cameraPermissionRequest.setTag(null);
        this.manualInputButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes every mask in executeBindings, so the first pass sets the text
                // and both listeners.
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
        // Only variable id 1 is accepted, the same id setQRCodeScan passes to
        // notifyPropertyChanged; others return false.
        if (1 == variableId) {
            setQRCodeScan((com.telrotro.app.viewModels.QRCodeScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQRCodeScan(@Nullable com.telrotro.app.viewModels.QRCodeScanViewModel QRCodeScan) {
        // Observes the new model at slot 0, dropping the old one, so its changes come back through
        // onFieldChange.
        updateRegistration(0, QRCodeScan);
        this.mQRCodeScan = QRCodeScan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onQRCodeScanChanged((com.telrotro.app.viewModels.QRCodeScanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onQRCodeScanChanged(com.telrotro.app.viewModels.QRCodeScanViewModel QRCodeScan, int fieldId) {
        // Field id 0 means every property changed and sets 0x1; id 64 sets 0x2; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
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
        // Snapshot and reset under the lock so changes made during the pass set new bits and
        // schedule another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qRCodeScanInstructions = null;
        android.view.View.OnClickListener qRCodeScanOnClickRequestCameraPermissionAndroidWidgetLinearLayoutManualInputButtonAndroidViewViewOnClickListenerQRCodeScanOnClickManualInput = null;
        com.telrotro.app.viewModels.QRCodeScanViewModel qRCodeScan = mQRCodeScan;
        android.view.View.OnClickListener qRCodeScanOnClickRequestCameraPermissionAndroidWidgetTextViewCameraPermissionRequestAndroidViewViewOnClickListenerQRCodeScanOnClickRequestCameraPermission = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Instructions are read on any bit and stay null without a model.
                if (qRCodeScan != null) {
                    // read QRCodeScan.instructions
                    qRCodeScanInstructions = qRCodeScan.getInstructions();
                }
            // Listeners are refreshed only for bit 0x1 or 0x4; a change under 0x2 alone updates
            // just the text and leaves the current listeners in place.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null model both listeners stay null, so the following
                    // setOnClickListener calls clear any earlier click handling.
                    if (qRCodeScan != null) {

                        // read QRCodeScan::onClickRequestCameraPermission
                        qRCodeScanOnClickRequestCameraPermissionAndroidWidgetTextViewCameraPermissionRequestAndroidViewViewOnClickListenerQRCodeScanOnClickRequestCameraPermission = (((cameraPermissionListener == null) ? (cameraPermissionListener = new OnClickListenerImpl()) : cameraPermissionListener).setValue(qRCodeScan));
                        // read QRCodeScan::onClickManualInput
                        qRCodeScanOnClickRequestCameraPermissionAndroidWidgetLinearLayoutManualInputButtonAndroidViewViewOnClickListenerQRCodeScanOnClickManualInput = (((manualInputListener == null) ? (manualInputListener = new OnClickListenerImpl1()) : manualInputListener).setValue(qRCodeScan));
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.cameraPermissionRequest.setOnClickListener(qRCodeScanOnClickRequestCameraPermissionAndroidWidgetTextViewCameraPermissionRequestAndroidViewViewOnClickListenerQRCodeScanOnClickRequestCameraPermission);
            this.manualInputButton.setOnClickListener(qRCodeScanOnClickRequestCameraPermissionAndroidWidgetLinearLayoutManualInputButtonAndroidViewViewOnClickListenerQRCodeScanOnClickManualInput);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, qRCodeScanInstructions);
        }
    }
    /**
     * Forwards a tap to the current model's onClickRequestCameraPermission.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.QRCodeScanViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener; otherwise it returns
         * itself, so one object serves every rebind.
         */
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.QRCodeScanViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because this object is installed only when setValue returned
            // it for a non-null model.
            this.value.onClickRequestCameraPermission(arg0); 
        }
    }
    /**
     * Same pattern as the permission listener, forwarding taps to onClickManualInput.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.QRCodeScanViewModel value;
        public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.QRCodeScanViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickManualInput(arg0); 
        }
    }
    // dirty flag: 0x1 view model, 0x2 instructions field, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
