/*
 * Binds a settings screen's views to one SettingsViewModel, mapping 18 views from the root and
 * keeping a long of dirty bits that records which model properties need rebinding. setSettings and
 * property-change callbacks set bits under the object lock and request a rebind, then
 * executeBindings takes and clears the bits, reads only the properties whose bits are set, and
 * pushes text, visibility, enabled state and click listeners to the views. Ten small listener
 * classes forward clicks to the current model, reused across rebinds, and an inverse listener
 * writes the auto-recharge switch's checked state back into the model.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.telrotro.app.viewModels.SettingsViewModel;

/**
 * Each view update is gated by a mask made of its property's bit, 0x1 (model replaced or all
 * properties changed) and 0x2000 (full invalidation), so a change to one property touches only the
 * views that depend on it.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The mboundView fields hold views that the binding updates but the superclass does not
     * expose; the number suffix is the view's index in the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private OnClickListenerImpl mSettingsOnClickClearCacheAndroidViewViewOnClickListener;
    /**
     * Each listener field is created lazily on the first bind with a non-null model and then
     * reused, so rebinding re-points it at the current model rather than allocating a new one.
     */
    private OnClickListenerImpl1 mSettingsOnClickConnectStudentAccountAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSettingsOnClickMembershipGroupAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mSettingsOnClickAutoRechargeAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mSettingsOnClickAutoRechargeAmountAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mSettingsOnClickRemoveLocationAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mSettingsOnClickContactSupportAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mSettingsOnClickPaymentMethodsAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mSettingsOnClickPromotionsAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mSettingsOnClickMyTransactionsAndroidViewViewOnClickListener;
    private InverseBindingListener switchAutoRechargeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settings.autoReplenishmentEnabled
            //         is settings.setAutoReplenishmentEnabled((boolean) callbackArg_0)
            boolean settingsAutoReplenishmentEnabled = switchAutoRecharge.isChecked();
            // The field is copied to a local once so the null check and the call below use the
            // same model even if setSettings runs in between.
            SettingsViewModel settings = mSettings;
            // settings != null
            boolean settingsJavaLangObjectNull = false;
            settingsJavaLangObjectNull = (settings) != (null);
            // With no model bound, the switch's new state is dropped and nothing is stored.
            if (settingsJavaLangObjectNull) {
                settings.setAutoReplenishmentEnabled(((boolean) settingsAutoReplenishmentEnabled));
            }
        }
    };

    /**
     * Bit 0x1 means the model was replaced or all its properties changed, bits 0x2 to 0x1000 each
     * stand for one observed property, and 0x2000 means full invalidation; the initial -1 is
     * overwritten by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is the size of the bindings array, and it must cover the highest index read
        // in the private constructor, which is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the only one, used by
        // setSettings for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        // Clearing each tag after lookup removes the markers mapBindings used to find the views,
        // so they do not stay in the view tags.
        this.buttonClearCache.setTag(null);
        this.buttonConnectStudentAccount.setTag(null);
        this.buttonLanguage.setTag(null);
        this.buttonMyTransactions.setTag(null);
        this.buttonPromotions.setTag(null);
        this.buttonRemoveLocation.setTag(null);
        this.buttonSupport.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.switchAutoRecharge.setTag(null);
        // Links the root view to this binding so the binding can be recovered from the view later.
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pass writes every view and
        // installs the switch's inverse listener, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned, not ORed, because 0x2000 alone already selects every update
                // block, which makes any other pending bits redundant.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2000 left by the constructor, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // settings
        if (121 == variableId) {
            setSettings((com.telrotro.app.viewModels.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable com.telrotro.app.viewModels.SettingsViewModel Settings) {
        // Moves observation in slot 0 from the old model to the new one, so the new model's
        // property changes arrive at onFieldChange with localFieldId 0 and the old model's changes
        // stop arriving.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            // Bit 0x1 is part of every update mask, so replacing the model, including with null,
            // rebinds every model-driven view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding itself that its settings variable changed,
        // using the same id as setVariable.
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId returns false and
                // asks for no rebind.
                return onChangeSettings((com.telrotro.app.viewModels.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the model to its dirty bit, and returns true so the base
     * binding schedules a rebind; a fieldId of 0 sets 0x1, the same bit as replacing the model.
     */
    private boolean onChangeSettings(com.telrotro.app.viewModels.SettingsViewModel Settings, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // includedLaundry
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // showAutoRechargeSection
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // autoReplenishmentEnabled
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // replenishmentMinimumValueAmount
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // replenishmentValue
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showPaymentMethods
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // connectFundsAccountText
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // atrium
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // hasAuxFunds
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // hasCommunityGroups
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // membershipSubtitle
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // nfcLocation
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Changes to properties with no bit here, for example ones no view reads, are ignored and
        // trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a property change during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsConnectFundsAccountText = null;
        boolean settingsIsAtrium = false;
        boolean settingsIsHasAuxFunds = false;
        boolean settingsAtriumOrHasAuxFunds = true;
        android.view.View.OnClickListener settingsOnClickClearCacheAndroidViewViewOnClickListener = null;
        java.lang.String settingsGetReplenishmentValue = null;
        boolean settingsIsIncludedLaundry = false;
        int settingsIncludedLaundryVisibility = 0;
        android.view.View.OnClickListener settingsOnClickMembershipGroupAndroidViewViewOnClickListener = null;
        boolean settingsIsAutoReplenishmentEnabled = false;
        // A null model leaves every local at its default, so text bindings get null, booleans get
        // false and listeners get null.
        com.telrotro.app.viewModels.SettingsViewModel settings = mSettings;
        boolean settingsIsShowPaymentMethods = false;
        int settingsShowPaymentMethodsVisibility = 0;
        android.view.View.OnClickListener settingsOnClickContactSupportAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener settingsOnClickPaymentMethodsAndroidViewViewOnClickListener = null;
        boolean settingsIsHasCommunityGroups = false;
        int settingsHasCommunityGroupsVisibility = 0;
        android.view.View.OnClickListener settingsOnClickPromotionsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener settingsOnClickAutoRechargeAndroidViewViewOnClickListener = null;
        java.lang.String settingsGetMembershipSubtitle = null;
        boolean settingsIsShowAutoRechargeSection = false;
        int settingsShowAutoRechargeSectionVisibility = 0;
        java.lang.String settingsGetReplenishmentMinimumValueAmount = null;
        boolean textUtilsIsEmptySettingsReplenishmentMinimumValueAmount = false;
        boolean settingsReplenishmentMinimumValueAmountNotEmpty = false;
        android.view.View.OnClickListener settingsOnClickRemoveLocationAndroidViewViewOnClickListener = null;
        boolean settingsIsNfcLocation = false;
        int settingsNfcLocationVisibility = 0;
        android.view.View.OnClickListener settingsOnClickAutoRechargeAmountAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener settingsOnClickConnectStudentAccountAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener settingsOnClickMyTransactionsAndroidViewViewOnClickListener = null;
        int settingsConnectStudentAccountVisibility = 0;

        // The mask 0x3fff covers bits 0x1 to 0x2000, so if none of them is set this whole block,
        // which reads model properties, is skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Listeners depend only on the model reference, so they are refreshed on a model swap
            // (0x1) or full invalidation (0x2000) and never on a single property change.
            if (((dirtyFlags & 0x2001L) != 0)) {
                    if (settings != null) {
                        // read settings::onClickClearCache
                        settingsOnClickClearCacheAndroidViewViewOnClickListener = (((mSettingsOnClickClearCacheAndroidViewViewOnClickListener == null) ? (mSettingsOnClickClearCacheAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSettingsOnClickClearCacheAndroidViewViewOnClickListener).setValue(settings));
                        // read settings::onClickConnectStudentAccount
                        settingsOnClickConnectStudentAccountAndroidViewViewOnClickListener = (((mSettingsOnClickConnectStudentAccountAndroidViewViewOnClickListener == null) ? (mSettingsOnClickConnectStudentAccountAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSettingsOnClickConnectStudentAccountAndroidViewViewOnClickListener).setValue(settings));
                        // read settings::onClickMembershipGroup
                        settingsOnClickMembershipGroupAndroidViewViewOnClickListener = (((mSettingsOnClickMembershipGroupAndroidViewViewOnClickListener == null) ? (mSettingsOnClickMembershipGroupAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSettingsOnClickMembershipGroupAndroidViewViewOnClickListener).setValue(settings));
                        // read settings::onClickAutoRecharge
                        settingsOnClickAutoRechargeAndroidViewViewOnClickListener = (((mSettingsOnClickAutoRechargeAndroidViewViewOnClickListener == null) ? (mSettingsOnClickAutoRechargeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mSettingsOnClickAutoRechargeAndroidViewViewOnClickListener).setValue(settings));
                        // read settings::onClickAutoRechargeAmount
                        settingsOnClickAutoRechargeAmountAndroidViewViewOnClickListener = (((mSettingsOnClickAutoRechargeAmountAndroidViewViewOnClickListener == null) ? (mSettingsOnClickAutoRechargeAmountAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mSettingsOnClickAutoRechargeAmountAndroidViewViewOnClickListener).setValue(settings));
                        // read settings::onClickRemoveLocation
                        settingsOnClickRemoveLocationAndroidViewViewOnClickListener = (((mSettingsOnClickRemoveLocationAndroidViewViewOnClickListener == null) ? (mSettingsOnClickRemoveLocationAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mSettingsOnClickRemoveLocationAndroidViewViewOnClickListener).setValue(settings));
                        // read settings::onClickContactSupport
                        settingsOnClickContactSupportAndroidViewViewOnClickListener = (((mSettingsOnClickContactSupportAndroidViewViewOnClickListener == null) ? (mSettingsOnClickContactSupportAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mSettingsOnClickContactSupportAndroidViewViewOnClickListener).setValue(settings));
                        // read settings::onClickPaymentMethods
                        settingsOnClickPaymentMethodsAndroidViewViewOnClickListener = (((mSettingsOnClickPaymentMethodsAndroidViewViewOnClickListener == null) ? (mSettingsOnClickPaymentMethodsAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mSettingsOnClickPaymentMethodsAndroidViewViewOnClickListener).setValue(settings));
                        // read settings::onClickPromotions
                        settingsOnClickPromotionsAndroidViewViewOnClickListener = (((mSettingsOnClickPromotionsAndroidViewViewOnClickListener == null) ? (mSettingsOnClickPromotionsAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mSettingsOnClickPromotionsAndroidViewViewOnClickListener).setValue(settings));
                        // read settings::onClickMyTransactions
                        settingsOnClickMyTransactionsAndroidViewViewOnClickListener = (((mSettingsOnClickMyTransactionsAndroidViewViewOnClickListener == null) ? (mSettingsOnClickMyTransactionsAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mSettingsOnClickMyTransactionsAndroidViewViewOnClickListener).setValue(settings));
                    }
            }


            if (((dirtyFlags & 0x2009L) != 0)) {

                    if (settings != null) {
                        // read settings.autoReplenishmentEnabled
                        settingsIsAutoReplenishmentEnabled = settings.isAutoReplenishmentEnabled();
                    }
            }
            // Mask 0x3001 is the nfcLocation bit 0x1000 plus 0x2001; the result drives
            // buttonClearCache, VISIBLE when nfcLocation is true and GONE otherwise.
            if (((dirtyFlags & 0x3001L) != 0)) {

                    if (settings != null) {
                        // read settings.nfcLocation
                        settingsIsNfcLocation = settings.isNfcLocation();
                    }
                if (((dirtyFlags & 0x3001L) != 0)) {
                    if (settingsIsNfcLocation) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    settingsNfcLocationVisibility = ((settingsIsNfcLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x2081L) != 0)) {

                    if (settings != null) {
                        // read settings.connectFundsAccountText
                        settingsConnectFundsAccountText = settings.getConnectFundsAccountText();
                    }
            }
            // Mask 0x2011 adds the replenishmentMinimumValueAmount bit 0x10; the same string is
            // both shown in mboundView5 and used to decide whether the switch is enabled.
            if (((dirtyFlags & 0x2011L) != 0)) {

                    if (settings != null) {
                        // read settings.replenishmentMinimumValueAmount
                        settingsGetReplenishmentMinimumValueAmount = settings.getReplenishmentMinimumValueAmount();
                    }


                    // read TextUtils.isEmpty(settings.getReplenishmentMinimumValueAmount())
                    textUtilsIsEmptySettingsReplenishmentMinimumValueAmount = android.text.TextUtils.isEmpty(settingsGetReplenishmentMinimumValueAmount);
                if (((dirtyFlags & 0x2011L) != 0)) {
                    if (textUtilsIsEmptySettingsReplenishmentMinimumValueAmount) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read !TextUtils.isEmpty(settings.getReplenishmentMinimumValueAmount())
                    settingsReplenishmentMinimumValueAmountNotEmpty = !textUtilsIsEmptySettingsReplenishmentMinimumValueAmount;
            }
            // Mask 0x2003 adds the includedLaundry bit 0x2.
            if (((dirtyFlags & 0x2003L) != 0)) {

                    if (settings != null) {
                        // read settings.includedLaundry
                        settingsIsIncludedLaundry = settings.isIncludedLaundry();
                    }
                if (((dirtyFlags & 0x2003L) != 0)) {
                    if (settingsIsIncludedLaundry) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // The mapping is inverted here: includedLaundry true hides mboundView1 (GONE)
                    // and false shows it, while the other flags show views when true.
                    settingsIncludedLaundryVisibility = ((settingsIsIncludedLaundry) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x2021L) != 0)) {

                    if (settings != null) {
                        // read settings.getReplenishmentValue()
                        settingsGetReplenishmentValue = settings.getReplenishmentValue();
                    }
            }
            if (((dirtyFlags & 0x2401L) != 0)) {

                    if (settings != null) {
                        // read settings.hasCommunityGroups
                        settingsIsHasCommunityGroups = settings.isHasCommunityGroups();
                    }
                if (((dirtyFlags & 0x2401L) != 0)) {
                    if (settingsIsHasCommunityGroups) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    settingsHasCommunityGroupsVisibility = ((settingsIsHasCommunityGroups) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads atrium whenever it, hasAuxFunds or the model changes, since either input can
            // change the derived visibility.
            if (((dirtyFlags & 0x2301L) != 0)) {

                    if (settings != null) {
                        // read settings.atrium
                        settingsIsAtrium = settings.isAtrium();
                    }
                if (((dirtyFlags & 0x2301L) != 0)) {
                    if (settingsIsAtrium) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            // Bit 0x4000000 is only a local marker that atrium is false; it gates
                            // the hasAuxFunds read just below, so that property is fetched only
                            // when its value can matter.
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if (((dirtyFlags & 0x2041L) != 0)) {

                    if (settings != null) {
                        // read settings.showPaymentMethods
                        settingsIsShowPaymentMethods = settings.isShowPaymentMethods();
                    }
                if (((dirtyFlags & 0x2041L) != 0)) {
                    if (settingsIsShowPaymentMethods) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    settingsShowPaymentMethodsVisibility = ((settingsIsShowPaymentMethods) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x2005L) != 0)) {

                    if (settings != null) {
                        // read settings.showAutoRechargeSection
                        settingsIsShowAutoRechargeSection = settings.isShowAutoRechargeSection();
                    }
                if (((dirtyFlags & 0x2005L) != 0)) {
                    if (settingsIsShowAutoRechargeSection) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    settingsShowAutoRechargeSectionVisibility = ((settingsIsShowAutoRechargeSection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x2801L) != 0)) {

                    if (settings != null) {
                        // read settings.membershipSubtitle
                        settingsGetMembershipSubtitle = settings.getMembershipSubtitle();
                    }
            }
        }
        // hasAuxFunds is only read when the location is not an atrium
        if (((dirtyFlags & 0x4000000L) != 0)) {

                if (settings != null) {
                    // read settings.hasAuxFunds
                    settingsIsHasAuxFunds = settings.isHasAuxFunds();
                }
        }
        // For example, after hasAuxFunds changes the flags hold 0x200: atrium is read; if it is
        // false, 0x4000000 is set, hasAuxFunds is read as true, the result is true and the views
        // become VISIBLE. With a null model atrium and hasAuxFunds stay false, so the result is
        // GONE.
        if (((dirtyFlags & 0x2301L) != 0)) {

                // read (settings.isAtrium()) ? (true) : (settings.isHasAuxFunds())
                if (!settingsIsAtrium) {
                    settingsAtriumOrHasAuxFunds = settingsIsHasAuxFunds;
                }
            if (((dirtyFlags & 0x2301L) != 0)) {
                if (settingsAtriumOrHasAuxFunds) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                settingsConnectStudentAccountVisibility = ((settingsAtriumOrHasAuxFunds) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The write phase that follows reuses the same masks as the read phase, so each view is
        // written only when every value it uses was computed in this pass.
        if ((dirtyFlags & 0x2401L) != 0) {

            this.mboundView11.setVisibility(settingsHasCommunityGroupsVisibility);
            this.mboundView13.setVisibility(settingsHasCommunityGroupsVisibility);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            this.buttonLanguage.setVisibility(settingsShowPaymentMethodsVisibility);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonConnectStudentAccount, settingsConnectFundsAccountText);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            // Setting the checked state can fire the inverse listener, which writes the same value
            // back into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAutoRecharge, settingsIsAutoReplenishmentEnabled);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // buttonClearCache takes its visibility from nfcLocation and its click handler from
            // onClickClearCache.
            this.buttonClearCache.setVisibility(settingsNfcLocationVisibility);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            this.mboundView1.setVisibility(settingsIncludedLaundryVisibility);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            this.mboundView3.setVisibility(settingsShowAutoRechargeSectionVisibility);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, settingsGetReplenishmentMinimumValueAmount);
            // An empty minimum amount disables the switch, so it cannot be toggled until the model
            // supplies a non-empty value.
            this.switchAutoRecharge.setEnabled(settingsReplenishmentMinimumValueAmountNotEmpty);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, settingsGetReplenishmentValue);
        }
        if ((dirtyFlags & 0x2301L) != 0) {

            this.buttonConnectStudentAccount.setVisibility(settingsConnectStudentAccountVisibility);
            this.mboundView10.setVisibility(settingsConnectStudentAccountVisibility);
        }
        // When the model is null, every setValue returns null, so every view here gets a null
        // click listener.
        if ((dirtyFlags & 0x2001L) != 0) {

            this.buttonClearCache.setOnClickListener(settingsOnClickClearCacheAndroidViewViewOnClickListener);
            this.buttonConnectStudentAccount.setOnClickListener(settingsOnClickConnectStudentAccountAndroidViewViewOnClickListener);
            this.buttonLanguage.setOnClickListener(settingsOnClickPaymentMethodsAndroidViewViewOnClickListener);
            this.buttonMyTransactions.setOnClickListener(settingsOnClickMyTransactionsAndroidViewViewOnClickListener);
            this.buttonPromotions.setOnClickListener(settingsOnClickPromotionsAndroidViewViewOnClickListener);
            this.buttonRemoveLocation.setOnClickListener(settingsOnClickRemoveLocationAndroidViewViewOnClickListener);
            this.buttonSupport.setOnClickListener(settingsOnClickContactSupportAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(settingsOnClickMembershipGroupAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(settingsOnClickAutoRechargeAmountAndroidViewViewOnClickListener);
            this.switchAutoRecharge.setOnClickListener(settingsOnClickAutoRechargeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, settingsGetMembershipSubtitle);
        }
        // Only the 0x2000 bit installs the inverse listener, so it is attached once on the first
        // bind or after invalidateAll and not on every model swap.
        if ((dirtyFlags & 0x2000L) != 0) {

            // The OnCheckedChangeListener passed is null, so only the inverse binding listener
            // reacts to checked changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAutoRecharge, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchAutoRechargeandroidCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each listener class holds the model last passed to setValue and calls one handler method
         * on it.
         */
        private com.telrotro.app.viewModels.SettingsViewModel value;
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.SettingsViewModel value) {
            this.value = value;
            // Returns null for a null model so the view is left with no listener, and returns
            // itself otherwise so one line can both update the target and fetch the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is passed on with the clicked view to the model that was bound at the last
            // executeBindings pass.
            this.value.onClickClearCache(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.SettingsViewModel value;
        public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sent from buttonConnectStudentAccount, whose visibility follows the
            // atrium-or-hasAuxFunds rule.
            this.value.onClickConnectStudentAccount(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.SettingsViewModel value;
        public OnClickListenerImpl2 setValue(com.telrotro.app.viewModels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMembershipGroup(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.SettingsViewModel value;
        public OnClickListenerImpl3 setValue(com.telrotro.app.viewModels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the auto-recharge switch, so a tap reaches this handler as well as the
            // inverse listener that stores the checked state.
            this.value.onClickAutoRecharge(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.SettingsViewModel value;
        public OnClickListenerImpl4 setValue(com.telrotro.app.viewModels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView6, the frame that holds the amount shown from
            // getReplenishmentValue.
            this.value.onClickAutoRechargeAmount(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.SettingsViewModel value;
        public OnClickListenerImpl5 setValue(com.telrotro.app.viewModels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRemoveLocation(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.SettingsViewModel value;
        public OnClickListenerImpl6 setValue(com.telrotro.app.viewModels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickContactSupport(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.SettingsViewModel value;
        public OnClickListenerImpl7 setValue(com.telrotro.app.viewModels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPaymentMethods(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.SettingsViewModel value;
        public OnClickListenerImpl8 setValue(com.telrotro.app.viewModels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPromotions(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.SettingsViewModel value;
        public OnClickListenerImpl9 setValue(com.telrotro.app.viewModels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMyTransactions(arg0); 
        }
    }
}
