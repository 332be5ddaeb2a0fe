/*
 * Binds one MachineViewModel to an eighteen-view scroll layout: text, visibilities, a switch's
 * checked and enabled state, and ten click listeners. setItem, invalidateAll and onFieldChange
 * only record dirty bits in mDirtyFlags under the instance lock and then ask for a rebind.
 * executeBindings later takes a snapshot of those bits, reads from the model only the properties
 * whose bits are set, and writes only the matching views. Bit 0x1 means a new item or an
 * all-fields change, bits 0x2 to 0x1000 each map to one model field id, and 0x2000 means a full
 * rebind. Every read mask includes 0x2000 and 0x1, so those two re-evaluate every section.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MachineViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;

public class ProfileDetailsBinding extends DetailItemBinding  {

    /**
     * Stays null, so mapBindings gets no extra table of id-only views and maps just the views the
     * layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * Starts as -1L, with every bit set, so anything that checks flags before the first
     * invalidateAll sees work pending. Every read and write of it happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * The ten listener caches are created on first use and then reused on later binds. Each rebind
     * only points them at the current item.
     */
    private PauseClickListener pauseClickListener;
    private RetryClickListener retryClickListener;
    private EditClickListener editClickListener;
    private NextClickListener nextClickListener;
    private BackClickListener backClickListener;
    private PrintClickListener printClickListener;
    private ResumeClickListener resumeClickListener;
    private SaveClickListener saveClickListener;
    private ShareClickListener shareClickListener;
    private DeleteClickListener deleteClickListener;
    /**
     * This is the reverse path from view to model: when the switch is toggled, its checked state
     * is written to item.setActive. It does nothing while item is null. It is attached only on a
     * full rebind, the 0x2000 bit.
     */
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = toggleSwitch.isChecked();
            MachineViewModel model = item;
            if (model!= null) { model.setActive(checked); }
        }
    };
    private final ScrollView rootScrollView;
    private final LinearLayout contentLayout;
    private final View cancelDivider;

    private final FrameLayout editFrame;
    private final TextView paymentMethodText;

    private final View editDivider;
    private final LinearLayout notificationsLayout;
    private final TextView successMessageText;

    private final FrameLayout backFrame;
    private final TextView amountText;

    /**
     * 18 is the number of view slots; mapBindings fills each index from the layout's binding tags.
     */
    public ProfileDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed locals, because only the item is observed, at local
        // field id 0, which matches updateRegistration(0, …) and onFieldChange's case 0. The
        // indexes decide which view lands in each base-class field, for example slot 4 is the
        // SwitchCompat.
        super(bindingComponent, root, 1
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (SwitchCompat) bindings[4]
            );
        // Clearing each tag once its view is mapped frees the view tag for normal use. Mapping has
        // already read the tags by this point.
        this.contentText.setTag(null);
        this.detailNameText.setTag(null);
        this.activeMarkers.setTag(null);
        this.totalMarkersText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.comingSoonLabel.setTag(null);
        // Slot 0 is the root ScrollView itself.
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        this.cancelDivider = (View) bindings[10];
        this.cancelDivider.setTag(null);

        this.editFrame = (FrameLayout) bindings[11];
        this.editFrame.setTag(null);
        this.paymentMethodText = (TextView) bindings[12];
        this.paymentMethodText.setTag(null);

        this.editDivider = (View) bindings[13];
        this.editDivider.setTag(null);

        this.notificationsLayout = (LinearLayout) bindings[3];
        this.notificationsLayout.setTag(null);
        this.successMessageText = (TextView) bindings[5];
        this.successMessageText.setTag(null);

        this.backFrame = (FrameLayout) bindings[6];
        this.backFrame.setTag(null);
        this.amountText = (TextView) bindings[7];
        this.amountText.setTag(null);

        this.toggleSwitch.setTag(null);

        // Tags the root with this binding so the root can later be traced back to it.
        // invalidateAll then schedules the first complete bind.
        setRootTag(root);
        invalidateAll();
    }

     @Override
    public void setItem(MachineViewModel item) {
        // Registering before the assignment moves change tracking from the previous item to this
        // one, so field changes on the new item reach onFieldChange with local id 0.
        this.updateRegistration(0, item); 
        this.item = item;
        synchronized(this) { 
            mDirtyFlags |= 0x1L; 
        } 
        // Tells observers of this binding that the settings variable changed, since setVariable
        // maps BR.settings to the item.
        this.notifyPropertyChanged(BR.settings); 
        super.requestRebind(); 
    }

    @Override
    protected void executeBindings() {
        // Runs the batch recorded in mDirtyFlags. It reads model values into locals first and then
        // writes views, each guarded by the same mask.
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means that a flag set while this method runs
        // lands in mDirtyFlags and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MachineViewModel item = this.item;
        boolean cancelVisible = true;
        PauseClickListener pauseListener;
        RetryClickListener retryListener;
        EditClickListener editListener;
        NextClickListener nextListener;
        BackClickListener backListener;
        PrintClickListener printListener;
        ResumeClickListener resumeListener;
        SaveClickListener saveListener;
        ShareClickListener shareListener;
        DeleteClickListener deleteListener;
        boolean itemFailed;
        boolean itemActive;
        int completedVisibility;
        String itemErrorMessage;
        boolean itemSuccessMessageNotEmpty;
        String itemSuccessMessage;
        int loadingVisibility;
        String itemAmountText;
        int receiptSentVisibility;
        int notificationsVisibility;
        String itemPaymentMethodName;
        int verifiedVisibility;

        // 0x3fff covers every bit from 0x1 to 0x2000, which are all the bits setItem,
        // invalidateAll and updateDirtyFlag can set. When none is set, the else branch below
        // leaves every local at its default.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Listeners only depend on which item is bound, so they are rebuilt only for a new
            // item or a full rebind. With a null item each stays null, which clears the view's
            // click handler.
            if ((dirtyFlags & 0x2001L) != 0 && item != null) {
                if (pauseClickListener == null) {
                    pauseClickListener = new PauseClickListener();
                }
                pauseListener = pauseClickListener.setModel(item);
                if (retryClickListener == null) {
                    retryClickListener = new RetryClickListener();
                }
                retryListener = retryClickListener.setModel(item);
                if (editClickListener == null) {
                    editClickListener = new EditClickListener();
                }
                editListener = editClickListener.setModel(item);
                if (nextClickListener == null) {
                    nextClickListener = new NextClickListener();
                }
                nextListener = nextClickListener.setModel(item);
                if (backClickListener == null) {
                    backClickListener = new BackClickListener();
                }
                backListener = backClickListener.setModel(item);
                if (printClickListener == null) {
                    printClickListener = new PrintClickListener();
                }
                printListener = printClickListener.setModel(item);
                if (resumeClickListener == null) {
                    resumeClickListener = new ResumeClickListener();
                }
                resumeListener = resumeClickListener.setModel(item);
                if (saveClickListener == null) {
                    saveClickListener = new SaveClickListener();
                }
                saveListener = saveClickListener.setModel(item);
                if (shareClickListener == null) {
                    shareClickListener = new ShareClickListener();
                }
                shareListener = shareClickListener.setModel(item);
                if (deleteClickListener == null) {
                    deleteClickListener = new DeleteClickListener();
                }
                deleteListener = deleteClickListener.setModel(item);
            } else {
                pauseListener = null;
                retryListener = null;
                editListener = null;
                nextListener = null;
                backListener = null;
                printListener = null;
                resumeListener = null;
                saveListener = null;
                shareListener = null;
                deleteListener = null;
            }

            // 0x2009 adds bit 0x8, which updateDirtyFlag sets for the autoReplenishmentEnabled
            // field id, so a change on that id refreshes only the switch's checked state.
            if ((dirtyFlags & 0x2009L) != 0 && item != null) {
                // read item.active
                itemActive = item.isActive();
            } else {
                itemActive = false;
            }

            // Mask 0x3001 is item, full rebind, and bit 0x1000, which updateDirtyFlag sets for
            // field id nfcLocation. For example, a change on nfcLocation sets 0x1000, and only this
            // section and the contentText visibility write below run.
            if ((dirtyFlags & 0x3001L) != 0) {
                boolean itemCompleted = false;
                if (item != null) {
                    // read item.completed
                    itemCompleted = item.isCompleted();
                }
                // These two bits are set only on the local snapshot, never on mDirtyFlags, so they
                // do not carry over to the next pass.
                if (itemCompleted) {
                        dirtyFlags |= 0x20000000L;
                } else {
                        dirtyFlags |= 0x10000000L;
                }
                // read item.completed ? VISIBLE : GONE
                completedVisibility = itemCompleted ? View.VISIBLE : View.GONE;
            } else {
                completedVisibility = 0;
            }

            // Bit 0x80 comes from the connectFundsAccountText field id. A null item leaves the
            // text null, which setText shows as empty.
            if ((dirtyFlags & 0x2081L) != 0 && item != null) {
                // read item.errorMessage
                itemErrorMessage = item.getErrorMessage();
            } else {
                itemErrorMessage = null;
            }

            // Bit 0x10 comes from replenishmentMinimumValueAmount. TextUtils.isEmpty treats null
            // and "" alike, so with either one the switch below is disabled.
            if ((dirtyFlags & 0x2011L) != 0) {
                itemSuccessMessage = null;
                if (item != null) {
                    // read item.successMessage
                    itemSuccessMessage = item.getSuccessMessage();
                }
                boolean itemSuccessMessageEmpty = TextUtils.isEmpty(itemSuccessMessage);
                if (itemSuccessMessageEmpty) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
                itemSuccessMessageNotEmpty = !itemSuccessMessageEmpty;
            } else {
                itemSuccessMessageNotEmpty = false;
                itemSuccessMessage = null;
            }

            // Bit 0x2 comes from includedLaundry. The mapping is inverted: loading true gives
            // GONE, so the content layout hides during a load and shows once loading is false.
            if ((dirtyFlags & 0x2003L) != 0) {
                boolean itemLoading = false;
                if (item != null) {
                    // read item.loading
                    itemLoading = item.isLoading();
                }
                if (itemLoading) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
                // read item.loading ? GONE : VISIBLE
                loadingVisibility = itemLoading ? View.GONE : View.VISIBLE;
            } else {
                loadingVisibility = 0;
            }

            // Bit 0x20 comes from the replenishmentValue field id.
            if ((dirtyFlags & 0x2021L) != 0 && item != null) {
                // read item.amountText
                itemAmountText = item.getAmountText();
            } else {
                itemAmountText = null;
            }

            // Bit 0x400 comes from hasCommunityGroups. It drives the visibility of both the edit
            // frame and its divider.
            if ((dirtyFlags & 0x2401L) != 0) {
                boolean itemVerified = false;
                if (item != null) {
                    // read item.verified
                    itemVerified = item.isVerified();
                }
                if (itemVerified) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
                // read item.verified ? VISIBLE : GONE
                verifiedVisibility = itemVerified ? View.VISIBLE : View.GONE;
            } else {
                verifiedVisibility = 0;
            }

            // Field ids atrium and hasAuxFunds set bits 0x100 and 0x200, which drive failed and
            // pending. Either one re-evaluates the combined cancel visibility.
            if ((dirtyFlags & 0x2301L) != 0) {
                itemFailed = false;
                if (item != null) {
                    // read item.failed
                    itemFailed = item.isFailed();
                }
                if (itemFailed) {
                        // 0x8000000 means failed and 0x4000000 means not failed. The pending
                        // read below depends on the 0x4000000 bit being set here, so this block
                        // must run before it.
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            } else {
                itemFailed = false;
            }

            // Bit 0x40 comes from showPaymentMethods.
            if ((dirtyFlags & 0x2041L) != 0) {
                boolean itemReceiptSent = false;
                if (item != null) {
                    // read item.receiptSent
                    itemReceiptSent = item.isReceiptSent();
                }
                if (itemReceiptSent) {
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }
                // read item.receiptSent ? VISIBLE : GONE
                receiptSentVisibility = itemReceiptSent ? View.VISIBLE : View.GONE;
            } else {
                receiptSentVisibility = 0;
            }

            // Bit 0x4 comes from showAutoRechargeSection.
            if ((dirtyFlags & 0x2005L) != 0) {
                boolean itemNotificationsEnabled = false;
                if (item != null) {
                    // read item.notificationsEnabled
                    itemNotificationsEnabled = item.isNotificationsEnabled();
                }
                if (itemNotificationsEnabled) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
                // read item.notificationsEnabled ? VISIBLE : GONE
                notificationsVisibility = itemNotificationsEnabled ? View.VISIBLE : View.GONE;
            } else {
                notificationsVisibility = 0;
            }

            // Bit 0x800 comes from membershipSubtitle.
            if ((dirtyFlags & 0x2801L) != 0 && item != null) {
                // read item.paymentMethodName
                itemPaymentMethodName = item.getPaymentMethodName();
            } else {
                itemPaymentMethodName = null;
            }
        } else {
            // Reached only when no bit in 0x3fff is set. No write block below runs then either, so
            // these defaults are never applied to views.
            pauseListener = null;
            retryListener = null;
            editListener = null;
            nextListener = null;
            backListener = null;
            printListener = null;
            resumeListener = null;
            saveListener = null;
            shareListener = null;
            deleteListener = null;
            itemFailed = false;
            itemActive = false;
            completedVisibility = 0;
            itemErrorMessage = null;
            itemSuccessMessageNotEmpty = false;
            itemSuccessMessage = null;
            loadingVisibility = 0;
            itemAmountText = null;
            verifiedVisibility = 0;
            receiptSentVisibility = 0;
            notificationsVisibility = 0;
            itemPaymentMethodName = null;
        }

        // item.pending is only read when item.failed is false
        boolean itemCancelable = (dirtyFlags & 0x4000000L) != 0 && item != null ? item.isPending() : false;
        int cancelVisibility;
        // cancelVisible starts true and is replaced only when not failed, so the result is failed
        // OR pending. Failed true gives VISIBLE; failed false with pending false gives GONE.
        if ((dirtyFlags & 0x2301L) != 0) {
            if (!itemFailed) {
                cancelVisible = itemCancelable;
            }
            if (cancelVisible) {
                    dirtyFlags |= 0x2000000L;
            } else {
                    dirtyFlags |= 0x1000000L;
            }
            // read item.failed || item.pending ? VISIBLE : GONE
            cancelVisibility = cancelVisible ? View.VISIBLE : View.GONE;
        } else {
            cancelVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2001L) != 0) {
            // Each view is paired with one listener, and the pairing is fixed in this block.
            // Changing a pair here changes which model method a tap calls.
            this.contentText.setOnClickListener(pauseListener);
            this.detailNameText.setOnClickListener(retryListener);
            this.activeMarkers.setOnClickListener(saveListener);
            this.totalMarkersText.setOnClickListener(deleteListener);
            this.subtitleText.setOnClickListener(shareListener);
            this.valueText.setOnClickListener(printListener);
            this.comingSoonLabel.setOnClickListener(resumeListener);
            this.editFrame.setOnClickListener(editListener);
            this.backFrame.setOnClickListener(backListener);
            this.toggleSwitch.setOnClickListener(nextListener);
        }
        // Example: after invalidateAll the snapshot is 0x2000, and 0x2000 & 0x3001 is nonzero, so
        // this write runs along with every other write.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.contentText.setVisibility(completedVisibility);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            TextViewBindingAdapter.setText(this.detailNameText, itemErrorMessage);
        }
        // The error text view and the cancel divider share one visibility value, so they always
        // appear and disappear together.
        if ((dirtyFlags & 0x2301L) != 0) {
            this.detailNameText.setVisibility(cancelVisibility);
            this.cancelDivider.setVisibility(cancelVisibility);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            this.activeMarkers.setVisibility(receiptSentVisibility);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            this.contentLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            this.editFrame.setVisibility(verifiedVisibility);
            this.editDivider.setVisibility(verifiedVisibility);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.paymentMethodText, itemPaymentMethodName);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            this.notificationsLayout.setVisibility(notificationsVisibility);
        }
        // The switch is enabled only when the success message is non-empty, and the message text
        // is updated in the same pass.
        if ((dirtyFlags & 0x2011L) != 0) {
            TextViewBindingAdapter.setText(this.successMessageText, itemSuccessMessage);
            this.toggleSwitch.setEnabled(itemSuccessMessageNotEmpty);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, itemAmountText);
        }
        // Writing checked here can fire the inverse listener. That listener writes the same value
        // back through item.setActive.
        if ((dirtyFlags & 0x2009L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, itemActive);
        }
        // Attached only on a full rebind and kept afterwards. The first argument, null, means no
        // plain checked-change listener is installed.
        if ((dirtyFlags & 0x2000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, checkedChangeListener);
        }
    }
    // Listener Stub Implementations
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private MachineViewModel model;
        /**
         * Returning null for a null model lets the caller hand the result straight to
         * setOnClickListener and clear the handler.
         */
        public DeleteClickListener setModel(MachineViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onDeleteClicked(view);
        }
    }
    public static class PrintClickListener implements android.view.View.OnClickListener{
        private MachineViewModel model;
        public PrintClickListener setModel(MachineViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onPrintClicked(view);
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private MachineViewModel model;
        public ShareClickListener setModel(MachineViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onShareClicked(view);
        }
    }
    public static class EditClickListener implements android.view.View.OnClickListener{
        private MachineViewModel model;
        public EditClickListener setModel(MachineViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onEditClicked(view);
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private MachineViewModel model;
        public SaveClickListener setModel(MachineViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onSaveClicked(view);
        }
    }
    public static class ResumeClickListener implements android.view.View.OnClickListener{
        private MachineViewModel model;
        public ResumeClickListener setModel(MachineViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onResumeClicked(view);
        }
    }
    public static class NextClickListener implements android.view.View.OnClickListener{
        private MachineViewModel model;
        public NextClickListener setModel(MachineViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onNextClicked(view);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private MachineViewModel model;
        public BackClickListener setModel(MachineViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onBackClicked(view);
        }
    }
    public static class RetryClickListener implements android.view.View.OnClickListener{
        private MachineViewModel model;
        public RetryClickListener setModel(MachineViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onRetryClicked(view);
        }
    }
    public static class PauseClickListener implements android.view.View.OnClickListener{
        private MachineViewModel model;
        public PauseClickListener setModel(MachineViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onPauseClicked(view);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this)  {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.settings == variableId) {
            setItem((MachineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlag((MachineViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed field id to its own bit, so a single field change re-runs only the
     * sections whose masks include that bit. Example: a change on hasAuxFunds sets 0x200, and only
     * the cancel-visibility section, mask 0x2301, runs.
     */
    private boolean updateDirtyFlag(MachineViewModel item, int fieldId) {
        // _all sets 0x1, the same bit as a new item, which every mask includes, so every model
        // value is read again except the switch listeners, which are tied to 0x2000.
        if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == BR.includedLaundry) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == BR.showAutoRechargeSection) {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == BR.autoReplenishmentEnabled) {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == BR.replenishmentMinimumValueAmount) {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        else if (fieldId == BR.replenishmentValue) {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        else if (fieldId == BR.showPaymentMethods) {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        else if (fieldId == BR.connectFundsAccountText) {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        else if (fieldId == BR.atrium) {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        else if (fieldId == BR.hasAuxFunds) {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        else if (fieldId == BR.hasCommunityGroups) {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        else if (fieldId == BR.membershipSubtitle) {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        else if (fieldId == BR.nfcLocation) {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        // Field ids not listed above set no bit and request no rebind.
        return false;
    }

}
