/*
 * Declares the four views and the balance view model that card-detail bindings share. Its static
 * bind methods attach a binding to an already inflated view. The data-binding runtime picks the
 * concrete subclass from the layout id, so callers only see this type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.BalanceViewModel;

public abstract class CardViewBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView titleText;

  public final FrameLayout contentFrame;

  public final TextView subtitleText;

  protected BalanceViewModel model;

  protected CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText, FrameLayout contentFrame, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.subtitleText = subtitleText;
  }

  public abstract void setModel(BalanceViewModel model);

  /**
   * Uses the default binding component set through DataBindingUtil, which is null unless one was
   * set.
   */
  public static CardViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewBinding bind(View view, Object component) {
    // Looks up the binding by this layout id, so the view must be the root of that layout. The
    // result is cast to this type.
    return (CardViewBinding)ViewDataBinding.bind(component, view, LayoutIds2.cardView);
  }
}
