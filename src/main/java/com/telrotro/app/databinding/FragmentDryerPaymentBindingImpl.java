/*
 * Keeps the dryer payment layout in step with a DryerPaymentViewModel. It shows the price, the
 * time, a reward-pay row, a sub-text line and a pay button, and it takes the button's background
 * and the click handling from the view model. Setting the view model registers it in observable
 * slot 0. onChangeViewModel turns each property notification into one bit of mDirtyFlags, and
 * invalidateAll sets bit 0x80. executeBindings takes and clears those bits under the object lock,
 * reads only the properties whose masks contain a set bit, and then writes only the affected
 * views. Two small listener classes forward clicks on executeButton and the rewards switch to the
 * view model.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;

/**
 * Every read and write of mDirtyFlags after construction happens inside synchronized(this). The
 * meaning of each bit is listed in the flag mapping at the end of the class.
 */
public class FragmentDryerPaymentBindingImpl extends FragmentDryerPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The layout has no included sub-layouts that need their own binding, so mapBindings gets
        // null here.
        includedLayouts = null;
        // These four views are located by resource id rather than by a binding tag. Each one goes
        // into the bindings slot given here, 8 to 11, after the tagged slots 0 to 7.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResourceIds.id.washer_or_timer_bk, 8);
        viewsWithIds.put(AppResourceIds.id.dryer_time_slider, 9);
        viewsWithIds.put(AppResourceIds.id.machine_sub_status, 10);
        viewsWithIds.put(AppResourceIds.id.use_rewards_subtitle, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private FragmentDryerPaymentBindingImpl.OnClickListenerImpl mViewModelOnClickCreditPayButtonAndroidViewViewOnClickListener;
    /**
     * Together with the field above, these listeners are created the first time executeBindings
     * needs them and are then kept. Each later pass only points them at the current view model
     * through setValue.
     */
    private FragmentDryerPaymentBindingImpl.OnClickListenerImpl1 mViewModelOnUseRewardsSwitchedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and returns a 12-element array. Tagged views land at their tag index
     * 0 to 7, and the four id-only views land at slots 8 to 11 from viewsWithIds.
     */
    public FragmentDryerPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private FragmentDryerPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; setViewModel uses slot 0 for the view
        // model. The other arguments are the views the base class keeps as fields, each cast from
        // its slot.
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        // mapBindings has already found these views through their tags, so the tags are cleared
        // here.
        this.executeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.useRewardsSwitch.setTag(null);
        this.useRewardsTitle.setTag(null);
        // Marks root so the binding can later be looked up from the root view.
        setRootTag(root);
        // Without this call nothing would be drawn from the view model until the first property
        // change. It also replaces the all-ones start value of mDirtyFlags with 0x80, because
        // field initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask executeBindings tests (0x81, 0x83, 0x85, 0x89, 0x91,
                // 0xa1, 0xc1), so this one bit refreshes every view. Plain assignment drops any
                // bits already pending, and the full pass covers them anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the invalidate bit 0x80, until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the only variable id this binding accepts. It routes to setViewModel and returns
        // true; any other id changes nothing and returns false.
        if (156 == variableId) {
            setViewModel((com.telrotro.app.viewModels.DryerPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telrotro.app.viewModels.DryerPaymentViewModel ViewModel) {
        // Moves the observable registration in slot 0 to the new view model, so its later
        // notifications reach onFieldChange with localFieldId 0. With null, the old source is only
        // dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask. A new view model therefore re-reads all six
            // properties and re-wires both listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 156 changed, then schedules the rebind
        // pass.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered view model, is observed. A change reported for any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telrotro.app.viewModels.DryerPaymentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telrotro.app.viewModels.DryerPaymentViewModel ViewModel, int fieldId) {
        // Maps a property notification to one dirty bit and returns true so a rebind is scheduled.
        // fieldId 0 (the whole object) sets 0x1, 40 sets 0x2, 41 sets 0x4, 110 sets 0x8, 20 sets
        // 0x10, 57 sets 0x20 and 97 sets 0x40. For example, fieldId 57 sets 0x20; of the property
        // masks only 0xa1 tests it, so only the pay button background is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other fieldId marks nothing and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A notification that arrives while
        // views are being written then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what the views get when mViewModel is null: texts are null; both
        // booleans are false, so the button gets the disabled drawable and the rewards row and
        // sub-text are GONE; and both listeners are null.
        java.lang.String viewModelButtonRewardPay = null;
        java.lang.String viewModelPayButtonSubText = null;
        boolean textUtilsIsEmptyViewModelPayButtonSubText = false;
        int textUtilsIsEmptyViewModelPayButtonSubTextViewGoneViewVisible = 0;
        boolean viewModelHasEnoughFunds = false;
        boolean viewModelRewardPaySupported = false;
        android.graphics.drawable.Drawable viewModelHasEnoughFundsBackgroundButtonBackgroundButtonDisabled = null;
        // Read once into a local so the whole pass works on one view model, even if setViewModel
        // runs meanwhile.
        com.telrotro.app.viewModels.DryerPaymentViewModel viewModel = mViewModel;
        int viewModelRewardPaySupportedViewVisibleViewGone = 0;
        java.lang.String viewModelDryerTime = null;
        java.lang.String viewModelDryerPrice = null;
        FragmentDryerPaymentBindingImpl.OnClickListenerImpl viewModelOnClickCreditPayButtonAndroidViewViewOnClickListener = null;
        FragmentDryerPaymentBindingImpl.OnClickListenerImpl1 viewModelOnUseRewardsSwitchedAndroidViewViewOnClickListener = null;

        // 0xff covers bits 0x1 to 0x80. The higher bits are only ever set inside this pass, on the
        // local copy.
        if ((dirtyFlags & 0xffL) != 0) {


            // The button reward text needs bit 0x10 (fieldId 20), 0x1 or 0x80.
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.buttonRewardPay
                        viewModelButtonRewardPay = viewModel.getButtonRewardPay();
                    }
            }
            // One read of the sub-text drives both its text and its visibility. Mask 0xc1 is bit
            // 0x40 (fieldId 97) plus 0x1 and 0x80. For example, null or "" gives View.GONE, while
            // "x" gives View.VISIBLE.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.payButtonSubText
                        viewModelPayButtonSubText = viewModel.getPayButtonSubText();
                    }


                    // read android.text.TextUtils.isEmpty(ViewModel.payButtonSubText)
                    textUtilsIsEmptyViewModelPayButtonSubText = android.text.TextUtils.isEmpty(viewModelPayButtonSubText);
                // Records which side of the isEmpty test was taken: bit 0x200 for empty, 0x100
                // otherwise. These bits are set only in the local copy and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(textUtilsIsEmptyViewModelPayButtonSubText) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(ViewModel.payButtonSubText) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyViewModelPayButtonSubTextViewGoneViewVisible = ((textUtilsIsEmptyViewModelPayButtonSubText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Chooses the background for executeButton: background_button when hasEnoughFunds is
            // true, otherwise background_button_disabled, each loaded through AppCompatResources
            // with the button's own context. Only the drawable depends on funds; the click
            // listener is wired either way.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.hasEnoughFunds
                        viewModelHasEnoughFunds = viewModel.isHasEnoughFunds();
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelHasEnoughFunds) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read ViewModel.hasEnoughFunds ? @drawable/background_button : @drawable/background_button_disabled
                    viewModelHasEnoughFundsBackgroundButtonBackgroundButtonDisabled = ((viewModelHasEnoughFunds) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(executeButton.getContext(), AppResourceIds.drawable.background_button)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(executeButton.getContext(), AppResourceIds.drawable.background_button_disabled)));
            }
            // The dryer time text needs bit 0x4 (fieldId 41), 0x1 or 0x80.
            if ((dirtyFlags & 0x85L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.dryerTime
                        viewModelDryerTime = viewModel.getDryerTime();
                    }
            }
            // The listeners depend only on which view model is set, so mask 0x81 contains no
            // property bit. A property notification never re-wires them.
            if ((dirtyFlags & 0x81L) != 0) {

                    // read this::onClickCreditPayButton | ViewModelOnClickCreditPayButton
                    if (viewModel != null) {
                        viewModelOnClickCreditPayButtonAndroidViewViewOnClickListener = mViewModelOnClickCreditPayButtonAndroidViewViewOnClickListener;
                        // The first pass with a non-null view model creates the listener; later
                        // passes reuse the same instance.
                        if (mViewModelOnClickCreditPayButtonAndroidViewViewOnClickListener == null) {
                            viewModelOnClickCreditPayButtonAndroidViewViewOnClickListener = mViewModelOnClickCreditPayButtonAndroidViewViewOnClickListener = new FragmentDryerPaymentBindingImpl.OnClickListenerImpl();
                        }
                        // setValue returns the listener itself here, because viewModel was checked
                        // as non-null. With a null view model this block is skipped and the local
                        // stays null.
                        viewModelOnClickCreditPayButtonAndroidViewViewOnClickListener = viewModelOnClickCreditPayButtonAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                    // read this::onUseRewardsSwitched | ViewModelOnUseRewardsSwitched
                    if (viewModel != null) {
                        // The rewards switch listener follows the same create-once,
                        // re-point-each-pass pattern.
                        viewModelOnUseRewardsSwitchedAndroidViewViewOnClickListener = mViewModelOnUseRewardsSwitchedAndroidViewViewOnClickListener;
                        if (mViewModelOnUseRewardsSwitchedAndroidViewViewOnClickListener == null) {
                            viewModelOnUseRewardsSwitchedAndroidViewViewOnClickListener = mViewModelOnUseRewardsSwitchedAndroidViewViewOnClickListener = new FragmentDryerPaymentBindingImpl.OnClickListenerImpl1();
                        }
                        viewModelOnUseRewardsSwitchedAndroidViewViewOnClickListener = viewModelOnUseRewardsSwitchedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // The dryer price text needs bit 0x2 (fieldId 40), 0x1 or 0x80.
            if ((dirtyFlags & 0x83L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.dryerPrice
                        viewModelDryerPrice = viewModel.getDryerPrice();
                    }
            }
            // Rewards row visibility uses bit 0x8 (fieldId 110). true gives View.VISIBLE; false or
            // a null view model gives View.GONE. Bits 0x2000 and 0x1000 again record the branch
            // only in the local copy.
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.rewardPaySupported
                        viewModelRewardPaySupported = viewModel.isRewardPaySupported();
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelRewardPaySupported) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ViewModel.rewardPaySupported ? View.VISIBLE : View.GONE
                    viewModelRewardPaySupportedViewVisibleViewGone = ((viewModelRewardPaySupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0) {
            // All writes come after all reads, and each write is guarded by the same mask as its
            // read. A view is touched only when something it depends on was marked.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.executeButton, viewModelHasEnoughFundsBackgroundButtonBackgroundButtonDisabled);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // With a null view model both views get null listeners, which clears any earlier click
            // handling.
            this.executeButton.setOnClickListener(viewModelOnClickCreditPayButtonAndroidViewViewOnClickListener);
            this.useRewardsSwitch.setOnClickListener(viewModelOnUseRewardsSwitchedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // mboundView1 shows the price and mboundView2 the time. TextViewBindingAdapter.setText
            // leaves a view alone when its text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDryerPrice);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDryerTime);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // mboundView3 is the reward-pay RelativeLayout row.
            this.mboundView3.setVisibility(viewModelRewardPaySupportedViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Text and visibility come from the same read, so a null or empty sub-text hides
            // mboundView7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPayButtonSubText);
            this.mboundView7.setVisibility(textUtilsIsEmptyViewModelPayButtonSubTextViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // useRewardsTitle gets buttonRewardPay and is refreshed by bits 0x10, 0x1 or 0x80.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useRewardsTitle, viewModelButtonRewardPay);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Bridges clicks to onClickCreditPayButton of the stored view model. Each binding holds
         * one instance and re-points it whenever the view model is rebound.
         */
        private com.telrotro.app.viewModels.DryerPaymentViewModel value;
        /**
         * Returns null for a null value and this otherwise. executeBindings calls it only with a
         * non-null view model.
         */
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.DryerPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through. value is already set, because executeBindings calls
            // setValue before the listener is attached.
            this.value.onClickCreditPayButton(arg0); 
        }
    }
    /**
     * The same bridge for onUseRewardsSwitched. The switch reports through a click listener, not a
     * checked-change listener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.DryerPaymentViewModel value;
        public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.DryerPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUseRewardsSwitched(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.dryerPrice
        flag 2 (0x4L): viewModel.dryerTime
        flag 3 (0x8L): viewModel.rewardPaySupported
        flag 4 (0x10L): viewModel.buttonRewardPay
        flag 5 (0x20L): viewModel.hasEnoughFunds
        flag 6 (0x40L): viewModel.payButtonSubText
        flag 7 (0x80L): null
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.payButtonSubText) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(viewModel.payButtonSubText) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.hasEnoughFunds ? @drawable/background_button : @drawable/background_button_disabled
        flag 11 (0x800L): viewModel.hasEnoughFunds ? @drawable/background_button : @drawable/background_button_disabled
        flag 12 (0x1000L): viewModel.rewardPaySupported ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.rewardPaySupported ? View.VISIBLE : View.GONE
    flag mapping end*/
}
