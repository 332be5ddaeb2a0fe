/*
 * Binds a layout whose root frame holds a web view, which is exposed through the base class. The
 * view model is stored but not observed: setViewModel neither registers it nor marks anything
 * dirty. executeBindings only resets the mask, so hasPendingBindings turns false after the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.SplashViewModel;
import com.telrotro.app.BR;

/**
 * Binds the web view layout; nothing in it reads the view model, so binding only clears the
 * dirty flags.
 */
public class FragmentWebViewBinding extends WebViewBinding4 {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.webView, 1);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * Starts as all ones, then invalidateAll narrows it to 0x2; either value only signals that a
     * pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root frame at 0 and the web view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (WebView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SplashViewModel ViewModel) {
        // Only stores the model; no rebind is requested because no view reads it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
