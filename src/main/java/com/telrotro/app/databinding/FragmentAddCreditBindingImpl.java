/*
 * Keeps the add-credit screen's views in step with an AddCreditViewModel. setAddCredit stores the
 * model and subscribes to it, onFieldChange turns each reported property id into one bit of
 * mDirtyFlags, and executeBindings later reads only the properties whose bits are set and pushes
 * text, visibility and click listeners into the views. The view references are fixed once in the
 * constructor from the array that mapBindings fills. mDirtyFlags is shared state guarded by
 * synchronized(this); executeBindings takes it and clears it in one step. Clicks go through six
 * small listener classes that forward to the model's onClick methods.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;

public class FragmentAddCreditBindingImpl extends FragmentAddCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing of that kind to resolve.
        sIncludes = null;
        // Views listed here are located by resource id into the given slots of the bindings array:
        // add_credit_card lands in slot 13 and credit_amount_slider in slot 14, the two slots
        // passed to the super constructor as the CardView and the TickSeekBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R_2.id.add_credit_card, 13);
        sViewsWithIds.put(R_2.id.credit_amount_slider, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Gets the one-time click listener, and shares the showOneTime visibility with mboundView6.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Only shown or hidden, by showPurchaseButton.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    /**
     * Shows the creditAmount text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Carries three separate bindings: lastFour as text, showSelectedPayment as visibility, and
     * the payment-method click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Plain View toggled together with mboundView10 by showOneTime.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Gets the Google Pay click listener, and shares the showGooglePay visibility with
     * mboundView9.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Gets the iDEAL click listener and the showIdeal visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Toggled together with mboundView7 by showGooglePay.
     */
    @NonNull
    private final android.view.View mboundView9;
    // variables
    private com.telrotro.app.databinding.FragmentAddCreditBindingImpl.OnClickListenerImpl mAddCreditOnClickOneTimeAndroidViewViewOnClickListener;
    /**
     * Listener objects are created lazily on the first bind with a non-null model and then reused;
     * each rebind only repoints them at the current model through setValue.
     */
    private com.telrotro.app.databinding.FragmentAddCreditBindingImpl.OnClickListenerImpl1 mAddCreditOnClickPurchaseAndroidViewViewOnClickListener;
    private com.telrotro.app.databinding.FragmentAddCreditBindingImpl.OnClickListenerImpl2 mAddCreditOnClickCancelAndroidViewViewOnClickListener;
    private com.telrotro.app.databinding.FragmentAddCreditBindingImpl.OnClickListenerImpl3 mAddCreditOnClickIdealAndroidViewViewOnClickListener;
    private com.telrotro.app.databinding.FragmentAddCreditBindingImpl.OnClickListenerImpl4 mAddCreditOnClickPaymentMethodAndroidViewViewOnClickListener;
    private com.telrotro.app.databinding.FragmentAddCreditBindingImpl.OnClickListenerImpl5 mAddCreditOnClickGooglePayAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 15-slot array, indices 0 to 14; slots 13 and 14 come from sViewsWithIds,
     * and the others hold the views this class binds.
     */
    public FragmentAddCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAddCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observable is watched: the AddCredit model at local
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (com.telrotro.app.views.TickSeekBar) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Each bound view's tag is reset to null once the view has been captured; the two views
        // found by id in slots 13 and 14 are not reset.
        this.cancelButton.setTag(null);
        this.creditAmountSub.setTag(null);
        this.currentBalance.setTag(null);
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
        this.nextButton.setTag(null);
        // Associates this binding with the root view, so it can be looked up from the root later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views are filled
        // even before setAddCredit is called: null text, GONE visibility and no listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x800 is part of every mask tested in executeBindings,
                // so this bit alone forces every property to be re-read and every view to be
                // rewritten.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any change is recorded.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 belongs to this layout. Any other id leaves the binding untouched and
        // returns false, so the caller knows the variable was not applied.
        if (6 == variableId) {
            setAddCredit((com.telrotro.app.viewModels.AddCreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddCredit(@Nullable com.telrotro.app.viewModels.AddCreditViewModel AddCredit) {
        // Moves observation to the new model at local field 0, so that model's property changes
        // arrive at onFieldChange.
        updateRegistration(0, AddCredit);
        this.mAddCredit = AddCredit;
        synchronized(this) {
            // Bit 0x1 alone is enough to refresh every model-derived value, because every mask in
            // executeBindings includes it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the addCredit variable, id 6, changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddCredit((com.telrotro.app.viewModels.AddCreditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddCredit(com.telrotro.app.viewModels.AddCreditViewModel AddCredit, int fieldId) {
        // Maps the changed property id to its own dirty bit; for example, fieldId 34
        // (currentBalance) sets 0x2. fieldId 0 means the whole model may have changed, so it sets
        // 0x1. An unrecognised id returns false, meaning the change is not relevant to these
        // views.
        if (fieldId == 0) {
            // whole view model
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // currentBalance
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // creditAmount
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 33) {
            // creditAmountSub
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // lastFour
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 138) {
            // showSelectedPayment
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 131) {
            // showOneTime
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 127) {
            // showGooglePay
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 128) {
            // showIdeal
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 133) {
            // showPurchaseButton
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // bottomButtonText
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock. A change recorded while this pass runs
        // therefore sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals reach a view only when that view's mask matches. With a null model the
        // strings stay null and every show flag stays false, which gives GONE.
        java.lang.String addCreditBottomButtonText = null;
        android.view.View.OnClickListener addCreditOnClickOneTimeAndroidViewViewOnClickListener = null;
        int addCreditShowOneTimeViewVISIBLEViewGONE = 0;
        int addCreditShowSelectedPaymentViewVISIBLEViewGONE = 0;
        com.telrotro.app.databinding.FragmentAddCreditBindingImpl.OnClickListenerImpl4 addCreditOnClickPaymentMethodAndroidViewViewOnClickListener = null;
        com.telrotro.app.databinding.FragmentAddCreditBindingImpl.OnClickListenerImpl2 addCreditOnClickCancelAndroidViewViewOnClickListener = null;
        java.lang.String addCreditCreditAmount = null;
        int addCreditShowIdealViewVISIBLEViewGONE = 0;
        int addCreditShowPurchaseButtonViewVISIBLEViewGONE = 0;
        com.telrotro.app.databinding.FragmentAddCreditBindingImpl.OnClickListenerImpl1 addCreditOnClickPurchaseAndroidViewViewOnClickListener = null;
        com.telrotro.app.databinding.FragmentAddCreditBindingImpl.OnClickListenerImpl3 addCreditOnClickIdealAndroidViewViewOnClickListener = null;
        com.telrotro.app.databinding.FragmentAddCreditBindingImpl.OnClickListenerImpl5 addCreditOnClickGooglePayAndroidViewViewOnClickListener = null;
        int addCreditShowGooglePayViewVISIBLEViewGONE = 0;
        java.lang.String addCreditCurrentBalance = null;
        java.lang.String addCreditCreditAmountSub = null;
        // Read once, so every getter in this pass works on the same model reference.
        com.telrotro.app.viewModels.AddCreditViewModel addCredit = mAddCredit;
        java.lang.String addCreditLastFour = null;

        // 0xfff covers all twelve change bits. When none is set, no getter is called at all.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is 0x800 | 0x1 | the property's own bit. Here 0xc01 = 0x800 + 0x400
            // (bottomButtonText) + 0x1, so the text is re-read on invalidateAll, on a new model,
            // or when bottomButtonText changes.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (addCredit != null) {
                        // read addCredit.bottomButtonText
                        addCreditBottomButtonText = addCredit.getBottomButtonText();
                    }
            }
            // Listeners depend only on which model is bound, so 0x801 carries no property bit:
            // they refresh only on invalidateAll or a new model.
            if ((dirtyFlags & 0x801L) != 0) {
                    if (addCredit != null) {
                        // read com.telrotro.app.viewModels.AddCreditViewModel.onClickOneTime(android.view.View)
                        if (mAddCreditOnClickOneTimeAndroidViewViewOnClickListener == null) {mAddCreditOnClickOneTimeAndroidViewViewOnClickListener = new OnClickListenerImpl(); }
                        addCreditOnClickOneTimeAndroidViewViewOnClickListener = mAddCreditOnClickOneTimeAndroidViewViewOnClickListener.setValue(addCredit);
                        // read com.telrotro.app.viewModels.AddCreditViewModel.onClickPurchase(android.view.View)
                        if (mAddCreditOnClickPurchaseAndroidViewViewOnClickListener == null) {mAddCreditOnClickPurchaseAndroidViewViewOnClickListener = new OnClickListenerImpl1(); }
                        addCreditOnClickPurchaseAndroidViewViewOnClickListener = mAddCreditOnClickPurchaseAndroidViewViewOnClickListener.setValue(addCredit);
                        // read com.telrotro.app.viewModels.AddCreditViewModel.onClickCancel(android.view.View)
                        if (mAddCreditOnClickCancelAndroidViewViewOnClickListener == null) {mAddCreditOnClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl2(); }
                        addCreditOnClickCancelAndroidViewViewOnClickListener = mAddCreditOnClickCancelAndroidViewViewOnClickListener.setValue(addCredit);
                        // read com.telrotro.app.viewModels.AddCreditViewModel.onClickIdeal(android.view.View)
                        if (mAddCreditOnClickIdealAndroidViewViewOnClickListener == null) {mAddCreditOnClickIdealAndroidViewViewOnClickListener = new OnClickListenerImpl3(); }
                        addCreditOnClickIdealAndroidViewViewOnClickListener = mAddCreditOnClickIdealAndroidViewViewOnClickListener.setValue(addCredit);
                        // read com.telrotro.app.viewModels.AddCreditViewModel.onClickPaymentMethod(android.view.View)
                        if (mAddCreditOnClickPaymentMethodAndroidViewViewOnClickListener == null) {mAddCreditOnClickPaymentMethodAndroidViewViewOnClickListener = new OnClickListenerImpl4(); }
                        addCreditOnClickPaymentMethodAndroidViewViewOnClickListener = mAddCreditOnClickPaymentMethodAndroidViewViewOnClickListener.setValue(addCredit);
                        // read com.telrotro.app.viewModels.AddCreditViewModel.onClickGooglePay(android.view.View)
                        if (mAddCreditOnClickGooglePayAndroidViewViewOnClickListener == null) {mAddCreditOnClickGooglePayAndroidViewViewOnClickListener = new OnClickListenerImpl5(); }
                        addCreditOnClickGooglePayAndroidViewViewOnClickListener = mAddCreditOnClickGooglePayAndroidViewViewOnClickListener.setValue(addCredit);
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                    boolean addCreditShowOneTime = false;
                    if (addCredit != null) {
                        // read addCredit.showOneTime
                        addCreditShowOneTime = addCredit.isShowOneTime();
                    }
                    if((dirtyFlags & 0x841L) != 0) {
                        if(addCreditShowOneTime) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read addCredit.showOneTime ? View.VISIBLE : View.GONE
                    addCreditShowOneTimeViewVISIBLEViewGONE = ((addCreditShowOneTime) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x821L) != 0) {
                    boolean addCreditShowSelectedPayment = false;
                    if (addCredit != null) {
                        // read addCredit.showSelectedPayment
                        addCreditShowSelectedPayment = addCredit.isShowSelectedPayment();
                    }
                    if((dirtyFlags & 0x821L) != 0) {
                        if(addCreditShowSelectedPayment) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                    // read addCredit.showSelectedPayment ? View.VISIBLE : View.GONE
                    addCreditShowSelectedPaymentViewVISIBLEViewGONE = ((addCreditShowSelectedPayment) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x811 = 0x800 + 0x10 (lastFour) + 0x1.
            if ((dirtyFlags & 0x811L) != 0) {
                    if (addCredit != null) {
                        // read addCredit.lastFour
                        addCreditLastFour = addCredit.getLastFour();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                    boolean addCreditShowGooglePay = false;
                    if (addCredit != null) {
                        // read addCredit.showGooglePay
                        addCreditShowGooglePay = addCredit.isShowGooglePay();
                    }
                    if((dirtyFlags & 0x881L) != 0) {
                        if(addCreditShowGooglePay) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                    // read addCredit.showGooglePay ? View.VISIBLE : View.GONE
                    addCreditShowGooglePayViewVISIBLEViewGONE = ((addCreditShowGooglePay) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x901 = 0x800 + 0x100 (showIdeal) + 0x1.
            if ((dirtyFlags & 0x901L) != 0) {
                    boolean addCreditShowIdeal = false;
                    if (addCredit != null) {
                        // read addCredit.showIdeal
                        addCreditShowIdeal = addCredit.isShowIdeal();
                    }
                    if((dirtyFlags & 0x901L) != 0) {
                        if(addCreditShowIdeal) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // read addCredit.showIdeal ? View.VISIBLE : View.GONE
                    addCreditShowIdealViewVISIBLEViewGONE = ((addCreditShowIdeal) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x805L) != 0) {
                    if (addCredit != null) {
                        // read addCredit.creditAmount
                        addCreditCreditAmount = addCredit.getCreditAmount();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                    if (addCredit != null) {
                        // read addCredit.creditAmountSub
                        addCreditCreditAmountSub = addCredit.getCreditAmountSub();
                    }
            }
            // Example: a currentBalance change sets only 0x2. Since 0x2 & 0x803 is nonzero, this
            // getter runs; 0x2 & 0x805 is zero, so creditAmount is not re-read in the same pass.
            if ((dirtyFlags & 0x803L) != 0) {
                    if (addCredit != null) {
                        // read addCredit.currentBalance
                        addCreditCurrentBalance = addCredit.getCurrentBalance();
                    }
            }
            // 0xa01 = 0x800 + 0x200 (showPurchaseButton) + 0x1.
            if ((dirtyFlags & 0xa01L) != 0) {
                    boolean addCreditShowPurchaseButton = false;
                    if (addCredit != null) {
                        // read addCredit.showPurchaseButton
                        addCreditShowPurchaseButton = addCredit.isShowPurchaseButton();
                    }
                    if((dirtyFlags & 0xa01L) != 0) {
                        if(addCreditShowPurchaseButton) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }

                    // read addCredit.showPurchaseButton ? View.VISIBLE : View.GONE
                    addCreditShowPurchaseButtonViewVISIBLEViewGONE = ((addCreditShowPurchaseButton) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The listeners are written in exactly the cases that read them. A plain property change
        // never touches them, and a bound null model sets all six to null.
        if ((dirtyFlags & 0x801L) != 0) {

            this.cancelButton.setOnClickListener(addCreditOnClickCancelAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(addCreditOnClickOneTimeAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(addCreditOnClickPaymentMethodAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(addCreditOnClickGooglePayAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(addCreditOnClickIdealAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(addCreditOnClickPurchaseAndroidViewViewOnClickListener);
        }
        // Each view write below uses the same mask as the read above it, so a view is written only
        // when its source value was just read.
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditAmountSub, addCreditCreditAmountSub);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentBalance, addCreditCurrentBalance);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // mboundView10 and mboundView6 always receive the same one-time visibility.
            this.mboundView10.setVisibility(addCreditShowOneTimeViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(addCreditShowOneTimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.mboundView11.setVisibility(addCreditShowPurchaseButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addCreditCreditAmount);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // mboundView5's text and its visibility, set just below, are driven by different bits,
            // so either can update without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, addCreditLastFour);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.mboundView5.setVisibility(addCreditShowSelectedPaymentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.mboundView7.setVisibility(addCreditShowGooglePayViewVISIBLEViewGONE);
            // mboundView7 and mboundView9 always receive the same Google Pay visibility.
            this.mboundView9.setVisibility(addCreditShowGooglePayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.mboundView8.setVisibility(addCreditShowIdealViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // nextButton gets its text here; its click listener was set in the 0x801 block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, addCreditBottomButtonText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Model that clicks are forwarded to; this listener is attached to mboundView10.
         */
        private com.telrotro.app.viewModels.AddCreditViewModel value;
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.AddCreditViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the view with no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickOneTime(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClickPurchase; attached to nextButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.telrotro.app.viewModels.AddCreditViewModel value;
        public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.AddCreditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPurchase(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickCancel; attached to cancelButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.telrotro.app.viewModels.AddCreditViewModel value;
        public OnClickListenerImpl2 setValue(com.telrotro.app.viewModels.AddCreditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCancel(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickIdeal; attached to mboundView8.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.telrotro.app.viewModels.AddCreditViewModel value;
        public OnClickListenerImpl3 setValue(com.telrotro.app.viewModels.AddCreditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickIdeal(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickPaymentMethod; attached to mboundView5.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.telrotro.app.viewModels.AddCreditViewModel value;
        public OnClickListenerImpl4 setValue(com.telrotro.app.viewModels.AddCreditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPaymentMethod(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickGooglePay; attached to mboundView7.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private com.telrotro.app.viewModels.AddCreditViewModel value;
        public OnClickListenerImpl5 setValue(com.telrotro.app.viewModels.AddCreditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGooglePay(arg0); 
        }
    }
}
// flag mapping
//   0x1L: addCredit
//   0x2L: addCredit.currentBalance
//   0x4L: addCredit.creditAmount
//   0x8L: addCredit.creditAmountSub
//   0x10L: addCredit.lastFour
//   0x20L: addCredit.showSelectedPayment
//   0x40L: addCredit.showOneTime
//   0x80L: addCredit.showGooglePay
//   0x100L: addCredit.showIdeal
//   0x200L: addCredit.showPurchaseButton
//   0x400L: addCredit.bottomButtonText
//   0x800L: invalidate all
//   0x1000L and up: results of the show* branches
//  end flag mapping
