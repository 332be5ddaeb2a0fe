/*
 * Abstract binding for the receipt frame layout. It exposes the frame container view and a
 * ReceiptViewModel slot, and leaves setModel to a concrete subclass. Its static helpers bind an
 * already-inflated root view, using the default binding component unless one is passed in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.ReceiptViewModel;

public abstract class FrameContainerBinding extends ViewDataBinding {

    // views
    public final android.widget.FrameLayout frameContainer;
    protected ReceiptViewModel model;

    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
    }
    public abstract void setModel(ReceiptViewModel model);
    public static FrameContainerBinding bindView(View rootView) {
        return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrameContainerBinding bindViewWithComponent(View root, Object bindingComponent) {
        // Throws ClassCastException if the binding registered for LayoutIds2.receiptFrame is not a
        // FrameContainerBinding.
        return ((FrameContainerBinding)ViewDataBinding.bind(bindingComponent, root, LayoutIds2.receiptFrame));
    }
}
