/*
 * Binds a promo-code view model to a form layout and switches two containers' visibility on
 * whether the model reports a successful code. The constructor casts the mapped views into the
 * superclass fields and requests a full pass. setModel registers the model on observable slot 0,
 * and onFieldChange turns that model's notifications into dirty bits. executeBindings takes and
 * clears the bits under the object's lock, then applies both visibilities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;
import app.viewmodel.PromoCodeViewModel;
import com.telrotro.app.BR;

public class CardFormBindingImpl extends EditTextBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.promoCodeText, 3);
        sViewsWithIds.put(ViewIds.promoCodeInput, 4);
    }

    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    public CardFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: 0 is the outer container, 1 and 2 are the two inner layouts, and
        // 3 and 4 are the views listed in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CardFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[2], (EditText) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[3]);
        this.root.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside the 7 mask tested in executeBindings, so the first pass runs even
            // with no model. In that case success is false, the root stays VISIBLE and
            // listContainer becomes GONE.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((PromoCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        return onViewModelChanged((PromoCodeViewModel) object, fieldId);
    }

    private boolean onViewModelChanged(PromoCodeViewModel model, int fieldId) {
        // Bit 1 means the whole model changed and bit 2 means only successfulCode changed; both
        // fall in the 7 mask and trigger the same update.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == BR.successfulCode) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(PromoCodeViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PromoCodeViewModel model = this.model;

        int successVisibility = 0;
        boolean success = false;
        int iconVisibility = 0;

        if ((dirtyFlags & 7L) != 0L) {
            // safeUnbox turns a null model or a null result into false.
            success = safeUnbox(model != null ? model.getSuccessfulCode() : null);
            
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= success ? (16L) : (8L);
            }
            // The two values are always opposite: success shows listContainer and hides the root,
            // and failure does the reverse.
            iconVisibility = success ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= success ? (32L) : (64L);
            }
            successVisibility = success ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.root.setVisibility(successVisibility);
            this.listContainer.setVisibility(iconVisibility);
        }
    }
}
