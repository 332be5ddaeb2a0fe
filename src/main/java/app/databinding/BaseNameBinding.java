/*
 * Abstract binding base that holds nameView and an Account item; subclasses store the item in
 * mItem and write it into nameView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telrotro.app.models.Account;

public abstract class BaseNameBinding extends ViewDataBinding {
  public final TextView nameView;

  protected Account mItem;

  protected BaseNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }
}
