/*
 * Binds a row layout to the RegistrationViewModel held in mViewModel. mboundView1 shows its email
 * field, textView forwards taps to onCancelClick and textView1 to onSubmitClick. Only two bits
 * exist: 0x1 for a new view model or a BR._all notification, and 0x2 for the full bind. Every
 * write tests both through mask 0x3. Listeners are created once and re-pointed at the current view
 * model on each bind.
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

import app.resources2.ViewIds;
import app.viewmodel.RegistrationViewModel;
import com.telrotro.app.BR;

public class ItemActionBinding extends ToolbarFormBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // toolbar and editText take slots 4 and 5 by id. They are passed to the superclass but not
        // written here.
        sViewsWithIds.put(ViewIds.toolbar, 4);
        sViewsWithIds.put(ViewIds.editText, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // listeners
    private ItemEditClickListener itemEditClickListener;
    private ItemRemoveClickListener itemRemoveClickListener;
    private long mDirtyFlags = -1L;

    public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: tagged views 0 to 3 plus the two id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 become textView and textView1 in the superclass, in that parameter order.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (Toolbar) bindings[4]
            , (EditText) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView.setTag(null);
        this.textView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only BR._all is handled, and any other property id returns false. A change reported under a
     * specific id leaves the email text as it was until a BR._all notification, a new view model
     * or invalidateAll.
     */
    private boolean onModifyItemFields(RegistrationViewModel Item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void setViewModel(RegistrationViewModel Item) {
        // Switches observation slot 0 to the new view model, so its BR._all notifications reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reported under BR.viewModel, the id setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RegistrationViewModel) variable);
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full bind bit. Mask 0x3 in executeBindings includes it, so every view is
            // rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModifyItemFields((RegistrationViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RegistrationViewModel item = mViewModel;
        ItemEditClickListener localItemEditClickListener = null;
        java.lang.String itemEmail = null;
        ItemRemoveClickListener localItemRemoveClickListener = null;

        // Example: setViewModel leaves 0x1, and 0x1 & 0x3 is non-zero, so the listeners and email
        // are taken from the new item. With a null item the locals stay null, and the writes below
        // clear the text and both click handlers.
        if ((dirtyFlags & 0x3L) != 0 && (item != null)) {
            if ((itemEditClickListener) == null) {
                itemEditClickListener = new ItemEditClickListener();
            }
            localItemEditClickListener = itemEditClickListener.setValue(item);

            // Read straight from the public field, not through a getter.
            itemEmail = item.email;

            if ((itemRemoveClickListener) == null) {
                itemRemoveClickListener = new ItemRemoveClickListener();
            }
            localItemRemoveClickListener = itemRemoveClickListener.setValue(item);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemEmail);

            // textView gets the remove listener and textView1 the edit listener.
            this.textView.setOnClickListener(localItemRemoveClickListener);
            this.textView1.setOnClickListener(localItemEditClickListener);
        }
    }

    /**
     * Forwards taps on textView1 to onSubmitClick. setValue returns null for a null item.
     */
    public static class ItemEditClickListener implements View.OnClickListener{
        private RegistrationViewModel item;
        public ItemEditClickListener setValue(RegistrationViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.item.onSubmitClick(arg0);
        }
    }

    /**
     * Forwards taps on textView to onCancelClick, with the same null rule.
     */
    public static class ItemRemoveClickListener implements View.OnClickListener{
        private RegistrationViewModel item;
        public ItemRemoveClickListener setValue(RegistrationViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.item.onCancelClick(arg0);
        }
    }
}
