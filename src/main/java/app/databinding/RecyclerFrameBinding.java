/*
 * Binds a layout with a frame around a RecyclerView and accepts a machine-status view model as its
 * one variable. No view has a binding expression, so executeBindings only clears the dirty flags.
 * The flags affect nothing except what hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import app.viewmodel.MachineStatusViewModel;
import com.telrotro.app.BR;

public class RecyclerFrameBinding extends RecyclerListBinding {
  /**
   * The RecyclerView at slot 1 has no binding expression. Slot 0 is the tagged frame, so
   * mapBindings is given 2.
   */
  private static final SparseIntArray viewIdValues = new SparseIntArray();

  static {
    viewIdValues.put(ViewIds.recyclerView, 1);
  }
  // views
  private final FrameLayout mboundView0;

  /**
   * Bit 0x1 marks a whole-model change and 0x2 a full rebind. executeBindings clears both without
   * reading them.
   */
  private long dirtyFlags = -1;
  public RecyclerFrameBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdValues));
  }
  private RecyclerFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
      , (RecyclerView) bindings[1]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized (this) {
          dirtyFlags = 2;
      }
      requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onModelChange((MachineStatusViewModel) object, fieldId);
      }
      return false;
  }
  private boolean onModelChange(MachineStatusViewModel Model, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
                  dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void setModel(MachineStatusViewModel Model) {
      // Only stores the reference. Slot 0 is not registered, no dirty bit is set and no rebind is
      // requested.
      this.model = Model;
  }

  @Override
  protected void executeBindings() {
      // Clearing the flags is what makes hasPendingBindings return false after the first pass.
      synchronized(this) {
          this.dirtyFlags = 0;
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false and leaves the model unchanged.
    if (BR.viewModel == variableId) {
      setModel((MachineStatusViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

}
