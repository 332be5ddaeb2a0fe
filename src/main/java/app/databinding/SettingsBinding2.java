/*
 * Binds one MachineStatusViewModel2 to a settings screen layout: it looks up the layout's views
 * once, watches the view model for property changes, and copies the model's texts, flags, colors,
 * images and click handlers onto those views. Changes travel as bits in mDirtyFlags: setViewModel
 * and onChangeViewModel set bits, then executeBindings takes a snapshot of the bits, clears them,
 * and refreshes only the views whose masks match. Bit 36 (set by invalidateAll) is in every mask,
 * and bit 0 (a new or wholly changed view model) is in every mask but the one that installs
 * mCallback. Clicks go through nine small listener classes, each forwarding to one view model
 * method, plus mCallback for the hint row.
 */
package app.databinding;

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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import app.viewmodel.MachineStatusViewModel2;
import com.telrotro.app.BR;

/**
 * Passes itself to mCallback as that generated listener's target and implements its
 * _internalCallbackOnClick, so clicks on the hint row land in this class rather than in a separate
 * listener object.
 */
public class SettingsBinding2 extends ProfileFormBinding implements com.telrotro.app.generated.callback.OnClickListener.Listener {

    /**
     * Maps view id resources to slots 41 to 54 of the bindings array, so views found by id rather
     * than by binding tag still get fixed indices; it is built once in the static block and shared
     * by every instance.
     */
    private static final SparseIntArray sViewIdToKey;

    /**
     * Views this subclass keeps for itself beyond the ones handed to ProfileFormBinding; each is
     * read from a fixed slot of the bindings array in the constructor and never reassigned.
     */
    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private final ImageButton backButton;
    private final ImageButton menuButton;
    private final LinearLayout optionsContainer;
    private final RelativeLayout firstRowLayout;
    private final RelativeLayout secondRowLayout;
    private final RelativeLayout thirdRowLayout;
    private final TextView firstValueText;
    private final TextView secondValueText;
    private final TextView thirdValueText;
    private final TextView fourthValueText;
    private final TextView fifthValueText;
    private final TextView sixthValueText;
    private final TextView seventhValueText;
    private final LinearLayout extraContainer;
    /**
     * The single hint-row click handler, created with source id 1; it is installed on
     * linearLayout4 only on a full invalidation, since the object itself never changes.
     */
    private final View.OnClickListener mCallback;

    /**
     * Pending-change bits: bits 0 to 35 come from onChangeViewModel (one per view model property),
     * bit 36 from invalidateAll; starting at -1 makes hasPendingBindings true until the
     * constructor's invalidateAll replaces the value. Every read and write happens under
     * synchronized (this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Only ever set to 0 by invalidateAll and executeBindings, and read only by
     * hasPendingBindings; nothing here sets bits in it after its initial -1.
     */
    private long mDirtyFlagsExtra = -1L;

    /**
     * Listener cache: each one is created on the first pass with a non-null view model, then
     * reused and re-pointed at the current model on later passes instead of being rebuilt.
     */
    private PrimaryClickListener primaryListener;
    private SecondaryClickListener secondaryListener;
    private TertiaryClickListener tertiaryListener;
    private QuaternaryClickListener quaternaryListener;
    private QuinaryClickListener quinaryListener;
    private SenaryClickListener senaryListener;
    private SeptenaryClickListener septenaryListener;
    private OctonaryClickListener octonaryListener;
    private NonaryClickListener nonaryListener;

