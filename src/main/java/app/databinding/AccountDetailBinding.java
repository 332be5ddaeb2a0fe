/*
 * Binds an account card layout to a WalletViewModel. The constructor locates eleven views. The
 * model arrives through setViewModel or setVariable. Every model change ORs a bit into dirtyFlags,
 * and executeBindings later consumes those bits to touch only the affected views. Bits 0x1 to 0x10
 * track a replaced model and four observed properties, and 0x20 forces a full rebind. The autopay
 * flag decides whether the input is editable, its colors and background, whether the progress bar
 * shows and which label appears. Three reusable click listeners and one text watcher carry user
 * actions back to the model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.viewmodel.WalletViewModel;
import com.telrotro.app.BR;

public class AccountDetailBinding extends CardFormBinding {

    /**
     * Maps view ids to slots in the array built by mapBindings: the three id-only views land in
     * slots 8 to 10, after slots 0 to 7.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.accountDetailFrame, 8);
        viewIdMap.put(ViewIds.accountDetailCard, 9);
        viewIdMap.put(ViewIds.accountDetailText, 10);
    }

    private final ScrollView scrollView;

    /**
     * Receives the refresh click, and its visibility depends on autopay and verification.
     */
    private final TextView actionView;
    /**
     * These three listeners are created lazily on the first pass that has a model and reused
     * afterwards; withViewModel only retargets the same instance.
     */
    private FirstActionListener listenerOne;
    private SecondActionListener listenerTwo;
    private ThirdActionListener listenerThree;
    /**
     * Two-way path from the input back to the model: each text change in inputField is written
     * through setDescription, and is dropped while no model is set. It is attached only on a full
     * rebind (bit 0x20).
     */
    private InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(inputField);
            WalletViewModel viewModel = AccountDetailBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setDescription(textValue);
            }
        }
    };
    /**
     * Pending-change bits, read and cleared together under the binding's lock in executeBindings;
     * the -1 start value is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public AccountDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array has eleven slots; mapBindings fills them from the views under root and places
        // the id-mapped views as viewIdMap says.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private AccountDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setViewModel.
        super(bindingComponent, root, 1
                , (CardView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[6]
                , (EditText) bindings[2]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[8]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[10]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.frameC.setTag(null);
        this.inputField.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.actionView = (TextView) bindings[4];
        this.actionView.setTag(null);
        this.labelText.setTag(null);
        this.progressBar.setTag(null);
        // After the root is tagged, invalidateAll leaves only bit 0x20 set, so the first
        // executeBindings applies every view update and attaches the text watcher.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.addMachine is accepted, and its value must be a WalletViewModel or the cast
        // throws; any other id returns false and changes nothing.
        if (BR.addMachine == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the constructor's 0x20, means executeBindings still has work to
        // do.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x20 requests a full rebind; the lower bits track view model property changes.
        synchronized (this) {
            // This is an assignment, not an OR: earlier property bits are dropped because 0x20
            // already covers every view.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setViewModel, is observed; property changes
        // from any other field id are ignored.
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChanged((WalletViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property change on the view model into a dirty bit: 0 (every property) gives 0x1,
     * then loading, machineNumber, qrCodeSupported and japanese give 0x2, 0x4, 0x8 and 0x10; any
     * other id is ignored and returns false.
     */
    private boolean onViewModelFieldChanged(WalletViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.loading) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.machineNumber) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.qrCodeSupported) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.japanese) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WalletViewModel viewModel) {
        // Registers the new model as local field 0, so that its property changes reach
        // onViewModelFieldChanged through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 reruns every section whose mask includes it: listeners, description, autopay
            // state, action visibility and label.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its addMachine variable changed, then schedules a
        // pass of executeBindings.
        notifyPropertyChanged(BR.addMachine);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits for the next one; the branches below test and extend only the local copy.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WalletViewModel viewModel = this.viewModel;
        // These defaults are what the views get with a null model: no listeners, a null
        // description and autopay false, which leaves the input enabled.
        FirstActionListener viewModelOnAddClick = null;
        SecondActionListener viewModelOnRefreshClick = null;
        ThirdActionListener viewModelOnRemoveClick = null;
        String viewModelDescription = null;
        boolean viewModelIsAutoPay = false;
        boolean inputEnabled = false;
        int frameBVisibility = 0;
        int progressBarVisibility = 0;
        int inputTextColor = 0;
        int frameCColor = 0;
        Drawable inputBackground = null;
        String labelTextValue = null;
        int actionVisibility = 0;
        // 0x3f covers all six tracked bits; the nested masks pick what to recompute, e.g. 0x21
        // (full rebind or new model) for listeners, and 0x25, which adds machineNumber 0x4, for
        // the description.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (((dirtyFlags & 0x21L) != 0) && (viewModel != null)) {
                // Listeners are built only for a non-null model; otherwise they stay null and the
                // setOnClickListener calls further down clear the clicks.
                viewModelOnAddClick = ((this.listenerOne == null) ? (this.listenerOne = new FirstActionListener()) : this.listenerOne).withViewModel(viewModel);
                viewModelOnRefreshClick = ((this.listenerTwo == null) ? (this.listenerTwo = new SecondActionListener()) : this.listenerTwo).withViewModel(viewModel);
                viewModelOnRemoveClick = ((this.listenerThree == null) ? (this.listenerThree = new ThirdActionListener()) : this.listenerThree).withViewModel(viewModel);
            }
            if (((dirtyFlags & 0x25L) != 0) && (viewModel != null)) {
                viewModelDescription = viewModel.getDescription();
            }
            // 0x3b is every tracked bit except machineNumber; a null model counts as not autopay.
            if ((dirtyFlags & 0x3bL) != 0) {
                viewModelIsAutoPay = (viewModel != null) ? viewModel.isAutoPay() : false;
                // These branches mark the chosen autopay case in higher bits of the local copy.
                // Two of them are read later: 0x40 (not autopay, with 0x2b dirty) gates the
                // verification check, and 0x1000000 (not autopay, with 0x33 dirty) gates the
                // device-enabled label.
                if ((dirtyFlags & 0x2bL) != 0) {
                    if (viewModelIsAutoPay) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModelIsAutoPay) {
                        dirtyFlags |= 9085440L;
                    } else {
                        dirtyFlags |= 4542720L;
                    }
                }
                if ((dirtyFlags & 0x33L) != 0) {
                    if (viewModelIsAutoPay) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // 0x23 (full rebind, new model, or loading bit 0x2) drives the edit state. With
                // autopay, the input and label are disabled and use the disabled color and
                // background, the progress bar is VISIBLE and subtitleText is INVISIBLE but keeps
                // its space. Without autopay, each of these is reversed.
                if ((dirtyFlags & 0x23L) != 0) {
                    inputEnabled = !viewModelIsAutoPay;
                    progressBarVisibility = viewModelIsAutoPay ? View.VISIBLE : View.GONE;
                    inputBackground = AppCompatResources.getDrawable(inputField.getContext(), viewModelIsAutoPay ? DrawableIds.inputBackgroundDisabled : DrawableIds.inputBackgroundEnabled);
                    frameBVisibility = viewModelIsAutoPay ? View.INVISIBLE : View.VISIBLE;
                    inputTextColor = ViewDataBinding.getColorFromResource(inputField, viewModelIsAutoPay ? ColorIds.disabledColor : ColorIds.enabledColor);
                    frameCColor = ViewDataBinding.getColorFromResource(frameC, viewModelIsAutoPay ? ColorIds.disabledColor : ColorIds.enabledColor);
                }
            }
        }
        // Reached only on a non-autopay pass with 0x33 dirty. The label shows the escaped literal
        // when the device is enabled and the defaultLabel string otherwise; a null model counts as
        // disabled.
        if ((dirtyFlags & 0x1000000L) != 0) {
            boolean viewModelIsDeviceEnabled = (viewModel != null) ? viewModel.isDeviceEnabled() : false;
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (viewModelIsDeviceEnabled) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            labelTextValue = viewModelIsDeviceEnabled ? "\u6b21" : labelText.getResources().getString(StringRes.defaultLabel);
        }
        // The action is hidden by default, so autopay always hides it; without autopay it shows
        // only when isVerified is true. Example: autopay false and verified true give actionHidden
        // false, which gives VISIBLE.
        boolean actionHidden = true;
        // Verification is read only when 0x40 was set above, that is without autopay; in other
        // cases it stays false and has no effect.
        boolean viewModelNotVerified = ((dirtyFlags & 0x40L) != 0) ? !((viewModel != null) ? viewModel.isVerified() : false) : false;
        if ((dirtyFlags & 0x2bL) != 0) {
            if (!viewModelIsAutoPay) {
                actionHidden = viewModelNotVerified;
            }
            if ((dirtyFlags & 0x2bL) != 0) {
                if (actionHidden) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            actionVisibility = actionHidden ? View.GONE : View.VISIBLE;
        }
        // Autopay replaces the label with disabledLabel; without autopay, the value from the
        // device-enabled branch stays. With no 0x33 bit the label is not touched, because the
        // setText below is skipped as well.
        if ((dirtyFlags & 0x33L) != 0) {
            if (viewModelIsAutoPay) {
                labelTextValue = labelText.getResources().getString(StringRes.disabledLabel);
            }
        } else {
            labelTextValue = null;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Null listeners here detach the clicks, which happens when the model is null.
            this.titleText.setOnClickListener(viewModelOnAddClick);
            this.actionView.setOnClickListener(viewModelOnRefreshClick);
            this.labelText.setOnClickListener(viewModelOnRemoveClick);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.subtitleText.setVisibility(frameBVisibility);
            // frameC's color is wrapped in a drawable so it can serve as the view's background.
            ViewBindingAdapter.setBackground(this.frameC, Converters.convertColorToDrawable(frameCColor));
            ViewBindingAdapter.setBackground(this.inputField, inputBackground);
            this.inputField.setEnabled(inputEnabled);
            this.inputField.setTextColor(inputTextColor);
            this.labelText.setEnabled(inputEnabled);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // This is the model-to-view direction only; edits travel back through
            // textChangedCallback.
            TextViewBindingAdapter.setText(this.inputField, viewModelDescription);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached only on a full rebind, since textChangedCallback never
            // changes and reads the current model each time it fires.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textChangedCallback);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            this.actionView.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelTextValue);
        }
    }
    /**
     * Forwards titleText clicks to onAddClick on the model last passed to withViewModel; for a
     * null model withViewModel returns null, so no listener is installed.
     */
    public static class FirstActionListener implements android.view.View.OnClickListener{
        private WalletViewModel value;
        public FirstActionListener withViewModel(WalletViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddClick(arg0);
        }
    }
    /**
     * Forwards actionView clicks to onRefreshClick, and is retargeted the same way as the first
     * listener.
     */
    public static class SecondActionListener implements android.view.View.OnClickListener{
        private WalletViewModel value;
        public SecondActionListener withViewModel(WalletViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefreshClick(arg0);
        }
    }
    /**
     * Forwards labelText clicks to onRemoveClick, and is retargeted the same way as the first
     * listener.
     */
    public static class ThirdActionListener implements android.view.View.OnClickListener{
        private WalletViewModel value;
        public ThirdActionListener withViewModel(WalletViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemoveClick(arg0);
        }
    }
}
