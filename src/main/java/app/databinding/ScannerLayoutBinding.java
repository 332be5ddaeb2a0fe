/*
 * Declares the abstract binding for the scanner layout. It exposes the title, the barcode view and
 * the button container as public final fields and holds the store-list view model that a subclass
 * receives in setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.resources2.LayoutIds2;
import app.viewmodel.StoreListViewModel;

public abstract class ScannerLayoutBinding extends ViewDataBinding {

    protected StoreListViewModel viewModel;

    public final TextView title;
    public final DecoratedBarcodeView scannerView;
    public final LinearLayout buttonContainer;

    protected ScannerLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView title, DecoratedBarcodeView scannerView, LinearLayout buttonContainer) {
        // localFieldCount comes from the subclass; ScannerActionBindingImpl passes 1 for its one
        // observed model.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.scannerView = scannerView;
        this.buttonContainer = buttonContainer;
    }

    public static ScannerLayoutBinding inflate(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScannerLayoutBinding bind(View root, Object bindingComponent) {
        // The cast holds only if the binding registered for the scanner layout id extends this
        // class.
        return (ScannerLayoutBinding) bind(bindingComponent, root, LayoutIds2.scannerLayout);
    }

    public abstract void setViewModel(StoreListViewModel viewModel);

}
