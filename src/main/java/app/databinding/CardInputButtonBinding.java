/*
 * The only binding is on the save button. On a full rebind the button receives one shared
 * listener, built in the constructor with callback id 1. A click goes to _internalCallbackOnClick,
 * which reads whichever model is current at that moment. Because of that, replacing the model
 * needs no listener change, and a model change alone (bit 0x1) updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.ResultViewModel;

import com.stripe.android.view.CardInputWidget;
import com.telrotro.app.BR;

/**
 * Concrete card input binding with a toolbar. The save button routes through a generated OnClickListener to
 * _internalCallbackOnClick, which calls resetState.
 */
public class CardInputButtonBinding extends CardInputToolbarBinding implements com.telrotro.app.generated.callback.OnClickListener.Listener {
  /**
   * Maps the views without binding expressions to their index: the toolbar at 2 and the card
   * widget at 3. Indexes 0 and 1 are the tagged container and save button.
   */
  private static final SparseIntArray viewIdValues = new SparseIntArray();

  static {
    viewIdValues.put(ViewIds.toolbar, 2);
    viewIdValues.put(ViewIds.cardInput, 3);
  }
  private final View.OnClickListener clickListener;

  /**
   * Bit 0x1 marks a new or wholly changed model, and 0x2 a full rebind. Starting at -1 keeps every
   * bit set until invalidateAll in the constructor replaces it with 0x2.
   */
  private long dirtyFlags = -1;
  public CardInputButtonBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdValues));
  }
  private CardInputButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
      , (CardInputWidget) bindings[3]
      , (LinearLayout) bindings[0]
      , (Button) bindings[1]
      , (Toolbar) bindings[2]
      );
    this.container.setTag(null);
    this.saveButton.setTag(null);
    setRootTag(root);
        // Built once per binding. The id 1 comes back to _internalCallbackOnClick, which does not
        // inspect it because there is only one callback.
        clickListener = new com.telrotro.app.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized (this) {
          // Sets only the full-rebind bit, since that is the only bit executeBindings tests.
          dirtyFlags = 2;
      }
      requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onModelChange((ResultViewModel) object, fieldId);
      }
      return false;
  }
  private boolean onModelChange(ResultViewModel Model, int fieldId) {
      // Tracks only whole-model changes. Property-level notices return false because no view
      // depends on a single property.
      if (fieldId == BR._all) {
          synchronized(this) {
                  dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void setModel(ResultViewModel Model) {
      updateRegistration(0, Model);
      this.model = Model;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      // Notifies with BR.stripePaymentViewModel, the same id that setVariable maps to setModel.
      notifyPropertyChanged(BR.stripePaymentViewModel);
      super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, View view) {
      ResultViewModel model = this.model;
      // True when a model is present. A click with no model does nothing.
      boolean modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {
          model.resetState();
      }
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
        // Only a full rebind (0x2) reattaches the listener. After setModel the flags are 0x1, the
        // test fails, and the button keeps its listener, which already reads the current model on
        // each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.saveButton.setOnClickListener(clickListener);
        }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false and leaves the model unchanged.
    if (BR.stripePaymentViewModel == variableId) {
      setModel((ResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
      // Reports pending work even for a lone 0x1 bit, though executeBindings updates nothing for
      // that bit.
      synchronized (this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

}
