/*
 * Binds an Account's name into nameView. The item is a plain variable rather than an observed
 * object (local field count 0), so changes inside the Account reach the view only when setVariable
 * is called again or the binding is invalidated. Bit 0x1 marks a new item and 0x2 a full
 * invalidate, and both fall under the single mask 0x3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.models.Account;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;


public class NameBinding extends BaseNameBinding  {

  /**
   * No views are located by id; both slots come from binding tags.
   */
  private static final SparseIntArray VIEW_ID_MAP = null;

  private final LinearLayout container;

  private long mDirtyFlags = -1L;

  public NameBinding(DataBindingComponent _bindingComponent, View _root) {
    // Two slots: container at 0 and nameView at 1.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, VIEW_ID_MAP));
  }
  private NameBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[1]
        );
    this.nameView.setTag(null);
    this.container = (LinearLayout) _bindings[0];
    this.container.setTag(null);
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
    // Stores the item directly, without updateRegistration, because nothing is observed.
    if (BR.accountListItem == variableId) {
      this.mItem = (Account) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.accountListItem);
      super.requestRebind();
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
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    // There are no observed fields, so no notification can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Account item = mItem;
    java.lang.String itemName = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves itemName null and clears nameView's text.
        if (item != null) {
          // read item.getName()
        itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.nameView, itemName);
    }
  }
}
