/*
 * Holds the four views of a card-entry layout with a toolbar, plus a result view model field for
 * subclasses. A subclass resolves the views from the inflated layout, passes them to the
 * constructor to store once, and implements setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ResultViewModel;

import com.stripe.android.view.CardInputWidget;

public abstract class CardInputToolbarBinding extends ViewDataBinding {
  public final CardInputWidget cardInput;

  public final LinearLayout container;

  public final Button saveButton;

  public final Toolbar toolbar;

  protected ResultViewModel model;

  protected CardInputToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardInputWidget cardInput, LinearLayout container, Button saveButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInput = cardInput;
    this.container = container;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  /**
   * CardInputButtonBinding implements this by registering the model for change notifications,
   * storing it and scheduling a rebind.
   */
  public abstract void setModel(ResultViewModel model);
}
