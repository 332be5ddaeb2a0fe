/*
 * Binds a payment view model to a card-entry form whose views are resolved from nine binding
 * slots. setModel registers the model in observed slot 0 and marks bit 0x1. Only the full-rebind
 * bit 0x2 attaches the save button's listener. Because the model is read at click time, the
 * listener is set once and never needs replacing when the model changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.MercadoPaymentViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;
import com.telrotro.app.BR;

/**
 * Concrete card input form. The save button routes through a generated OnClickListener back to
 * _internalCallbackOnClick, which calls completePayment on the current model.
 */
public class CardInputFormBinding extends CardInputBinding implements com.telrotro.app.generated.callback.OnClickListener.Listener {
  /**
   * Maps the seven views without binding expressions to slots 2 to 8. Slots 0 and 1 hold the
   * tagged container and save button, which is why mapBindings is given 9.
   */
  private static final SparseIntArray viewIdValues = new SparseIntArray();

  static {
    viewIdValues.put(ViewIds.toolbar, 2);
    viewIdValues.put(ViewIds.cvcLayout, 3);
    viewIdValues.put(ViewIds.cvcField, 4);
    viewIdValues.put(ViewIds.cardNumberLayout, 5);
    viewIdValues.put(ViewIds.cardNumberField, 6);
    viewIdValues.put(ViewIds.yearPicker, 7);
    viewIdValues.put(ViewIds.cardInput, 8);
  }
  private final View.OnClickListener clickListener;

  /**
   * Bit 0x1 marks a model that was replaced or wholly changed, and 0x2 a full rebind.
   * invalidateAll replaces the -1 start with 0x2 before any pass runs.
   */
  private long dirtyFlags = -1;
  public CardInputFormBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdValues));
  }
  private CardInputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's order, not slot order. For example, the card
      // widget comes from slot 8 and the number picker from slot 7.
      super(bindingComponent, root, 1
      , (CardInputWidget) bindings[8]
      , (LinearLayout) bindings[0]
      , (EditText) bindings[6]
      , (TextInputLayout) bindings[5]
      , (EditText) bindings[4]
      , (TextInputLayout) bindings[3]
      , (Button) bindings[1]
      , (Toolbar) bindings[2]
      , (NumberPicker) bindings[7]
      );
    this.container.setTag(null);
    this.saveButton.setTag(null);
    setRootTag(root);
        // The callback id 1 is passed back on each click. With only one callback,
        // _internalCallbackOnClick does not check it.
        clickListener = new com.telrotro.app.generated.callback.OnClickListener(this, 1);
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
              return onModelChange((MercadoPaymentViewModel) object, fieldId);
      }
      return false;
  }
  private boolean onModelChange(MercadoPaymentViewModel Model, int fieldId) {
      // No view depends on a single property here, so only BR._all is acted on and other field ids
      // return false.
      if (fieldId == BR._all) {
          synchronized(this) {
                  dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void setModel(MercadoPaymentViewModel Model) {
      updateRegistration(0, Model);
      this.model = Model;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      // Notifies with BR.viewModel, which is also the id that setVariable maps to setModel.
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, View view) {
      MercadoPaymentViewModel model = this.model;
      // completePayment runs only when a model is set. Clicks before setModel, or after the model
      // is set to null, are ignored.
      boolean modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {
          model.completePayment();
      }
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
        // Example: the constructor's invalidateAll leaves 0x2, so the first pass attaches the
        // listener. A later setModel leaves 0x1, which fails this test and makes that pass a
        // no-op.
        if ((dirtyFlags & 0x2L) != 0) {
            this.saveButton.setOnClickListener(clickListener);
        }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false without touching the model. A value of the wrong type for this id
    // fails the cast.
    if (BR.viewModel == variableId) {
      setModel((MercadoPaymentViewModel) variable);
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
