/*
 * Abstract binding for the history list layout. It exposes its title text view, its recycler view
 * and a HistoryViewModel slot whose setter the concrete subclass implements. The static helpers
 * bind an already-inflated root against LayoutIds2.historyList, using the default binding
 * component unless one is supplied.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.HistoryViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView titleView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected HistoryViewModel model;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
    public abstract void setModel(HistoryViewModel model);
    public static RecyclerBinding bindView(View rootView) {
        return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerBinding bindViewWithComponent(View root, Object bindingComponent) {
        // Throws ClassCastException if the binding for that layout is not a RecyclerBinding.
        return ((RecyclerBinding)ViewDataBinding.bind(bindingComponent, root, LayoutIds2.historyList));
    }
}
