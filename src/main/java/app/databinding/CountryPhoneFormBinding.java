/*
 * Binds an account view model to the country and phone form in both directions. executeBindings
 * writes the model's title into the phone field and shows one group of views or the other based on
 * the model's hasCredit field. An inverse listener, installed on the first full rebind, copies
 * each edit of the phone field back through setTitle. Dirty bits from setModel, invalidateAll and
 * model notifications choose which steps a pass runs, and they are read and cleared under the
 * instance lock before any view is touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.AccountViewModel;

import com.hbb20.CountryCodePicker;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;

public class CountryPhoneFormBinding extends CountryPhoneBinding {
  /**
   * Only the country label lacks a binding expression, at slot 7. Slots 0 to 6 are tagged views,
   * giving mapBindings a size of 8.
   */
  private static final SparseIntArray viewIdValues = new SparseIntArray();

  static {
    viewIdValues.put(ViewIds.countryLabel, 7);
  }
  // views
  private final LinearLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener boundView6androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of model.title
          String phoneFieldGetText = TextViewBindingAdapter.getTextString(phoneField);
          AccountViewModel model = CountryPhoneFormBinding.this.model;
          boolean modelJavaLangObjectNull = (model) != (null);
          if (modelJavaLangObjectNull) {
              model.setTitle(phoneFieldGetText);
          }
      }
  };

  /**
   * Bit 0x1 marks a model that was replaced or wholly changed, 0x2 a change to field id 101, and
   * 0x4 a full rebind, which also installs the text watcher.
   */
  private long dirtyFlags = -1;
  public CountryPhoneFormBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdValues));
  }
  private CountryPhoneFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The root field is the layout at slot 6, not the outermost view. The outermost view, at
      // slot 0, is kept privately as mboundView0.
      super(bindingComponent, root, 1
      , (LinearLayout) bindings[6]
      , (TextView) bindings[7]
      , (CountryCodePicker) bindings[3]
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      , (EditText) bindings[4]
      , (TextView) bindings[5]
      );
    this.root.setTag(null);
    this.countryPicker.setTag(null);
    this.phoneLabel.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.hintLabel.setTag(null);
    this.phoneField.setTag(null);
    this.errorText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized (this) {
          // Only 0x4 is needed because every test in executeBindings includes it, so a full rebind
          // refreshes visibility, text and the watcher.
          dirtyFlags = 4;
      }
      requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onModelChange((AccountViewModel) object, fieldId);
      }
      return false;
  }
  private boolean onModelChange(AccountViewModel Model, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
                  dirtyFlags |= 0x1L;
          }
          return true;
      }
        else if (fieldId == 101) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
      return false;
  }

  @Override
  public void setModel(AccountViewModel Model) {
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
      int mboundView5AndroidViewVISIBLE33mboundView5AndroidViewGONE57 = 0;
      java.lang.String modelTitle = null;
      int mboundView6AndroidViewGONEViewVISIBLE = 0;
      boolean hasCredit = false;
      AccountViewModel model = this.model;
      if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
            }
        // Visibility depends on hasCredit, which is read as a plain field. It is therefore
        // refreshed only with the whole model (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                // read model.hasCredit
                hasCredit = model.hasCredit;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(hasCredit) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }


            // The two values are always opposite. When hasCredit is true the root layout, picker
            // and phone label are shown and the hint and error texts are gone; when false, the
            // reverse. With no model, hasCredit stays false.
            mboundView5AndroidViewVISIBLE33mboundView5AndroidViewGONE57 = hasCredit ? android.view.View.VISIBLE : android.view.View.GONE;

            mboundView6AndroidViewGONEViewVISIBLE = hasCredit ? android.view.View.GONE : android.view.View.VISIBLE;
        }
      }
        if ((dirtyFlags & 0x5L) != 0) {
            this.root.setVisibility(mboundView5AndroidViewVISIBLE33mboundView5AndroidViewGONE57);
            this.countryPicker.setVisibility(mboundView5AndroidViewVISIBLE33mboundView5AndroidViewGONE57);
            this.phoneLabel.setVisibility(mboundView5AndroidViewVISIBLE33mboundView5AndroidViewGONE57);
            this.hintLabel.setVisibility(mboundView6AndroidViewGONEViewVISIBLE);
            this.errorText.setVisibility(mboundView6AndroidViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Writes the title even when it is null. The adapter skips the write when the text
            // already matches, which avoids resetting the field while the user types.
            TextViewBindingAdapter.setText(this.phoneField, modelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full rebind. Passing null for the before, on and after callbacks
            // leaves only the inverse listener active.
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, boundView6androidTextAttrChanged);
        }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false and leaves the model unchanged.
    if (BR.viewModel == variableId) {
      setModel((AccountViewModel) variable);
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
