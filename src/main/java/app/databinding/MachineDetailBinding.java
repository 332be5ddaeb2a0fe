/*
 * Binds a TransactionViewModel to a scrolling detail layout built on the SeekCardBinding views,
 * keeping texts, visibilities and click listeners in step with the model. setItem or setVariable
 * stores the model and registers for its change callbacks. Each callback in onChangeModel sets one
 * bit in mDirtyFlags. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views tied to them. Bit 0x1 (a new model) and bit 0x800 (invalidateAll)
 * refresh everything, including six lazily created listener objects that each forward clicks to
 * one view model method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;

/**
 * Fills in the views the parent declares as fields, adds nine private views of its own and
 * supplies the binding logic. The item field that setItem writes is inherited from the parent.
 */
public class MachineDetailBinding extends SeekCardBinding  {

    /**
     * Maps two layout ids to slots 13 and 14 of the array mapBindings fills, so views found by id
     * rather than by binding tag land at fixed indices for the constructor's casts.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slot 13 becomes the CardView and slot 14 the TickSeekBar passed to the parent
        // constructor; changing a slot here needs the same change there, and the bindings size
        // must stay above the largest slot.
        VIEW_IDS.put(ViewIds.seekCard, 13);
        VIEW_IDS.put(ViewIds.tickSeekBar, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Clicks on mboundView10 call onResetClick, and it is shown only while isCanRetry returns
     * true.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * mboundView11 has no text or listener; it is shown only while isCanRefund returns true,
     * refreshed on showPurchaseButton changes.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    /**
     * mboundView3 shows getPrice and is refreshed when creditAmount changes (bit 0x4).
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * mboundView5 takes its text from getMessage on lastFour changes and its visibility from
     * isCanCancel on showSelectedPayment changes.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView6 is a plain View whose only binding is visibility, mirroring mboundView10.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Clicks on mboundView7 call onRefundClick; its visibility comes from isCanReset and is shared
     * with mboundView9.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Clicks on mboundView8 call onRetryClick; its visibility comes from isCanDismiss and is
     * refreshed on showIdeal changes.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * mboundView9 is a plain View bound only to visibility from isCanReset, matching mboundView7.
     */
    @NonNull
    private final android.view.View mboundView9;
    // variables
    @Nullable
    private StartClickListener mmodelOnResetClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener;
    /**
     * Like the reset listener above, this field and the ones below each hold one listener object.
     * It is created on the first rebind with a non-null model and reused through setValue on later
     * rebinds, so a view keeps the same listener object while the model is swapped.
     */
    @Nullable
    private StopClickListener mmodelOnPayClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener;
    @Nullable
    private PauseClickListener mmodelOnCancelClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener;
    @Nullable
    private ResumeClickListener mmodelOnRetryClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener;
    @Nullable
    private CancelClickListener mmodelOnCloseClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener;
    @Nullable
    private ResetClickListener mmodelOnRefundClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and collects the views into a 15-slot array, using VIEW_IDS for slots
     * 13 and 14. The size is the largest index plus one (14 + 1). The private constructor then
     * casts each slot.
     */
    public MachineDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }
    private MachineDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed local fields: only the view model, at slot 0,
        // is registered for change callbacks.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (com.telrotro.app.views.TickSeekBar) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        // Slot 0 is the root ScrollView. Slots 3 and 5 to 11 are the private views that the parent
        // does not declare.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.unitView.setTag(null);
        // Tags the root with this binding so later lookups on the same root view can return this
        // instance.
        setRootTag(root);
        // Sets bit 0x800 and schedules executeBindings, so the views are filled before any model
        // is set. In that pass texts become null, the optional views become GONE and no click
        // listeners are attached.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x800, dropping any pending per-field bits. Nothing is lost, because
     * 0x800 is part of every mask executeBindings tests, so every view refreshes anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Only BR.addCredit is accepted. The value is cast to TransactionViewModel, so a value of
     * another type throws ClassCastException, while null is accepted and clears the model. Any
     * other id returns false, telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.addCredit == variableId) {
            setItem((app.viewmodel.TransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setItem, field change or invalidateAll until executeBindings zeroes
            // the flags; the read is done under the same lock that guards every write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order matters. updateRegistration moves the change callback from the previous model to
     * this one at local field 0 before the field is stored. Bit 0x1 then marks every binding
     * stale, and requestRebind schedules executeBindings. Passing null unregisters and leads to a
     * pass that clears texts, hides the optional views and removes listeners.
     */
    @Override
    public void setItem(@Nullable app.viewmodel.TransactionViewModel Model) {
        updateRegistration(0, Model);
        this.item = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the addCredit variable changed.
        notifyPropertyChanged(BR.addCredit);
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a property change. Local field 0, the view model, is
     * the only one registered. A true return means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((app.viewmodel.TransactionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each model property id its own dirty bit, so executeBindings re-reads only the
     * affected getter. For example, BR.lastFour sets 0x10. Only the 0x811 tests then match, so
     * getMessage is called and only mboundView5's text is set. Unknown ids return false and cause
     * no rebind.
     */
    private boolean onChangeModel(app.viewmodel.TransactionViewModel Model, int fieldId) {
        // BR._all means every property changed. It sets the same bit 0x1 as a new model, and that
        // bit is in every mask, so everything is re-read, including the listeners.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.currentBalance) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.creditAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.creditAmountSub) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.lastFour) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showSelectedPayment) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showOneTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showGooglePay) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showIdeal) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showPurchaseButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.bottomButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Other model properties are not bound in this layout, so they trigger no rebind.
        return false;
    }

    /**
     * Works in two phases. First it calls only the getters whose bits are set and stores the
     * results in locals. Then it writes only to the views whose masks match, so an untouched view
     * is never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while this pass runs sets
        // a fresh bit and gets its own pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every getter call in this pass sees the same model reference.
        app.viewmodel.TransactionViewModel model = item;
        // These defaults are what the views receive when model is null: null texts, false flags
        // that turn into GONE, and null listeners that remove click handling.
        java.lang.String modelUnit = null;
        int modelIsCanCancelViewVISIBLEViewGONE = 0;
        StartClickListener modelOnResetClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = null;
        StopClickListener modelOnPayClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = null;
        PauseClickListener modelOnCancelClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = null;
        ResumeClickListener modelOnRetryClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = null;
        CancelClickListener modelOnCloseClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = null;
        ResetClickListener modelOnRefundClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = null;
        java.lang.String modelDurationText = null;
        boolean modelIsCanClose = false;
        int modelIsCanCloseViewVISIBLEViewGONE = 0;
        boolean modelIsCanRetry = false;
        int modelIsCanRetryViewVISIBLEViewGONE = 0;
        boolean modelIsCanRefund = false;
        int modelIsCanRefundViewVISIBLEViewGONE = 0;
        java.lang.String modelMessage = null;
        java.lang.String modelPrice = null;
        boolean modelIsCanReset = false;
        int modelIsCanResetViewVISIBLEViewGONE = 0;
        java.lang.String modelPriceText = null;
        boolean modelIsCanCancel = false;

        // 0xfff covers bits 0 to 11, every bit that onChangeModel or invalidateAll can set, so the
        // read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Listeners are refreshed only on a new model or a full rebind; property changes never
            // touch them. With a null model the null check keeps these locals null.
            if ((dirtyFlags & 0x801L) != 0) {

                if (model != null) {
                    // read model.onResetClick(View)
                    modelOnResetClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = (((mmodelOnResetClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener == null) ? (mmodelOnResetClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = new StartClickListener()) : mmodelOnResetClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener).setValue(model));
                    // read model.onPayClick(View)
                    modelOnPayClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = (((mmodelOnPayClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener == null) ? (mmodelOnPayClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = new StopClickListener()) : mmodelOnPayClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener).setValue(model));
                    // read model.onCancelClick(View)
                    modelOnCancelClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = (((mmodelOnCancelClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener == null) ? (mmodelOnCancelClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = new PauseClickListener()) : mmodelOnCancelClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener).setValue(model));
                    // read model.onRetryClick(View)
                    modelOnRetryClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = (((mmodelOnRetryClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener == null) ? (mmodelOnRetryClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = new ResumeClickListener()) : mmodelOnRetryClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener).setValue(model));
                    // read model.onCloseClick(View)
                    modelOnCloseClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = (((mmodelOnCloseClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener == null) ? (mmodelOnCloseClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = new CancelClickListener()) : mmodelOnCloseClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener).setValue(model));
                    // read model.onRefundClick(View)
                    modelOnRefundClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = (((mmodelOnRefundClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener == null) ? (mmodelOnRefundClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener = new ResetClickListener()) : mmodelOnRefundClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener).setValue(model));
                }
            }
            // Local names do not follow the getters: modelDurationText holds getMessage,
            // modelMessage holds getTitle, modelPriceText holds getDescription and modelUnit holds
            // getPriceText.
            if ((dirtyFlags & 0x811L) != 0) {

                if (model != null) {
                    // read model.message
                    modelDurationText = model.getMessage();
                }
            }
            // Visibility has two values. True gives VISIBLE; false or a null model gives GONE, so
            // hidden views take no layout space.
            if ((dirtyFlags & 0x821L) != 0) {

                if (model != null) {
                    // read model.canCancel
                    modelIsCanClose = model.isCanCancel();
                }
                if((dirtyFlags & 0x821L) != 0) {
                    if(modelIsCanClose) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read model.canCancel ? View.VISIBLE : View.GONE
                modelIsCanCloseViewVISIBLEViewGONE = ((modelIsCanClose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Boolean locals also differ from their getters: modelIsCanClose holds isCanCancel,
            // modelIsCanRetry holds isCanDismiss, modelIsCanRefund holds isCanReset,
            // modelIsCanReset holds isCanRetry and modelIsCanCancel holds isCanRefund.
            if ((dirtyFlags & 0x901L) != 0) {

                if (model != null) {
                    // read model.canDismiss
                    modelIsCanRetry = model.isCanDismiss();
                }
                if((dirtyFlags & 0x901L) != 0) {
                    if(modelIsCanRetry) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read model.canDismiss ? View.VISIBLE : View.GONE
                modelIsCanRetryViewVISIBLEViewGONE = ((modelIsCanRetry) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x881L) != 0) {

                if (model != null) {
                    // read model.canReset
                    modelIsCanRefund = model.isCanReset();
                }
                if((dirtyFlags & 0x881L) != 0) {
                    if(modelIsCanRefund) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read model.canReset ? View.VISIBLE : View.GONE
                modelIsCanRefundViewVISIBLEViewGONE = ((modelIsCanRefund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc01 is model, full rebind and bit 10, title.
            if ((dirtyFlags & 0xc01L) != 0) {

                if (model != null) {
                    // read model.title
                    modelMessage = model.getTitle();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                if (model != null) {
                    // read model.price
                    modelPrice = model.getPrice();
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                if (model != null) {
                    // read model.canRetry
                    modelIsCanReset = model.isCanRetry();
                }
                if((dirtyFlags & 0x841L) != 0) {
                    if(modelIsCanReset) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read model.canRetry ? View.VISIBLE : View.GONE
                modelIsCanResetViewVISIBLEViewGONE = ((modelIsCanReset) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x809L) != 0) {

                if (model != null) {
                    // read model.description
                    modelPriceText = model.getDescription();
                }
            }
            if ((dirtyFlags & 0x803L) != 0) {

                if (model != null) {
                    // read model.priceText
                    modelUnit = model.getPriceText();
                }
            }
            // 0xa01 is model, full rebind and bit 9, canRefund.
            if ((dirtyFlags & 0xa01L) != 0) {

                if (model != null) {
                    // read model.canRefund
                    modelIsCanCancel = model.isCanRefund();
                }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(modelIsCanCancel) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read model.canRefund ? View.VISIBLE : View.GONE
                modelIsCanCancelViewVISIBLEViewGONE = ((modelIsCanCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x801L) != 0) {

            // The six listener classes are named differently from the view model methods they
            // call; the read comments above show the real pairing, for example unitView calls
            // onPayClick.
            this.titleView.setOnClickListener(modelOnCancelClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener);
            // mboundView10 gets the reset listener here and its visibility from canRetry below.
            this.mboundView10.setOnClickListener(modelOnResetClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener);
            // mboundView5 is bound three ways: the close listener, message and visibility
            // from canCancel.
            this.mboundView5.setOnClickListener(modelOnCloseClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener);
            // mboundView7 calls onRefundClick and mboundView8 calls onRetryClick. Each also has
            // its visibility bound separately below.
            this.mboundView7.setOnClickListener(modelOnRefundClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(modelOnRetryClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener);
            this.unitView.setOnClickListener(modelOnPayClickCom1AppViewModelTransactionViewModelAndroidViewViewOnClickListener);
        }
        // valueView shows getDescription. TextViewBindingAdapter.setText skips the update when the
        // content is unchanged.
        if ((dirtyFlags & 0x809L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, modelPriceText);
        }
        // labelView shows getPriceText and is refreshed on currentBalance changes.
        if ((dirtyFlags & 0x803L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, modelUnit);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // Both views follow canRetry, so they always show or hide together.
            this.mboundView10.setVisibility(modelIsCanResetViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(modelIsCanResetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // mboundView11 follows isCanRefund alone.
            this.mboundView11.setVisibility(modelIsCanCancelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // mboundView3 shows getPrice.
            TextViewBindingAdapter.setText(this.mboundView3, modelPrice);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // The text and the visibility of mboundView5 have separate bits, so a lastFour change
            // leaves its visibility alone.
            TextViewBindingAdapter.setText(this.mboundView5, modelDurationText);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.mboundView5.setVisibility(modelIsCanCloseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            // Both views follow isCanReset, so they always show or hide together.
            this.mboundView7.setVisibility(modelIsCanRefundViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(modelIsCanRefundViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // mboundView8 follows isCanDismiss alone.
            this.mboundView8.setVisibility(modelIsCanRetryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // unitView shows getTitle as well as carrying the onPayClick listener.
            TextViewBindingAdapter.setText(this.unitView, modelMessage);
        }
    }
    // Listener Stub Implementations
    public static class StartClickListener implements android.view.View.OnClickListener{
        private app.viewmodel.TransactionViewModel value;
        /**
         * Stores the model and returns this, or null when given null, so the result can go
         * straight to setOnClickListener. In this file setValue is called only with a non-null
         * model, so value is set whenever the listener is attached.
         */
        public StartClickListener setValue(app.viewmodel.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to onResetClick on the stored model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetClick(arg0); 
        }
    }
    /**
     * Same pattern as StartClickListener; clicks go to onPayClick.
     */
    public static class StopClickListener implements android.view.View.OnClickListener{
        private app.viewmodel.TransactionViewModel value;
        public StopClickListener setValue(app.viewmodel.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPayClick(arg0); 
        }
    }
    /**
     * Same pattern; clicks go to onCancelClick, attached to titleView.
     */
    public static class PauseClickListener implements android.view.View.OnClickListener{
        private app.viewmodel.TransactionViewModel value;
        public PauseClickListener setValue(app.viewmodel.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }
    /**
     * Same pattern; clicks go to onRetryClick, attached to mboundView8.
     */
    public static class ResumeClickListener implements android.view.View.OnClickListener{
        private app.viewmodel.TransactionViewModel value;
        public ResumeClickListener setValue(app.viewmodel.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetryClick(arg0); 
        }
    }
    /**
     * Same pattern; clicks go to onCloseClick, attached to mboundView5.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private app.viewmodel.TransactionViewModel value;
        public CancelClickListener setValue(app.viewmodel.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Same pattern; clicks go to onRefundClick, attached to mboundView7.
     */
    public static class ResetClickListener implements android.view.View.OnClickListener{
        private app.viewmodel.TransactionViewModel value;
        public ResetClickListener setValue(app.viewmodel.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefundClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.unit
        flag 2 (0x4L): model.price
        flag 3 (0x8L): model.priceText
        flag 4 (0x10L): model.durationText
        flag 5 (0x20L): model.canClose
        flag 6 (0x40L): model.canReset
        flag 7 (0x80L): model.canRefund
        flag 8 (0x100L): model.canRetry
        flag 9 (0x200L): model.canCancel
        flag 10 (0x400L): model.message
        flag 11 (0x800L): null
        flag 12 (0x1000L): model.canReset ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): model.canReset ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): model.canRetry ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): model.canRetry ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): model.canRefund ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): model.canRefund ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): model.canClose ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): model.canClose ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): model.canCancel ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): model.canCancel ? View.VISIBLE : View.GONE
    flag mapping end*/
}
