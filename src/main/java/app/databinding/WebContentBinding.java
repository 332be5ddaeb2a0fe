/*
 * Abstract binding for the web content layout. It exposes a label and a WebView and keeps a
 * DeviceViewModel that getViewModel returns. The bind helpers attach to an existing view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.DeviceViewModel;

public abstract class WebContentBinding extends ViewDataBinding {
  public final TextView labelView;

  public final WebView webView;

  protected DeviceViewModel mViewModel;

  protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.webView = webView;
  }

  public abstract void setViewModel(DeviceViewModel viewModel);

  public DeviceViewModel getViewModel() {
    return mViewModel;
  }

  public static WebContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebContentBinding bind(View view, Object component) {
    // The cast requires the library's binding for LayoutIds2.webContent to extend this class.
    return (WebContentBinding) ViewDataBinding.bind(component, view, LayoutIds2.webContent);
  }
}
