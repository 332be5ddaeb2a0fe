/*
 * Abstract binding for the settings layout. It holds a seek bar, a row layout, three labels, a
 * switch and an icon, plus a BalanceViewModel2 field. The bind helpers attach to an existing view
 * rather than inflating one, and setViewModel is left to the generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.BalanceViewModel2;

public abstract class SettingsBinding extends ViewDataBinding {
  public final SeekBar seekBar;

  public final LinearLayout rowLayout;

  public final TextView label1;

  public final TextView label2;

  public final Switch toggle;

  public final TextView label3;

  public final ImageView iconView;

  protected BalanceViewModel2 mViewModel;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar, LinearLayout rowLayout, TextView label1, TextView label2, Switch toggle,
      TextView label3, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.rowLayout = rowLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.toggle = toggle;
    this.label3 = label3;
    this.iconView = iconView;
  }

  public abstract void setViewModel(BalanceViewModel2 viewModel);

  public static SettingsBinding bind(View view) {
    // Passes the default component registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBinding bind(View view, Object component) {
    // The library chooses the binding class for LayoutIds2.settings; the cast requires it to
    // extend SettingsBinding.
    return (SettingsBinding) ViewDataBinding.bind(component, view, LayoutIds2.settings);
  }
}
