/*
 * Two-way binding between a ProfileViewModel and three text inputs: firstInput shows the phone,
 * secondInput the name and thirdInput the email. Model notifications arrive in onViewModelChanged,
 * which sets dirty bits that executeBindings later consumes to rewrite only the affected inputs.
 * In the other direction, text watchers installed on the first full bind call the three
 * InverseBindingListeners on each edit, and these push the text into the model's setters. The bits
 * are 0x1 for a new model or all properties, 0x2 name, 0x4 email, 0x8 phone and 0x10 full
 * invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ViewIds;
import app.viewmodel.ProfileViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;

public class FormBindingImpl extends FormBinding  {

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(ViewIds.scrollRoot, 4);
    VIEW_ID_MAP.put(ViewIds.secondLayout, 5);
    VIEW_ID_MAP.put(ViewIds.firstLayout, 6);
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener firstinputAndroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back through viewModel.setPhone(String)
      String androidTextString = TextViewBindingAdapter.getTextString(firstInput);
      ProfileViewModel viewModel = FormBindingImpl.this.mViewModel;
      if (viewModel != null) {
        viewModel.setPhone(androidTextString);
      }
    }
  };
  private InverseBindingListener secondinputAndroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back through viewModel.setName(String)
      String androidTextString = TextViewBindingAdapter.getTextString(secondInput);
      ProfileViewModel viewModel = FormBindingImpl.this.mViewModel;
      if (viewModel != null) {
        viewModel.setName(androidTextString);
      }
    }
  };
  private InverseBindingListener thirdinputAndroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back through viewModel.setEmail(String)
      String androidTextString = TextViewBindingAdapter.getTextString(thirdInput);
      ProfileViewModel viewModel = FormBindingImpl.this.mViewModel;
      if (viewModel != null) {
        viewModel.setEmail(androidTextString);
      }
    }
  };

  private long mDirtyFlags = -1L;
  /**
   * Root ScrollView taken from slot 0; it is used here only to clear its tag.
   */
  private final ScrollView scrollRoot;

  public FormBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, VIEW_ID_MAP));
  }
  private FormBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 1
        , (TextInputEditText) _bindings[3]
        , (TextInputLayout) _bindings[6]
        , (TextInputEditText) _bindings[1]
        , (TextInputLayout) _bindings[4]
        , (TextInputEditText) _bindings[2]
        , (TextInputLayout) _bindings[5]
        );
    this.firstInput.setTag(null);
    this.secondInput.setTag(null);
    this.scrollRoot = (ScrollView) _bindings[0];
    this.scrollRoot.setTag(null);
    this.thirdInput.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 matches every mask in executeBindings and is the only bit that installs the text
      // watchers.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.changePassword sets the model; other ids return false.
    if (BR.changePassword == variableId) {
      setViewModel((ProfileViewModel) variable);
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
  public void setViewModel(ProfileViewModel ViewModel) {
    // Observes the new model at slot 0 so its notifications reach onFieldChange; a null model
    // stops observation.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.changePassword);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    switch (index) {
      case 0 :
        return onViewModelChanged((ProfileViewModel) localFieldObject, fieldId);
    }
    return false;
  }

  /**
   * Ids currentPassword, newPassword and confirmNewPassword map to name, email and phone; others
   * return false and cause no rebind.
   */
  private boolean onViewModelChanged(ProfileViewModel ViewModel, int fieldId) {
    // 0 marks a change of every property
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // name
    else if (fieldId == BR.currentPassword) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // email
    else if (fieldId == BR.newPassword) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // phone
    else if (fieldId == BR.confirmNewPassword) {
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
      // Swaps the flags out under the lock, so a notification that arrives during the pass queues
      // another pass instead of being cleared unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelName = null;
    ProfileViewModel viewModel = this.mViewModel;
    java.lang.String viewModelEmail = null;
    java.lang.String viewModelPhone = null;

    if ((dirtyFlags & 0x1fL) != 0) {
      // Each getter runs only when its view will be rewritten; a null model leaves all three
      // values null, so the inputs are set to empty text.
      if ((dirtyFlags & 0x13L) != 0) {

        if (viewModel != null) {
          // read viewModel.getName()
          viewModelName = viewModel.getName();
        }
      }
      if ((dirtyFlags & 0x15L) != 0) {

        if (viewModel != null) {
          // read viewModel.getEmail()
          viewModelEmail = viewModel.getEmail();
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.getPhone()
          viewModelPhone = viewModel.getPhone();
        }
      }
    }
    // Example: a BR.confirmNewPassword notification sets 0x8, and only 0x19 overlaps it, so just
    // firstInput gets getPhone() and the watcher block below is skipped.
    if ((dirtyFlags & 0x19L) != 0) {

      TextViewBindingAdapter.setText(this.firstInput, viewModelPhone);
    }
    // Watchers are attached once per full invalidate; model-only passes (0x1) leave them in place,
    // so edits keep flowing back through the listeners.
    if ((dirtyFlags & 0x10L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstinputAndroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondinputAndroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdinputAndroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      // The adapter's setText skips the write when the content is unchanged, so an edit that a
      // listener pushed into the model and that returns as a notification does not rewrite the
      // field.
      TextViewBindingAdapter.setText(this.secondInput, viewModelName);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      TextViewBindingAdapter.setText(this.thirdInput, viewModelEmail);
    }
  }
}
