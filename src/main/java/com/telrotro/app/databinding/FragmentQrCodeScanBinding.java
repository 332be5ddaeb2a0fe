/*
 * Declares the views of the QR scan layout (a permission-request text, a decorated barcode camera
 * view and a manual-input button), a bindable QRCodeScanViewModel, and the static factories that
 * build a binding for that layout. Overloads without a component supply DataBindingUtil's default
 * and forward to the component-taking versions. Those versions pass fragment_qr_code_scan to
 * ViewDataBinding's inflateInternal or bind and cast the result. setQRCodeScan is abstract so the
 * subclass can register the model and schedule view updates.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.QRCodeScanViewModel;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class FragmentQrCodeScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraPermissionRequest;

  @NonNull
  public final DecoratedBarcodeView cameraView;

  @NonNull
  public final LinearLayout manualInputButton;

  /**
   * Set through the subclass's setQRCodeScan; getQRCodeScan returns null until then.
   */
  @Bindable
  protected QRCodeScanViewModel mQRCodeScan;

  /**
   * The views arrive already mapped from the layout; _localFieldCount is how many observed objects
   * the subclass tracks.
   */
  protected FragmentQrCodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cameraPermissionRequest, DecoratedBarcodeView cameraView,
      LinearLayout manualInputButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPermissionRequest = cameraPermissionRequest;
    this.cameraView = cameraView;
    this.manualInputButton = manualInputButton;
  }

  public abstract void setQRCodeScan(@Nullable QRCodeScanViewModel qRCodeScan);

  @Nullable
  public QRCodeScanViewModel getQRCodeScan() {
    return mQRCodeScan;
  }

  @NonNull
  public static FragmentQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root view.
    return ViewDataBinding.<FragmentQrCodeScanBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_qr_code_scan, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrCodeScanBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_qr_code_scan, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static FragmentQrCodeScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrCodeScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrCodeScanBinding)bind(component, view, AppResourceIds.layout.fragment_qr_code_scan);
  }
}
