/*
 * Binds a card-management view model to a layout with an image, a message and two buttons, and its
 * only bound behavior is the buttons' click listeners. setModel registers the model and marks bit
 * 0x1. On the next pass, executeBindings points two reusable listener objects at the model and
 * attaches them: the first button forwards to onConfirmClicked and the second to onDeclineClicked.
 * With no model, both buttons get null listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.CardManagementViewModel;
import com.telrotro.app.BR;

public class ImageActionsBinding extends ImageButtonsBinding {
  /**
   * The message text at slot 3 and the image at slot 4 have no binding expression. Slots 0 to 2
   * are the tagged root and the two buttons, so mapBindings is given 5.
   */
  private static final SparseIntArray viewIdValues = new SparseIntArray();

  static {
    viewIdValues.put(ViewIds.messageText, 3);
    viewIdValues.put(ViewIds.imageView, 4);
  }
  // views
  private final ConstraintLayout mboundView0;
  // cached click listeners
  private ConfirmClickListener mCallbackVmOnDeclineClickedAndroidViewViewOnClickListener;
  /**
   * Reused between passes. It forwards clicks to the model's onConfirmClicked and is attached to
   * the first button.
   */
  private DeleteClickListener mCallbackVmOnConfirmClickedAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 marks a model that was replaced or wholly changed, and 0x2 a full rebind. Starting at
   * -1 keeps all bits set until the constructor's invalidateAll.
   */
  private long dirtyFlags = -1;
  public ImageActionsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdValues));
  }
  private ImageActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The image comes from slot 4 and the message from slot 3, both untagged. The buttons come
      // from tagged slots 1 and 2.
      super(bindingComponent, root, 1
      , (ImageView) bindings[4]
      , (Button) bindings[1]
      , (Button) bindings[2]
      , (TextView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized (this) {
          // 0x2 alone is enough because executeBindings tests 0x3, which includes it.
          dirtyFlags = 2;
      }
      requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onModelChange((CardManagementViewModel) object, fieldId);
      }
      return false;
  }
  private boolean onModelChange(CardManagementViewModel Model, int fieldId) {
      // Only whole-model changes matter, since no view reads a single property.
      if (fieldId == BR._all) {
          synchronized(this) {
                  dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void setModel(CardManagementViewModel Model) {
      updateRegistration(0, Model);
      this.model = Model;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
      CardManagementViewModel model = this.model;
      ConfirmClickListener vmOnDeclineClickedAndroidViewViewOnClickListener = null;
      DeleteClickListener vmOnConfirmClickedAndroidViewViewOnClickListener = null;
      // Runs when either bit is set and a model exists. For example, flags of 0x1 after setModel
      // create nothing new and only re-point the cached listeners at the new model.
      if ((dirtyFlags & 0x3L) != 0 && model != null) {
            if(mCallbackVmOnDeclineClickedAndroidViewViewOnClickListener == null) {
                mCallbackVmOnDeclineClickedAndroidViewViewOnClickListener = new ConfirmClickListener();
            }
            vmOnDeclineClickedAndroidViewViewOnClickListener = mCallbackVmOnDeclineClickedAndroidViewViewOnClickListener.setValue(model);

            if(mCallbackVmOnConfirmClickedAndroidViewViewOnClickListener == null) {
                mCallbackVmOnConfirmClickedAndroidViewViewOnClickListener = new DeleteClickListener();
            }
            vmOnConfirmClickedAndroidViewViewOnClickListener = mCallbackVmOnConfirmClickedAndroidViewViewOnClickListener.setValue(model);
      }
      // With a null model both listener variables are still null here, so both buttons lose their
      // listeners.
      if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(vmOnConfirmClickedAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(vmOnDeclineClickedAndroidViewViewOnClickListener);
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id is rejected with false and the model is left as it is.
    if (BR.viewModel == variableId) {
      setModel((CardManagementViewModel) variable);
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

    /**
     * onClick assumes a non-null value. Since setValue returns null for a null model, such a
     * listener is never attached.
     */
    public static class ConfirmClickListener implements View.OnClickListener{
        private CardManagementViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onDeclineClicked(arg0);
        }

        public ConfirmClickListener setValue(CardManagementViewModel value) {
            this.value = value;
            // Returning this lets executeBindings store and assign the listener in one expression;
            // null means no listener.
            return value == null ? null : this;
        }
    }
    /**
     * Same null rule as the other listener. It forwards clicks to onConfirmClicked.
     */
    public static class DeleteClickListener implements View.OnClickListener{
        private CardManagementViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClicked(arg0);
        }

        public DeleteClickListener setValue(CardManagementViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