    static {
        // The values 41 to 54 must stay inside the 55-slot array that mapBindings creates in the
        // public constructor.
        sViewIdToKey = new SparseIntArray();
        sViewIdToKey.put(ViewIds.seekBarLayout, 41);
        sViewIdToKey.put(ViewIds.seekBar, 42);
        sViewIdToKey.put(ViewIds.firstList, 43);
        sViewIdToKey.put(ViewIds.secondList, 44);
        sViewIdToKey.put(ViewIds.thirdList, 45);
        sViewIdToKey.put(ViewIds.fourthList, 46);
        sViewIdToKey.put(ViewIds.firstLabelText, 47);
        sViewIdToKey.put(ViewIds.secondLabelText, 48);
        sViewIdToKey.put(ViewIds.headerLayout, 49);
        sViewIdToKey.put(ViewIds.thirdLabelText, 50);
        sViewIdToKey.put(ViewIds.fourthLabelText, 51);
        sViewIdToKey.put(ViewIds.fifthLabelText, 52);
        sViewIdToKey.put(ViewIds.sixthLabelText, 53);
        sViewIdToKey.put(ViewIds.optionSwitch, 54);
    }

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 55-element array (indices 0 to 54); routing
        // through the private constructor lets that array be built before the super call, which
        // must come first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, null, sViewIdToKey));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only field 0 (the view model) is ever
        // registered. Each cast fixes one slot's view type, so a layout change that puts another
        // view type at a slot makes the cast throw ClassCastException.
        super(bindingComponent, root, 1,
            (RelativeLayout) bindings[49],
            (TextView) bindings[4],
            (LinearLayout) bindings[14],
            (LinearLayout) bindings[16],
            (TextView) bindings[11],
            (SeekBar) bindings[42],
            (LinearLayout) bindings[41],
            (LinearLayout) bindings[33],
            (TextView) bindings[51],
            (SwitchCompat) bindings[20],
            (TextView) bindings[50],
            (LinearLayout) bindings[34],
            (LinearLayout) bindings[27],
            (ImageView) bindings[37],
            (RecyclerView) bindings[45],
            (RecyclerView) bindings[43],
            (ImageView) bindings[22],
            (RecyclerView) bindings[46],
            (TextView) bindings[9],
            (TextView) bindings[8],
            (LinearLayout) bindings[15],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (RecyclerView) bindings[44],
            (LinearLayout) bindings[38],
            (LinearLayout) bindings[39],
            (TextView) bindings[53],
            (SwitchCompat) bindings[54],
            (TextView) bindings[52],
            (LinearLayout) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[48],
            (SwitchCompat) bindings[19],
            (TextView) bindings[47],
            (TextView) bindings[25],
            (Switch) bindings[26],
            (TextView) bindings[24],
            (LinearLayout) bindings[30],
            (ImageView) bindings[1]
        );
        // Each bound view's tag is reset to null once the view has been captured, so the
        // binding-lookup tags do not stay on the views.
        this.textView.setTag(null);
        this.linearLayout.setTag(null);
        this.linearLayout1.setTag(null);
        this.textView1.setTag(null);
        this.linearLayout3.setTag(null);
        this.switchCompat.setTag(null);
        this.linearLayout4.setTag(null);
        this.linearLayout5.setTag(null);
        this.imageView.setTag(null);
        this.imageView1.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.linearLayout6.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.backButton = (ImageButton) bindings[12];
        this.backButton.setTag(null);
        this.menuButton = (ImageButton) bindings[13];
        this.menuButton.setTag(null);
        this.optionsContainer = (LinearLayout) bindings[17];
        this.optionsContainer.setTag(null);
        this.firstRowLayout = (RelativeLayout) bindings[18];
        this.firstRowLayout.setTag(null);
        this.secondRowLayout = (RelativeLayout) bindings[21];
        this.secondRowLayout.setTag(null);
        this.thirdRowLayout = (RelativeLayout) bindings[23];
        this.thirdRowLayout.setTag(null);
        this.firstValueText = (TextView) bindings[28];
        this.firstValueText.setTag(null);
        this.secondValueText = (TextView) bindings[29];
        this.secondValueText.setTag(null);
        this.thirdValueText = (TextView) bindings[31];
        this.thirdValueText.setTag(null);
        this.fourthValueText = (TextView) bindings[32];
        this.fourthValueText.setTag(null);
        this.fifthValueText = (TextView) bindings[35];
        this.fifthValueText.setTag(null);
        this.sixthValueText = (TextView) bindings[36];
        this.sixthValueText.setTag(null);
        this.seventhValueText = (TextView) bindings[40];
        this.seventhValueText.setTag(null);
        this.extraContainer = (LinearLayout) bindings[7];
        this.extraContainer.setTag(null);
        this.linearLayout7.setTag(null);
        this.linearLayout8.setTag(null);
        this.linearLayout9.setTag(null);
        this.textView10.setTag(null);
        this.switchCompat2.setTag(null);
        this.textView13.setTag(null);
        this.switchView.setTag(null);
        this.textView14.setTag(null);
        this.linearLayout10.setTag(null);
        this.imageView2.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to this
        // binding object.
        setRootTag(root);
        this.mCallback = new com.telrotro.app.generated.callback.OnClickListener(this, 1);
        // Must come last: the first pass reads every field above, including mCallback, and bit 36
        // makes that pass touch every view.
        invalidateAll();
    }

    @Override
    public void setViewModel(MachineStatusViewModel2 viewModel) {
        // Moves observation on local field 0 to the new model, so its property changes reach
        // onFieldChange with localFieldId 0 and a previously set model no longer drives this
        // binding.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0 is in almost every mask in executeBindings, so swapping the model refreshes
            // every view except the hint row's click handler; the lock matters because
            // executeBindings clears the flags under the same monitor.
            this.mDirtyFlags |= 1L;
        }
        // BR.machine is the property id this binding reports for its viewModel variable, so outer
        // observers can see the swap.
        this.notifyPropertyChanged(BR.machine);
        // Only schedules a pass; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // The field is read once into a local. A click that arrives before any model is set does
        // nothing, and sourceId is ignored, so every callback source ends in
        // updateHintText(false).
        MachineStatusViewModel2 viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.updateHintText(false);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step: a property change that lands while this
        // pass runs sets fresh bits that trigger the next pass, rather than being wiped out after
        // the fact.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            this.mDirtyFlagsExtra = 0L;
        }

        // One local copy keeps the whole pass on the same model even if setViewModel is called on
        // another thread during it.
        MachineStatusViewModel2 viewModel = this.mViewModel;

        // The defaults decide what a null model shows: null texts, false for checked and enabled
        // states, 0 for images and color, and 0 (View.VISIBLE) for visibilities unless a branch
        // below picks 8 (GONE) or 4 (INVISIBLE).
        String machinePriceCardSubtitle = null;
        int cancelVisibility = 0;
        PrimaryClickListener primaryListenerBinding = null;
        SecondaryClickListener secondaryListenerBinding = null;
        TertiaryClickListener tertiaryListenerBinding = null;
        QuaternaryClickListener quaternaryListenerBinding = null;
        QuinaryClickListener quinaryListenerBinding = null;
        SenaryClickListener senaryListenerBinding = null;
        SeptenaryClickListener septenaryListenerBinding = null;
        OctonaryClickListener octonaryListenerBinding = null;
        NonaryClickListener nonaryListenerBinding = null;
        Drawable executeButtonBackground = null;
        int rewardsOptionVisibility = 0;
        int dryerTopOffVisibility = 0;
        String currentStatus = null;
        int currentStatusVisibility = 0;
        String machineStatus = null;
        int machineStatusVisibility = 0;
        boolean emailAlertEnabled = false;
        String topOffTime = null;
        boolean washerCycleChangeEnabled = false;
        boolean textAlertEnabled = false;
        boolean emailAlertChecked = false;
        int centerImageResId = 0;
        String machinePrice = null;
        String executeButtonText = null;
        int executeButtonVisibility = 0;
        String primaryHintText = null;
        int primaryHintVisibility = 0;
        int machineStatusColor = 0;
        String rewardsSchedule = null;
        int rewardsScheduleVisibility = 0;
        String setupMachineText = null;
        int backgroundImageVisibility = 0;
        int machinePriceVisibility = 0;
        String notice = null;
        boolean textAlertChecked = false;
        String machinePriceCardTitle = null;
        int processingVisibility = 0;
        int threeMinAlertVisibility = 0;
        String washerCycleChangeTextMain = null;
        int washerCycleChangeVisibility = 0;
        String machineTitle = null;
        String machineSubStatus = null;
        int machineSubStatusVisibility = 0;
        int loadingVisibility = 0;
        String washerCycleChangeTextSub = null;
        int threeMinTextAlertVisibility = 0;
        int backgroundImageResId = 0;
        int threeMinAppAlertVisibility = 0;
        String secondaryHintText = null;
        String priceText = null;
        int priceVisibility = 0;

        // 0x1fffffffff is 2^37 - 1, bits 0 to 36, so no getter is called when no tracked bit is
        // set.
        if ((dirtyFlags & 0x1fffffffffL) != 0L) {
            // Each mask is bit 36 | bit 0 | one property bit; for example 0x1000000201 is bit 36,
            // bit 9 (BR.machinePriceCardSubtitle) and bit 0.
            if ((dirtyFlags & 0x1000000201L) != 0L && viewModel != null) {
                machinePriceCardSubtitle = viewModel.getMachinePriceCardSubtitle();
            }
            if ((dirtyFlags & 0x1200000001L) != 0L) {
                // safeUnbox turns a null Boolean into false, so a missing model or a null value
                // both hide the cancel row.
                boolean takingTooLong = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getTakingTooLong() : null);
                if ((dirtyFlags & 0x1200000001L) != 0L) {
                    dirtyFlags |= takingTooLong ? 4503599627370496L : 2251799813685248L;
                }
                // The result goes to linearLayout7, whose clicks go to onCancelClick; it is
                // VISIBLE (0) only while takingTooLong is true and GONE (8) otherwise.
                cancelVisibility = takingTooLong ? 0 : 8;
            }
            // Listeners depend only on which model is bound, so this block runs only for bit 0 or
            // bit 36 and never for a single property bit. With a null model all nine bindings stay
            // null, and the block at 542 then removes every click handler.
            if ((dirtyFlags & 0x1000000001L) != 0L && viewModel != null) {
                PrimaryClickListener lastPrimary = primaryListener;
                if (lastPrimary == null) {
                    lastPrimary = new PrimaryClickListener();
                    primaryListener = lastPrimary;
                }
                // setViewModel returns the listener itself for a non-null model; only that
                // returned value is installed on a view.
                primaryListenerBinding = lastPrimary.setViewModel(viewModel);

                SecondaryClickListener lastSecondary = secondaryListener;
                if (lastSecondary == null) {
                    lastSecondary = new SecondaryClickListener();
                    secondaryListener = lastSecondary;
                }
                secondaryListenerBinding = lastSecondary.setViewModel(viewModel);

                TertiaryClickListener lastTertiary = tertiaryListener;
                if (lastTertiary == null) {
                    lastTertiary = new TertiaryClickListener();
                    tertiaryListener = lastTertiary;
                }
                tertiaryListenerBinding = lastTertiary.setViewModel(viewModel);

                QuaternaryClickListener lastQuaternary = quaternaryListener;
                if (lastQuaternary == null) {
                    lastQuaternary = new QuaternaryClickListener();
                    quaternaryListener = lastQuaternary;
                }
                quaternaryListenerBinding = lastQuaternary.setViewModel(viewModel);

                QuinaryClickListener lastQuinary = quinaryListener;
                if (lastQuinary == null) {
                    lastQuinary = new QuinaryClickListener();
                    quinaryListener = lastQuinary;
                }
                quinaryListenerBinding = lastQuinary.setViewModel(viewModel);

                SenaryClickListener lastSenary = senaryListener;
                if (lastSenary == null) {
                    lastSenary = new SenaryClickListener();
                    senaryListener = lastSenary;
                }
                senaryListenerBinding = lastSenary.setViewModel(viewModel);

                SeptenaryClickListener lastSeptenary = septenaryListener;
                if (lastSeptenary == null) {
                    lastSeptenary = new SeptenaryClickListener();
                    septenaryListener = lastSeptenary;
                }
                septenaryListenerBinding = lastSeptenary.setViewModel(viewModel);

                OctonaryClickListener lastOctonary = octonaryListener;
                if (lastOctonary == null) {
                    lastOctonary = new OctonaryClickListener();
                    octonaryListener = lastOctonary;
                }
                octonaryListenerBinding = lastOctonary.setViewModel(viewModel);

                NonaryClickListener lastNonary = nonaryListener;
                if (lastNonary == null) {
                    lastNonary = new NonaryClickListener();
                    nonaryListener = lastNonary;
                }
                nonaryListenerBinding = lastNonary.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x1000800001L) != 0L) {
                // The drawable is loaded with linearLayout5's context because linearLayout5 is the
                // view that receives it at 570; true picks executeButtonBackground, false or a
                // null model picks the disabled variant.
                boolean hasEnoughFunds = viewModel != null && viewModel.isHasEnoughFunds();
                if ((dirtyFlags & 0x1000800001L) != 0L) {
                    dirtyFlags |= hasEnoughFunds ? 288230376151711744L : 144115188075855872L;
                }
                executeButtonBackground = AppCompatResources.getDrawable(linearLayout5.getContext(),
                        hasEnoughFunds ? DrawableIds.executeButtonBackground : DrawableIds.executeButtonBackgroundDisabled);
            }
            if ((dirtyFlags & 0x1000100001L) != 0L) {
                boolean showRewardsSection = viewModel != null && viewModel.isShowRewardsOption();
                if ((dirtyFlags & 0x1000100001L) != 0L && !showRewardsSection) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                // Drives thirdRowLayout: VISIBLE when the model says to show the rewards option,
                // GONE otherwise or with no model.
                rewardsOptionVisibility = showRewardsSection ? 0 : 8;
            }

            // The ternary binds more loosely than &&, so this reads as (mask matches && (no model
            // || button hidden)) ? 8 : 0; when the mask does not match the value is unused,
            // because 553 applies it under the same mask.
            dryerTopOffVisibility = (dirtyFlags & 0x1020000001L) != 0L
                    && (viewModel != null ? !viewModel.isShowDryerTopOffButton() : true) ? 8 : 0;
            // Bit 4 comes from BR.currentStatus. A null or empty status makes textView GONE, so no
            // blank line is left in the layout.
            if ((dirtyFlags & 0x1000000011L) != 0L) {
                if (viewModel != null) {
                    currentStatus = viewModel.getCurrentStatus();
                }
                boolean currentStatusEmpty = TextUtils.isEmpty(currentStatus);
                if ((dirtyFlags & 0x1000000011L) != 0L) {
                    dirtyFlags |= currentStatusEmpty ? 4398046511104L : 2199023255552L;
                }
                currentStatusVisibility = currentStatusEmpty ? 8 : 0;
            }
            // Bit 5 (BR.machineStatus) drives textView6's text and visibility; its color has its
            // own bit 6.
            if ((dirtyFlags & 0x1000000021L) != 0L) {
                if (viewModel != null) {
                    machineStatus = viewModel.getMachineStatusText();
                }
                boolean machineStatusEmpty = TextUtils.isEmpty(machineStatus);
                if ((dirtyFlags & 0x1000000021L) != 0L) {
                    dirtyFlags |= machineStatusEmpty ? 274877906944L : 137438953472L;
                }
                machineStatusVisibility = machineStatusEmpty ? 8 : 0;
            }

            // Plain getters like this one run only when their own bit, bit 0 or bit 36 is set; bit
            // 17 here comes from BR.enabledThreeMinAlertEmail and drives switchCompat's enabled
            // state, and a null model leaves the default false.
            if ((dirtyFlags & 0x1000020001L) != 0L && viewModel != null) {
                emailAlertEnabled = viewModel.isEnabledThreeMinAlertEmail();
            }
            if ((dirtyFlags & 0x1000000801L) != 0L && viewModel != null) {
                // Bit 11 comes from BR.dryerTime; the text ends up in textView1.
                topOffTime = viewModel.getTopOffTimeText();
            }
            if ((dirtyFlags & 0x1004000001L) != 0L && viewModel != null) {
                washerCycleChangeEnabled = viewModel.isEnabledWasherCycleChangeButton();
            }
            if ((dirtyFlags & 0x1000008001L) != 0L && viewModel != null) {
                textAlertEnabled = viewModel.isEnabledThreeMinAlertText();
            }
            if ((dirtyFlags & 0x1000010001L) != 0L && viewModel != null) {
                emailAlertChecked = viewModel.isCheckedThreeMinAlertEmail();
            }
            if ((dirtyFlags & 0x1000080001L) != 0L && viewModel != null) {
                // Bit 19 (BR.centerImage) drives imageView1; a null model leaves the resource id
                // at 0.
                centerImageResId = viewModel.getCenterImageRes();
            }
            if ((dirtyFlags & 0x1000000401L) != 0L && viewModel != null) {
                machinePrice = viewModel.getMachinePrice();
            }
            // Bit 24 comes from BR.executeButton. An empty label hides the whole linearLayout5
            // button, and otherwise the label is shown in firstValueText.
            if ((dirtyFlags & 0x1001000001L) != 0L) {
                if (viewModel != null) {
                    executeButtonText = viewModel.getExecuteButtonText();
                }
                executeButtonVisibility = TextUtils.isEmpty(executeButtonText) ? 8 : 0;
            }
            // Bit 30 comes from BR.errorBannerTitleText. The text goes to fifthValueText, and
            // linearLayout4 is GONE while it is empty.
            if ((dirtyFlags & 0x1040000001L) != 0L) {
                if (viewModel != null) {
                    primaryHintText = viewModel.getPrimaryHintText();
                }
                primaryHintVisibility = TextUtils.isEmpty(primaryHintText) ? 8 : 0;
            }
            if ((dirtyFlags & 0x1000000041L) != 0L && viewModel != null) {
                machineStatusColor = viewModel.getMachineStatusColor();
            }
            // Bit 3 comes from BR.rewardsDetail; an empty schedule hides linearLayout9, which
            // holds textView10.
            if ((dirtyFlags & 0x1000000009L) != 0L) {
                if (viewModel != null) {
                    rewardsSchedule = viewModel.getRewardsScheduleText();
                }
                boolean shouldHideRewardsSchedule = TextUtils.isEmpty(rewardsSchedule);
                if ((dirtyFlags & 0x1000000009L) != 0L) {
                    dirtyFlags |= shouldHideRewardsSchedule ? 70368744177664L : 35184372088832L;
                }
                rewardsScheduleVisibility = shouldHideRewardsSchedule ? 8 : 0;
            }
            if ((dirtyFlags & 0x1800000001L) != 0L && viewModel != null) {
                // Bit 35 comes from BR.setupMachine and drives seventhValueText.
                setupMachineText = viewModel.getSetupMachineText();
            }
            if ((dirtyFlags & 0x1000000005L) != 0L) {
                boolean showMachinePriceFlag = viewModel != null && viewModel.isShowMachinePrice();
                if ((dirtyFlags & 0x1000000005L) != 0L) {
                    dirtyFlags |= showMachinePriceFlag ? 1125899906842624L : 562949953421312L;
                }
                // The two values are always opposite: with isShowMachinePrice true, linearLayout6
                // and extraContainer get 0 (VISIBLE) and imageView2 gets 8 (GONE); with false or
                // no model it is the reverse.
                backgroundImageVisibility = showMachinePriceFlag ? 8 : 0;
                machinePriceVisibility = showMachinePriceFlag ? 0 : 8;
            }
            if ((dirtyFlags & 0x1000200001L) != 0L && viewModel != null) {
                // Bit 21 comes from BR.titleCredit, though the getter is getRewardsLabel; the text
                // lands in textView14.
                notice = viewModel.getRewardsLabel();
            }
            if ((dirtyFlags & 0x1000004001L) != 0L && viewModel != null) {
                textAlertChecked = viewModel.isCheckedThreeMinAlertText();
            }
            if ((dirtyFlags & 0x1000000101L) != 0L && viewModel != null) {
                machinePriceCardTitle = viewModel.getMachinePriceCardTitle();
            }
            if ((dirtyFlags & 0x1400000001L) != 0L) {
                boolean processing = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getProcessing() : null);
                if ((dirtyFlags & 0x1400000001L) != 0L) {
                    dirtyFlags |= processing ? 1152921504606846976L : 576460752303423488L;
                }
                // linearLayout8 is VISIBLE only while processing is true; a null Boolean counts as
                // false.
                processingVisibility = processing ? 0 : 8;
            }
            if ((dirtyFlags & 0x1000001001L) != 0L) {
                boolean showThreeMinAlertSwitch = viewModel != null && viewModel.isShowThreeMinAlertSwitch();
                if ((dirtyFlags & 0x1000001001L) != 0L) {
                    dirtyFlags |= showThreeMinAlertSwitch ? 17592186044416L : 8796093022208L;
                }
                // Drives optionsContainer, the block that holds the alert rows below.
                threeMinAlertVisibility = showThreeMinAlertSwitch ? 0 : 8;
            }
            if ((dirtyFlags & 0x1008000001L) != 0L) {
                if (viewModel != null) {
                    washerCycleChangeTextMain = viewModel.getWasherCycleChangeTextMain();
                }
                boolean washerCycleChangeEmpty = TextUtils.isEmpty(washerCycleChangeTextMain);
                if ((dirtyFlags & 0x1008000001L) != 0L) {
                    dirtyFlags |= washerCycleChangeEmpty ? 72057594037927936L : 36028797018963968L;
                }
                // An empty main text hides linearLayout10 (the row that calls onRefreshClick), and
                // the same text is shown in thirdValueText.
                washerCycleChangeVisibility = washerCycleChangeEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 0x1000400001L) != 0L && viewModel != null) {
                // Bit 22 comes from BR.subtitleRewardsFirst and drives textView13.
                machineTitle = viewModel.getMachineTitle();
            }
            if ((dirtyFlags & 0x1000000081L) != 0L) {
                if (viewModel != null) {
                    machineSubStatus = viewModel.getMachineSubStatus();
                }
                boolean machineSubStatusEmpty = TextUtils.isEmpty(machineSubStatus);
                if ((dirtyFlags & 0x1000000081L) != 0L) {
                    dirtyFlags |= machineSubStatusEmpty ? 281474976710656L : 140737488355328L;
                }
                // Uses 4 (INVISIBLE) instead of GONE, so textView7 keeps its space in the layout
                // while the sub-status is empty.
                machineSubStatusVisibility = machineSubStatusEmpty ? 4 : 0;
            }
            if ((dirtyFlags & 0x1100000001L) != 0L) {
                boolean loading = viewModel != null && viewModel.isLoading();
                if ((dirtyFlags & 0x1100000001L) != 0L) {
                    dirtyFlags |= loading ? 18014398509481984L : 9007199254740992L;
                }
                // The loading image is INVISIBLE (4) rather than GONE when not loading, so the
                // layout does not shift as loading starts and stops.
                loadingVisibility = loading ? 0 : 4;
            }
            if ((dirtyFlags & 0x1010000001L) != 0L && viewModel != null) {
                // Bit 28 (BR.washerCycleChangeTextSub) drives fourthValueText.
                washerCycleChangeTextSub = viewModel.getWasherCycleChangeTextSub();
            }
            if ((dirtyFlags & 0x1000002001L) != 0L) {
                boolean showThreeMinTextAlertSwitch = viewModel != null && viewModel.isShowThreeMinTextAlertSwitch();
                if ((dirtyFlags & 0x1000002001L) != 0L) {
                    dirtyFlags |= showThreeMinTextAlertSwitch ? 1099511627776L : 549755813888L;
                }
                // Drives firstRowLayout inside optionsContainer; this row hides independently of
                // its container.
                threeMinTextAlertVisibility = showThreeMinTextAlertSwitch ? 0 : 8;
            }
            if ((dirtyFlags & 0x1000000003L) != 0L && viewModel != null) {
                // Bit 1 (BR.bkImage) drives imageView2's image; the visibility of imageView2 comes
                // from isShowMachinePrice instead.
                backgroundImageResId = viewModel.getBkImageRes();
            }
            if ((dirtyFlags & 0x1000040001L) != 0L) {
                boolean showThreeMinAppAlertSwitch = viewModel != null && viewModel.isShowThreeMinAppAlertSwitch();
                if ((dirtyFlags & 0x1000040001L) != 0L) {
                    dirtyFlags |= showThreeMinAppAlertSwitch ? 4611686018427387904L : 2305843009213693952L;
                }
                // Drives secondRowLayout; GONE when the switch is not offered or there is no
                // model.
                threeMinAppAlertVisibility = showThreeMinAppAlertSwitch ? 0 : 8;
            }
            if ((dirtyFlags & 0x1080000001L) != 0L && viewModel != null) {
                // Bit 31 comes from BR.errorBannerBodyText and drives sixthValueText.
                secondaryHintText = viewModel.getSecondaryHintText();
            }
            // Bit 25 comes from BR.executeButtonSubText. Only the empty case is written, so
            // priceVisibility keeps its default 0 (VISIBLE) whenever the text is present.
            if ((dirtyFlags & 0x1002000001L) != 0L) {
                if (viewModel != null) {
                    priceText = viewModel.getPriceText();
                }
                if (TextUtils.isEmpty(priceText)) {
                    priceVisibility = 8;
                }
            }
        }

        // Each setter runs under the same mask used to compute its value, so a view is never
        // overwritten with the default of a value that this pass did not recompute.
        if ((dirtyFlags & 0x1000000011L) != 0L) {
            TextViewBindingAdapter.setText(textView, currentStatus);
            textView.setVisibility(currentStatusVisibility);
        }
        if ((dirtyFlags & 0x1000000801L) != 0L) {
            TextViewBindingAdapter.setText(textView1, topOffTime);
        }
        // One block installs all nine handlers, in pairs: linearLayout3 onPrimaryActionClick,
        // switchCompat onAlertEmailToggled, linearLayout5 onSecondaryActionClick, backButton
        // onDetailsClick, menuButton onHelpClick, linearLayout7 onCancelClick, switchCompat2
        // onAlertTextToggled, switchView onInfoClick, linearLayout10 onRefreshClick.
        if ((dirtyFlags & 0x1000000001L) != 0L) {
            linearLayout3.setOnClickListener(nonaryListenerBinding);
            switchCompat.setOnClickListener(quaternaryListenerBinding);
            linearLayout5.setOnClickListener(septenaryListenerBinding);
            backButton.setOnClickListener(secondaryListenerBinding);
            menuButton.setOnClickListener(senaryListenerBinding);
            linearLayout7.setOnClickListener(primaryListenerBinding);
            switchCompat2.setOnClickListener(tertiaryListenerBinding);
            this.switchView.setOnClickListener(octonaryListenerBinding);
            linearLayout10.setOnClickListener(quinaryListenerBinding);
        }
        if ((dirtyFlags & 0x1020000001L) != 0L) {
            linearLayout3.setVisibility(dryerTopOffVisibility);
        }
        if ((dirtyFlags & 0x1000010001L) != 0L) {
            // Checked and enabled states of the email switch use separate bits (16 and 17), so a
            // change to one does not reset the other.
            CompoundButtonBindingAdapter.setChecked(switchCompat, emailAlertChecked);
        }
        if ((dirtyFlags & 0x1000020001L) != 0L) {
            switchCompat.setEnabled(emailAlertEnabled);
        }
        if ((dirtyFlags & 0x1040000001L) != 0L) {
            linearLayout4.setVisibility(primaryHintVisibility);
            TextViewBindingAdapter.setText(fifthValueText, primaryHintText);
        }
        // Only bit 36 is tested: BR._all and setViewModel set bit 0, which does not reinstall this
        // handler, since mCallback does not depend on the model.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            linearLayout4.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x1000800001L) != 0L) {
            ViewBindingAdapter.setBackground(linearLayout5, executeButtonBackground);
        }
        if ((dirtyFlags & 0x1001000001L) != 0L) {
            linearLayout5.setVisibility(executeButtonVisibility);
            TextViewBindingAdapter.setText(firstValueText, executeButtonText);
        }
        if ((dirtyFlags & 0x1100000001L) != 0L) {
            imageView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1000080001L) != 0L) {
            imageView1.setImageResource(centerImageResId);
        }
        if ((dirtyFlags & 0x1000000201L) != 0L) {
            TextViewBindingAdapter.setText(textView4, machinePriceCardSubtitle);
        }
        if ((dirtyFlags & 0x1000000101L) != 0L) {
            TextViewBindingAdapter.setText(textView5, machinePriceCardTitle);
        }
        // Here extraContainer, a view owned by this class, follows the same visibility as
        // linearLayout6 from the superclass.
        if ((dirtyFlags & 0x1000000005L) != 0L) {
            linearLayout6.setVisibility(machinePriceVisibility);
            extraContainer.setVisibility(machinePriceVisibility);
            imageView2.setVisibility(backgroundImageVisibility);
        }
        if ((dirtyFlags & 0x1000000021L) != 0L) {
            TextViewBindingAdapter.setText(textView6, machineStatus);
            textView6.setVisibility(machineStatusVisibility);
        }
        if ((dirtyFlags & 0x1000000041L) != 0L) {
            // The color comes through a separate bit (BR.machineStatusColor), so a color change
            // does not reset the status text.
            textView6.setTextColor(machineStatusColor);
        }
        if ((dirtyFlags & 0x1000000081L) != 0L) {
            TextViewBindingAdapter.setText(textView7, machineSubStatus);
            textView7.setVisibility(machineSubStatusVisibility);
        }
        if ((dirtyFlags & 0x1000000401L) != 0L) {
            // titleText shows the machine price, under bit 10 (BR.machinePrice).
            TextViewBindingAdapter.setText(titleText, machinePrice);
        }
        if ((dirtyFlags & 0x1000001001L) != 0L) {
            optionsContainer.setVisibility(threeMinAlertVisibility);
        }
        if ((dirtyFlags & 0x1000002001L) != 0L) {
            firstRowLayout.setVisibility(threeMinTextAlertVisibility);
        }
        if ((dirtyFlags & 0x1000040001L) != 0L) {
            secondRowLayout.setVisibility(threeMinAppAlertVisibility);
        }
        if ((dirtyFlags & 0x1000100001L) != 0L) {
            thirdRowLayout.setVisibility(rewardsOptionVisibility);
        }
        if ((dirtyFlags & 0x1002000001L) != 0L) {
            TextViewBindingAdapter.setText(secondValueText, priceText);
            // priceVisibility is 8 only for an empty price text; otherwise the default 0 is
            // applied.
            secondValueText.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0x1008000001L) != 0L) {
            TextViewBindingAdapter.setText(thirdValueText, washerCycleChangeTextMain);
            // linearLayout10 takes its visibility from the main text here and its enabled state at
            // 662 under a different bit, so it can be visible but disabled.
            linearLayout10.setVisibility(washerCycleChangeVisibility);
        }
        if ((dirtyFlags & 0x1010000001L) != 0L) {
            TextViewBindingAdapter.setText(fourthValueText, washerCycleChangeTextSub);
        }
        if ((dirtyFlags & 0x1080000001L) != 0L) {
            TextViewBindingAdapter.setText(sixthValueText, secondaryHintText);
        }
        if ((dirtyFlags & 0x1800000001L) != 0L) {
            TextViewBindingAdapter.setText(seventhValueText, setupMachineText);
        }
        if ((dirtyFlags & 0x1200000001L) != 0L) {
            linearLayout7.setVisibility(cancelVisibility);
        }
        if ((dirtyFlags & 0x1400000001L) != 0L) {
            linearLayout8.setVisibility(processingVisibility);
        }
        if ((dirtyFlags & 0x1000000009L) != 0L) {
            linearLayout9.setVisibility(rewardsScheduleVisibility);
            TextViewBindingAdapter.setText(textView10, rewardsSchedule);
        }
        if ((dirtyFlags & 0x1000004001L) != 0L) {
            // Bits 14 and 15 drive the text-alert switch's checked and enabled states separately,
            // as with the email switch.
            CompoundButtonBindingAdapter.setChecked(switchCompat2, textAlertChecked);
        }
        if ((dirtyFlags & 0x1000008001L) != 0L) {
            switchCompat2.setEnabled(textAlertEnabled);
        }
        if ((dirtyFlags & 0x1000400001L) != 0L) {
            TextViewBindingAdapter.setText(textView13, machineTitle);
        }
        if ((dirtyFlags & 0x1000200001L) != 0L) {
            TextViewBindingAdapter.setText(textView14, notice);
        }
        if ((dirtyFlags & 0x1004000001L) != 0L) {
            linearLayout10.setEnabled(washerCycleChangeEnabled);
        }
        if ((dirtyFlags & 0x1000000003L) != 0L) {
            // A null model passes resource id 0 here, the same default as imageView1 at 580.
            imageView2.setImageResource(backgroundImageResId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.machine is accepted; any other id returns false and changes nothing. A value of
        // the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.machine == variableId) {
            setViewModel((MachineStatusViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either word being non-zero counts as pending, so the initial -1 in both fields
            // reports work even before the first invalidateAll.
            return this.mDirtyFlags != 0L || this.mDirtyFlagsExtra != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 36 makes every binding expression re-evaluate.
            this.mDirtyFlags = 68719476736L;
            this.mDirtyFlagsExtra = 0L;
        }
        // Schedules the pass; views change only when executeBindings later runs.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by setViewModel, so any other id is ignored
        // and returns false, which requests no pass.
        if (localFieldId != 0) {
            return false;
        }
        MachineStatusViewModel2 observed = (MachineStatusViewModel2) object;
        return onChangeViewModel(observed, fieldId);
    }

    // Marks the dirty bit that belongs to the changed view model property.
    private boolean onChangeViewModel(MachineStatusViewModel2 viewModel, int fieldId) {
        // Returning true for a known id tells the framework that the binding is now dirty and
        // needs a pass. BR._all maps to bit 0, which refreshes every view except the hint-row
        // handler.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == BR.bkImage) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == BR.showMachinePrice) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == BR.rewardsDetail) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        // For example BR.currentStatus sets 0x10 (bit 4); the next pass matches mask 0x1000000011,
        // calls getCurrentStatus, and updates only textView's text and visibility.
        if (fieldId == BR.currentStatus) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.machineStatus) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.machineStatusColor) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.machineSubStatus) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.machinePriceCardTitle) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.machinePriceCardSubtitle) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.machinePrice) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BR.dryerTime) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == BR.showThreeMinAlertSwitch) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == BR.showThreeMinTextAlertSwitch) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.checkedThreeMinAlertText) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == BR.enabledThreeMinAlertText) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == BR.checkedThreeMinAlertEmail) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == BR.enabledThreeMinAlertEmail) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == BR.showThreeMinAppAlertSwitch) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == BR.centerImage) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == BR.showRewardsOption) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        if (fieldId == BR.titleCredit) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        if (fieldId == BR.subtitleRewardsFirst) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        if (fieldId == BR.hasEnoughFunds) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        if (fieldId == BR.executeButton) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        if (fieldId == BR.executeButtonSubText) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        if (fieldId == BR.enabledWasherCycleChangeButton) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        if (fieldId == BR.washerCycleChangeTextMain) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        if (fieldId == BR.washerCycleChangeTextSub) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        if (fieldId == BR.showDryerTopOffButton) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        if (fieldId == BR.errorBannerTitleText) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        if (fieldId == BR.errorBannerBodyText) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        if (fieldId == BR.loading) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        if (fieldId == BR.takingTooLong) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        if (fieldId == BR.processing) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        if (fieldId == BR.setupMachine) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        // An unknown property id sets no bit and returns false, so changes to untracked properties
        // cause no pass.
        return false;
    }

    /**
     * Each listener class follows one pattern: setViewModel stores the model and returns null for
     * a null model, so the view receives no handler. This one is installed on backButton.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private MachineStatusViewModel2 viewModel;

        public SecondaryClickListener setViewModel(MachineStatusViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // No null check here: executeBindings installs the listener only after setViewModel
            // has returned it, which happens only with a non-null model.
            this.viewModel.onDetailsClick(view);
        }
    }

    /**
     * Installed on linearLayout3, whose visibility follows isShowDryerTopOffButton.
     */
    public static class NonaryClickListener implements View.OnClickListener {
        private MachineStatusViewModel2 viewModel;

        public NonaryClickListener setViewModel(MachineStatusViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onPrimaryActionClick(view);
        }
    }

    /**
     * Installed on linearLayout5, the button whose background and label come from hasEnoughFunds
     * and getExecuteButtonText.
     */
    public static class SeptenaryClickListener implements View.OnClickListener {
        private MachineStatusViewModel2 viewModel;

        public SeptenaryClickListener setViewModel(MachineStatusViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSecondaryActionClick(view);
        }
    }

    /**
     * Installed on switchCompat2, whose checked and enabled states come from the text-alert
     * getters.
     */
    public static class TertiaryClickListener implements View.OnClickListener {
        private MachineStatusViewModel2 viewModel;

        public TertiaryClickListener setViewModel(MachineStatusViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onAlertTextToggled(view);
        }
    }

    /**
     * Installed on menuButton.
     */
    public static class SenaryClickListener implements View.OnClickListener {
        private MachineStatusViewModel2 viewModel;

        public SenaryClickListener setViewModel(MachineStatusViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onHelpClick(view);
        }
    }

    /**
     * Installed on switchCompat, whose checked and enabled states come from the email-alert
     * getters.
     */
    public static class QuaternaryClickListener implements View.OnClickListener {
        private MachineStatusViewModel2 viewModel;

        public QuaternaryClickListener setViewModel(MachineStatusViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onAlertEmailToggled(view);
        }
    }

    /**
     * Installed on linearLayout7, which is visible only while takingTooLong is true.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private MachineStatusViewModel2 viewModel;

        public PrimaryClickListener setViewModel(MachineStatusViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCancelClick(view);
        }
    }

    /**
     * Installed on switchView; unlike the other two switches, no checked or enabled state is bound
     * to it here.
     */
    public static class OctonaryClickListener implements View.OnClickListener {
        private MachineStatusViewModel2 viewModel;

        public OctonaryClickListener setViewModel(MachineStatusViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onInfoClick(view);
        }
    }

    /**
     * Installed on linearLayout10, the row hidden when the main washer cycle-change text is empty.
     */
    public static class QuinaryClickListener implements View.OnClickListener {
        private MachineStatusViewModel2 viewModel;

        public QuinaryClickListener setViewModel(MachineStatusViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onRefreshClick(view);
        }
    }
}
