/*
 * Keeps the views of one machine screen layout in step with a single MachineViewModelWS.
 * setMachine, reached directly or through setVariable, stores the model, registers for its
 * property changes and marks it dirty. Each change that onFieldChange and onChangeMachine receive
 * sets one bit in mDirtyFlags. executeBindings later takes and clears those bits under the object
 * lock, rereads only the getters whose bits are set, and pushes text, visibility, checked,
 * enabled, image, color, background and click-listener values onto the views. Nine small listener
 * classes forward view clicks to view-model methods, while the error banner's click comes back
 * through _internalCallbackOnClick.
 */
package com.telrotro.app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R_2;
import com.telrotro.app.generated.callback.OnClickListener;
import com.telrotro.app.viewModels.MachineViewModelWS;

/**
 * The binding is itself the OnClickListener.Listener handed to mCallback2, so the error banner's
 * clicks end in this class's _internalCallbackOnClick rather than in a per-model listener object.
 */
public class FragmentMachineWsBindingImpl extends FragmentMachineWsBinding implements OnClickListener.Listener {

    /**
     * Null because the layout's binding pulls in no included layouts; it is passed unchanged to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout view id to the slot that view takes in the bindings array, for views that are
     * found by id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 41 to 54 are filled from these ids, so they sit after the tag-indexed slots 0 to
        // 40 in the same 55-slot array that the public constructor asks mapBindings to build.
        sViewsWithIds = new SparseIntArray();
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
    private final ConstraintLayout mboundView0;
    /**
     * Shows the machinePrice text and nothing else; it changes only when bit 10, bit 0 or bit 36
     * is set.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Left slider arrow; its only binding is the listener that forwards to onClickSliderLeft.
     */
    @NonNull
    private final ImageButton mboundView12;
    /**
     * Right slider arrow; its only binding is the listener that forwards to onClickSliderRight.
     */
    @NonNull
    private final ImageButton mboundView13;
    /**
     * Container shown or hidden by showThreeMinAlertSwitch, with GONE when the flag is false.
     */
    @NonNull
    private final LinearLayout mboundView17;
    /**
     * Row shown or hidden by showThreeMinTextAlertSwitch, with GONE when the flag is false.
     */
    @NonNull
    private final RelativeLayout mboundView18;
    /**
     * Row shown or hidden by showThreeMinAppAlertSwitch, with GONE when the flag is false.
     */
    @NonNull
    private final RelativeLayout mboundView21;
    /**
     * Row shown or hidden by showRewardsOption, with GONE when the flag is false.
     */
    @NonNull
    private final RelativeLayout mboundView23;
    /**
     * Carries the executeButton label text, while the visibility derived from that same text is
     * applied to executeButton itself.
     */
    @NonNull
    private final TextView mboundView28;
    /**
     * Carries executeButtonSubText and is hidden with GONE whenever that text is null or empty.
     */
    @NonNull
    private final TextView mboundView29;
    /**
     * Carries washerCycleChangeTextMain; when that text is empty, washerCycleChangedButton is
     * hidden rather than this view.
     */
    @NonNull
    private final TextView mboundView31;
    /**
     * Carries washerCycleChangeTextSub, with no visibility rule of its own.
     */
    @NonNull
    private final TextView mboundView32;
    /**
     * Error banner title text; the banner's visibility also comes from whether this title is
     * empty.
     */
    @NonNull
    private final TextView mboundView35;
    /**
     * Error banner body text; an empty body alone does not hide the banner.
     */
    @NonNull
    private final TextView mboundView36;
    /**
     * Shows the setupMachine text.
     */
    @NonNull
    private final TextView mboundView40;
    /**
     * Shown and hidden together with machineSettings by showMachinePrice, always the opposite of
     * washerOrTimerBk.
     */
    @NonNull
    private final LinearLayout mboundView7;
    /**
     * Built once in the constructor and attached to errorBanner only on a full invalidation,
     * because it does not capture a model: the handler reads mMachine at click time.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // listeners
    private OnClickListenerImpl mMachineOnClickTakingTooLongAndroidViewViewOnClickListener;
    /**
     * Each of the nine listener fields starts null, is created the first time a non-null machine
     * is bound, and is then reused, with setValue swapping in the current model on every rebind.
     */
    private OnClickListenerImpl1 mMachineOnClickSliderLeftAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMachineOnClickThreeMinAlertTextAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMachineOnClickThreeMinAlertEmailAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mMachineOnClickWasherCycleChangeButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mMachineOnClickSliderRightAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mMachineOnClickPayContinueButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mMachineOnUseRewardsSwitchedAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mMachineOnClickDryerTopOffButtonAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Second word of dirty bits; hasPendingBindings reads it together with mDirtyFlags, and both
     * invalidateAll and executeBindings zero it.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks the inflated root and fills a 55-slot array (indexes 0 to 54). Tagged
     * views land at their tag index and the views listed in sViewsWithIds land at slots 41 to 54.
     */
    public FragmentMachineWsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the base class the views it exposes as public fields, each cast from a fixed slot. The
     * 1 is the number of observed local fields, matching the single registration slot 0 that
     * setMachine uses. A slot whose view type no longer matches the layout fails here with a
     * ClassCastException.
     */
    private FragmentMachineWsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[49]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[11]
            , (SeekBar) bindings[42]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[51]
            , (SwitchCompat) bindings[20]
            , (TextView) bindings[50]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[27]
            , (ImageView) bindings[37]
            , (RecyclerView) bindings[45]
            , (RecyclerView) bindings[43]
            , (ImageView) bindings[22]
            , (RecyclerView) bindings[46]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[44]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[39]
            , (TextView) bindings[53]
            , (SwitchCompat) bindings[54]
            , (TextView) bindings[52]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[48]
            , (SwitchCompat) bindings[19]
            , (TextView) bindings[47]
            , (TextView) bindings[25]
            , (Switch) bindings[26]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[30]
            , (ImageView) bindings[1]
            );
        // Clears the binding tag on each bound view once it has been located, first for the views
        // held in base-class fields and then for the private mboundView fields as they are
        // assigned.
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
        // Views that are bound but have no public field are kept privately under their slot
        // number; mboundView0 is the layout root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ImageButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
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
        // Associates the root view with this binding so the binding can be found again from its
        // root.
        setRootTag(root);
        // Source id 1 identifies the error banner click; the handler below runs the same action
        // whatever id it receives.
        this.mCallback2 = new OnClickListener(this, 1);
        // Runs last so every view field is assigned before the first full binding pass is
        // scheduled.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding by setting only bit 36 instead of many bits. That bit is part
     * of every read mask and every apply mask in executeBindings, so the next pass rereads and
     * rewrites all values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags; bits pending from earlier changes are not
            // needed because bit 36 already covers them.
            mDirtyFlags = 0x1000000000L;
            mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * True while any bit in either flag word is set, which means executeBindings has work left,
     * for example right after construction or after any observed property change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by variable id; only the machine variable (id 80) is accepted, and
     * any other id returns false and leaves the bound model unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 80 is the id of the machine variable
        if (80 == variableId) {
            // The cast fails with ClassCastException if a caller passes id 80 with an object that
            // is not a MachineViewModelWS.
            setMachine((MachineViewModelWS) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound model. Passing null clears it, after which executeBindings blanks texts,
     * sets boolean-driven visibilities to their false branch and removes the nine model click
     * listeners.
     */
    @Override
    public void setMachine(@Nullable MachineViewModelWS Machine) {
        // Moves the property-change registration held under local field 0 to the new model before
        // it is stored, so its later changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Machine);
        this.mMachine = Machine;
        synchronized(this) {
            // Bit 0 is part of every mask, so replacing the model forces every getter to be reread
            // on the next pass, much like bit 36 does.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 80 changed; this is separate from the view
        // rebinding requested next.
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot; 0 is the only slot in use, so every other id is
     * ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMachine((MachineViewModelWS) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the view model to its dirty flag bit
    private boolean onChangeMachine(MachineViewModelWS Machine, int fieldId) {
        // A change with field id 0 means all properties changed, so it sets the same bit 0 as
        // replacing the model and every value is reread.
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports the change as relevant so that a rebind is requested; the
            // branches below return true the same way.
            return true;
        }
        else if (fieldId == 15) {
            // bkImage
            synchronized(this) {
                    // Each known property id maps to its own bit, here bit 1 for bkImage, which
                    // only the washerOrTimerBk image read and write test (mask 0x1000000003 = bit
                    // 36, bit 1 and bit 0).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 130) {
            // showMachinePrice
            synchronized(this) {
                    // Bit 2 controls three views at once: machineSettings and mboundView7 follow
                    // showMachinePrice, and washerOrTimerBk takes the opposite visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 116) {
            // rewardsDetail
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // currentStatus
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 85) {
            // machineStatus
            synchronized(this) {
                    // Bit 5 drives both the machineStatus text and its visibility; the status
                    // color is tracked separately by bit 6 below, so a color-only change leaves
                    // the text untouched.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 86) {
            // machineStatusColor
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 87) {
            // machineSubStatus
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 84) {
            // machinePriceCardTitle
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 83) {
            // machinePriceCardSubtitle
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // machinePrice
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // dryerTime
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 141) {
            // showThreeMinAlertSwitch
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 143) {
            // showThreeMinTextAlertSwitch
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // checkedThreeMinAlertText
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // enabledThreeMinAlertText
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // checkedThreeMinAlertEmail
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // enabledThreeMinAlertEmail
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 142) {
            // showThreeMinAppAlertSwitch
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // centerImage
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 137) {
            // showRewardsOption
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 150) {
            // titleCredit
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 146) {
            // subtitleRewardsFirst
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // hasEnoughFunds
            synchronized(this) {
                    // Bit 23 only swaps the executeButton background drawable; it does not change
                    // the button's visibility or text.
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // executeButton
            synchronized(this) {
                    // Bit 24 updates the label in mboundView28 and also executeButton's
                    // visibility, which is GONE when that label is empty.
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // executeButtonSubText
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // enabledWasherCycleChangeButton
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 157) {
            // washerCycleChangeTextMain
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            // washerCycleChangeTextSub
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 125) {
            // showDryerTopOffButton
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // errorBannerTitleText
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // errorBannerBodyText
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            // loading
            synchronized(this) {
                    // Bit 32 toggles indeterminateSpinner between VISIBLE and INVISIBLE.
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 148) {
            // takingTooLong
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 102) {
            // processing
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // setupMachine
            synchronized(this) {
                    // Bit 35 is the highest property bit; bit 36 above it is set only by
                    // invalidateAll.
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        // Property ids with no bit here, such as ones no view depends on, return false and trigger
        // no rebind.
        return false;
    }

    /**
     * Applies pending changes in two phases. First, for each property whose mask hits the dirty
     * bits, it reads the getter and derives any visibility or drawable. Then it writes only those
     * views whose mask hits. For example, a machineStatus change alone sets 0x20: 0x1000000021
     * matches, so the text and visibility are rewritten, while 0x1000000041 does not, so the text
     * color is left alone.
     */
    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears both words under the lock. A change reported while the pass
        // is running sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The model is read once so that every getter in this pass comes from the same object,
        // even if setMachine replaces mMachine meanwhile; that replacement sets bit 0 and leads to
        // its own pass.
        MachineViewModelWS machine = mMachine;
        // Defaults used when the model is null or a property's bit is clear: null strings, false
        // booleans and 0 ints, where 0 is also View.VISIBLE. Each value is written to its view
        // only under the same mask that computed it, so an uncomputed default never reaches a
        // view.
        String machineGetMachinePriceCardSubtitle = null;
        int machineTakingTooLongViewVISIBLEViewGONE = 0;
        OnClickListenerImpl machineMachineOnClickTakingTooLongAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 machineMachineOnClickSliderLeftAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 machineMachineOnClickThreeMinAlertTextAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 machineMachineOnClickThreeMinAlertEmailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 machineMachineOnClickWasherCycleChangeButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 machineMachineOnClickSliderRightAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 machineMachineOnClickPayContinueButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 machineMachineOnUseRewardsSwitchedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 machineMachineOnClickDryerTopOffButtonAndroidViewViewOnClickListener = null;
        Drawable executeButtonBackgroundHasEnoughFunds = null;
        int machineShowRewardsOptionViewVISIBLEViewGONE = 0;
        int machineShowDryerTopOffButtonViewVISIBLEViewGONE = 0;
        String machineGetCurrentStatus = null;
        int machineGetCurrentStatusViewGONEViewVISIBLE = 0;
        String machineGetMachineStatus = null;
        int machineGetMachineStatusViewGONEViewVISIBLE = 0;
        boolean machineIsEnabledThreeMinAlertEmail = false;
        String machineGetDryerTime = null;
        boolean machineIsEnabledWasherCycleChangeButton = false;
        boolean machineIsEnabledThreeMinAlertText = false;
        boolean machineIsCheckedThreeMinAlertEmail = false;
        int machineGetCenterImage = 0;
        String machineGetMachinePrice = null;
        String machineGetExecuteButton = null;
        int machineGetExecuteButtonViewGONEViewVISIBLE = 0;
        String machineGetErrorBannerTitleText = null;
        int machineErrorBannerTitleTextViewGONEViewVISIBLE = 0;
        int machineGetMachineStatusColor = 0;
        String machineGetRewardsDetail = null;
        int machineGetRewardsDetailViewGONEViewVISIBLE = 0;
        String machineGetSetupMachine = null;
        int machineShowMachinePriceViewGONEViewVISIBLE = 0;
        int machineShowMachinePriceViewVISIBLEViewGONE = 0;
        String machineGetTitleCredit = null;
        boolean machineIsCheckedThreeMinAlertText = false;
        String machineGetMachinePriceCardTitle = null;
        int machineProcessingViewVISIBLEViewGONE = 0;
        int machineIsShowThreeMinAlertSwitchViewVISIBLEViewGONE = 0;
        String machineGetWasherCycleChangeTextMain = null;
        int machineGetWasherCycleChangeTextMainViewGONEViewVISIBLE = 0;
        String machineGetSubtitleRewardsFirst = null;
        String machineGetMachineSubStatus = null;
        int machineGetMachineSubStatusViewINVISIBLEViewVISIBLE = 0;
        int machineLoadingViewVISIBLEViewINVISIBLE = 0;
        String machineGetWasherCycleChangeTextSub = null;
        int machineIsShowThreeMinTextAlertSwitchViewVISIBLEViewGONE = 0;
        int machineGetBkImage = 0;
        int machineIsShowThreeMinAppAlertSwitchViewVISIBLEViewGONE = 0;
        String machineGetErrorBannerBodyText = null;
        String machineGetExecuteButtonSubText = null;
        int machineGetExecuteButtonSubTextViewGONEViewVISIBLE = 0;

        // 0x1fffffffff covers bits 0 through 36, every bit this class sets in mDirtyFlags, so with
        // no bit set all reads are skipped.
        if ((dirtyFlags & 0x1fffffffffL) != 0) {


            // Each read mask combines bit 36 (full invalidation), bit 0 (model replaced or all
            // properties changed) and the property's own bit; here 0x1000000201 is bit 36, bit 9
            // for machinePriceCardSubtitle, and bit 0.
            if (((dirtyFlags & 0x1000000201L) != 0)) {
                    if (machine != null) {
                        // read machine.machinePriceCardSubtitle
                        machineGetMachinePriceCardSubtitle = machine.getMachinePriceCardSubtitle();
                    }
            }
            // With no machine the argument is null, which safeUnbox turns into false, so
            // notRespondingButton ends up GONE.
            if (((dirtyFlags & 0x1200000001L) != 0)) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(machine.takingTooLong)
                    boolean machineTakingTooLong = ViewDataBinding.safeUnbox(machine != null ? machine.getTakingTooLong() : null);
                if((dirtyFlags & 0x1200000001L) != 0) {
                    if(machineTakingTooLong) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(machine.takingTooLong) ? View.VISIBLE : View.GONE
                    machineTakingTooLongViewVISIBLEViewGONE = ((machineTakingTooLong) ? (View.VISIBLE) : (View.GONE));
            }
            // Listeners are built only for a non-null model. With a null model all nine locals
            // stay null, and the listener writes further down then detach any handlers left from
            // the previous model.
            if (((dirtyFlags & 0x1000000001L) != 0) && machine != null) {
                // read machine::onClickTakingTooLong
                machineMachineOnClickTakingTooLongAndroidViewViewOnClickListener = (((mMachineOnClickTakingTooLongAndroidViewViewOnClickListener == null) ? (mMachineOnClickTakingTooLongAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMachineOnClickTakingTooLongAndroidViewViewOnClickListener).setValue(machine));
                // read machine::onClickSliderLeft
                machineMachineOnClickSliderLeftAndroidViewViewOnClickListener = (((mMachineOnClickSliderLeftAndroidViewViewOnClickListener == null) ? (mMachineOnClickSliderLeftAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMachineOnClickSliderLeftAndroidViewViewOnClickListener).setValue(machine));
                // read machine::onClickThreeMinAlertText
                machineMachineOnClickThreeMinAlertTextAndroidViewViewOnClickListener = (((mMachineOnClickThreeMinAlertTextAndroidViewViewOnClickListener == null) ? (mMachineOnClickThreeMinAlertTextAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMachineOnClickThreeMinAlertTextAndroidViewViewOnClickListener).setValue(machine));
                // read machine::onClickThreeMinAlertEmail
                machineMachineOnClickThreeMinAlertEmailAndroidViewViewOnClickListener = (((mMachineOnClickThreeMinAlertEmailAndroidViewViewOnClickListener == null) ? (mMachineOnClickThreeMinAlertEmailAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMachineOnClickThreeMinAlertEmailAndroidViewViewOnClickListener).setValue(machine));
                // read machine::onClickWasherCycleChangeButton
                machineMachineOnClickWasherCycleChangeButtonAndroidViewViewOnClickListener = (((mMachineOnClickWasherCycleChangeButtonAndroidViewViewOnClickListener == null) ? (mMachineOnClickWasherCycleChangeButtonAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mMachineOnClickWasherCycleChangeButtonAndroidViewViewOnClickListener).setValue(machine));
                // read machine::onClickSliderRight
                machineMachineOnClickSliderRightAndroidViewViewOnClickListener = (((mMachineOnClickSliderRightAndroidViewViewOnClickListener == null) ? (mMachineOnClickSliderRightAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mMachineOnClickSliderRightAndroidViewViewOnClickListener).setValue(machine));
                // read machine::onClickPayContinueButton
                machineMachineOnClickPayContinueButtonAndroidViewViewOnClickListener = (((mMachineOnClickPayContinueButtonAndroidViewViewOnClickListener == null) ? (mMachineOnClickPayContinueButtonAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mMachineOnClickPayContinueButtonAndroidViewViewOnClickListener).setValue(machine));
                // read machine::onUseRewardsSwitched
                machineMachineOnUseRewardsSwitchedAndroidViewViewOnClickListener = (((mMachineOnUseRewardsSwitchedAndroidViewViewOnClickListener == null) ? (mMachineOnUseRewardsSwitchedAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mMachineOnUseRewardsSwitchedAndroidViewViewOnClickListener).setValue(machine));
                // read machine::onClickDryerTopOffButton
                machineMachineOnClickDryerTopOffButtonAndroidViewViewOnClickListener = (((mMachineOnClickDryerTopOffButtonAndroidViewViewOnClickListener == null) ? (mMachineOnClickDryerTopOffButtonAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mMachineOnClickDryerTopOffButtonAndroidViewViewOnClickListener).setValue(machine));
            }
            // hasEnoughFunds picks between two drawables. They are loaded with executeButton's own
            // context, and a null model counts as false and gets the disabled background.
            if (((dirtyFlags & 0x1000800001L) != 0)) {
                    boolean machineIsHasEnoughFunds = false;
                    if (machine != null) {
                        // read machine.hasEnoughFunds
                        machineIsHasEnoughFunds = machine.isHasEnoughFunds();
                    }
                if((dirtyFlags & 0x1000800001L) != 0) {
                    if(machineIsHasEnoughFunds) {
                            dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000L;
                    }
                }


                    // read machine.hasEnoughFunds ? background_button : background_button_disabled
                    executeButtonBackgroundHasEnoughFunds = AppCompatResources.getDrawable(this.executeButton.getContext(), machineIsHasEnoughFunds ? R_2.drawable.background_button : R_2.drawable.background_button_disabled);
            }
            // Drives the mboundView23 row; a null model or a false flag gives GONE.
            if (((dirtyFlags & 0x1000100001L) != 0)) {
                    boolean machineIsShowRewardsOption = false;
                    if (machine != null) {
                        // read machine.showRewardsOption
                        machineIsShowRewardsOption = machine.isShowRewardsOption();
                    }
                if((dirtyFlags & 0x1000100001L) != 0) {
                    if(!machineIsShowRewardsOption) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                }


                    // read machine.showRewardsOption ? View.VISIBLE : View.GONE
                    machineShowRewardsOptionViewVISIBLEViewGONE = ((machineIsShowRewardsOption) ? (View.VISIBLE) : (View.GONE));
            }
            // Drives dryerTopOffButton's visibility, which is GONE unless the model says to show
            // it.
            if (((dirtyFlags & 0x1020000001L) != 0)) {
                    boolean machineShowDryerTopOffButton = false;
                    if (machine != null) {
                        // read machine.showDryerTopOffButton
                        machineShowDryerTopOffButton = machine.isShowDryerTopOffButton();
                    }


                    // read machine.showDryerTopOffButton ? View.VISIBLE : View.GONE
                    machineShowDryerTopOffButtonViewVISIBLEViewGONE = ((machineShowDryerTopOffButton) ? (View.VISIBLE) : (View.GONE));
            }
            // TextUtils.isEmpty is true for both null and "", so a missing status hides
            // currentStatus with GONE instead of showing an empty line.
            if (((dirtyFlags & 0x1000000011L) != 0)) {
                    if (machine != null) {
                        // read machine.currentStatus
                        machineGetCurrentStatus = machine.getCurrentStatus();
                    }


                    // read android.text.TextUtils.isEmpty(machine.currentStatus)
                    boolean machineGetCurrentStatusEmpty = TextUtils.isEmpty(machineGetCurrentStatus);
                if((dirtyFlags & 0x1000000011L) != 0) {
                    if(machineGetCurrentStatusEmpty) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(machine.currentStatus) ? View.GONE : View.VISIBLE
                    machineGetCurrentStatusViewGONEViewVISIBLE = ((machineGetCurrentStatusEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Same empty-means-GONE rule, applied to the machineStatus view.
            if (((dirtyFlags & 0x1000000021L) != 0)) {
                    if (machine != null) {
                        // read machine.machineStatus
                        machineGetMachineStatus = machine.getMachineStatus();
                    }


                    // read android.text.TextUtils.isEmpty(machine.machineStatus)
                    boolean machineGetMachineStatusEmpty = TextUtils.isEmpty(machineGetMachineStatus);
                if((dirtyFlags & 0x1000000021L) != 0) {
                    if(machineGetMachineStatusEmpty) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(machine.machineStatus) ? View.GONE : View.VISIBLE
                    machineGetMachineStatusViewGONEViewVISIBLE = ((machineGetMachineStatusEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Only the enabled state of emailSwitch; its checked state is read separately under
            // bit 16.
            if (((dirtyFlags & 0x1000020001L) != 0)) {
                    if (machine != null) {
                        // read machine.enabledThreeMinAlertEmail
                        machineIsEnabledThreeMinAlertEmail = machine.isEnabledThreeMinAlertEmail();
                    }
            }
            if (((dirtyFlags & 0x1000000801L) != 0)) {
                    if (machine != null) {
                        // read machine.dryerTime
                        machineGetDryerTime = machine.getDryerTime();
                    }
            }
            if (((dirtyFlags & 0x1004000001L) != 0)) {
                    if (machine != null) {
                        // read machine.enabledWasherCycleChangeButton
                        machineIsEnabledWasherCycleChangeButton = machine.isEnabledWasherCycleChangeButton();
                    }
            }
            if (((dirtyFlags & 0x1000008001L) != 0)) {
                    if (machine != null) {
                        // read machine.enabledThreeMinAlertText
                        machineIsEnabledThreeMinAlertText = machine.isEnabledThreeMinAlertText();
                    }
            }
            if (((dirtyFlags & 0x1000010001L) != 0)) {
                    if (machine != null) {
                        // read machine.checkedThreeMinAlertEmail
                        machineIsCheckedThreeMinAlertEmail = machine.isCheckedThreeMinAlertEmail();
                    }
            }
            if (((dirtyFlags & 0x1000080001L) != 0)) {
                    if (machine != null) {
                        // read machine.centerImage
                        machineGetCenterImage = machine.getCenterImage();
                    }
            }
            if (((dirtyFlags & 0x1000000401L) != 0)) {
                    if (machine != null) {
                        // read machine.machinePrice
                        machineGetMachinePrice = machine.getMachinePrice();
                    }
            }
            // The execute button's label also decides whether the button shows: an empty or null
            // label hides executeButton with GONE.
            if (((dirtyFlags & 0x1001000001L) != 0)) {
                    if (machine != null) {
                        // read machine.executeButton
                        machineGetExecuteButton = machine.getExecuteButton();
                    }


                    // read android.text.TextUtils.isEmpty(machine.executeButton) ? View.GONE : View.VISIBLE
                    machineGetExecuteButtonViewGONEViewVISIBLE = ((TextUtils.isEmpty(machineGetExecuteButton)) ? (View.GONE) : (View.VISIBLE));
            }
            // Only the title decides the error banner's visibility; for example, a non-empty body
            // with an empty title still leaves the banner GONE.
            if (((dirtyFlags & 0x1040000001L) != 0)) {
                    if (machine != null) {
                        // read machine.errorBannerTitleText
                        machineGetErrorBannerTitleText = machine.getErrorBannerTitleText();
                    }


                    // read android.text.TextUtils.isEmpty(machine.errorBannerTitleText) ? View.GONE : View.VISIBLE
                    machineErrorBannerTitleTextViewGONEViewVISIBLE = ((TextUtils.isEmpty(machineGetErrorBannerTitleText)) ? (View.GONE) : (View.VISIBLE));
            }
            // An int color applied straight to machineStatus with setTextColor, so with a null
            // model it is 0.
            if (((dirtyFlags & 0x1000000041L) != 0)) {
                    if (machine != null) {
                        // read machine.machineStatusColor
                        machineGetMachineStatusColor = machine.getMachineStatusColor();
                    }
            }
            // An empty rewards detail hides rewardsBanner, while the text itself goes to
            // rewardsDetail.
            if (((dirtyFlags & 0x1000000009L) != 0)) {
                    if (machine != null) {
                        // read machine.rewardsDetail
                        machineGetRewardsDetail = machine.getRewardsDetail();
                    }


                    // read android.text.TextUtils.isEmpty(machine.rewardsDetail)
                    boolean machineGetRewardsDetailEmpty = TextUtils.isEmpty(machineGetRewardsDetail);
                if((dirtyFlags & 0x1000000009L) != 0) {
                    if(machineGetRewardsDetailEmpty) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(machine.rewardsDetail) ? View.GONE : View.VISIBLE
                    machineGetRewardsDetailViewGONEViewVISIBLE = ((machineGetRewardsDetailEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if (((dirtyFlags & 0x1800000001L) != 0)) {
                    if (machine != null) {
                        // read machine.setupMachine
                        machineGetSetupMachine = machine.getSetupMachine();
                    }
            }
            // One flag yields two opposite visibilities. For true, machineSettings and mboundView7
            // are VISIBLE and washerOrTimerBk is GONE; for false or a null model, the reverse.
            if (((dirtyFlags & 0x1000000005L) != 0)) {
                    boolean machineShowMachinePrice = false;
                    if (machine != null) {
                        // read machine.showMachinePrice
                        machineShowMachinePrice = machine.getShowMachinePrice();
                    }
                if((dirtyFlags & 0x1000000005L) != 0) {
                    if(machineShowMachinePrice) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }


                    // read machine.showMachinePrice ? View.GONE : View.VISIBLE
                    machineShowMachinePriceViewGONEViewVISIBLE = ((machineShowMachinePrice) ? (View.GONE) : (View.VISIBLE));
                    // read machine.showMachinePrice ? View.VISIBLE : View.GONE
                    machineShowMachinePriceViewVISIBLEViewGONE = ((machineShowMachinePrice) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x1000200001L) != 0)) {
                    if (machine != null) {
                        // read machine.titleCredit
                        machineGetTitleCredit = machine.getTitleCredit();
                    }
            }
            if (((dirtyFlags & 0x1000004001L) != 0)) {
                    if (machine != null) {
                        // read machine.checkedThreeMinAlertText
                        machineIsCheckedThreeMinAlertText = machine.isCheckedThreeMinAlertText();
                    }
            }
            if (((dirtyFlags & 0x1000000101L) != 0)) {
                    if (machine != null) {
                        // read machine.machinePriceCardTitle
                        machineGetMachinePriceCardTitle = machine.getMachinePriceCardTitle();
                    }
            }
            // processing goes through safeUnbox like takingTooLong, so a null model or null value
            // gives false and processingButton is GONE.
            if (((dirtyFlags & 0x1400000001L) != 0)) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(machine.processing)
                    boolean machineProcessing = ViewDataBinding.safeUnbox(machine != null ? machine.getProcessing() : null);
                if((dirtyFlags & 0x1400000001L) != 0) {
                    if(machineProcessing) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(machine.processing) ? View.VISIBLE : View.GONE
                    machineProcessingViewVISIBLEViewGONE = ((machineProcessing) ? (View.VISIBLE) : (View.GONE));
            }
            // Visibility for mboundView17; the text and app alert rows below have their own flags
            // and bits.
            if (((dirtyFlags & 0x1000001001L) != 0)) {
                    boolean machineIsShowThreeMinAlertSwitch = false;
                    if (machine != null) {
                        // read machine.showThreeMinAlertSwitch
                        machineIsShowThreeMinAlertSwitch = machine.isShowThreeMinAlertSwitch();
                    }
                if((dirtyFlags & 0x1000001001L) != 0) {
                    if(machineIsShowThreeMinAlertSwitch) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                    // read machine.showThreeMinAlertSwitch ? View.VISIBLE : View.GONE
                    machineIsShowThreeMinAlertSwitchViewVISIBLEViewGONE = ((machineIsShowThreeMinAlertSwitch) ? (View.VISIBLE) : (View.GONE));
            }
            // An empty main text hides the whole washerCycleChangedButton, not just the text view
            // mboundView31.
            if (((dirtyFlags & 0x1008000001L) != 0)) {
                    if (machine != null) {
                        // read machine.washerCycleChangeTextMain
                        machineGetWasherCycleChangeTextMain = machine.getWasherCycleChangeTextMain();
                    }


                    // read android.text.TextUtils.isEmpty(machine.washerCycleChangeTextMain)
                    boolean machineGetWasherCycleChangeTextMainEmpty = TextUtils.isEmpty(machineGetWasherCycleChangeTextMain);
                if((dirtyFlags & 0x1008000001L) != 0) {
                    if(machineGetWasherCycleChangeTextMainEmpty) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(machine.washerCycleChangeTextMain) ? View.GONE : View.VISIBLE
                    machineGetWasherCycleChangeTextMainViewGONEViewVISIBLE = ((machineGetWasherCycleChangeTextMainEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if (((dirtyFlags & 0x1000400001L) != 0)) {
                    if (machine != null) {
                        // read machine.subtitleRewardsFirst
                        machineGetSubtitleRewardsFirst = machine.getSubtitleRewardsFirst();
                    }
            }
            // Uses INVISIBLE rather than GONE for an empty sub-status, so machineSubStatus keeps
            // its place in the layout.
            if (((dirtyFlags & 0x1000000081L) != 0)) {
                    if (machine != null) {
                        // read machine.machineSubStatus
                        machineGetMachineSubStatus = machine.getMachineSubStatus();
                    }


                    // read android.text.TextUtils.isEmpty(machine.machineSubStatus)
                    boolean machineGetMachineSubStatusEmpty = TextUtils.isEmpty(machineGetMachineSubStatus);
                if((dirtyFlags & 0x1000000081L) != 0) {
                    if(machineGetMachineSubStatusEmpty) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(machine.machineSubStatus) ? View.INVISIBLE : View.VISIBLE
                    machineGetMachineSubStatusViewINVISIBLEViewVISIBLE = ((machineGetMachineSubStatusEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // The spinner uses INVISIBLE when not loading, so it keeps its space instead of
            // collapsing the way the GONE-based views do.
            if (((dirtyFlags & 0x1100000001L) != 0)) {
                    boolean machineLoading = false;
                    if (machine != null) {
                        // read machine.loading
                        machineLoading = machine.isLoading();
                    }
                if((dirtyFlags & 0x1100000001L) != 0) {
                    if(machineLoading) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }


                    // read machine.loading ? View.VISIBLE : View.INVISIBLE
                    machineLoadingViewVISIBLEViewINVISIBLE = ((machineLoading) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if (((dirtyFlags & 0x1010000001L) != 0)) {
                    if (machine != null) {
                        // read machine.washerCycleChangeTextSub
                        machineGetWasherCycleChangeTextSub = machine.getWasherCycleChangeTextSub();
                    }
            }
            // Visibility for the mboundView18 row, tracked under bit 13.
            if (((dirtyFlags & 0x1000002001L) != 0)) {
                    boolean machineIsShowThreeMinTextAlertSwitch = false;
                    if (machine != null) {
                        // read machine.showThreeMinTextAlertSwitch
                        machineIsShowThreeMinTextAlertSwitch = machine.isShowThreeMinTextAlertSwitch();
                    }
                if((dirtyFlags & 0x1000002001L) != 0) {
                    if(machineIsShowThreeMinTextAlertSwitch) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read machine.showThreeMinTextAlertSwitch ? View.VISIBLE : View.GONE
                    machineIsShowThreeMinTextAlertSwitchViewVISIBLEViewGONE = ((machineIsShowThreeMinTextAlertSwitch) ? (View.VISIBLE) : (View.GONE));
            }
            // Background image resource id for washerOrTimerBk; it is 0 when the model is null.
            if (((dirtyFlags & 0x1000000003L) != 0)) {
                    if (machine != null) {
                        // read machine.bkImage
                        machineGetBkImage = machine.getBkImage();
                    }
            }
            // Visibility for the mboundView21 row, tracked under bit 18.
            if (((dirtyFlags & 0x1000040001L) != 0)) {
                    boolean machineIsShowThreeMinAppAlertSwitch = false;
                    if (machine != null) {
                        // read machine.showThreeMinAppAlertSwitch
                        machineIsShowThreeMinAppAlertSwitch = machine.isShowThreeMinAppAlertSwitch();
                    }
                if((dirtyFlags & 0x1000040001L) != 0) {
                    if(machineIsShowThreeMinAppAlertSwitch) {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                }


                    // read machine.showThreeMinAppAlertSwitch ? View.VISIBLE : View.GONE
                    machineIsShowThreeMinAppAlertSwitchViewVISIBLEViewGONE = ((machineIsShowThreeMinAppAlertSwitch) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x1080000001L) != 0)) {
                    if (machine != null) {
                        // read machine.errorBannerBodyText
                        machineGetErrorBannerBodyText = machine.getErrorBannerBodyText();
                    }
            }
            // An empty or null sub-text hides mboundView29 with GONE.
            if (((dirtyFlags & 0x1002000001L) != 0)) {
                    if (machine != null) {
                        // read machine.executeButtonSubText
                        machineGetExecuteButtonSubText = machine.getExecuteButtonSubText();
                    }


                    // read android.text.TextUtils.isEmpty(machine.executeButtonSubText) ? View.GONE : View.VISIBLE
                    machineGetExecuteButtonSubTextViewGONEViewVISIBLE = ((TextUtils.isEmpty(machineGetExecuteButtonSubText)) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000000011L) != 0) {
            // Each write below reuses the mask of the read that produced its value, so a view is
            // touched only when its own property, the model or a full invalidation made it dirty.
            TextViewBindingAdapter.setText(this.currentStatus, machineGetCurrentStatus);
            this.currentStatus.setVisibility(machineGetCurrentStatusViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1000000801L) != 0) {
            TextViewBindingAdapter.setText(this.dryerTimeLabel, machineGetDryerTime);
        }
        // Runs only for bit 0 or bit 36, since listeners depend on which model is bound and not on
        // any single property. Each listener is the reused instance or null.
        if ((dirtyFlags & 0x1000000001L) != 0) {
            this.dryerTopOffButton.setOnClickListener(machineMachineOnClickDryerTopOffButtonAndroidViewViewOnClickListener);
            this.emailSwitch.setOnClickListener(machineMachineOnClickThreeMinAlertEmailAndroidViewViewOnClickListener);
            this.executeButton.setOnClickListener(machineMachineOnClickPayContinueButtonAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(machineMachineOnClickSliderLeftAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(machineMachineOnClickSliderRightAndroidViewViewOnClickListener);
            this.notRespondingButton.setOnClickListener(machineMachineOnClickTakingTooLongAndroidViewViewOnClickListener);
            this.smsSwitch.setOnClickListener(machineMachineOnClickThreeMinAlertTextAndroidViewViewOnClickListener);
            this.useRewardsSwitch.setOnClickListener(machineMachineOnUseRewardsSwitchedAndroidViewViewOnClickListener);
            this.washerCycleChangedButton.setOnClickListener(machineMachineOnClickWasherCycleChangeButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1020000001L) != 0) {
            this.dryerTopOffButton.setVisibility(machineShowDryerTopOffButtonViewVISIBLEViewGONE);
        }
        // The checked state comes from the model; the adapter leaves the switch untouched when it
        // already shows that state.
        if ((dirtyFlags & 0x1000010001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.emailSwitch, machineIsCheckedThreeMinAlertEmail);
        }
        if ((dirtyFlags & 0x1000020001L) != 0) {
            this.emailSwitch.setEnabled(machineIsEnabledThreeMinAlertEmail);
        }
        // Banner visibility and title are applied together because both come from
        // errorBannerTitleText.
        if ((dirtyFlags & 0x1040000001L) != 0) {
            this.errorBanner.setVisibility(machineErrorBannerTitleTextViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView35, machineGetErrorBannerTitleText);
        }
        // Bit 36 alone, so this model-independent listener is set on the first pass and after each
        // invalidateAll, never on a plain model change.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            this.errorBanner.setOnClickListener(mCallback2);
        }
        // Swaps in the background chosen from hasEnoughFunds above.
        if ((dirtyFlags & 0x1000800001L) != 0) {
            ViewBindingAdapter.setBackground(this.executeButton, executeButtonBackgroundHasEnoughFunds);
        }
        // Visibility goes on executeButton while its label goes on mboundView28; both follow bit
        // 24.
        if ((dirtyFlags & 0x1001000001L) != 0) {
            this.executeButton.setVisibility(machineGetExecuteButtonViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView28, machineGetExecuteButton);
        }
        if ((dirtyFlags & 0x1100000001L) != 0) {
            this.indeterminateSpinner.setVisibility(machineLoadingViewVISIBLEViewINVISIBLE);
        }
        // Sets the center image from a resource id; the value is 0 when the model is null.
        if ((dirtyFlags & 0x1000080001L) != 0) {
            this.machineImage.setImageResource(machineGetCenterImage);
        }
        if ((dirtyFlags & 0x1000000201L) != 0) {
            TextViewBindingAdapter.setText(this.machinePriceSubtitle, machineGetMachinePriceCardSubtitle);
        }
        if ((dirtyFlags & 0x1000000101L) != 0) {
            TextViewBindingAdapter.setText(this.machinePriceTitle, machineGetMachinePriceCardTitle);
        }
        // The three views share bit 2 and always flip together, so washerOrTimerBk is never
        // visible at the same time as machineSettings.
        if ((dirtyFlags & 0x1000000005L) != 0) {
            this.machineSettings.setVisibility(machineShowMachinePriceViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(machineShowMachinePriceViewVISIBLEViewGONE);
            this.washerOrTimerBk.setVisibility(machineShowMachinePriceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1000000021L) != 0) {
            TextViewBindingAdapter.setText(this.machineStatus, machineGetMachineStatus);
            this.machineStatus.setVisibility(machineGetMachineStatusViewGONEViewVISIBLE);
        }
        // Text color has its own bit, 6, so it is rewritten apart from the status text.
        if ((dirtyFlags & 0x1000000041L) != 0) {
            this.machineStatus.setTextColor(machineGetMachineStatusColor);
        }
        // Empty sub-status leaves machineSubStatus INVISIBLE but still takes up its space.
        if ((dirtyFlags & 0x1000000081L) != 0) {
            TextViewBindingAdapter.setText(this.machineSubStatus, machineGetMachineSubStatus);
            this.machineSubStatus.setVisibility(machineGetMachineSubStatusViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1000000401L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, machineGetMachinePrice);
        }
        if ((dirtyFlags & 0x1000001001L) != 0) {
            this.mboundView17.setVisibility(machineIsShowThreeMinAlertSwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1000002001L) != 0) {
            this.mboundView18.setVisibility(machineIsShowThreeMinTextAlertSwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1000040001L) != 0) {
            this.mboundView21.setVisibility(machineIsShowThreeMinAppAlertSwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1000100001L) != 0) {
            this.mboundView23.setVisibility(machineShowRewardsOptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1002000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView29, machineGetExecuteButtonSubText);
            this.mboundView29.setVisibility(machineGetExecuteButtonSubTextViewGONEViewVISIBLE);
        }
        // Text goes to mboundView31 but the visibility derived from it goes to
        // washerCycleChangedButton.
        if ((dirtyFlags & 0x1008000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView31, machineGetWasherCycleChangeTextMain);
            this.washerCycleChangedButton.setVisibility(machineGetWasherCycleChangeTextMainViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1010000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView32, machineGetWasherCycleChangeTextSub);
        }
        if ((dirtyFlags & 0x1080000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, machineGetErrorBannerBodyText);
        }
        if ((dirtyFlags & 0x1800000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView40, machineGetSetupMachine);
        }
        // notRespondingButton shows only while takingTooLong is true.
        if ((dirtyFlags & 0x1200000001L) != 0) {
            this.notRespondingButton.setVisibility(machineTakingTooLongViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1400000001L) != 0) {
            this.processingButton.setVisibility(machineProcessingViewVISIBLEViewGONE);
        }
        // rewardsBanner is hidden exactly when the detail text written into rewardsDetail is empty
        // or null.
        if ((dirtyFlags & 0x1000000009L) != 0) {
            this.rewardsBanner.setVisibility(machineGetRewardsDetailViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.rewardsDetail, machineGetRewardsDetail);
        }
        // Checked and enabled states of smsSwitch follow separate bits, 14 and 15, so either can
        // change alone.
        if ((dirtyFlags & 0x1000004001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.smsSwitch, machineIsCheckedThreeMinAlertText);
        }
        if ((dirtyFlags & 0x1000008001L) != 0) {
            this.smsSwitch.setEnabled(machineIsEnabledThreeMinAlertText);
        }
        if ((dirtyFlags & 0x1000400001L) != 0) {
            TextViewBindingAdapter.setText(this.useRewardsSubtitle, machineGetSubtitleRewardsFirst);
        }
        if ((dirtyFlags & 0x1000200001L) != 0) {
            TextViewBindingAdapter.setText(this.useRewardsTitle, machineGetTitleCredit);
        }
        // Enabled state of washerCycleChangedButton; its visibility is set above from the main
        // text.
        if ((dirtyFlags & 0x1004000001L) != 0) {
            this.washerCycleChangedButton.setEnabled(machineIsEnabledWasherCycleChangeButton);
        }
        // washerOrTimerBk gets both this image and, under bit 2, the visibility opposite to
        // showMachinePrice.
        if ((dirtyFlags & 0x1000000003L) != 0) {
            this.washerOrTimerBk.setImageResource(machineGetBkImage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The model this listener forwards to, replaced on each binding pass with a non-null
         * model; the listener keeps it until the next such pass.
         */
        private MachineViewModelWS value;
        /**
         * Stores the model and returns this listener, or null for a null model. The caller then
         * installs a null listener, which removes click handling from notRespondingButton.
         */
        public OnClickListenerImpl setValue(MachineViewModelWS value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's onClickTakingTooLong; this runs only after
            // setValue has stored a non-null model, because a null model yields a null listener.
            this.value.onClickTakingTooLong(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on mboundView12 to onClickSliderLeft.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MachineViewModelWS value;
        public OnClickListenerImpl1 setValue(MachineViewModelWS value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickSliderLeft(arg0); 
        }
    }
    /**
     * Same pattern, installed on smsSwitch, so toggling that switch is reported to the model as a
     * click through onClickThreeMinAlertText.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MachineViewModelWS value;
        public OnClickListenerImpl2 setValue(MachineViewModelWS value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickThreeMinAlertText(arg0); 
        }
    }
    /**
     * Same pattern, installed on emailSwitch and forwarding to onClickThreeMinAlertEmail.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private MachineViewModelWS value;
        public OnClickListenerImpl3 setValue(MachineViewModelWS value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickThreeMinAlertEmail(arg0); 
        }
    }
    /**
     * Same pattern, installed on washerCycleChangedButton and forwarding to
     * onClickWasherCycleChangeButton.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private MachineViewModelWS value;
        public OnClickListenerImpl4 setValue(MachineViewModelWS value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickWasherCycleChangeButton(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on mboundView13 to onClickSliderRight.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private MachineViewModelWS value;
        public OnClickListenerImpl5 setValue(MachineViewModelWS value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickSliderRight(arg0); 
        }
    }
    /**
     * Same pattern, installed on executeButton and forwarding to onClickPayContinueButton.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private MachineViewModelWS value;
        public OnClickListenerImpl6 setValue(MachineViewModelWS value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickPayContinueButton(arg0); 
        }
    }
    /**
     * Same pattern, installed on useRewardsSwitch and forwarding to onUseRewardsSwitched.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private MachineViewModelWS value;
        public OnClickListenerImpl7 setValue(MachineViewModelWS value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onUseRewardsSwitched(arg0); 
        }
    }
    /**
     * Same pattern, installed on dryerTopOffButton and forwarding to onClickDryerTopOffButton.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener{
        private MachineViewModelWS value;
        public OnClickListenerImpl8 setValue(MachineViewModelWS value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickDryerTopOffButton(arg0); 
        }
    }
    /**
     * Handles clicks routed through mCallback2, which is attached only to errorBanner; sourceId is
     * not checked because id 1 is the only one created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // machine != null
        boolean machineJavaLangObjectNull = false;
        // machine
        MachineViewModelWS machine = mMachine;



        // Reads the model at click time, so the banner works with whatever model is bound then and
        // does nothing when none is.
        machineJavaLangObjectNull = (machine) != (null);
        if (machineJavaLangObjectNull) {




            // Passes false, so a tap on the error banner always asks the model to turn the
            // unavailable banner off, never on.
            machine.toggleMachineUnavailableBanner(false);
        }
    }
}
