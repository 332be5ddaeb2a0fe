/*
 * Concrete binding for the web view layout. It wires two buttons to a LaundryHomeViewModel and
 * binds nothing else. setModel or setVariable stores the model and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings reacts to either bit by giving each button a cached
 * listener that forwards clicks to onSupportClicked or onCancelClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;
import com.telrotro.app.BR;

public class WebViewPanelBinding extends WebViewBinding3  {

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slots 3 to 5 are found by id. Slots 0 to 2 are the root ConstraintLayout and the two
        // image buttons. mapBindings is asked for 6 slots, one more than the largest index.
        VIEW_IDS.put(ViewIds.webView, 3);
        VIEW_IDS.put(ViewIds.rootLayout, 4);
        VIEW_IDS.put(ViewIds.contentCard, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 is the second image button; its clicks go to onSupportClicked.
     */
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // variables
    @Nullable
    private ActionClickListener mmodelOnSupportClickedComAppContentOnLoadingRestClickListener;
    /**
     * Both listeners are created on the first rebind with a non-null model and reused through
     * setValue afterwards.
     */
    @Nullable
    private CloseClickListener mmodelOnCancelClickedComAppContentOnLoadingRestClickListener;

    public WebViewPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private WebViewPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the model, registered at slot 0 by setModel.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is inside the 0x3 mask, so a full rebind rewires both buttons; assigning it also drops a
     * pending 0x1, which that same mask covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.room is accepted. The value is cast to LaundryHomeViewModel, so another type
        // throws ClassCastException. Any other id returns false.
        if (BR.room == variableId) {
            setModel((app.viewmodel.LaundryHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void setModel(@Nullable app.viewmodel.LaundryHomeViewModel Model) {
        // updateRegistration moves the change callback to the new model before it is stored. Bit
        // 0x1 then marks the listeners stale, and requestRebind schedules executeBindings.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((app.viewmodel.LaundryHomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the model dirty. Individual property ids return false because no view
     * here reads a model property; the buttons depend only on the model reference.
     */
    private boolean onChangeModel(app.viewmodel.LaundryHomeViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a change made during this pass set a fresh bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionClickListener modelOnSupportClickedComAppContentOnLoadingRestClickListener = null;
        app.viewmodel.LaundryHomeViewModel model = mModel;
        CloseClickListener modelOnCancelClickedComAppContentOnLoadingRestClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, and both buttons then lose their click
                // listeners.
                if (model != null) {
                    // read model.onSupportClicked(android.view.View)
                    modelOnSupportClickedComAppContentOnLoadingRestClickListener = (((mmodelOnSupportClickedComAppContentOnLoadingRestClickListener == null) ? (mmodelOnSupportClickedComAppContentOnLoadingRestClickListener = new ActionClickListener()) : mmodelOnSupportClickedComAppContentOnLoadingRestClickListener).setValue(model));
                    // read model.onCancelClicked(android.view.View)
                    modelOnCancelClickedComAppContentOnLoadingRestClickListener = (((mmodelOnCancelClickedComAppContentOnLoadingRestClickListener == null) ? (mmodelOnCancelClickedComAppContentOnLoadingRestClickListener = new CloseClickListener()) : mmodelOnCancelClickedComAppContentOnLoadingRestClickListener).setValue(model));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setOnClickListener(modelOnSupportClickedComAppContentOnLoadingRestClickListener);
            this.closeButton.setOnClickListener(modelOnCancelClickedComAppContentOnLoadingRestClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private app.viewmodel.LaundryHomeViewModel value;
        /**
         * Returns this, or null for a null model, so the result can be passed straight to
         * setOnClickListener.
         */
        public ActionClickListener setValue(app.viewmodel.LaundryHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSupportClicked(arg0); 
        }
    }
    /**
     * Same pattern as ActionClickListener, attached to closeButton; clicks go to onCancelClicked.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private app.viewmodel.LaundryHomeViewModel value;
        public CloseClickListener setValue(app.viewmodel.LaundryHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
