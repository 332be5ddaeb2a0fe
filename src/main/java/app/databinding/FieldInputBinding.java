/*
 * Binds a field-input layout to a PaymentMethodViewModel one way. Setting the view model, or a
 * change to BR.email or BR.password, sets bits in mDirtyFlags. executeBindings then copies the
 * card number into inputField and the expiry into textInput, and wires mboundView3 to onSaveClick,
 * each only when its mask matches. Bit 0x8 is the full bind bit that every mask contains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import app.resources2.ViewIds;
import app.viewmodel.PaymentMethodViewModel;
import com.telrotro.app.BR;

public class FieldInputBinding extends FieldBaseBinding  {

    /**
     * toolbar and container have no expressions and are found by id, in slots 4 and 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 4);
        sViewsWithIds.put(ViewIds.container, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    // listeners
    private FieldClickListener clickListener;
    private long mDirtyFlags = -1L;

    public FieldInputBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: four tagged views in 0 to 3 plus the two id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FieldInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become inputField and textInput, which the superclass exposes.
        // localFieldCount 1 observes only the view model.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (TextInputEditText) bindings[2]
            , (LinearLayout) bindings[5]
            , (Toolbar) bindings[4]
            );
        this.inputField.setTag(null);
        this.textInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first pass writes both fields and the listener.
        invalidateAll();
    }
    /**
     * Id email sets 0x2, tested by the card number mask 0xb. Id password sets 0x4, tested by the
     * expiry mask 0xd.
     */
    private boolean onModifyViewModelFields(PaymentMethodViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.email: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.password: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The view model is accepted only under BR.loginViewModel.
        if (BR.loginViewModel == variableId) {
            setViewModel((PaymentMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PaymentMethodViewModel ViewModel) {
        // Moves observation slot 0 to the new view model, so its BR.email and BR.password changes
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PaymentMethodViewModel viewModel = this.viewModel;
        // Each read is folded into one expression and stays null when the mask misses or the view
        // model is null. Example: after setViewModel, dirtyFlags is 0x1, which passes 0xb and 0xd,
        // so both values are read. A lone BR.email change gives 0x2, which passes 0xb but not 0xd,
        // so only the card number is read and textInput keeps its text.
        final java.lang.String viewModelCardNumber = (dirtyFlags & 0xbL) != 0 && (viewModel != null) ? viewModel.getCardNumber() : null;
        final java.lang.String viewModelExpiry = (dirtyFlags & 0xdL) != 0 && (viewModel != null) ? viewModel.getExpiry() : null;
        FieldClickListener localClickListener = null;

        // The listener is created once and re-pointed on later binds. With no view model,
        // localClickListener stays null and mboundView3 loses its click handler.
        if ((dirtyFlags & 0x9L) != 0 && (viewModel != null)) {
            if ((clickListener) == null) {
                clickListener = new FieldClickListener();
            }
            localClickListener = clickListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelCardNumber);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textInput, viewModelExpiry);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView3.setOnClickListener(localClickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is contained in each mask (0x9, 0xb and 0xd), so this forces a full write.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModifyViewModelFields((PaymentMethodViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Attached to mboundView3, it sends taps to onSaveClick. setValue returns null for a null view
     * model.
     */
    public static class FieldClickListener implements View.OnClickListener{
        private PaymentMethodViewModel viewModel;
        public FieldClickListener setValue(PaymentMethodViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onSaveClick(arg0);
        }
    }
}
