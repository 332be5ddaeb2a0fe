/*
 * Binds a settings row layout to a BalanceViewModel2. Four text views show the model's message,
 * time text, points text and balance text; a container's visibility follows isRedeemed; the row's
 * background follows isLoading; and two click listeners forward to onRedeemClick and
 * onDismissClick. Eight dirty bits (one for the model, six for properties, one for invalidate-all)
 * are set by setViewModel, by property notices routed through onFieldChange, and by invalidateAll.
 * executeBindings snapshots and clears them, recomputes a value only when its property bit, the
 * model bit or the invalidate bit is set, and then writes only the affected views. Views held by
 * the superclass and by this class are both filled from the same mapBindings array.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.DimenIds;
import app.resources2.ViewIds;
import app.viewmodel.BalanceViewModel2;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.telrotro.app.BR;

public class ProfileSettingsBinding extends SettingsBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id, in slots 8 to 11. The other slots, 0 to 7, come from the
        // layout's binding tags.
        sViewsWithIds.put(ViewIds.settingsIcon, 8);
        sViewsWithIds.put(ViewIds.settingsSeekBar, 9);
        sViewsWithIds.put(ViewIds.settingsLabel, 10);
        sViewsWithIds.put(ViewIds.settingsValue, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    private final android.widget.RelativeLayout infoContainer;
    private final android.widget.TextView valueView;
    // variables
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;

    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[9], (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[5], (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        // rowLayout, toggle and label3 are superclass fields, assigned from the array by the super
        // call above.
        this.rowLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.infoContainer = (android.widget.RelativeLayout) bindings[3];
        this.infoContainer.setTag(null);
        this.valueView = (android.widget.TextView) bindings[7];
        this.valueView.setTag(null);
        this.toggle.setTag(null);
        this.label3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate bit, and every mask in executeBindings includes it, so
                // this forces a full rewrite of every bound view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other variable ids return false. A value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((BalanceViewModel2) variable);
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
    public void setViewModel(BalanceViewModel2 ViewModel) {
        // Registers the model as observed field 0, so its property notices arrive in onFieldChange
        // with localFieldId 0. mViewModel is a superclass field.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the model bit is set, but that bit is in every mask, so a new model rereads
            // every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((BalanceViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChanged(BalanceViewModel2 ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all means any property may have changed, so it is handled like a new model.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // message
            case BR.dryerPrice: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // timeText
            case BR.dryerTime: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // isRedeemed
            case BR.rewardPaySupported: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // balanceText
            case BR.buttonRewardPay: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // isLoading
            case BR.hasEnoughFunds: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // pointsText
            case BR.payButtonSubText: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock. Notices that arrive during the view
            // writes set new bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalanceViewModel2 viewModel = mViewModel;
        java.lang.String viewModelPointsText = null;
        android.graphics.drawable.Drawable rowLayoutAndroidDrawableDrawableBackgroundRowLayoutAndroidDrawableDrawableBackgroundColorRowLayoutAndroidDrawableDrawableFocusedBackgroundRowLayoutAndroidDrawableDrawableFocusedBackgroundColor = null;
        int viewModelRedeemedViewGONEViewVISIBLE = 0;
        java.lang.String viewModelMessage = null;
        android.view.View.OnClickListener viewModelOnRedeemClickAndroidViewOnClickListenererTypeModelOnRedeemClickAndroidViewViewAndroidViewOnClickListener = null;
        int viewModelPointsTextTextViewVISIBLE2Child7TextViewGONE = 0;
        boolean textUtilsIsEmptyViewModelPointsText = false;
        java.lang.String viewModelTimeText = null;
        java.lang.String viewModelBalanceText = null;
        boolean viewModelIsLoading = false;
        android.view.View.OnClickListener viewModelOnDismissClickAndroidViewOnClickListenererTypeModelOnDismissClickAndroidViewViewAndroidViewOnClickListener = null;

        // 0xff means any of the eight tracked bits. Each inner mask is the model bit (0x1) plus
        // the invalidate bit (0x80) plus one property bit; for example, 0x83 adds message (0x2)
        // and 0xc1 adds pointsText (0x40).
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x83L) != 0) {

                    // read viewModel.message
                    viewModelMessage = ((viewModel != null) ? viewModel.getMessage() : null);
            }
            if ((dirtyFlags & 0xc1L) != 0) {



                    // read viewModel.pointsText
                    viewModelPointsText = ((viewModel != null) ? viewModel.getPointsText() : null);


                    // read TextUtils.isEmpty(viewModel.pointsText)
                    textUtilsIsEmptyViewModelPointsText = TextUtils.isEmpty(viewModelPointsText);
                if((dirtyFlags & 0xc1L) != 0) {
                    if (textUtilsIsEmptyViewModelPointsText) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // Empty points text hides the value view: "" gives View.GONE, while a text
                    // such as "5" gives View.VISIBLE. TextUtils.isEmpty also counts null as empty,
                    // so a null model hides the view too.
                    viewModelPointsTextTextViewVISIBLE2Child7TextViewGONE = (textUtilsIsEmptyViewModelPointsText ? View.GONE : View.VISIBLE);
                }
            if ((dirtyFlags & 0xa1L) != 0) {



                    // read viewModel.isLoading
                    viewModelIsLoading = ((viewModel != null) ? viewModel.isLoading() : false);
                if((dirtyFlags & 0xa1L) != 0) {
                    if (viewModelIsLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if (viewModelIsLoading) {
                    // Loading picks DimenIds.loadingBackground and idle picks
                    // DimenIds.idleBackground. The drawable is fetched again on each pass where
                    // mask 0xa1 matches.
                    rowLayoutAndroidDrawableDrawableBackgroundRowLayoutAndroidDrawableDrawableBackgroundColorRowLayoutAndroidDrawableDrawableFocusedBackgroundRowLayoutAndroidDrawableDrawableFocusedBackgroundColor = AppCompatResources.getDrawable(rowLayout.getContext(), DimenIds.loadingBackground);
                }
                else {
                    rowLayoutAndroidDrawableDrawableBackgroundRowLayoutAndroidDrawableDrawableBackgroundColorRowLayoutAndroidDrawableDrawableFocusedBackgroundRowLayoutAndroidDrawableDrawableFocusedBackgroundColor = AppCompatResources.getDrawable(rowLayout.getContext(), DimenIds.idleBackground);
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {


                    // read viewModel.isRedeemed
                    viewModelRedeemedViewGONEViewVISIBLE = ((viewModel != null) ? viewModel.isRedeemed() : false) ? View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x85L) != 0) {



                    // read viewModel.timeText
                    viewModelTimeText = ((viewModel != null) ? viewModel.getTimeText() : null);
            }
            // Listeners depend only on the model, so they are rebuilt on the model or invalidate
            // bit (0x81). With a null model both stay null, and the writes below clear the click
            // listeners of the row and the toggle.
            if ((dirtyFlags & 0x81L) != 0) {
                if (viewModel != null) {
                        // Each listener object is created once and reused; setValue just points it
                        // at the current model.
                        if (primaryClickListener == null) {
                            primaryClickListener = new PrimaryClickListener();
                        }
                        viewModelOnRedeemClickAndroidViewOnClickListenererTypeModelOnRedeemClickAndroidViewViewAndroidViewOnClickListener = primaryClickListener.setValue(viewModel);
                if (secondaryClickListener == null) {
                            secondaryClickListener = new SecondaryClickListener();
                        }
                        viewModelOnDismissClickAndroidViewOnClickListenererTypeModelOnDismissClickAndroidViewViewAndroidViewOnClickListener = secondaryClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {



                    // read viewModel.balanceText
                    viewModelBalanceText = ((viewModel != null) ? viewModel.getBalanceText() : null);
            }
        }
        // Writes run after all reads, and each write uses the same mask as its read, so a value is
        // never written with its default unless that mask matched.
        if ((dirtyFlags & 0xa1L) != 0) {

            ViewBindingAdapter.setBackground(this.rowLayout, rowLayoutAndroidDrawableDrawableBackgroundRowLayoutAndroidDrawableDrawableBackgroundColorRowLayoutAndroidDrawableDrawableFocusedBackgroundRowLayoutAndroidDrawableDrawableFocusedBackgroundColor);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.rowLayout.setOnClickListener(viewModelOnRedeemClickAndroidViewOnClickListenererTypeModelOnRedeemClickAndroidViewViewAndroidViewOnClickListener);
            this.toggle.setOnClickListener(viewModelOnDismissClickAndroidViewOnClickListenererTypeModelOnDismissClickAndroidViewViewAndroidViewOnClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelMessage);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelTimeText);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.infoContainer.setVisibility(viewModelRedeemedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, viewModelPointsText);
            // Text and visibility share mask 0xc1 because both come from pointsText.
            this.valueView.setVisibility(viewModelPointsTextTextViewVISIBLE2Child7TextViewGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.label3, viewModelBalanceText);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model from the last binding pass. onClick relies on setValue having received a
         * non-null model, and executeBindings only calls it inside its null check.
         */
        private BalanceViewModel2 value;
        public PrimaryClickListener setValue(BalanceViewModel2 value) {
            this.value = value;
            // Returns null for a null model, so no listener that would dereference null is handed
            // out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onRedeemClick(arg0);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern as PrimaryClickListener, but forwards clicks to onDismissClick.
         * executeBindings attaches it to the toggle.
         */
        private BalanceViewModel2 value;
        public SecondaryClickListener setValue(BalanceViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onDismissClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): viewModel.timeText
        flag 3 (0x8L): viewModel.isRedeemed
        flag 4 (0x10L): viewModel.balanceText
        flag 5 (0x20L): viewModel.isLoading
        flag 6 (0x40L): viewModel.pointsText
        flag 7 (0x80L): null
    flag mapping end*/
}
