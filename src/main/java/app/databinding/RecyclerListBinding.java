/*
 * Declares a RecyclerView and a machine-status view model shared by recycler-list bindings. The
 * static bind methods attach a binding to an inflated view through the data-binding runtime using
 * this layout's id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds2;
import app.viewmodel.MachineStatusViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected MachineStatusViewModel model;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * RecyclerFrameBinding implements this by storing the model only.
   */
  public abstract void setModel(MachineStatusViewModel model);

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  public static RecyclerListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding bind(View view, Object component) {
    return (RecyclerListBinding)ViewDataBinding.bind(component, view, LayoutIds2.recyclerList);
  }
}
