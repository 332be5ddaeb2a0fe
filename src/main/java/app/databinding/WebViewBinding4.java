/*
 * Declares the binding type for the webViewPage layout. It holds the layout's single WebView and a
 * SplashViewModel that concrete subclasses set. The static bind methods attach a binding to a view
 * that is already inflated; the one-argument form uses the default component.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.SplashViewModel;

public abstract class WebViewBinding4 extends ViewDataBinding {

    public final WebView webView;

    protected SplashViewModel viewModel;

    protected WebViewBinding4(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(SplashViewModel viewModel);

    public static WebViewBinding4 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding4 bind(View view, Object component) {
        // The cast assumes the view was inflated from LayoutIds2.webViewPage.
        return (WebViewBinding4) ViewDataBinding.bind(component, view, LayoutIds2.webViewPage);
    }
}
