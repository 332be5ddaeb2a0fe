/*
 * Binds a DeviceViewModel to a form layout. The device status, id and name go into three text
 * views, the paired flag sets bankNameLabel's visibility, and two views get click listeners that
 * call the model's unpair and pair handlers. setViewModel registers the model at observation slot
 * 0, so its property notifications reach onViewModelChanged, which sets bits in mDirtyFlags.
 * executeBindings runs after requestRebind, takes and clears those bits, and refreshes only the
 * views whose mask overlaps them. Bit 0x1 marks a new model or an all-properties change, 0x2 to
 * 0x8 mark single properties, and 0x10 marks a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.resources2.ViewIds;
import app.viewmodel.DeviceViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;

public class DetailFormBinding extends AccountLinkBinding  {

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(ViewIds.headerLayout, 6);
  }
  private DetailFormBinding.PrimaryClickListener primaryListener;
  private DetailFormBinding.SecondaryClickListener secondaryListener;

  /**
   * Pending-change bits, guarded by synchronized(this); -1 sets every bit until the constructor's
   * invalidateAll replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;

  public DetailFormBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, VIEW_ID_MAP));
  }
  private DetailFormBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 1
        , (TextView) _bindings[5]
        , (RelativeLayout) _bindings[6]
        , (TextInputEditText) _bindings[3]
        , (EditText) _bindings[2]
        , (Button) _bindings[4]
        , (LinearLayout) _bindings[0]
        , (TextView) _bindings[1]
        );
    this.bankNameLabel.setTag(null);
    this.form.setTag(null);
    this.routingInput.setTag(null);
    this.saleNameInput.setTag(null);
    this.secondaryLink.setTag(null);
    this.top.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x10 alone overlaps every mask in executeBindings (0x11, 0x13,
      // 0x15, 0x19), so the next pass refreshes every view.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the auxFundsLoginViewModel id sets the model; for any other id, false tells the caller
    // this layout has no such variable.
    if (BR.auxFundsLoginViewModel == variableId) {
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
    // Registers the new model at slot 0 in place of any earlier one, so its notifications reach
    // onFieldChange with index 0; a null model just stops observation.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.auxFundsLoginViewModel);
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

  /**
   * Maps a model property id to a dirty bit; true asks the library to schedule a rebind, and
   * unknown ids return false and change nothing. Example: BR.username sets 0x4, which only the
   * 0x15 mask matches, so the next pass rewrites saleNameInput alone.
   */
  private boolean onViewModelChanged(DeviceViewModel ViewModel, int fieldId) {
    // 0 marks a change of every property
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // device status
    else if (fieldId == BR.connectDescription) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // device id
    else if (fieldId == BR.username) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // device name
    else if (fieldId == BR.password) {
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
      // Copies and clears the flags under the lock, so a change notified while views are being
      // updated sets fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These keep their defaults when viewModel is null: null text, GONE visibility and no click
    // listeners.
    java.lang.String viewModelDeviceStatus = null;
    int viewModelIsPairedViewVISIBLEViewGONE = 0;
    android.view.View.OnClickListener viewModelPairClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener viewModelUnpairClickAndroidViewViewOnClickListener = null;
    java.lang.String viewModelDeviceId = null;
    DeviceViewModel viewModel = this.viewModel;
    java.lang.String viewModelDeviceName = null;
    boolean viewModelIsPaired = false;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x11 matches only a new model, an all-properties change or a full invalidate, so
      // single-property notifications never refresh isPaired or the listeners.
      if ((dirtyFlags & 0x11L) != 0) {

        if (viewModel != null) {
          // read viewModel::isPaired
          viewModelIsPaired = viewModel.isPaired;
        }
        if ((dirtyFlags & 0x11L) != 0) {
          if(viewModelIsPaired) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }

          // read viewModel::isPaired ? View.VISIBLE : View.GONE
        viewModelIsPairedViewVISIBLEViewGONE = ((viewModelIsPaired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        // One listener instance is reused and pointed at the current model; this one goes on
        // bankNameLabel and forwards clicks to onUnpairClick.
        if (viewModel != null) {
          // read viewModel::onUnpairClick
          viewModelPairClickAndroidViewViewOnClickListener = (((primaryListener == null) ? (primaryListener = new DetailFormBinding.PrimaryClickListener()) : primaryListener).bindViewModel(viewModel));
        }
        if (viewModel != null) {
          // read viewModel::onPairClick
          viewModelUnpairClickAndroidViewViewOnClickListener = (((secondaryListener == null) ? (secondaryListener = new DetailFormBinding.SecondaryClickListener()) : secondaryListener).bindViewModel(viewModel));
        }
      }
      // 0x13 refreshes the status for bit 0x2 (connectDescription) as well as for a new model or a
      // full invalidate; 0x15 and 0x19 do the same for username and password.
      if ((dirtyFlags & 0x13L) != 0) {

        if (viewModel != null) {
          // read viewModel.getDeviceStatus()
          viewModelDeviceStatus = viewModel.getDeviceStatus();
        }
      }
      if ((dirtyFlags & 0x15L) != 0) {

        if (viewModel != null) {
          // read viewModel.getDeviceId()
          viewModelDeviceId = viewModel.getDeviceId();
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.getDeviceName()
          viewModelDeviceName = viewModel.getDeviceName();
        }
      }
    }
    // With viewModel null, bankNameLabel is hidden and both click views lose their listeners.
    if ((dirtyFlags & 0x11L) != 0) {

      this.bankNameLabel.setOnClickListener(viewModelPairClickAndroidViewViewOnClickListener);
      this.bankNameLabel.setVisibility(viewModelIsPairedViewVISIBLEViewGONE);
      this.secondaryLink.setOnClickListener(viewModelUnpairClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      TextViewBindingAdapter.setText(this.routingInput, viewModelDeviceName);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      TextViewBindingAdapter.setText(this.saleNameInput, viewModelDeviceId);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      TextViewBindingAdapter.setText(this.top, viewModelDeviceStatus);
    }
  }
  /**
   * bindViewModel returns this for a non-null model and null otherwise, so a view never holds a
   * listener whose model is null.
   */
  public static class PrimaryClickListener implements android.view.View.OnClickListener{
    private DeviceViewModel viewModel;
    public DetailFormBinding.PrimaryClickListener bindViewModel(DeviceViewModel value) {
      this.viewModel = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // viewModel is non-null here because executeBindings only attaches the listener after
      // binding a non-null model.
      this.viewModel.onUnpairClick(arg0);
    }
  }
  public static class SecondaryClickListener implements android.view.View.OnClickListener{
    private DeviceViewModel viewModel;
    public DetailFormBinding.SecondaryClickListener bindViewModel(DeviceViewModel value) {
      this.viewModel = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.viewModel.onPairClick(arg0);
    }
  }
}
