/*
 * Binds a layout of a LinearLayout root holding a WebView to a ClearentFormViewModel given through
 * the addCardFirstPayViewModel variable. Construction maps two views, passes the WebView to the
 * WebViewBinding base and schedules a first bind. executeBindings only clears the dirty flags, so
 * no view values are set from the view model here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.viewmodel.ClearentFormViewModel;
import com.telrotro.app.BR;

public class WebViewBinding2 extends WebViewBinding  {

    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // The WebView is found by id and placed in slot 1; slot 0 holds the root LinearLayout.
        sViewsWithIds.put(ViewIds.webView, 1);
    }
    // views
    private final android.widget.LinearLayout container;
    // variables
    private long mDirtyFlags = -1L;

    public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private boolean onChangeItem(ClearentFormViewModel item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ClearentFormViewModel item) {
        // Stores the reference only: with no updateRegistration call, property changes on it do
        // not arrive at onFieldChange through this setter.
        this.viewModel = item;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this variable id is handled; any other id returns false so the caller knows it was
        // not set.
        if (BR.addCardFirstPayViewModel == variableId) {
            setViewModel((ClearentFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, leaving only bit 0x2, which keeps
            // hasPendingBindings true until executeBindings zeroes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field the constructor declares; other ids do not belong to this
        // binding.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((ClearentFormViewModel) object, fieldId);
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.webkit.WebView) bindings[1]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
