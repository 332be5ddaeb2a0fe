/*
 * Declares an image, two buttons and a message text as public final views, with a card-management
 * view model field that a subclass fills through setModel. The subclass resolves the views, and
 * the constructor stores them once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.CardManagementViewModel;

public abstract class ImageButtonsBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final Button firstButton;

  public final Button secondButton;

  public final TextView messageText;

  protected CardManagementViewModel model;

  protected ImageButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Button firstButton, Button secondButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.messageText = messageText;
  }

  /**
   * ImageActionsBinding implements this by registering the model, storing it and scheduling a
   * rebind.
   */
  public abstract void setModel(CardManagementViewModel model);
}
