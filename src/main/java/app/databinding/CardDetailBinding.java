/*
 * Binds a balance view model to a card layout. The constructor maps the inflated views by index.
 * The data-binding runtime then calls executeBindings after setModel, invalidateAll or change
 * notifications from the registered model set dirty bits. Bits are read and cleared under the
 * instance lock, and the views are updated outside it. The three clickable text views get
 * listeners that forward to the model, and the first bound text view shows the model's balance
 * label. The three nested listener classes each hold one model reference; each is created once and
 * reused across rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.BalanceViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;

public class CardDetailBinding extends CardViewBinding {
  /**
   * Maps the view ids that carry no binding expression to their index in the bindings array.
   * Indexes 0 to 3 are tagged views, so mapBindings is given a size of 7 to hold indexes 0 through
   * 6.
   */
  private static final SparseIntArray viewIdValues = new SparseIntArray();

  static {
    viewIdValues.put(ViewIds.cardView, 4);
    viewIdValues.put(ViewIds.subtitleText, 5);
    viewIdValues.put(ViewIds.contentFrame, 6);
  }
  // views
  private final ScrollView mboundView0;
  private final TextView mboundView1;
  private final TextView mboundView2;
  // cached click listeners
  private ViewClickListener mCallbackVmOnViewDetailsClickedAndroidViewViewOnClickListener;
  private CancelClickListener mCallbackVmOnRetryClickedAndroidViewViewOnClickListener;
  private SaveClickListener mCallbackVmOnCloseClosedAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 means the model was replaced, 0x2 means property buttonTextCreditPay changed (the
   * balance label), and 0x4 means a full rebind.
   */
  private long dirtyFlags = -1;
  public CardDetailBinding(DataBindingComponent bindingComponent, View root) {
      // Finds all 7 views of the layout in one pass and hands the array to the private
      // constructor, so each view is looked up only once.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdValues));
  }
  private CardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the count of observed local fields, and slot 0 is the model registered in
      // setModel. The super arguments take the base class's public views from the array by index,
      // not in slot order.
      super(bindingComponent, root, 1
      , (CardView) bindings[4]
      , (TextView) bindings[3]
      , (FrameLayout) bindings[6]
      , (TextView) bindings[5]
      );
    // Clears the tags that mapBindings used to find each bound view. setRootTag then attaches this
    // binding to the root view.
    this.titleText.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks a full rebind, so the first executeBindings pass sets listeners and text even before
    // any model arrives.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized (this) {
          // Assigns rather than ORs. 0x4 alone is enough because both tests in executeBindings
          // (0x5 and 0x7) include that bit, and any earlier bits are overwritten.
          dirtyFlags = 4;
      }
      // Schedules executeBindings for a later frame instead of running it now, so several
      // invalidations coalesce into one pass.
      requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the only observed field, so any other id is ignored and reports no
      // change.
      switch (localFieldId) {
          case 0 :
              return onModelChange((BalanceViewModel) object, fieldId);
      }
      return false;
  }
  private boolean onModelChange(BalanceViewModel Model, int fieldId) {
      // A BR._all notice sets the same bit as replacing the model, which refreshes both the
      // listeners and the label.
      if (fieldId == BR._all) {
          synchronized(this) {
                  dirtyFlags |= 0x1L;
          }
          return true;
      }
        else if (fieldId == BR.buttonTextCreditPay) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
      return false;
  }

  @Override
  public void setModel(BalanceViewModel Model) {
      // Registering slot 0 first moves the change listener from any previous model to the new one,
      // so onFieldChange only hears from the current model.
      updateRegistration(0, Model);
      this.model = Model;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      // Uses the same variable id 100 that setVariable accepts, so observers of this binding learn
      // that the variable changed.
      notifyPropertyChanged(100);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
      // Copies and clears the flags under the lock. A change that arrives while the views are
      // being updated then sets fresh bits and triggers another pass instead of being lost.
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
      BalanceViewModel model = this.model;
      java.lang.String modelBalanceLabel = null;
      ViewClickListener vmOnViewDetailsClickedAndroidViewViewOnClickListener = null;
      CancelClickListener vmOnRetryClickedAndroidViewViewOnClickListener = null;
      SaveClickListener vmOnCloseClosedAndroidViewViewOnClickListener = null;
      // Example: after setModel the flags are 0x1, so the listeners are refreshed and the label is
      // re-read. After a label-only change (0x2), only the label is re-read.
      if ((dirtyFlags & 0x7L) != 0) {
            // With a null model all three listener variables stay null, so the views below get
            // null listeners and stop forwarding clicks.
            if ((dirtyFlags & 0x5L) != 0 && model != null) {
                // Each listener object is created on first use and afterwards only re-pointed at
                // the current model through setValue, which avoids an allocation per rebind.
                if(mCallbackVmOnViewDetailsClickedAndroidViewViewOnClickListener == null) {
                    mCallbackVmOnViewDetailsClickedAndroidViewViewOnClickListener = new ViewClickListener();
                }
                vmOnViewDetailsClickedAndroidViewViewOnClickListener = mCallbackVmOnViewDetailsClickedAndroidViewViewOnClickListener.setValue(model);

                if(mCallbackVmOnRetryClickedAndroidViewViewOnClickListener == null) {
                    mCallbackVmOnRetryClickedAndroidViewViewOnClickListener = new CancelClickListener();
                }
                vmOnRetryClickedAndroidViewViewOnClickListener = mCallbackVmOnRetryClickedAndroidViewViewOnClickListener.setValue(model);

                if(mCallbackVmOnCloseClosedAndroidViewViewOnClickListener == null) {
                    mCallbackVmOnCloseClosedAndroidViewViewOnClickListener = new SaveClickListener();
                }
                vmOnCloseClosedAndroidViewViewOnClickListener = mCallbackVmOnCloseClosedAndroidViewViewOnClickListener.setValue(model);
            }

            if (model != null) {
                // read model.balanceLabel
                modelBalanceLabel = model.getBalanceLabel();
            }
      }
        if ((dirtyFlags & 0x5L) != 0) {
            // Each view forwards to a different model method: the title text calls onCloseClicked,
            // the first bound text view onRetryClicked, and the second onViewDetailsClicked.
            this.titleText.setOnClickListener(vmOnCloseClosedAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(vmOnRetryClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmOnViewDetailsClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model the label is null, so the text view ends up showing no text.
            TextViewBindingAdapter.setText(this.mboundView1, modelBalanceLabel);
        }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any variable id other than 100, telling the caller this layout has no such
    // variable. A value of the wrong type for id 100 fails the cast.
    boolean variableSet = true;
    if (100 == variableId) {
      setModel((BalanceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
      // Any set bit counts as pending, including the 0x4 the constructor leaves before the first
      // pass.
      synchronized (this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

    /**
     * Forwards clicks to the model's onRetryClicked. onClick assumes setValue stored a non-null
     * model.
     */
    public static class CancelClickListener implements View.OnClickListener{
        private BalanceViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onRetryClicked(arg0);
        }

        public CancelClickListener setValue(BalanceViewModel value) {
            this.value = value;
            // Returns null for a null model, so executeBindings installs no listener rather than
            // one that would fail on click.
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to onCloseClicked and is attached to the title text. It follows the same
     * null rule in setValue.
     */
    public static class SaveClickListener implements View.OnClickListener{
        private BalanceViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onCloseClicked(arg0);
        }

        public SaveClickListener setValue(BalanceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to onViewDetailsClicked and is attached to the second bound text view. It
     * follows the same null rule in setValue.
     */
    public static class ViewClickListener implements View.OnClickListener{
        private BalanceViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onViewDetailsClicked(arg0);
        }

        public ViewClickListener setValue(BalanceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
