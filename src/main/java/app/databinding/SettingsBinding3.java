/*
 * Binds a MachineViewModel2 to a machine screen layout, writing texts, visibilities, a text color,
 * images, a background, switch states and click listeners onto views taken from fixed slots of the
 * mapped bindings array. The view model is observed as local field 0, and each property change
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the
 * bits, recomputes only the values whose masks they hit, and writes those values to views in a
 * second pass. Bit 36, set by invalidateAll, refreshes every view, and the nine nested listener
 * classes plus mCallback4 forward clicks to view model methods.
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

import app.resources2.DimenIds;
import app.resources2.ViewIds;
import app.viewmodel.MachineViewModel2;
import com.telrotro.app.BR;

/**
 * Implements the callback Listener interface so that mCallback4, built in the constructor with
 * this as its listener, routes its clicks back to _internalCallbackOnClick.
 */
public class SettingsBinding3 extends AccountFormBinding implements com.telrotro.app.generated.callback.OnClickListener.Listener {

    // views without binding expressions, mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 41 to 54 sit after slots 0 to 40, which belong to views with expressions, so the
        // 55-slot array that mapBindings fills holds both groups; the private constructor hands
        // these slots straight to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.sliderLayout, 41);
        sViewsWithIds.put(ViewIds.slider, 42);
        sViewsWithIds.put(ViewIds.topList, 43);
        sViewsWithIds.put(ViewIds.middleList, 44);
        sViewsWithIds.put(ViewIds.lowerList, 45);
        sViewsWithIds.put(ViewIds.bottomList, 46);
        sViewsWithIds.put(ViewIds.footerTitle, 47);
        sViewsWithIds.put(ViewIds.footerSubtitle, 48);
        sViewsWithIds.put(ViewIds.headerLayout, 49);
        sViewsWithIds.put(ViewIds.headerTitle, 50);
        sViewsWithIds.put(ViewIds.headerSubtitle, 51);
        sViewsWithIds.put(ViewIds.switchTitle, 52);
        sViewsWithIds.put(ViewIds.switchDescription, 53);
        sViewsWithIds.put(ViewIds.settingSwitch, 54);
    }
    // listeners
    private FirstClickListener mAndroidViewViewOnClickListenerImpl;
    /**
     * Cached listener objects, one per click handler: executeBindings creates each lazily on first
     * use and afterwards only re-points it at the current view model, so views keep the same
     * listener instance across rebinds.
     */
    private SecondClickListener mAndroidViewViewOnClickListenerImpl1;
    private SettingsBinding3.ThirdClickListener mAndroidViewViewOnClickListenerImpl2;
    private SettingsBinding3.FourthClickListener mAndroidViewViewOnClickListenerImpl3;
    private SettingsBinding3.FifthClickListener mAndroidViewViewOnClickListenerImpl4;
    private SettingsBinding3.SixthClickListener mAndroidViewViewOnClickListenerImpl5;
    private SettingsBinding3.SeventhClickListener mAndroidViewViewOnClickListenerImpl6;
    private SettingsBinding3.EighthClickListener mAndroidViewViewOnClickListenerImpl7;
    private SettingsBinding3.NinthClickListener mAndroidViewViewOnClickListenerImpl8;

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with every bit set, but the constructor ends in invalidateAll, which
     * overwrites them; in mDirtyFlags bits 0 to 35 each stand for one view model property and bit
     * 36 for a full invalidation.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Views that only this class reads or writes, each cast once from a fixed slot of the bindings
     * array; a layout change that moves or retypes one of them would surface as a
     * ClassCastException in the constructor.
     */
    private final TextView machinePriceView;
    private final ImageButton actionButton;
    private final ImageButton extraActionButton;
    private final LinearLayout threeMinAlertLayout;
    private final RelativeLayout threeMinTextAlertLayout;
    private final RelativeLayout threeMinAppAlertLayout;
    private final RelativeLayout rewardsOptionLayout;
    private final TextView threeMinAlertEmailView;
    private final TextView vendMessageView;
    private final TextView washCycleChangeMainView;
    private final TextView washCycleChangeSubView;
    private final TextView threeMinAlertTitleView;
    private final TextView threeMinAlertTextView;
    private final TextView setupMachineTextView;
    private final LinearLayout machinePriceDetailsLayout;

    // variables
    private final View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated tree once and returns 55 slots: the tagged expression views
     * at 0 to 40 and the id-only views from sViewsWithIds at 41 to 54.
     */
    public SettingsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
    }
    private SettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, only the view model at local id 0; the
        // remaining arguments give each superclass view its slot, and their order must match the
        // superclass constructor's parameters.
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
        // Clearing each tag removes the marker mapBindings used to find the view, so after
        // construction the tags of bound views read null.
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
        this.machinePriceView = (TextView) bindings[10];
        this.machinePriceView.setTag(null);
        this.actionButton = (ImageButton) bindings[12];
        this.actionButton.setTag(null);
        this.extraActionButton = (ImageButton) bindings[13];
        this.extraActionButton.setTag(null);
        this.threeMinAlertLayout = (LinearLayout) bindings[17];
        this.threeMinAlertLayout.setTag(null);
        this.threeMinTextAlertLayout = (RelativeLayout) bindings[18];
        this.threeMinTextAlertLayout.setTag(null);
        this.threeMinAppAlertLayout = (RelativeLayout) bindings[21];
        this.threeMinAppAlertLayout.setTag(null);
        this.rewardsOptionLayout = (RelativeLayout) bindings[23];
        this.rewardsOptionLayout.setTag(null);
        this.threeMinAlertEmailView = (TextView) bindings[28];
        this.threeMinAlertEmailView.setTag(null);
        this.vendMessageView = (TextView) bindings[29];
        this.vendMessageView.setTag(null);
        this.washCycleChangeMainView = (TextView) bindings[31];
        this.washCycleChangeMainView.setTag(null);
        this.washCycleChangeSubView = (TextView) bindings[32];
        this.washCycleChangeSubView.setTag(null);
        this.threeMinAlertTitleView = (TextView) bindings[35];
        this.threeMinAlertTitleView.setTag(null);
        this.threeMinAlertTextView = (TextView) bindings[36];
        this.threeMinAlertTextView.setTag(null);
        this.setupMachineTextView = (TextView) bindings[40];
        this.setupMachineTextView.setTag(null);
        // machinePriceDetailsLayout comes from slot 7, out of order among the private views; its
        // visibility is driven together with linearLayout6 by showMachinePrice.
        this.machinePriceDetailsLayout = (LinearLayout) bindings[7];
        this.machinePriceDetailsLayout.setTag(null);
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
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.telrotro.app.generated.callback.OnClickListener(this, 1);
        // Runs last so every field above is assigned before the first bind is scheduled; it sets
        // bit 36, so that first pass writes every view, including mCallback4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 68719476736 is 1L << 36, the full-invalidation bit; pending single-property bits
                // can be dropped because bit 36 is in every mask and already recomputes
                // everything.
                mDirtyFlags = 68719476736L;
                mDirtyFlags_1 = 0L;
        }
        // Schedules executeBindings rather than running it, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model variable id is accepted; any other id returns false so the caller
        // knows this layout does not declare it, and nothing changes.
        boolean variableSet = true;
        if (BR.machine == variableId) {
            setViewModel((MachineViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads both words under the same lock that writers use, so a flag set on another
            // thread is seen; any set bit means a rebind is still due.
            if (mDirtyFlags != 0L || mDirtyFlags_1 != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MachineViewModel2 ViewModel) {
        // Registers the new view model as observable local field 0, which also stops listening to
        // the previous one; a null argument leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every executeBindings mask except the one that attaches mCallback4, so
            // swapping the model rebinds all other views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable changed, then requests the rebind
        // directly because the locked block above only sets the flag.
        notifyPropertyChanged(BR.machine);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, so any other id returns false and no rebind is
        // scheduled for it.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((MachineViewModel2) object, fieldId);
    }
    // marks the dirty flag belonging to the changed view model property
    private boolean onChangeViewModel(MachineViewModel2 ViewModel, int fieldId) {
        // Maps each property id to one dirty bit, 0 through 35, in declaration order; true asks
        // for a rebind, while an unknown id returns false and leaves the flags untouched. For
        // example, a machinePrice change sets 0x400, bit 10, so the next executeBindings rereads
        // only getMachinePrice and rewrites only machinePriceView.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bkImage) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showMachinePrice) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.rewardsDetail) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.currentStatus) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.machineStatus) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.machineStatusColor) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.machineSubStatus) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.machinePriceCardTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.machinePriceCardSubtitle) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.machinePrice) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.dryerTime) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.showThreeMinAlertSwitch) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.showThreeMinTextAlertSwitch) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.checkedThreeMinAlertText) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.enabledThreeMinAlertText) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.checkedThreeMinAlertEmail) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.enabledThreeMinAlertEmail) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.showThreeMinAppAlertSwitch) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.centerImage) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.showRewardsOption) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.titleCredit) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.subtitleRewardsFirst) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.hasEnoughFunds) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.executeButton) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.executeButtonSubText) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.enabledWasherCycleChangeButton) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.washerCycleChangeTextMain) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.washerCycleChangeTextSub) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.showDryerTopOffButton) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorBannerTitleText) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorBannerBodyText) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.takingTooLong) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.processing) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == BR.setupMachine) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        // Reached for any property this layout does not bind; false means no rebind is scheduled
        // for it.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int action, View view) {
        // localize variables for thread safety
        MachineViewModel2 viewModel = mViewModel;
        // The action id and view are ignored; the model is read into a local at click time, so the
        // click goes to whichever model is bound then, and with none bound it does nothing.
        if (viewModel != null) {
            viewModel.updateThreeMinAlertText(false);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a property change that lands
        // while views are being written sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // localize variables for thread safety
        MachineViewModel2 viewModel = mViewModel;
        // Every value starts at an empty default; when no view model is bound, getters are skipped
        // and blocks that only null-check keep these defaults, so texts are cleared and click
        // listeners removed.
        FirstClickListener firstClickListener = null;
        SecondClickListener secondClickListener = null;
        ThirdClickListener thirdClickListener = null;
        FourthClickListener fourthClickListener = null;
        FifthClickListener fifthClickListener = null;
        SixthClickListener sixthClickListener = null;
        SeventhClickListener seventhClickListener = null;
        EighthClickListener eighthClickListener = null;
        NinthClickListener ninthClickListener = null;
        String machinePriceSubtitle = null;
        int optionsLayoutVisibility = 0;
        Drawable vendButtonBackground = null;
        int rewardsOptionVisibility = 0;
        int dryerTopOffVisibility = 0;
        String currentStatus = null;
        int currentStatusVisibility = 0;
        String machineStatus = null;
        int machineStatusVisibility = 0;
        boolean threeMinAlertEmailEnabled = false;
        String cardTitle = null;
        boolean washerCycleChangeButtonEnabled = false;
        boolean threeMinAlertTextEnabled = false;
        boolean threeMinAlertEmailChecked = false;
        int centerImageRes = 0;
        String machinePrice = null;
        String threeMinAlertEmail = null;
        int threeMinAlertEmailVisibility = 0;
        String threeMinAlertTitle = null;
        int threeMinAlertTitleVisibility = 0;
        int machineStatusColor = 0;
        String rewardsScheduleText = null;
        int rewardsScheduleVisibility = 0;
        String setupMachineText = null;
        int backgroundImageVisibility = 0;
        int machinePriceVisibility = 0;
        String washCycleChangeTextTop = null;
        boolean threeMinAlertTextChecked = false;
        String machinePriceCardTitle = null;
        int infoLayoutVisibility = 0;
        int threeMinAlertVisibility = 0;
        String washCycleChangeTextMain = null;
        int washCycleChangeVisibility = 0;
        String cardHeader = null;
        String machineSubStatus = null;
        int machineSubStatusVisibility = 0;
        int loadingVisibility = 0;
        String washCycleChangeTextSub = null;
        int threeMinTextAlertVisibility = 0;
        int bkImageRes = 0;
        int threeMinAppAlertVisibility = 0;
        String threeMinAlertText = null;
        String vendMessage = null;
        int vendMessageVisibility = 0;

        // Skips the whole compute phase when no bit from 0 to 36 is set; the apply phase below
        // still checks its own masks and then finds nothing to write.
        if ((dirtyFlags & 0x1fffffffffL) != 0L) {
            if ((dirtyFlags & 0x1000000201L) != 0L && viewModel != null) {
                machinePriceSubtitle = viewModel.getMachinePriceCardSubtitle();
            }
            // Each mask is bit 36 plus bit 0 plus the bit of the property it depends on. For
            // example, 0x1200000001L is bit 36, bit 33 (set for BR.takingTooLong) and bit 0 (the
            // whole view model). A changed view model therefore always refreshes every value.
            long optionsLayoutFlags = dirtyFlags & 0x1200000001L;
            if (optionsLayoutFlags != 0L) {
                // safeUnbox turns a null Boolean, including the one used when no model is bound,
                // into false, so linearLayout7 ends up GONE (8) rather than failing on unboxing.
                boolean showOptionsLayout = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getTakingTooLong() : null);
                if (optionsLayoutFlags != 0L) {
                    dirtyFlags |= showOptionsLayout ? 4503599627370496L : 2251799813685248L;
                }
                optionsLayoutVisibility = showOptionsLayout ? 0 : 8;
            }
            // All nine listeners share one mask, so they are refreshed together only on a new
            // model or a full invalidation; with no model they stay null and the apply phase
            // removes every click handler.
            if ((dirtyFlags & 0x1000000001L) != 0L && viewModel != null) {
                if (mAndroidViewViewOnClickListenerImpl == null) {
                    mAndroidViewViewOnClickListenerImpl = new FirstClickListener();
                }
                firstClickListener = mAndroidViewViewOnClickListenerImpl.setValue(viewModel);
                if (mAndroidViewViewOnClickListenerImpl1 == null) {
                    mAndroidViewViewOnClickListenerImpl1 = new SecondClickListener();
                }
                secondClickListener = mAndroidViewViewOnClickListenerImpl1.setValue(viewModel);
                if (mAndroidViewViewOnClickListenerImpl2 == null) {
                    mAndroidViewViewOnClickListenerImpl2 = new ThirdClickListener();
                }
                thirdClickListener = mAndroidViewViewOnClickListenerImpl2.setValue(viewModel);
                if (mAndroidViewViewOnClickListenerImpl3 == null) {
                    mAndroidViewViewOnClickListenerImpl3 = new FourthClickListener();
                }
                fourthClickListener = mAndroidViewViewOnClickListenerImpl3.setValue(viewModel);
                if (mAndroidViewViewOnClickListenerImpl4 == null) {
                    mAndroidViewViewOnClickListenerImpl4 = new FifthClickListener();
                }
                fifthClickListener = mAndroidViewViewOnClickListenerImpl4.setValue(viewModel);
                if (mAndroidViewViewOnClickListenerImpl5 == null) {
                    mAndroidViewViewOnClickListenerImpl5 = new SixthClickListener();
                }
                sixthClickListener = mAndroidViewViewOnClickListenerImpl5.setValue(viewModel);
                if (mAndroidViewViewOnClickListenerImpl6 == null) {
                    mAndroidViewViewOnClickListenerImpl6 = new SeventhClickListener();
                }
                seventhClickListener = mAndroidViewViewOnClickListenerImpl6.setValue(viewModel);
                if (mAndroidViewViewOnClickListenerImpl7 == null) {
                    mAndroidViewViewOnClickListenerImpl7 = new EighthClickListener();
                }
                eighthClickListener = mAndroidViewViewOnClickListenerImpl7.setValue(viewModel);
                if (mAndroidViewViewOnClickListenerImpl8 == null) {
                    mAndroidViewViewOnClickListenerImpl8 = new NinthClickListener();
                }
                ninthClickListener = mAndroidViewViewOnClickListenerImpl8.setValue(viewModel);
            }
            long vendFundsFlags = dirtyFlags & 0x1000800001L;
            if (vendFundsFlags != 0L) {
                boolean vendFundsEnough = false;
                if (viewModel != null) {
                    vendFundsEnough = viewModel.getVendFundsEnough();
                }
                if (vendFundsFlags != 0L) {
                    dirtyFlags |= vendFundsEnough ? 288230376151711744L : 144115188075855872L;
                }
                // The drawable is resolved with the context of linearLayout5; enough funds picks
                // DimenIds.enabledButtonBackground, otherwise, and also with no model, the
                // disabled background is used.
                vendButtonBackground = AppCompatResources.getDrawable(linearLayout5.getContext(), vendFundsEnough ? DimenIds.enabledButtonBackground : DimenIds.disabledButtonBackground);
            }
            long rewardsOptionFlags = dirtyFlags & 0x1000100001L;
            if (rewardsOptionFlags != 0L) {
                boolean showRewardsOption = false;
                if (viewModel != null) {
                    showRewardsOption = viewModel.getShowRewardsOption();
                }
                if (rewardsOptionFlags != 0L && !showRewardsOption) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                // VISIBLE (0) only when getShowRewardsOption returns true; false or a missing
                // model gives GONE (8).
                rewardsOptionVisibility = showRewardsOption ? 0 : 8;
            }
            if ((dirtyFlags & 0x1020000001L) != 0L) {
                // A missing model counts as hiding the button: the condition becomes true and the
                // visibility 8, so linearLayout3 shows only when getShowDryerTopOffButton returns
                // true.
                dryerTopOffVisibility = (viewModel != null ? !viewModel.getShowDryerTopOffButton() : true) ? 8 : 0;
            }
            long currentStatusFlags = dirtyFlags & 0x1000000011L;
            if (currentStatusFlags != 0L) {
                if (viewModel != null) {
                    currentStatus = viewModel.getCurrentStatus();
                }
                // TextUtils.isEmpty is true for both null and an empty string, so an absent or
                // blank status hides textView (8) instead of leaving an empty line.
                boolean empty = TextUtils.isEmpty(currentStatus);
                if (currentStatusFlags != 0L) {
                    dirtyFlags |= empty ? 4398046511104L : 2199023255552L;
                }
                currentStatusVisibility = empty ? 8 : 0;
            }
            long machineStatusFlags = dirtyFlags & 0x1000000021L;
            if (machineStatusFlags != 0L) {
                if (viewModel != null) {
                    machineStatus = viewModel.getMachineStatus();
                }
                boolean empty = TextUtils.isEmpty(machineStatus);
                if (machineStatusFlags != 0L) {
                    dirtyFlags |= empty ? 274877906944L : 137438953472L;
                }
                machineStatusVisibility = empty ? 8 : 0;
            }
            if ((dirtyFlags & 0x1000020001L) != 0L && viewModel != null) {
                threeMinAlertEmailEnabled = viewModel.getEnabledThreeMinAlertEmail();
            }
            // Refreshed by bit 11; the remaining-time text is written to textView1 without any
            // visibility change.
            if ((dirtyFlags & 0x1000000801L) != 0L && viewModel != null) {
                cardTitle = viewModel.getRemainingTimeText();
            }
            if ((dirtyFlags & 0x1004000001L) != 0L && viewModel != null) {
                washerCycleChangeButtonEnabled = viewModel.getEnabledWasherCycleChangeButton();
            }
            if ((dirtyFlags & 0x1000008001L) != 0L && viewModel != null) {
                threeMinAlertTextEnabled = viewModel.getEnabledThreeMinAlertText();
            }
            if ((dirtyFlags & 0x1000010001L) != 0L && viewModel != null) {
                threeMinAlertEmailChecked = viewModel.getCheckedThreeMinAlertEmail();
            }
            if ((dirtyFlags & 0x1000080001L) != 0L && viewModel != null) {
                centerImageRes = viewModel.getCenterImageRes();
            }
            if ((dirtyFlags & 0x1000000401L) != 0L && viewModel != null) {
                machinePrice = viewModel.getMachinePrice();
            }
            // This text comes from getExecuteButtonText and fills threeMinAlertEmailView; when it
            // is empty or null, linearLayout5 is hidden with 8.
            if ((dirtyFlags & 0x1001000001L) != 0L) {
                if (viewModel != null) {
                    threeMinAlertEmail = viewModel.getExecuteButtonText();
                }
                threeMinAlertEmailVisibility = TextUtils.isEmpty(threeMinAlertEmail) ? 8 : 0;
            }
            // Triggered by bit 30; an empty title hides linearLayout4 as well as blanking
            // threeMinAlertTitleView.
            if ((dirtyFlags & 0x1040000001L) != 0L) {
                if (viewModel != null) {
                    threeMinAlertTitle = viewModel.getThreeMinAlertTitle();
                }
                threeMinAlertTitleVisibility = TextUtils.isEmpty(threeMinAlertTitle) ? 8 : 0;
            }
            if ((dirtyFlags & 0x1000000041L) != 0L && viewModel != null) {
                // With no model the color stays 0, which as an ARGB value is fully transparent.
                machineStatusColor = viewModel.getMachineStatusColor();
            }
            long rewardsScheduleFlags = dirtyFlags & 0x1000000009L;
            if (rewardsScheduleFlags != 0L) {
                if (viewModel != null) {
                    rewardsScheduleText = viewModel.getRewardsScheduleText();
                }
                boolean empty = TextUtils.isEmpty(rewardsScheduleText);
                if (rewardsScheduleFlags != 0L) {
                    dirtyFlags |= empty ? 70368744177664L : 35184372088832L;
                }
                rewardsScheduleVisibility = empty ? 8 : 0;
            }
            // Bit 35 or a full refresh rereads getSetupMachineText; the text is set even when
            // empty, with no visibility change.
            if ((dirtyFlags & 0x1800000001L) != 0L && viewModel != null) {
                setupMachineText = viewModel.getSetupMachineText();
            }
            long showMachinePriceFlags = dirtyFlags & 0x1000000005L;
            // For example, if only showMachinePrice changed, dirtyFlags is 0x4; this mask hits,
            // getShowMachinePrice is read, and true yields price visibility 0 and background
            // visibility 8, which the apply phase writes to linearLayout6,
            // machinePriceDetailsLayout and imageView2 while every other block is skipped.
            if (showMachinePriceFlags != 0L) {
                boolean showMachinePrice = false;
                if (viewModel != null) {
                    showMachinePrice = viewModel.getShowMachinePrice();
                }
                if (showMachinePriceFlags != 0L) {
                    dirtyFlags |= showMachinePrice ? 1125899906842624L : 562949953421312L;
                }
                backgroundImageVisibility = showMachinePrice ? 8 : 0;
                machinePriceVisibility = showMachinePrice ? 0 : 8;
            }
            if ((dirtyFlags & 0x1000200001L) != 0L && viewModel != null) {
                washCycleChangeTextTop = viewModel.getRewardsHeaderText();
            }
            if ((dirtyFlags & 0x1000004001L) != 0L && viewModel != null) {
                threeMinAlertTextChecked = viewModel.getCheckedThreeMinAlertText();
            }
            if ((dirtyFlags & 0x1000000101L) != 0L && viewModel != null) {
                machinePriceCardTitle = viewModel.getMachinePriceCardTitle();
            }
            long infoLayoutFlags = dirtyFlags & 0x1400000001L;
            if (infoLayoutFlags != 0L) {
                // Same pattern as takingTooLong: getProcessing is safely unboxed, and only true
                // shows linearLayout8.
                boolean showInfoLayout = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getProcessing() : null);
                if (infoLayoutFlags != 0L) {
                    dirtyFlags |= showInfoLayout ? 1152921504606846976L : 576460752303423488L;
                }
                infoLayoutVisibility = showInfoLayout ? 0 : 8;
            }
            long threeMinAlertFlags = dirtyFlags & 0x1000001001L;
            if (threeMinAlertFlags != 0L) {
                boolean showThreeMinAlertSwitch = false;
                if (viewModel != null) {
                    showThreeMinAlertSwitch = viewModel.getShowThreeMinAlertSwitch();
                }
                if (threeMinAlertFlags != 0L) {
                    dirtyFlags |= showThreeMinAlertSwitch ? 17592186044416L : 8796093022208L;
                }
                threeMinAlertVisibility = showThreeMinAlertSwitch ? 0 : 8;
            }
            long washCycleChangeFlags = dirtyFlags & 0x1008000001L;
            if (washCycleChangeFlags != 0L) {
                if (viewModel != null) {
                    washCycleChangeTextMain = viewModel.getWasherCycleChangeTextMain();
                }
                boolean empty = TextUtils.isEmpty(washCycleChangeTextMain);
                if (washCycleChangeFlags != 0L) {
                    dirtyFlags |= empty ? 72057594037927936L : 36028797018963968L;
                }
                washCycleChangeVisibility = empty ? 8 : 0;
            }
            if ((dirtyFlags & 0x1000400001L) != 0L && viewModel != null) {
                cardHeader = viewModel.getCardHeader();
            }
            long machineSubStatusFlags = dirtyFlags & 0x1000000081L;
            if (machineSubStatusFlags != 0L) {
                if (viewModel != null) {
                    machineSubStatus = viewModel.getMachineSubStatus();
                }
                boolean empty = TextUtils.isEmpty(machineSubStatus);
                if (machineSubStatusFlags != 0L) {
                    dirtyFlags |= empty ? 281474976710656L : 140737488355328L;
                }
                // Uses INVISIBLE (4) rather than GONE, so an empty sub-status keeps its space and
                // the views around textView7 do not move.
                machineSubStatusVisibility = empty ? 4 : 0;
            }
            long loadingFlags = dirtyFlags & 0x1100000001L;
            if (loadingFlags != 0L) {
                boolean loading = false;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 18014398509481984L : 9007199254740992L;
                }
                // Loading shows imageView; otherwise it becomes INVISIBLE (4) and keeps its space.
                loadingVisibility = loading ? 0 : 4;
            }
            if ((dirtyFlags & 0x1010000001L) != 0L && viewModel != null) {
                washCycleChangeTextSub = viewModel.getWasherCycleChangeTextSub();
            }
            long threeMinTextAlertFlags = dirtyFlags & 0x1000002001L;
            if (threeMinTextAlertFlags != 0L) {
                boolean showThreeMinTextAlertSwitch = false;
                if (viewModel != null) {
                    showThreeMinTextAlertSwitch = viewModel.getShowThreeMinTextAlertSwitch();
                }
                if (threeMinTextAlertFlags != 0L) {
                    dirtyFlags |= showThreeMinTextAlertSwitch ? 1099511627776L : 549755813888L;
                }
                threeMinTextAlertVisibility = showThreeMinTextAlertSwitch ? 0 : 8;
            }
            if ((dirtyFlags & 0x1000000003L) != 0L && viewModel != null) {
                bkImageRes = viewModel.getBkImageRes();
            }
            long threeMinAppAlertFlags = dirtyFlags & 0x1000040001L;
            if (threeMinAppAlertFlags != 0L) {
                boolean showThreeMinAppAlertSwitch = false;
                if (viewModel != null) {
                    showThreeMinAppAlertSwitch = viewModel.getShowThreeMinAppAlertSwitch();
                }
                if (threeMinAppAlertFlags != 0L) {
                    dirtyFlags |= showThreeMinAppAlertSwitch ? 4611686018427387904L : 2305843009213693952L;
                }
                threeMinAppAlertVisibility = showThreeMinAppAlertSwitch ? 0 : 8;
            }
            if ((dirtyFlags & 0x1080000001L) != 0L && viewModel != null) {
                threeMinAlertText = viewModel.getThreeMinAlertText();
            }
            if ((dirtyFlags & 0x1002000001L) != 0L) {
                if (viewModel != null) {
                    vendMessage = viewModel.getVendMessage();
                }
                // vendMessageVisibility keeps its default 0 unless the message is empty or null;
                // with no model vendMessage stays null, so the view is hidden.
                if (TextUtils.isEmpty(vendMessage)) {
                    vendMessageVisibility = 8;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000000011L) != 0L) {
            // From here each view is written only under the same mask used to compute its value,
            // so a view is touched only when one of its inputs, the model, or bit 36 changed.
            TextViewBindingAdapter.setText(this.textView, currentStatus);
            this.textView.setVisibility(currentStatusVisibility);
        }
        if ((dirtyFlags & 0x1000000801L) != 0L) {
            TextViewBindingAdapter.setText(this.textView1, cardTitle);
        }
        // Each view gets the listener whose onClick calls the matching view model handler; a null
        // listener, left when no model is bound, clears the previous one.
        if ((dirtyFlags & 0x1000000001L) != 0L) {
            this.linearLayout3.setOnClickListener(ninthClickListener);
            this.switchCompat.setOnClickListener(fourthClickListener);
            this.linearLayout5.setOnClickListener(seventhClickListener);
            this.actionButton.setOnClickListener(secondClickListener);
            this.extraActionButton.setOnClickListener(sixthClickListener);
            this.linearLayout7.setOnClickListener(firstClickListener);
            this.switchCompat2.setOnClickListener(thirdClickListener);
            this.switchView.setOnClickListener(eighthClickListener);
            this.linearLayout10.setOnClickListener(fifthClickListener);
        }
        if ((dirtyFlags & 0x1020000001L) != 0L) {
            this.linearLayout3.setVisibility(dryerTopOffVisibility);
        }
        if ((dirtyFlags & 0x1000010001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchCompat, threeMinAlertEmailChecked);
        }
        if ((dirtyFlags & 0x1000020001L) != 0L) {
            this.switchCompat.setEnabled(threeMinAlertEmailEnabled);
        }
        if ((dirtyFlags & 0x1040000001L) != 0L) {
            this.linearLayout4.setVisibility(threeMinAlertTitleVisibility);
            TextViewBindingAdapter.setText(this.threeMinAlertTitleView, threeMinAlertTitle);
        }
        // Only bit 36 attaches mCallback4: the callback reads mViewModel at click time, so it
        // needs no refresh when the model changes and is set once per full invalidation.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            this.linearLayout4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1000800001L) != 0L) {
            // ViewBindingAdapter.setBackground applies the drawable chosen from
            // getVendFundsEnough.
            ViewBindingAdapter.setBackground(this.linearLayout5, vendButtonBackground);
        }
        if ((dirtyFlags & 0x1001000001L) != 0L) {
            // linearLayout5 is hidden by an empty execute-button text, while its background and
            // click listener are set by other blocks.
            this.linearLayout5.setVisibility(threeMinAlertEmailVisibility);
            TextViewBindingAdapter.setText(this.threeMinAlertEmailView, threeMinAlertEmail);
        }
        if ((dirtyFlags & 0x1100000001L) != 0L) {
            this.imageView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1000080001L) != 0L) {
            this.imageView1.setImageResource(centerImageRes);
        }
        if ((dirtyFlags & 0x1000000201L) != 0L) {
            TextViewBindingAdapter.setText(this.textView4, machinePriceSubtitle);
        }
        if ((dirtyFlags & 0x1000000101L) != 0L) {
            TextViewBindingAdapter.setText(this.textView5, machinePriceCardTitle);
        }
        if ((dirtyFlags & 0x1000000005L) != 0L) {
            this.linearLayout6.setVisibility(machinePriceVisibility);
            // Both price containers share machinePriceVisibility, and imageView2 takes the
            // opposite value.
            this.machinePriceDetailsLayout.setVisibility(machinePriceVisibility);
            this.imageView2.setVisibility(backgroundImageVisibility);
        }
        if ((dirtyFlags & 0x1000000021L) != 0L) {
            TextViewBindingAdapter.setText(this.textView6, machineStatus);
            this.textView6.setVisibility(machineStatusVisibility);
        }
        if ((dirtyFlags & 0x1000000041L) != 0L) {
            // The color is applied apart from the text so a color-only change on bit 6 leaves the
            // text alone.
            this.textView6.setTextColor(machineStatusColor);
        }
        if ((dirtyFlags & 0x1000000081L) != 0L) {
            TextViewBindingAdapter.setText(this.textView7, machineSubStatus);
            this.textView7.setVisibility(machineSubStatusVisibility);
        }
        if ((dirtyFlags & 0x1000000401L) != 0L) {
            TextViewBindingAdapter.setText(this.machinePriceView, machinePrice);
        }
        if ((dirtyFlags & 0x1000001001L) != 0L) {
            this.threeMinAlertLayout.setVisibility(threeMinAlertVisibility);
        }
        if ((dirtyFlags & 0x1000002001L) != 0L) {
            this.threeMinTextAlertLayout.setVisibility(threeMinTextAlertVisibility);
        }
        if ((dirtyFlags & 0x1000040001L) != 0L) {
            this.threeMinAppAlertLayout.setVisibility(threeMinAppAlertVisibility);
        }
        if ((dirtyFlags & 0x1000100001L) != 0L) {
            this.rewardsOptionLayout.setVisibility(rewardsOptionVisibility);
        }
        if ((dirtyFlags & 0x1002000001L) != 0L) {
            TextViewBindingAdapter.setText(this.vendMessageView, vendMessage);
            this.vendMessageView.setVisibility(vendMessageVisibility);
        }
        if ((dirtyFlags & 0x1008000001L) != 0L) {
            TextViewBindingAdapter.setText(this.washCycleChangeMainView, washCycleChangeTextMain);
            // The visibility of linearLayout10 follows the main wash-cycle text here, and its
            // enabled state follows bit 26 further down, each on its own.
            this.linearLayout10.setVisibility(washCycleChangeVisibility);
        }
        if ((dirtyFlags & 0x1010000001L) != 0L) {
            TextViewBindingAdapter.setText(this.washCycleChangeSubView, washCycleChangeTextSub);
        }
        if ((dirtyFlags & 0x1080000001L) != 0L) {
            TextViewBindingAdapter.setText(this.threeMinAlertTextView, threeMinAlertText);
        }
        if ((dirtyFlags & 0x1800000001L) != 0L) {
            TextViewBindingAdapter.setText(this.setupMachineTextView, setupMachineText);
        }
        if ((dirtyFlags & 0x1200000001L) != 0L) {
            this.linearLayout7.setVisibility(optionsLayoutVisibility);
        }
        if ((dirtyFlags & 0x1400000001L) != 0L) {
            this.linearLayout8.setVisibility(infoLayoutVisibility);
        }
        if ((dirtyFlags & 0x1000000009L) != 0L) {
            this.linearLayout9.setVisibility(rewardsScheduleVisibility);
            TextViewBindingAdapter.setText(this.textView10, rewardsScheduleText);
        }
        if ((dirtyFlags & 0x1000004001L) != 0L) {
            // Going through CompoundButtonBindingAdapter.setChecked changes the switch only when
            // the value differs, so an unchanged state fires no check-change listeners.
            CompoundButtonBindingAdapter.setChecked(this.switchCompat2, threeMinAlertTextChecked);
        }
        if ((dirtyFlags & 0x1000008001L) != 0L) {
            this.switchCompat2.setEnabled(threeMinAlertTextEnabled);
        }
        if ((dirtyFlags & 0x1000400001L) != 0L) {
            TextViewBindingAdapter.setText(this.textView13, cardHeader);
        }
        if ((dirtyFlags & 0x1000200001L) != 0L) {
            TextViewBindingAdapter.setText(this.textView14, washCycleChangeTextTop);
        }
        if ((dirtyFlags & 0x1004000001L) != 0L) {
            this.linearLayout10.setEnabled(washerCycleChangeButtonEnabled);
        }
        if ((dirtyFlags & 0x1000000003L) != 0L) {
            // The image of imageView2 (bit 1) and its visibility (bit 2) are set by separate
            // blocks, so either can change alone.
            this.imageView2.setImageResource(bkImageRes);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements View.OnClickListener{
        /**
         * The model that onClick forwards to; every listener refresh in executeBindings replaces
         * it.
         */
        private MachineViewModel2 value;
        /**
         * Returns this only for a non-null model, so executeBindings installs either a working
         * listener or null, and an installed listener always holds a model.
         */
        public FirstClickListener setValue(MachineViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed on linearLayout7, whose visibility follows getTakingTooLong.
            this.value.onSelectCycleClick(arg0);
        }
    }
    public static class SecondClickListener implements View.OnClickListener{
        private MachineViewModel2 value;
        public SecondClickListener setValue(MachineViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed on actionButton.
            this.value.onRedeemClick(arg0);
        }
    }
    public static class ThirdClickListener implements View.OnClickListener{
        private MachineViewModel2 value;
        public ThirdClickListener setValue(MachineViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed on switchCompat2, whose checked and enabled state come from bits 14 and
            // 15.
            this.value.onThreeMinTextSwitchChanged(arg0);
        }
    }
    public static class FourthClickListener implements View.OnClickListener{
        private MachineViewModel2 value;
        public FourthClickListener setValue(MachineViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed on switchCompat, whose checked and enabled state come from bits 16 and 17.
            this.value.onThreeMinAppSwitchChanged(arg0);
        }
    }
    public static class FifthClickListener implements View.OnClickListener{
        private MachineViewModel2 value;
        public FifthClickListener setValue(MachineViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed on linearLayout10, which bit 26 enables and an empty main wash-cycle text
            // hides.
            this.value.onWasherCycleChangeClick(arg0);
        }
    }
    public static class SixthClickListener implements View.OnClickListener{
        private MachineViewModel2 value;
        public SixthClickListener setValue(MachineViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed on extraActionButton.
            this.value.onAddAccountClick(arg0);
        }
    }
    public static class SeventhClickListener implements View.OnClickListener{
        private MachineViewModel2 value;
        public SeventhClickListener setValue(MachineViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed on linearLayout5, whose background reflects getVendFundsEnough.
            this.value.onRewardsClick(arg0);
        }
    }
    public static class EighthClickListener implements View.OnClickListener{
        private MachineViewModel2 value;
        public EighthClickListener setValue(MachineViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed on switchView.
            this.value.onMachineInfoClick(arg0);
        }
    }
    public static class NinthClickListener implements View.OnClickListener{
        private MachineViewModel2 value;
        public NinthClickListener setValue(MachineViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed on linearLayout3, shown only when getShowDryerTopOffButton returns true.
            this.value.onTopOffClick(arg0);
        }
    }
}
