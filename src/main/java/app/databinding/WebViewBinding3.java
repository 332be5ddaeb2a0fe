/*
 * Abstract binding for the web view layout. It keeps final references to the layout's
 * RelativeLayout, close button, content card and WebView, plus a LaundryHomeViewModel field that
 * WebViewPanelBinding fills in setModel. bind and bindTo wrap an inflated view of
 * LayoutIds2.webViewLayout and cast the result.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.LaundryHomeViewModel;

public abstract class WebViewBinding3 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final CardView contentCard;
    @NonNull
    public final WebView webView;
    protected LaundryHomeViewModel mModel;

    protected WebViewBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , ImageButton closeButton
        , CardView contentCard
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.contentCard = contentCard;
        this.webView = webView;
    }
    public abstract void setModel(@Nullable LaundryHomeViewModel Model);

    @NonNull
    public static WebViewBinding3 bind(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static WebViewBinding3 bindTo(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from LayoutIds2.webViewLayout.
        return (WebViewBinding3) ViewDataBinding.bind(component, view, LayoutIds2.webViewLayout);
    }

}
