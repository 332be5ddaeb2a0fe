/*
 * Binds a dashboard layout to a LaundryHomeViewModel: it maps 26 views, observes the view model as
 * local field 0 and, on each rebind, pushes texts, visibilities, a background colour, an image and
 * click listeners into the views. Property callbacks, setViewModel and invalidateAll OR bits into
 * mDirtyFlags under the object lock. executeBindings takes and clears those bits, re-reads only
 * the getters whose mask matches, then writes only the matching views. Five small listener classes
 * are created lazily, rebound to the current view model, and each forwards a click to one view
 * model handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources2.ViewIds;
import app.util.TextViewAdapterKt;
import app.viewmodel.LaundryHomeViewModel;
import com.telrotro.app.BR;

public class MachineStatusBinding extends DashboardBinding  {

    /**
     * Views located by id, each mapped to its index in the 26-slot bindings array; indexes 0 to 16
     * are not in this map.
     */
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.mapLayout, 17);
        sViewsWithIds.put(ViewIds.mapView, 18);
        sViewsWithIds.put(ViewIds.tipsLayout, 19);
        sViewsWithIds.put(ViewIds.description, 20);
        sViewsWithIds.put(ViewIds.cardLayout, 21);
        sViewsWithIds.put(ViewIds.orderText, 22);
        sViewsWithIds.put(ViewIds.receiptText, 23);
        sViewsWithIds.put(ViewIds.address, 24);
        sViewsWithIds.put(ViewIds.divider, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View mboundView14;
    private final android.widget.FrameLayout mboundView16;
    private final android.widget.ImageButton mboundView3;
    private final android.widget.LinearLayout mboundView7;
    // variables
    private ClickListenerE detailsListener;
    /**
     * This field and the other listener fields start null; executeBindings creates each one on
     * first need and then reuses it, rebinding it to the current view model.
     */
    private ClickListenerF receiptListener;
    private ClickListenerG supportListener;
    private ClickListenerH historyListener;
    private ClickListenerI cancelListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1000
     * before any bind runs. Property callbacks and executeBindings both touch it, so every access
     * holds this object's lock.
     */
    private long mDirtyFlags = -1L;

    public MachineStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 26 slots, filling them from the root's view tree and the id map
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    /**
     * Receives the mapped views; slots 0, 3, 7, 14 and 16 are kept as fields in this class, and
     * the rest go to the DashboardBinding constructor.
     */
    private MachineStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field, slot 0, which holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[17]
                , (com.google.android.gms.maps.MapView) bindings[18]
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[24]
                , (com.telrotro.app.views.ActionCard) bindings[15]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageButton) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[19]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[22]
        );
        // Each bound view's tag is reset to null once mapBindings has read it.
        this.mainLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.creditLayout.setTag(null);
        this.creditText.setTag(null);
        this.logoView.setTag(null);
        this.balanceText.setTag(null);
        this.arrowView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.messageText.setTag(null);
        this.actionCard.setTag(null);
        this.receiptText.setTag(null);
        this.supportButton.setTag(null);
        // Stores this binding as the root view's tag so the binding can later be looked up from
        // the root.
        setRootTag(root);
        // Sets the flags to 0x1000, which every mask in executeBindings includes, so the first
        // pass writes every bound view.
        invalidateAll();
    }

    // Marks the dirty bit that belongs to the changed property
    private boolean onChangeItem(LaundryHomeViewModel item, int fieldId) {
        // BR._all means any property may have changed, so it sets bit 0x1, the same bit as
        // replacing the view model, and every update mask contains that bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // The other field ids each map to one property bit. For example, bannerImageBgColor sets
        // 0x2, which only the color mask 0x1003 tests.
        if (fieldId == BR.bannerImageBgColor) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == BR.bannerImageUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == BR.roomName) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == BR.locationPIN) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == BR.includedLaundry) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == BR.hidePrimaryBalanceButton) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == BR.myCredit) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == BR.showRewards) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == BR.titleCredit) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (fieldId == BR.bonusCredit) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (fieldId == BR.connectionType) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        // Unknown property ids return false, so that change schedules no rebind.
        return false;
    }

    @Override
    public void setViewModel(LaundryHomeViewModel item) {
        // Registers the view model in local field slot 0, so its property notifications arrive at
        // onFieldChange with localFieldId 0 and go on to onChangeItem.
        updateRegistration(0, item);
        this.viewModel = item;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new view model, or null, refreshes all views and
            // listeners on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the room variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.room is handled, by routing to setViewModel; any other id returns false.
        if (BR.room == variableId) {
            setViewModel((LaundryHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the lone 0x1000 left by invalidateAll.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped, but 0x1000 alone still selects
            // every update in executeBindings.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only observed field; the result of onChangeItem decides
        // whether ViewDataBinding schedules a rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((LaundryHomeViewModel) object, fieldId);
    }

    /**
     * Forwards a click to the view model's onDetailsClicked; onClick dereferences the stored view
     * model, so an instance is only useful after bind received a non-null one.
     */
    public static class ClickListenerE implements View.OnClickListener {
        private LaundryHomeViewModel item;

        @Override
        public void onClick(View arg0) {
            this.item.onDetailsClicked(arg0);
        }

        public ClickListenerE bind(LaundryHomeViewModel item) {
            this.item = item;
            // Returning null for a null view model gives the view no listener, rather than one
            // whose onClick would dereference null.
            return (item == null) ? null : this;
        }
    }
    /**
     * Same pattern as ClickListenerE, forwarding the click to onReceiptClicked.
     */
    public static class ClickListenerF implements View.OnClickListener {
        private LaundryHomeViewModel item;

        @Override
        public void onClick(View arg0) {
            this.item.onReceiptClicked(arg0);
        }

        public ClickListenerF bind(LaundryHomeViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }
    }
    /**
     * Same pattern, forwarding the click to onSupportClicked.
     */
    public static class ClickListenerG implements View.OnClickListener {
        private LaundryHomeViewModel item;

        @Override
        public void onClick(View arg0) {
            this.item.onSupportClicked(arg0);
        }

        public ClickListenerG bind(LaundryHomeViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }
    }
    /**
     * Same pattern, forwarding the click to onHistoryClicked.
     */
    public static class ClickListenerH implements View.OnClickListener {
        private LaundryHomeViewModel item;

        @Override
        public void onClick(View arg0) {
            this.item.onHistoryClicked(arg0);
        }

        public ClickListenerH bind(LaundryHomeViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }
    }
    /**
     * Same pattern, forwarding the click to onCancelClicked.
     */
    public static class ClickListenerI implements View.OnClickListener {
        private LaundryHomeViewModel item;

        @Override
        public void onClick(View arg0) {
            this.item.onCancelClicked(arg0);
        }

        public ClickListenerI bind(LaundryHomeViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }
    }
    /**
     * Copies and clears the flags under the lock, so a property change arriving during the pass
     * sets bits for the next pass instead of being lost; the pass then reads the needed getters
     * first and writes the views afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        LaundryHomeViewModel viewModel = this.viewModel;
        String viewModelBalance = null;
        ClickListenerE viewModelOnDetailsClicked = null;
        ClickListenerF viewModelOnReceiptClicked = null;
        ClickListenerG viewModelOnSupportClicked = null;
        ClickListenerH viewModelOnHistoryClicked = null;
        ClickListenerI viewModelOnCancelClicked = null;
        String viewModelImageUrl = null;
        String viewModelPaymentLabel = null;
        String viewModelCredit = null;
        String viewModelMessage = null;
        String viewModelSubtitle2 = null;
        // With a null view model every getter is skipped, so the text setters below receive null
        // and the colour stays 0.
        int viewModelPaymentColor = 0;
        int paymentVisibility = 0;
        int connectedVisibility = 0;
        int disconnectedVisibility = 0;
        int subtitleVisibility = 0;
        int payableVisibility = 0;

        // Only the values whose dirty bits are set are read again
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Example: titleCredit changes, giving flags 0x200; 0x200 & 0x1201 is non-zero, so the
            // balance text is re-read, and since no other mask holds 0x200, only creditText is
            // written below.
            if ((dirtyFlags & 0x1201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBalanceText()
                    viewModelBalance = viewModel.getBalanceText();
                }
            }

            if ((dirtyFlags & 0x1021L) != 0) {
                boolean viewModelPaymentEnabled = false;
                if (viewModel != null) {
                    // read viewModel.isPaymentEnabled()
                    viewModelPaymentEnabled = viewModel.isPaymentEnabled();
                }
                dirtyFlags |= viewModelPaymentEnabled ? 0x10000L : 0x8000L;
                // Inverted: enabled payment hides the two payment views (GONE); disabled payment
                // or a null view model shows them.
                paymentVisibility = viewModelPaymentEnabled ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x1001L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onDetailsClicked
                    viewModelOnDetailsClicked = ((this.detailsListener == null) ? (this.detailsListener = new ClickListenerE()) : this.detailsListener).bind(viewModel);
                    // read viewModel::onReceiptClicked
                    viewModelOnReceiptClicked = ((this.receiptListener == null) ? (this.receiptListener = new ClickListenerF()) : this.receiptListener).bind(viewModel);
                    // read viewModel::onSupportClicked
                    viewModelOnSupportClicked = ((this.supportListener == null) ? (this.supportListener = new ClickListenerG()) : this.supportListener).bind(viewModel);
                    // read viewModel::onHistoryClicked
                    viewModelOnHistoryClicked = ((this.historyListener == null) ? (this.historyListener = new ClickListenerH()) : this.historyListener).bind(viewModel);
                    // read viewModel::onCancelClicked
                    viewModelOnCancelClicked = ((this.cancelListener == null) ? (this.cancelListener = new ClickListenerI()) : this.cancelListener).bind(viewModel);
                }
            }

            // The image URL also refreshes on bit 0x4 (bannerImageUrl). The color uses 0x2
            // (bannerImageBgColor).
            if ((dirtyFlags & 0x1005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getImageUrl()
                    viewModelImageUrl = viewModel.getImageUrl();
                }
            }

            if ((dirtyFlags & 0x1081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPaymentAmount()
                    viewModelPaymentLabel = viewModel.getPaymentAmount();
                }
            }

            if ((dirtyFlags & 0x1401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCreditText()
                    viewModelCredit = viewModel.getCreditText();
                }
            }

            if ((dirtyFlags & 0x1801L) != 0) {
                String viewModelPaymentTitle = null;
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelPaymentTitle = viewModel.getTitle();
                }

                // read viewModel.getTitle().equals("NFC_DISCONNECTED")
                boolean viewModelDisconnected = (viewModelPaymentTitle != null) ? viewModelPaymentTitle.equals("NFC_DISCONNECTED") : false;
                dirtyFlags |= viewModelDisconnected ? 0x104000L : 0x82000L;
                // Only a title exactly equal to NFC_DISCONNECTED (case-sensitive) shows actionCard
                // and hides the frame at slot 16; a null title counts as connected.
                disconnectedVisibility = viewModelDisconnected ? View.VISIBLE : View.GONE;
                connectedVisibility = viewModelDisconnected ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x1009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                }
            }

            if ((dirtyFlags & 0x1041L) != 0) {
                boolean viewModelSubtitleHidden = false;
                if (viewModel != null) {
                    // read viewModel.isCreditAvailable()
                    viewModelSubtitleHidden = viewModel.isCreditAvailable();
                }
                dirtyFlags |= viewModelSubtitleHidden ? 0x400000L : 0x200000L;
                // A true isCreditAvailable hides mainLayout; false, including the null view model
                // case, shows it.
                subtitleVisibility = viewModelSubtitleHidden ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x1101L) != 0) {
                boolean viewModelPayable = false;
                if (viewModel != null) {
                    // read viewModel.isPayable()
                    viewModelPayable = viewModel.isPayable();
                }
                dirtyFlags |= viewModelPayable ? 0x40000L : 0x20000L;
                // Not inverted, unlike the flags above: isPayable true shows creditLayout, and
                // false hides it.
                payableVisibility = viewModelPayable ? View.VISIBLE : View.GONE;
            }

            // Bit 0x10 (locationPIN) drives this subtitle2 read, whose result fills balanceText.
            if ((dirtyFlags & 0x1011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSubtitle2()
                    viewModelSubtitle2 = viewModel.getSubtitle2();
                }
            }

            if ((dirtyFlags & 0x1003L) != 0) {
                // Read only when bit 0x2, 0x1 or 0x1000 is set; with a null view model the logo
                // gets a background of colour 0.
                if (viewModel != null) {
                    // read viewModel.getColor()
                    viewModelPaymentColor = viewModel.getColor();
                }
            }
        }
        // The write phase tests the same masks as the read phase, so each view is written only
        // with a value read in this pass.
        if ((dirtyFlags & 0x1041L) != 0) {
            this.mainLayout.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // Targets: titleText gets the history handler, creditLayout support, arrowView
            // receipt, the ImageButton at slot 3 details and supportButton cancel; with a null
            // view model all five are set to null.
            this.titleText.setOnClickListener(viewModelOnHistoryClicked);
            this.creditLayout.setOnClickListener(viewModelOnSupportClicked);
            this.arrowView.setOnClickListener(viewModelOnReceiptClicked);
            this.mboundView3.setOnClickListener(viewModelOnDetailsClicked);
            this.supportButton.setOnClickListener(viewModelOnCancelClicked);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // Bit 0x400 (bonusCredit) refreshes the credit text shown in subtitleText.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelCredit);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.creditLayout.setVisibility(payableVisibility);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.creditText, viewModelBalance);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // The background colour is applied before loadImage when both are dirty.
            ViewBindingAdapter.setBackground(this.logoView, Converters.convertColorToDrawable(viewModelPaymentColor));
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            // Example: only bannerImageUrl changes, giving flags 0x4; 0x4 & 0x1005 is non-zero but
            // 0x4 & 0x1003 is zero, so the image is reloaded and the background colour is left as
            // it was.
            TextViewAdapterKt.loadImageOrHide(this.logoView, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, viewModelSubtitle2);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // Both views share one visibility, driven by bit 0x20 (includedLaundry) through
            // isPaymentEnabled.
            this.mboundView14.setVisibility(paymentVisibility);
            this.mboundView7.setVisibility(paymentVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Both values come from one boolean and are always opposite, so this pass shows
            // exactly one of the frame at slot 16 and actionCard.
            this.mboundView16.setVisibility(connectedVisibility);
            this.actionCard.setVisibility(disconnectedVisibility);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            // Bit 0x80 (myCredit) leads here: the getPaymentAmount result is shown in messageText.
            TextViewBindingAdapter.setText(this.messageText, viewModelPaymentLabel);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            // Bit 0x8 (roomName) refreshes the getMessage result shown in receiptText.
            TextViewBindingAdapter.setText(this.receiptText, viewModelMessage);
        }
    }
}
