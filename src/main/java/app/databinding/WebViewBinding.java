/*
 * Declares the abstract binding for a layout that holds a single WebView, together with the form
 * view model that a subclass receives through setViewModel. The static methods look the binding up
 * by layout id for an existing root.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.ClearentFormViewModel;

public abstract class WebViewBinding extends ViewDataBinding {

    protected ClearentFormViewModel viewModel;

    public final WebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public static WebViewBinding inflate(View root) {
        // Goes through bind with the default component rather than creating views.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding bind(View root, Object bindingComponent) {
        // Binds the add-card web layout to the given root without inflating views.
        return (WebViewBinding) bind(bindingComponent, root, LayoutIds2.FRAGMENT_ADD_CARD_FIRST_PAY);
    }
    
    public abstract void setViewModel(ClearentFormViewModel viewModel);

}
