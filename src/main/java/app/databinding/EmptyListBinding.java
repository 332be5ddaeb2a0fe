/*
 * Declares the abstract binding for a layout that holds an empty-state container and a list view,
 * plus the store view model a subclass receives through setListener. The static methods attach the
 * binding to an existing root by layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.views.EmptyRecyclerView;

import app.resources2.LayoutIds2;
import app.viewmodel.StoreViewModel;

public abstract class EmptyListBinding extends ViewDataBinding {

    protected StoreViewModel listModel;

    public final LinearLayout emptyContainer;
    public final EmptyRecyclerView recyclerView;

    protected EmptyListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout emptyContainer, EmptyRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
    }

    public static EmptyListBinding inflate(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyListBinding bind(View root, Object bindingComponent) {
        // The cast succeeds only when the binding registered for this layout id extends this
        // class.
        return (EmptyListBinding) bind(bindingComponent, root, LayoutIds2.emptyListLayout);
    }
    
    public abstract void setListener(StoreViewModel listener);

}
