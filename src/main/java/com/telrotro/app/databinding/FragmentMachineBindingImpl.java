/*
 * Binds a MachineViewModel to the views of one layout: it finds the views once, observes the view
 * model, and copies its texts, visibilities, colors, images and click handlers onto those views.
 * setMachine and onChangeMachine only set bits in mDirtyFlags under the object lock and request a
 * rebind; executeBindings later takes a snapshot of those bits, clears them, and writes only the
 * views whose mask overlaps the snapshot. Bit 0 marks a whole-object change, bits 1 to 35 each
 * stand for one observed property id, and bit 36 is set only by invalidateAll. Every view update
 * checks bits 0 and 36, except the error banner callback, which checks bit 36 alone. Clicks go
 * through nine small listener classes that forward to the view model, plus one shared callback for
 * the error banner.
 */
package com.telrotro.app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.MachineViewModel;

/**
 * The named view fields such as currentStatus and executeButton live in the parent type and are
 * filled through the super call below. The Listener interface lets mCallback1 route its clicks
 * back into _internalCallbackOnClick.
 */
public class FragmentMachineBindingImpl extends FragmentMachineBinding implements com.telrotro.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so sIncludes stays null and mapBindings has no nested
     * bindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 41 to 54 of the bindings array so mapBindings can place those
        // views by id. The views in these slots are handed to the parent but never written in
        // executeBindings. Slots 0 to 40 hold the views that executeBindings updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R_2.id.dryer_time_slider_container, 41);
        sViewsWithIds.put(R_2.id.dryer_time_slider, 42);
        sViewsWithIds.put(R_2.id.machine_cycles, 43);
        sViewsWithIds.put(R_2.id.machine_temperatures, 44);
        sViewsWithIds.put(R_2.id.machine_advanced, 45);
        sViewsWithIds.put(R_2.id.machine_modifiers, 46);
        sViewsWithIds.put(R_2.id.sms_title, 47);
        sViewsWithIds.put(R_2.id.sms_body, 48);
        sViewsWithIds.put(R_2.id.alert_three_min_email, 49);
        sViewsWithIds.put(R_2.id.email_title, 50);
        sViewsWithIds.put(R_2.id.email_body, 51);
        sViewsWithIds.put(R_2.id.push_title, 52);
        sViewsWithIds.put(R_2.id.push_body, 53);
        sViewsWithIds.put(R_2.id.push_switch, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The mboundView fields, including mboundView0 above, are views that receive bound values or
     * listeners but are kept only in this class and not handed to the parent. Each is named after
     * its slot in the bindings array, so mboundView10 is bindings[10].
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageButton mboundView12;
    @NonNull
    private final android.widget.ImageButton mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * Shown and hidden together with machineSettings, using the same visibility value from
     * getShowMachinePrice.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private OnClickListenerImpl mMachineOnClickTakingTooLongAndroidxDatabindingViewDataBindingSafeUnboxMMachineGetTakingTooLong;
    /**
     * Listener holders start null and are created on the first pass that has a non-null machine.
     * Later passes reuse them and only swap the view model they forward to, so views are not given
     * new listener objects on every bind.
     */
    private OnClickListenerImpl1 mMachineOnClickSliderLeftAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox;
    private OnClickListenerImpl2 mMachineOnClickThreeMinAlertTextAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox;
    private OnClickListenerImpl3 mMachineOnClickThreeMinAlertEmailAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox;
    private OnClickListenerImpl4 mMachineOnClickWasherCycleChangeButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox;
    private OnClickListenerImpl5 mMachineOnClickSliderRightAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox;
    private OnClickListenerImpl6 mMachineOnClickPayContinueButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox;
    private OnClickListenerImpl7 mMachineOnUseRewardsSwitchedAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox;
    private OnClickListenerImpl8 mMachineOnClickDryerTopOffButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox;
    /**
     * Single shared click callback with source id 1. It is attached only to errorBanner and ends
     * in _internalCallbackOnClick, which reads mMachine at click time.
     */
    private android.view.View.OnClickListener mCallback1;

    public FragmentMachineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns a 55-slot array, indexes 0 to 54,
        // which the private constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentMachineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot. Slot 0 is the one that setMachine registers the
        // view model in and that onFieldChange answers for. The casts must match the view types in
        // the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.SeekBar) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[51]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.ImageView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[53]
            , (androidx.appcompat.widget.SwitchCompat) bindings[54]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Switch) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[1]
            );
        // Each view found through a layout tag has that tag reset to null once its reference is
        // stored, so the tag no longer carries binding data.
        this.currentStatus.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.dryerTimeLabel.setTag(null);
        this.dryerTopOffButton.setTag(null);
        this.emailSwitch.setTag(null);
        this.errorBanner.setTag(null);
        this.executeButton.setTag(null);
        this.indeterminateSpinner.setTag(null);
        this.machineImage.setTag(null);
        this.machinePriceSubtitle.setTag(null);
        this.machinePriceTitle.setTag(null);
        this.machineSettings.setTag(null);
        this.machineStatus.setTag(null);
        this.machineSubStatus.setTag(null);
        // Views kept only in this class are taken from the same bindings array by slot number and
        // have their tags cleared the same way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.notRespondingButton.setTag(null);
        this.processingButton.setTag(null);
        this.rewardsBanner.setTag(null);
        this.rewardsDetail.setTag(null);
        this.smsSwitch.setTag(null);
        this.useRewardsSubtitle.setTag(null);
        this.useRewardsSwitch.setTag(null);
        this.useRewardsTitle.setTag(null);
        this.washerCycleChangedButton.setTag(null);
        this.washerOrTimerBk.setTag(null);
        // Marks the root view as belonging to this binding, so the binding can later be found
        // again from the root.
        setRootTag(root);
        // listeners
        mCallback1 = new com.telrotro.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. If mMachine is still null when that pass runs, most
        // optional views are hidden. For example, currentStatus becomes GONE and washerOrTimerBk
        // stays VISIBLE, because showMachinePrice defaults to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 36 alone is enough to force a full refresh, because every update
                // check in executeBindings includes it. It is also the only bit that attaches the
                // errorBanner callback. The extra flag word is zeroed so hasPendingBindings
                // reflects only this request.
                mDirtyFlags = 0x1000000000L;
                mDirtyFlagsExtra = 0;
        }
        // requestRebind only defers the work; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports whether bits set by invalidateAll, setMachine or onChangeMachine have not yet been
     * consumed by executeBindings. Both words are read under the same lock the writers use, so a
     * half-written update is never seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter addressed by numeric variable id. Only id 80 is recognised and routed to
     * setMachine. Any other id returns false and leaves all state untouched, which lets a caller
     * detect that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (80 == variableId) {
            setMachine((com.telrotro.app.viewModels.MachineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMachine(@Nullable com.telrotro.app.viewModels.MachineViewModel Machine) {
        // Order matters. The registration is switched first, so property events from the previous
        // model stop reaching onFieldChange and events from the new one start. Only then is the
        // field replaced and bit 0 set.
        updateRegistration(0, Machine);
        this.mMachine = Machine;
        synchronized(this) {
            // Bit 0 appears in every property check, so the next pass re-reads every getter of the
            // new model and rebuilds all nine listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding object itself that variable 80 changed; the views are
        // not touched here.
        notifyPropertyChanged(80);
        // Several setMachine calls before the pass runs just accumulate bits, so the pass sees the
        // union of all of them.
        super.requestRebind();
    }

    /**
     * Dispatch for observed slots. Only slot 0 is in use; events for any other slot return false
     * and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMachine((com.telrotro.app.viewModels.MachineViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property-change id from the view model into exactly one dirty bit and returns true
     * so the base class schedules a rebind. Id 0 means the whole object changed and sets bit 0,
     * which re-reads every getter. Unknown ids reach the final return false and change nothing.
     */
    private boolean onChangeMachine(com.telrotro.app.viewModels.MachineViewModel Machine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // Example: an event with id 15 sets bit 0x2. The only check using that bit is
            // 0x1000000003, so the pass re-reads getBkImage and resets washerOrTimerBk's image,
            // and nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 130) {
            // Bit 0x4 drives the opposite visibilities of machineSettings and mboundView7 against
            // washerOrTimerBk, all through getShowMachinePrice.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 116) {
            // Bit 0x8 refreshes rewardsBanner's visibility and rewardsDetail's text together,
            // since both come from getRewardsDetail.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // Every later branch follows the same pattern with the next higher bit, up to
            // 0x800000000. Observing a new property needs a new bit here and the same bit in every
            // executeBindings check that reads it, both in the compute phase and in the apply
            // phase.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // Bit 0x1000000 covers both executeButton's visibility and mboundView28's text,
            // because both derive from getExecuteButton.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            // Bit 0x100000000 controls only indeterminateSpinner's visibility through isLoading.
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // The highest property bit, 0x800000000, sits directly below 0x1000000000, the bit
            // used by invalidateAll, so property bits never collide with the full-refresh bit.
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass in two phases. First it computes every value whose check overlaps the
     * snapshot; then it writes those values to views under the same masks. A value that was not
     * computed keeps its default, but it is also never applied, because the apply check matches
     * the compute check.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the fields under one lock means a change that arrives
        // while this pass runs sets bits in the fresh mDirtyFlags and is handled by a later pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlagsExtra = 0;
        }
        // mMachine is read once into a local, so every getter in this pass comes from the same
        // object even if setMachine runs meanwhile.
        MachineViewModel machine = mMachine;
        OnClickListenerImpl takingTooLongListener = null;
        OnClickListenerImpl1 sliderLeftListener = null;
        OnClickListenerImpl2 threeMinAlertTextListener = null;
        OnClickListenerImpl3 threeMinAlertEmailListener = null;
        OnClickListenerImpl4 washerCycleChangeListener = null;
        OnClickListenerImpl5 sliderRightListener = null;
        OnClickListenerImpl6 payContinueListener = null;
        OnClickListenerImpl7 useRewardsListener = null;
        OnClickListenerImpl8 dryerTopOffListener = null;
        String machinePriceCardSubtitle = null;
        // Integer defaults of 0 equal View.VISIBLE, so any visibility that a null machine does not
        // override resolves to visible unless the code below assigns otherwise.
        int notRespondingButtonVisibility = 0;
        Drawable executeButtonBackground = null;
        int rewardsOptionVisibility = 0;
        int dryerTopOffButtonVisibility = 0;
        String machineCurrentStatus = null;
        int currentStatusVisibility = 0;
        String machineMachineStatus = null;
        int machineStatusVisibility = 0;
        boolean emailSwitchEnabled = false;
        String machineDryerTime = null;
        boolean washerCycleChangeButtonEnabled = false;
        boolean smsSwitchEnabled = false;
        boolean emailSwitchChecked = false;
        int machineCenterImage = 0;
        String machinePrice = null;
        String machineExecuteButton = null;
        int executeButtonVisibility = 0;
        String machineErrorBannerTitleText = null;
        int errorBannerVisibility = 0;
        int machineStatusColor = 0;
        String machineRewardsDetail = null;
        int rewardsBannerVisibility = 0;
        String machineSetupMachine = null;
        int washerOrTimerBkVisibility = 0;
        int machineSettingsVisibility = 0;
        String machineTitleCredit = null;
        boolean smsSwitchChecked = false;
        String machinePriceCardTitle = null;
        int processingButtonVisibility = 0;
        int threeMinAlertSwitchVisibility = 0;
        String machineWasherCycleChangeTextMain = null;
        int washerCycleChangeButtonVisibility = 0;
        String machineSubtitleRewardsFirst = null;
        String machineMachineSubStatus = null;
        int machineSubStatusVisibility = 0;
        int spinnerVisibility = 0;
        String machineWasherCycleChangeTextSub = null;
        int threeMinTextAlertSwitchVisibility = 0;
        int machineBkImage = 0;
        int threeMinAppAlertSwitchVisibility = 0;
        String machineErrorBannerBodyText = null;
        String machineExecuteButtonSubText = null;
        int executeButtonSubTextVisibility = 0;

        // The outer check covers bits 0 to 36. If none of them is set there is nothing to compute,
        // and none of the apply checks below can match either.
        if ((dirtyFlags & 0x1fffffffffL) != 0) {

            // A getter is called only when its own bit, bit 0 or bit 36 is set and the machine is
            // present. Otherwise the local keeps its null, false or 0 default, and the view is
            // reset to that default.
            if ((dirtyFlags & 0x1000000201L) != 0 && machine != null) {
                machinePriceCardSubtitle = machine.getMachinePriceCardSubtitle();
            }
            if ((dirtyFlags & 0x1200000001L) != 0) {
                // safeUnbox turns a null Boolean, and the null passed for a missing machine, into
                // false. The not-responding button is therefore hidden unless getTakingTooLong
                // reports true.
                boolean takingTooLong = ViewDataBinding.safeUnbox(machine != null ? machine.getTakingTooLong() : null);
                // These constants are ORed into the local dirtyFlags copy only. mDirtyFlags is not
                // touched, so they cannot schedule another pass.
                dirtyFlags |= takingTooLong ? 4503599627370496L : 2251799813685248L;
                notRespondingButtonVisibility = takingTooLong ? View.VISIBLE : View.GONE;
            }
            // Listeners depend on which machine object is bound, not on any property, so they are
            // rebuilt only for bit 0 or bit 36. With a null machine the nine locals stay null, and
            // the apply phase removes every forwarded click listener.
            if ((dirtyFlags & 0x1000000001L) != 0 && machine != null) {
                if (mMachineOnClickTakingTooLongAndroidxDatabindingViewDataBindingSafeUnboxMMachineGetTakingTooLong == null) {
                    mMachineOnClickTakingTooLongAndroidxDatabindingViewDataBindingSafeUnboxMMachineGetTakingTooLong = new OnClickListenerImpl();
                }
                // setValue points the reused holder at the current machine and returns it. It
                // would return null only for a null model, which this branch already excludes.
                takingTooLongListener = mMachineOnClickTakingTooLongAndroidxDatabindingViewDataBindingSafeUnboxMMachineGetTakingTooLong.setValue(machine);
                if (mMachineOnClickSliderLeftAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox == null) {
                    mMachineOnClickSliderLeftAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox = new OnClickListenerImpl1();
                }
                sliderLeftListener = mMachineOnClickSliderLeftAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox.setValue(machine);
                if (mMachineOnClickThreeMinAlertTextAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox == null) {
                    mMachineOnClickThreeMinAlertTextAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox = new OnClickListenerImpl2();
                }
                threeMinAlertTextListener = mMachineOnClickThreeMinAlertTextAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox.setValue(machine);
                if (mMachineOnClickThreeMinAlertEmailAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox == null) {
                    mMachineOnClickThreeMinAlertEmailAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox = new OnClickListenerImpl3();
                }
                threeMinAlertEmailListener = mMachineOnClickThreeMinAlertEmailAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox.setValue(machine);
                if (mMachineOnClickWasherCycleChangeButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox == null) {
                    mMachineOnClickWasherCycleChangeButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox = new OnClickListenerImpl4();
                }
                washerCycleChangeListener = mMachineOnClickWasherCycleChangeButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox.setValue(machine);
                if (mMachineOnClickSliderRightAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox == null) {
                    mMachineOnClickSliderRightAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox = new OnClickListenerImpl5();
                }
                sliderRightListener = mMachineOnClickSliderRightAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox.setValue(machine);
                if (mMachineOnClickPayContinueButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox == null) {
                    mMachineOnClickPayContinueButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox = new OnClickListenerImpl6();
                }
                payContinueListener = mMachineOnClickPayContinueButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox.setValue(machine);
                if (mMachineOnUseRewardsSwitchedAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox == null) {
                    mMachineOnUseRewardsSwitchedAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox = new OnClickListenerImpl7();
                }
                useRewardsListener = mMachineOnUseRewardsSwitchedAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox.setValue(machine);
                if (mMachineOnClickDryerTopOffButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox == null) {
                    mMachineOnClickDryerTopOffButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox = new OnClickListenerImpl8();
                }
                dryerTopOffListener = mMachineOnClickDryerTopOffButtonAndroidViewViewAndroidxDatabindingViewDataBindingSafeUnbox.setValue(machine);
            }
            if ((dirtyFlags & 0x1000800001L) != 0) {
                boolean machineHasEnoughFunds = false;
                if (machine != null) {
                    machineHasEnoughFunds = machine.isHasEnoughFunds();
                }
                // Example: when isHasEnoughFunds is true, background_button is chosen; when false
                // or when the machine is null, background_button_disabled is chosen. The drawable
                // is loaded with the button's own context, so theme attributes resolve against
                // that view.
                dirtyFlags |= machineHasEnoughFunds ? 288230376151711744L : 144115188075855872L;
                executeButtonBackground = AppCompatResources.getDrawable(this.executeButton.getContext(),
                        machineHasEnoughFunds ? R_2.drawable.background_button : R_2.drawable.background_button_disabled);
            }
            if ((dirtyFlags & 0x1000100001L) != 0) {
                boolean machineShowRewardsOption = false;
                if (machine != null) {
                    machineShowRewardsOption = machine.isShowRewardsOption();
                }
                if (!machineShowRewardsOption) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                // Only isShowRewardsOption true shows the rewards row (mboundView23); false or a
                // null machine gives GONE.
                rewardsOptionVisibility = machineShowRewardsOption ? View.VISIBLE : View.GONE;
            }
            // Unlike its neighbours this value is computed on every pass that enters the block.
            // When its check is off it yields VISIBLE but is not applied. When the check is on, a
            // null machine or isShowDryerTopOffButton returning false gives GONE.
            dryerTopOffButtonVisibility = (dirtyFlags & 0x1020000001L) != 0 && (machine != null ? !machine.isShowDryerTopOffButton() : true) ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x1000000011L) != 0) {
                if (machine != null) {
                    machineCurrentStatus = machine.getCurrentStatus();
                }
                // TextUtils.isEmpty is true for both null and an empty string, so a missing status
                // and an empty status both hide currentStatus with GONE.
                boolean currentStatusEmpty = TextUtils.isEmpty(machineCurrentStatus);
                dirtyFlags |= currentStatusEmpty ? 4398046511104L : 2199023255552L;
                currentStatusVisibility = currentStatusEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1000000021L) != 0) {
                if (machine != null) {
                    machineMachineStatus = machine.getMachineStatus();
                }
                boolean machineStatusEmpty = TextUtils.isEmpty(machineMachineStatus);
                dirtyFlags |= machineStatusEmpty ? 274877906944L : 137438953472L;
                machineStatusVisibility = machineStatusEmpty ? View.GONE : View.VISIBLE;
            }
            // The condition groups as (check && machine != null) because && binds tighter than ?:.
            // Either a clear check or a null machine yields the default false, null or 0.
            emailSwitchEnabled = (dirtyFlags & 0x1000020001L) != 0 && machine != null ? machine.isEnabledThreeMinAlertEmail() : false;
            machineDryerTime = (dirtyFlags & 0x1000000801L) != 0 && machine != null ? machine.getDryerTime() : null;
            washerCycleChangeButtonEnabled = (dirtyFlags & 0x1004000001L) != 0 && machine != null ? machine.isEnabledWasherCycleChangeButton() : false;
            smsSwitchEnabled = (dirtyFlags & 0x1000008001L) != 0 && machine != null ? machine.isEnabledThreeMinAlertText() : false;
            emailSwitchChecked = (dirtyFlags & 0x1000010001L) != 0 && machine != null ? machine.isCheckedThreeMinAlertEmail() : false;
            machineCenterImage = (dirtyFlags & 0x1000080001L) != 0 && machine != null ? machine.getCenterImage() : 0;
            machinePrice = (dirtyFlags & 0x1000000401L) != 0 && machine != null ? machine.getMachinePrice() : null;
            if ((dirtyFlags & 0x1001000001L) != 0) {
                if (machine != null) {
                    machineExecuteButton = machine.getExecuteButton();
                }
                // An empty execute-button label removes executeButton from the layout. The same
                // label is written into mboundView28 in the apply phase.
                executeButtonVisibility = TextUtils.isEmpty(machineExecuteButton) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1040000001L) != 0) {
                if (machine != null) {
                    machineErrorBannerTitleText = machine.getErrorBannerTitleText();
                }
                // The error banner is shown only while its title text is non-empty. The body text
                // is read separately under bit 0x80000000, so it can change without toggling
                // visibility.
                errorBannerVisibility = TextUtils.isEmpty(machineErrorBannerTitleText) ? View.GONE : View.VISIBLE;
            }
            machineStatusColor = (dirtyFlags & 0x1000000041L) != 0 && machine != null ? machine.getMachineStatusColor() : 0;
            if ((dirtyFlags & 0x1000000009L) != 0) {
                if (machine != null) {
                    machineRewardsDetail = machine.getRewardsDetail();
                }
                boolean rewardsDetailEmpty = TextUtils.isEmpty(machineRewardsDetail);
                dirtyFlags |= rewardsDetailEmpty ? 70368744177664L : 35184372088832L;
                rewardsBannerVisibility = rewardsDetailEmpty ? View.GONE : View.VISIBLE;
            }
            machineSetupMachine = (dirtyFlags & 0x1800000001L) != 0 && machine != null ? machine.getSetupMachine() : null;
            if ((dirtyFlags & 0x1000000005L) != 0) {
                boolean machineShowMachinePrice = false;
                if (machine != null) {
                    machineShowMachinePrice = machine.getShowMachinePrice();
                }
                dirtyFlags |= machineShowMachinePrice ? 1125899906842624L : 562949953421312L;
                // One flag drives two opposite states. Example: getShowMachinePrice true makes
                // machineSettings and mboundView7 VISIBLE and washerOrTimerBk GONE; false gives
                // the reverse.
                washerOrTimerBkVisibility = machineShowMachinePrice ? View.GONE : View.VISIBLE;
                machineSettingsVisibility = machineShowMachinePrice ? View.VISIBLE : View.GONE;
            }
            machineTitleCredit = (dirtyFlags & 0x1000200001L) != 0 && machine != null ? machine.getTitleCredit() : null;
            smsSwitchChecked = (dirtyFlags & 0x1000004001L) != 0 && machine != null ? machine.isCheckedThreeMinAlertText() : false;
            machinePriceCardTitle = (dirtyFlags & 0x1000000101L) != 0 && machine != null ? machine.getMachinePriceCardTitle() : null;
            if ((dirtyFlags & 0x1400000001L) != 0) {
                boolean processing = ViewDataBinding.safeUnbox(machine != null ? machine.getProcessing() : null);
                dirtyFlags |= processing ? 1152921504606846976L : 576460752303423488L;
                processingButtonVisibility = processing ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1000001001L) != 0) {
                boolean machineShowThreeMinAlertSwitch = false;
                if (machine != null) {
                    machineShowThreeMinAlertSwitch = machine.isShowThreeMinAlertSwitch();
                }
                dirtyFlags |= machineShowThreeMinAlertSwitch ? 17592186044416L : 8796093022208L;
                threeMinAlertSwitchVisibility = machineShowThreeMinAlertSwitch ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1008000001L) != 0) {
                if (machine != null) {
                    machineWasherCycleChangeTextMain = machine.getWasherCycleChangeTextMain();
                }
                boolean washerCycleChangeTextMainEmpty = TextUtils.isEmpty(machineWasherCycleChangeTextMain);
                dirtyFlags |= washerCycleChangeTextMainEmpty ? 72057594037927936L : 36028797018963968L;
                washerCycleChangeButtonVisibility = washerCycleChangeTextMainEmpty ? View.GONE : View.VISIBLE;
            }
            machineSubtitleRewardsFirst = (dirtyFlags & 0x1000400001L) != 0 && machine != null ? machine.getSubtitleRewardsFirst() : null;
            if ((dirtyFlags & 0x1000000081L) != 0) {
                if (machine != null) {
                    machineMachineSubStatus = machine.getMachineSubStatus();
                }
                boolean machineSubStatusEmpty = TextUtils.isEmpty(machineMachineSubStatus);
                dirtyFlags |= machineSubStatusEmpty ? 281474976710656L : 140737488355328L;
                // An empty sub-status uses INVISIBLE, not GONE, so the view keeps its space and
                // the views around it do not move when the text comes and goes.
                machineSubStatusVisibility = machineSubStatusEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1100000001L) != 0) {
                boolean machineIsLoading = false;
                if (machine != null) {
                    machineIsLoading = machine.isLoading();
                }
                dirtyFlags |= machineIsLoading ? 18014398509481984L : 9007199254740992L;
                // The spinner also uses INVISIBLE when not loading, so its space stays reserved.
                spinnerVisibility = machineIsLoading ? View.VISIBLE : View.INVISIBLE;
            }
            machineWasherCycleChangeTextSub = (dirtyFlags & 0x1010000001L) != 0 && machine != null ? machine.getWasherCycleChangeTextSub() : null;
            if ((dirtyFlags & 0x1000002001L) != 0) {
                boolean machineShowThreeMinTextAlertSwitch = false;
                if (machine != null) {
                    machineShowThreeMinTextAlertSwitch = machine.isShowThreeMinTextAlertSwitch();
                }
                dirtyFlags |= machineShowThreeMinTextAlertSwitch ? 1099511627776L : 549755813888L;
                threeMinTextAlertSwitchVisibility = machineShowThreeMinTextAlertSwitch ? View.VISIBLE : View.GONE;
            }
            machineBkImage = (dirtyFlags & 0x1000000003L) != 0 && machine != null ? machine.getBkImage() : 0;
            if ((dirtyFlags & 0x1000040001L) != 0) {
                boolean machineShowThreeMinAppAlertSwitch = false;
                if (machine != null) {
                    machineShowThreeMinAppAlertSwitch = machine.isShowThreeMinAppAlertSwitch();
                }
                dirtyFlags |= machineShowThreeMinAppAlertSwitch ? 4611686018427387904L : 2305843009213693952L;
                threeMinAppAlertSwitchVisibility = machineShowThreeMinAppAlertSwitch ? View.VISIBLE : View.GONE;
            }
            machineErrorBannerBodyText = (dirtyFlags & 0x1080000001L) != 0 && machine != null ? machine.getErrorBannerBodyText() : null;
            if ((dirtyFlags & 0x1002000001L) != 0) {
                if (machine != null) {
                    machineExecuteButtonSubText = machine.getExecuteButtonSubText();
                }
                // Only the empty case is assigned here. A non-empty subtext leaves the value at 0,
                // which is View.VISIBLE.
                if (TextUtils.isEmpty(machineExecuteButtonSubText)) {
                    executeButtonSubTextVisibility = View.GONE;
                }
            }
        }

        // Apply phase. Each check repeats the mask used when its value was computed, so a view is
        // written only with a value produced in this same pass.
        if ((dirtyFlags & 0x1000000011L) != 0) {
            TextViewBindingAdapter.setText(this.currentStatus, machineCurrentStatus);
            this.currentStatus.setVisibility(currentStatusVisibility);
        }
        if ((dirtyFlags & 0x1000000801L) != 0) {
            TextViewBindingAdapter.setText(this.dryerTimeLabel, machineDryerTime);
        }
        // Re-attaches all nine forwarding listeners for the current machine, or clears them with
        // null when the machine is null.
        if ((dirtyFlags & 0x1000000001L) != 0) {
            this.dryerTopOffButton.setOnClickListener(dryerTopOffListener);
            this.emailSwitch.setOnClickListener(threeMinAlertEmailListener);
            this.executeButton.setOnClickListener(payContinueListener);
            this.mboundView12.setOnClickListener(sliderLeftListener);
            this.mboundView13.setOnClickListener(sliderRightListener);
            this.notRespondingButton.setOnClickListener(takingTooLongListener);
            this.smsSwitch.setOnClickListener(threeMinAlertTextListener);
            this.useRewardsSwitch.setOnClickListener(useRewardsListener);
            this.washerCycleChangedButton.setOnClickListener(washerCycleChangeListener);
        }
        if ((dirtyFlags & 0x1020000001L) != 0) {
            this.dryerTopOffButton.setVisibility(dryerTopOffButtonVisibility);
        }
        if ((dirtyFlags & 0x1000010001L) != 0) {
            // The checked state is pushed from the model after every relevant change, so after a
            // click the switch ends up showing what isCheckedThreeMinAlertEmail reports, not only
            // what the user toggled.
            CompoundButtonBindingAdapter.setChecked(this.emailSwitch, emailSwitchChecked);
        }
        if ((dirtyFlags & 0x1000020001L) != 0) {
            this.emailSwitch.setEnabled(emailSwitchEnabled);
        }
        if ((dirtyFlags & 0x1040000001L) != 0) {
            this.errorBanner.setVisibility(errorBannerVisibility);
            TextViewBindingAdapter.setText(this.mboundView35, machineErrorBannerTitleText);
        }
        // Only bit 36 enables this, so the errorBanner callback is attached on invalidateAll
        // passes and kept across machine changes. It needs no rebinding because it reads mMachine
        // at click time.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            this.errorBanner.setOnClickListener(mCallback1);
        }
        // Applies the drawable chosen from isHasEnoughFunds.
        if ((dirtyFlags & 0x1000800001L) != 0) {
            ViewBindingAdapter.setBackground(this.executeButton, executeButtonBackground);
        }
        if ((dirtyFlags & 0x1001000001L) != 0) {
            this.executeButton.setVisibility(executeButtonVisibility);
            TextViewBindingAdapter.setText(this.mboundView28, machineExecuteButton);
        }
        if ((dirtyFlags & 0x1100000001L) != 0) {
            this.indeterminateSpinner.setVisibility(spinnerVisibility);
        }
        if ((dirtyFlags & 0x1000080001L) != 0) {
            this.machineImage.setImageResource(machineCenterImage);
        }
        if ((dirtyFlags & 0x1000000201L) != 0) {
            TextViewBindingAdapter.setText(this.machinePriceSubtitle, machinePriceCardSubtitle);
        }
        if ((dirtyFlags & 0x1000000101L) != 0) {
            TextViewBindingAdapter.setText(this.machinePriceTitle, machinePriceCardTitle);
        }
        // machineSettings and mboundView7 share one visibility value, so they always appear and
        // disappear together, opposite to washerOrTimerBk.
        if ((dirtyFlags & 0x1000000005L) != 0) {
            this.machineSettings.setVisibility(machineSettingsVisibility);
            this.mboundView7.setVisibility(machineSettingsVisibility);
            this.washerOrTimerBk.setVisibility(washerOrTimerBkVisibility);
        }
        if ((dirtyFlags & 0x1000000021L) != 0) {
            TextViewBindingAdapter.setText(this.machineStatus, machineMachineStatus);
            this.machineStatus.setVisibility(machineStatusVisibility);
        }
        if ((dirtyFlags & 0x1000000041L) != 0) {
            // The text color is refreshed separately from the status text, under bit 0x40, so a
            // color-only change does not rewrite the text.
            this.machineStatus.setTextColor(machineStatusColor);
        }
        if ((dirtyFlags & 0x1000000081L) != 0) {
            TextViewBindingAdapter.setText(this.machineSubStatus, machineMachineSubStatus);
            this.machineSubStatus.setVisibility(machineSubStatusVisibility);
        }
        if ((dirtyFlags & 0x1000000401L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, machinePrice);
        }
        if ((dirtyFlags & 0x1000001001L) != 0) {
            this.mboundView17.setVisibility(threeMinAlertSwitchVisibility);
        }
        if ((dirtyFlags & 0x1000002001L) != 0) {
            this.mboundView18.setVisibility(threeMinTextAlertSwitchVisibility);
        }
        if ((dirtyFlags & 0x1000040001L) != 0) {
            this.mboundView21.setVisibility(threeMinAppAlertSwitchVisibility);
        }
        if ((dirtyFlags & 0x1000100001L) != 0) {
            this.mboundView23.setVisibility(rewardsOptionVisibility);
        }
        if ((dirtyFlags & 0x1002000001L) != 0) {
            // mboundView29 takes both its text and its visibility from getExecuteButtonSubText.
            TextViewBindingAdapter.setText(this.mboundView29, machineExecuteButtonSubText);
            this.mboundView29.setVisibility(executeButtonSubTextVisibility);
        }
        if ((dirtyFlags & 0x1008000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView31, machineWasherCycleChangeTextMain);
            // washerCycleChangedButton is hidden when its main text is empty. Its enabled state is
            // set separately under bit 0x4000000.
            this.washerCycleChangedButton.setVisibility(washerCycleChangeButtonVisibility);
        }
        if ((dirtyFlags & 0x1010000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView32, machineWasherCycleChangeTextSub);
        }
        if ((dirtyFlags & 0x1080000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, machineErrorBannerBodyText);
        }
        if ((dirtyFlags & 0x1800000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView40, machineSetupMachine);
        }
        if ((dirtyFlags & 0x1200000001L) != 0) {
            this.notRespondingButton.setVisibility(notRespondingButtonVisibility);
        }
        if ((dirtyFlags & 0x1400000001L) != 0) {
            this.processingButton.setVisibility(processingButtonVisibility);
        }
        if ((dirtyFlags & 0x1000000009L) != 0) {
            this.rewardsBanner.setVisibility(rewardsBannerVisibility);
            TextViewBindingAdapter.setText(this.rewardsDetail, machineRewardsDetail);
        }
        if ((dirtyFlags & 0x1000004001L) != 0) {
            // Like emailSwitch, smsSwitch gets its checked state from the model under bit 0x4000
            // and its enabled state under bit 0x8000, independently.
            CompoundButtonBindingAdapter.setChecked(this.smsSwitch, smsSwitchChecked);
        }
        if ((dirtyFlags & 0x1000008001L) != 0) {
            this.smsSwitch.setEnabled(smsSwitchEnabled);
        }
        if ((dirtyFlags & 0x1000400001L) != 0) {
            TextViewBindingAdapter.setText(this.useRewardsSubtitle, machineSubtitleRewardsFirst);
        }
        if ((dirtyFlags & 0x1000200001L) != 0) {
            TextViewBindingAdapter.setText(this.useRewardsTitle, machineTitleCredit);
        }
        if ((dirtyFlags & 0x1004000001L) != 0) {
            this.washerCycleChangedButton.setEnabled(washerCycleChangeButtonEnabled);
        }
        if ((dirtyFlags & 0x1000000003L) != 0) {
            // The background image resource comes from getBkImage. Bit 0x2 lets a change to that
            // one property refresh only this view.
            this.washerOrTimerBk.setImageResource(machineBkImage);
        }
    }
    /**
     * Handler behind mCallback1. sourceId is not checked because 1 is the only id created. A click
     * while no machine is bound does nothing; otherwise it calls
     * toggleMachineUnavailableBanner(false) on the bound model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.telrotro.app.viewModels.MachineViewModel machine = mMachine;
        // localize variables for thread safety
        // machine != null
        boolean machineJavaLangObjectNull = false;
        // machine
        com.telrotro.app.viewModels.MachineViewModel machine2 = null;

        // The null test runs on the local copy, so a concurrent setMachine(null) cannot clear the
        // reference between the test and the call.
        machineJavaLangObjectNull = (machine) != (null);
        if (machineJavaLangObjectNull) {



            machine2 = machine;
            machine2.toggleMachineUnavailableBanner(false);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced on each pass that has a non-null
         * machine and bit 0 or bit 36 set.
         */
        private com.telrotro.app.viewModels.MachineViewModel value;
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.MachineViewModel value) {
            this.value = value;
            // Returns this only for a non-null model, so the holder is handed out for attachment
            // only while it has a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
 {
            // Forwards the clicked view to onClickTakingTooLong on the model set by the latest
            // setValue. This holder is attached to notRespondingButton.
            value.onClickTakingTooLong(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.MachineViewModel value;
        public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.MachineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
 {
            // Same holder pattern, forwarding to onClickSliderLeft; this holder is attached to
            // mboundView12.
            value.onClickSliderLeft(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.MachineViewModel value;
        public OnClickListenerImpl2 setValue(com.telrotro.app.viewModels.MachineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
 {
            // Same holder pattern, forwarding to onClickThreeMinAlertText; this holder is attached
            // to smsSwitch.
            value.onClickThreeMinAlertText(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.MachineViewModel value;
        public OnClickListenerImpl3 setValue(com.telrotro.app.viewModels.MachineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
 {
            // Same holder pattern, forwarding to onClickThreeMinAlertEmail; this holder is
            // attached to emailSwitch.
            value.onClickThreeMinAlertEmail(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.MachineViewModel value;
        public OnClickListenerImpl4 setValue(com.telrotro.app.viewModels.MachineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
 {
            // Same holder pattern, forwarding to onClickWasherCycleChangeButton; this holder is
            // attached to washerCycleChangedButton.
            value.onClickWasherCycleChangeButton(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.MachineViewModel value;
        public OnClickListenerImpl5 setValue(com.telrotro.app.viewModels.MachineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
 {
            // Same holder pattern, forwarding to onClickSliderRight; this holder is attached to
            // mboundView13.
            value.onClickSliderRight(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.MachineViewModel value;
        public OnClickListenerImpl6 setValue(com.telrotro.app.viewModels.MachineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
 {
            // Same holder pattern, forwarding to onClickPayContinueButton; this holder is attached
            // to executeButton.
            value.onClickPayContinueButton(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.MachineViewModel value;
        public OnClickListenerImpl7 setValue(com.telrotro.app.viewModels.MachineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
 {
            // Same holder pattern, forwarding to onUseRewardsSwitched; this holder is attached to
            // useRewardsSwitch.
            value.onUseRewardsSwitched(arg0);
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.MachineViewModel value;
        public OnClickListenerImpl8 setValue(com.telrotro.app.viewModels.MachineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
 {
            // Same holder pattern, forwarding to onClickDryerTopOffButton; this holder is attached
            // to dryerTopOffButton.
            value.onClickDryerTopOffButton(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both flag words start with every bit set, but the invalidateAll call at the end of the
     * constructor replaces them with bit 36 and zero. They are read and written only under the
     * object lock.
     */
    private  long mDirtyFlagsExtra = 0xffffffffffffffffL;
}
