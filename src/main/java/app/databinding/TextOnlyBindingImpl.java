/*
 * Binding for a layout whose only view is nameView and that has no expressions: nothing is stored
 * or observed, so a binding pass only clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextOnlyBindingImpl extends TextOnlyBinding  {

  private static final SparseIntArray VIEW_ID_MAP = null;

  private long mDirtyFlags = -1L;

  public TextOnlyBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // One slot, filled by the root text view itself.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, VIEW_ID_MAP));
  }
  private TextOnlyBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[0]
        );
    this.nameView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets 0x1 so hasPendingBindings reports work until executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and stores nothing, so callers always get true.
    boolean variableSet = true;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound here; only the pending state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
