/*
 * Declares four views of an input layout as public final fields: a root, an input field, a list
 * container and a text view. It also holds a PromoCodeViewModel field for subclasses. The static
 * bind methods hand an inflated view and this layout's id to the data-binding runtime and cast the
 * result back to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.PromoCodeViewModel;

public abstract class EditTextBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final EditText inputField;

  public final LinearLayout listContainer;

  public final TextView emptyText;

  protected PromoCodeViewModel model;

  /**
   * Stores the views a subclass resolved. The field count goes to the base class, which sizes its
   * observed-object slots from it.
   */
  protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, EditText inputField, LinearLayout listContainer, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.inputField = inputField;
    this.listContainer = listContainer;
    this.emptyText = emptyText;
  }

  public abstract void setModel(PromoCodeViewModel model);

  /**
   * Uses the default binding component from DataBindingUtil, which is null unless one was set.
   */
  public static EditTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditTextBinding bind(View view, Object component) {
    // The runtime looks up the binding by this layout id. The cast fails if the returned binding
    // is of another type.
    return (EditTextBinding)ViewDataBinding.bind(component, view, LayoutIds2.editText);
  }
}
