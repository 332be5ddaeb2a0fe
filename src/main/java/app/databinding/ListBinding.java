/*
 * Abstract binding type for the location list layout, exposing its RecyclerView and a
 * LocationViewModel slot that subclasses fill through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds2;
import app.viewmodel.LocationViewModel;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected LocationViewModel item;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(LocationViewModel item);

    public static ListBinding inflate(View root) {
        return inflateWith(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListBinding inflateWith(View root, Object bindingComponent) {
        // Binds an already inflated root against the locationList layout id; the cast throws
        // ClassCastException if that layout's binding is not a ListBinding.
        return (ListBinding)ViewDataBinding.bind(bindingComponent, root, LayoutIds2.locationList);
    }
}
