/*
 * Abstract binding for the item card layout. It exposes the title, subtitle, table, card, two
 * image views and content layout, plus a QrCodeViewModel. The inflate helpers create the views and
 * the binding together, and setViewModel is implemented by the generated subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.QrCodeViewModel;

public abstract class ItemCardBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final TableLayout detailTable;

  public final CardView cardView;

  public final ImageView iconView;

  public final ImageView thumbView;

  public final RelativeLayout contentLayout;

  protected QrCodeViewModel mViewModel;

  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TableLayout detailTable, CardView cardView,
      ImageView iconView, ImageView thumbView, RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailTable = detailTable;
    this.cardView = cardView;
    this.iconView = iconView;
    this.thumbView = thumbView;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(QrCodeViewModel viewModel);

  public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates LayoutIds2.itemCard under root, attaching it only when attachToRoot
    // is true, and returns the binding the library creates for that layout.
    return (ItemCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.itemCard, root, attachToRoot, component);
  }
}
