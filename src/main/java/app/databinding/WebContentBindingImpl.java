/*
 * Switches between a label and a WebView according to a DeviceViewModel's isPaired field. When
 * paired, the label is shown and the web view hidden; when unpaired, the reverse. The label's
 * clicks go to the model's onUnpairClick. The model is observed at slot 0, but only BR._all
 * notifications mark it dirty, so a single-property notification changes nothing on screen. Bit
 * 0x1 marks a new model or such a notification, 0x2 marks a full invalidate, and both fall under
 * the mask 0x3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DeviceViewModel;
import com.telrotro.app.BR;

public class WebContentBindingImpl extends WebContentBinding  {

  private static final SparseIntArray VIEW_ID_MAP = null;

  private final FrameLayout rootLayout;
  /**
   * Created on the first bind and reused, pointing at whichever model was bound last.
   */
  private WebContentBindingImpl.WebClickListener clickListener;

  private long mDirtyFlags = -1L;

  public WebContentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Three slots: the root FrameLayout, the label and the WebView.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, VIEW_ID_MAP));
  }
  private WebContentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 1
        , (TextView) _bindings[1]
        , (WebView) _bindings[2]
        );
    this.labelView.setTag(null);
    this.rootLayout = (FrameLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.webView.setTag(null);
    setRootTag(_root);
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.webViewViewModel sets the model; other ids return false.
    if (BR.webViewViewModel == variableId) {
      setViewModel((DeviceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
  public void setViewModel(DeviceViewModel ViewModel) {
    // Slot 0 registration routes the model's notifications to onFieldChange; a null model stops
    // them.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.webViewViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    switch (index) {
      case 0 :
        return onViewModelChanged((DeviceViewModel) localFieldObject, fieldId);
    }
    return false;
  }

  private boolean onViewModelChanged(DeviceViewModel ViewModel, int fieldId) {
    // 0 marks a change of every property
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Any property id other than BR._all is ignored and triggers no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the bits under the lock, so notifications during the pass schedule a new
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsPairedViewVISIBLEViewGONE = 0;
    int viewModelIsPairedViewGONEViewVISIBLE = 0;
    android.view.View.OnClickListener viewModelUnpairClickAndroidViewViewOnClickListener = null;
    DeviceViewModel viewModel = mViewModel;
    boolean viewModelIsPaired = false;

    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel::isPaired
        viewModelIsPaired = viewModel.isPaired;
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if(viewModelIsPaired) {
            dirtyFlags |= 0x28L;
          }
          else {
            dirtyFlags |= 0x14L;
          }
        }

          // read viewModel::isPaired ? View.VISIBLE : View.GONE
        viewModelIsPairedViewVISIBLEViewGONE = ((viewModelIsPaired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          // read viewModel::isPaired ? View.GONE : View.VISIBLE
        viewModelIsPairedViewGONEViewVISIBLE = ((viewModelIsPaired) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        // Example: with a null model isPaired stays false, so labelView is GONE, webView is
        // VISIBLE and the label has no click listener.
        if (viewModel != null) {
          // read viewModel::onUnpairClick
        viewModelUnpairClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new WebContentBindingImpl.WebClickListener()) : clickListener).bindViewModel(viewModel));
        }
    }
    // Both visibilities come from the same boolean with opposite results, so exactly one of
    // labelView and webView is shown after each pass.
    if ((dirtyFlags & 0x3L) != 0) {

      this.labelView.setOnClickListener(viewModelUnpairClickAndroidViewViewOnClickListener);
      this.labelView.setVisibility(viewModelIsPairedViewVISIBLEViewGONE);
      this.webView.setVisibility(viewModelIsPairedViewGONEViewVISIBLE);
    }
  }
  /**
   * bindViewModel returns null for a null model, so the label never holds a listener without a
   * model.
   */
  public static class WebClickListener implements android.view.View.OnClickListener{
    private DeviceViewModel viewModel;
    public WebContentBindingImpl.WebClickListener bindViewModel(DeviceViewModel value) {
      this.viewModel = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // viewModel is non-null here because the listener is attached only after a non-null model is
      // bound.
      this.viewModel.onUnpairClick(arg0);
    }
  }
}
