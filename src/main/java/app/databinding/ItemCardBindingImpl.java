/*
 * Pushes three values from a QrCodeViewModel into the card: the QR bitmap into iconView, the share
 * bitmap into thumbView and the caption into statusView. The model is registered at slot 0, and
 * its notifications set one dirty bit per property: 0x2 for the QR bitmap, 0x4 for the share
 * bitmap and 0x8 for the caption. Bit 0x1 marks a new model or an all-properties change, and 0x10
 * marks a full invalidate. executeBindings reads and clears the bits, then updates only the views
 * whose mask overlaps them.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.QrCodeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.TextViewAdapterKt;
import com.telrotro.app.BR;

public class ItemCardBindingImpl extends ItemCardBinding  {

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    // Views found by id rather than by binding tag are placed in slots 4 to 7 of the 8-slot array.
    VIEW_ID_MAP.put(ViewIds.detailTable, 4);
    VIEW_ID_MAP.put(ViewIds.statusLayout, 5);
    VIEW_ID_MAP.put(ViewIds.startButton, 6);
    VIEW_ID_MAP.put(ViewIds.stopButton, 7);
  }
  private final TextView statusView;

  private long mDirtyFlags = -1L;

  public ItemCardBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, VIEW_ID_MAP));
  }
  private ItemCardBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 1
        , (TextView) _bindings[6]
        , (TextView) _bindings[7]
        , (TableLayout) _bindings[5]
        , (CardView) _bindings[4]
        , (ImageView) _bindings[1]
        , (ImageView) _bindings[2]
        , (RelativeLayout) _bindings[0]
        );
    this.statusView = (TextView) _bindings[3];
    this.statusView.setTag(null);
    this.iconView.setTag(null);
    this.thumbView.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 overlaps every mask, so the first pass after construction fills all three views.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the cardLink id sets the model; other ids return false.
    if (BR.cardLink == variableId) {
      setViewModel((QrCodeViewModel) variable);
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
  public void setViewModel(QrCodeViewModel ViewModel) {
    // Registers the model at slot 0 so its notifications reach onViewModelChanged; passing null
    // stops observation.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cardLink);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    switch (index) {
      case 0 :
        return onViewModelChanged((QrCodeViewModel) localFieldObject, fieldId);
    }
    return false;
  }

  /**
   * Example: BR.qrImageTwo sets 0x4, and of the masks only 0x15 matches it, so the next pass calls
   * getShareBitmap and rewrites thumbView alone.
   */
  private boolean onViewModelChanged(QrCodeViewModel ViewModel, int fieldId) {
    // 0 marks a change of every property
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // QR bitmap
    else if (fieldId == BR.qrImageOne) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // share bitmap
    else if (fieldId == BR.qrImageTwo) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // QR caption
    else if (fieldId == BR.description) {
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
      // Snapshot and reset under the lock, so notifications that arrive during the pass set bits
      // for a later one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Bitmap viewModelQrBitmap = null;
    QrCodeViewModel viewModel = mViewModel;
    java.lang.String viewModelQrCaption = null;
    Bitmap viewModelShareBitmap = null;

    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x13L) != 0) {

        if (viewModel != null) {
          // read viewModel.getQrBitmap()
          viewModelQrBitmap = viewModel.getQrBitmap();
        }
      }
      if ((dirtyFlags & 0x15L) != 0) {

        if (viewModel != null) {
          // read viewModel.getShareBitmap()
          viewModelShareBitmap = viewModel.getShareBitmap();
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.getQrCaption()
          viewModelQrCaption = viewModel.getQrCaption();
        }
      }
    }
    // With no model every value stays null: statusView gets empty text and both images receive
    // null through setImageBitmapIfNotNull.
    if ((dirtyFlags & 0x19L) != 0) {

      TextViewBindingAdapter.setText(this.statusView, viewModelQrCaption);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      TextViewAdapterKt.setImageBitmapIfNotNull(this.iconView, viewModelQrBitmap);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      TextViewAdapterKt.setImageBitmapIfNotNull(this.thumbView, viewModelShareBitmap);
    }
  }
}
