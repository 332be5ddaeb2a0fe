/*
 * Binds the auto-recharge screen to an AutoRechargeViewModel. The model's instruction, credit
 * amount and last-four strings fill three text views, showSelectedPayment shows or hides the
 * payment-method view, and three views forward clicks to the model. Property changes set bits in a
 * dirty mask under a lock. executeBindings takes and clears that mask, reads only the properties
 * whose bits are set and updates only the matching views. The constructor's invalidateAll makes
 * the first pass refresh everything.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.AutoRechargeViewModel;

public class FragmentAutoRechargeBindingImpl extends FragmentAutoRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 9 hold the root layout, card, slider and frame, which are only handed to the
        // parent. Slots 0 to 5 are tagged views whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResourceIds.id.root_layout, 6);
        sViewsWithIds.put(AppResourceIds.id.auto_recharge_card, 7);
        sViewsWithIds.put(AppResourceIds.id.credit_amount_slider, 8);
        sViewsWithIds.put(AppResourceIds.id.frameLayout, 9);
    }

    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    /**
     * These text views, plus the root ScrollView, exist only in this subclass and are updated only
     * by executeBindings.
     */
    @NonNull
    private final android.widget.TextView instructionText;

    @NonNull
    private final android.widget.TextView creditAmountText;

    @NonNull
    private final android.widget.TextView paymentMethodView;
    // variables
    @Nullable
    private OnClickListenerImpl mAutoRechargeOnClickConfirmListener;
    /**
     * Created on the first bind that has a model and then retargeted, so rebinds reuse the same
     * three objects.
     */
    @Nullable
    private OnClickListenerImpl1 mAutoRechargeOnClickPaymentMethodListener;
    @Nullable
    private OnClickListenerImpl2 mAutoRechargeOnClickCancelListener;

    /**
     * Bits 0x1 whole model, 0x2 instruction, 0x4 creditAmount, 0x8 lastFour, 0x10
     * showSelectedPayment, 0x20 full invalidation. Starting at -1 makes hasPendingBindings true
     * until invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentAutoRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: six tagged views at 0 to 5 and four views found by id at 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAutoRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.SeekBar) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[6]
        );
        // Tags served only to locate views during mapping; the root then receives the binding's
        // own tag.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.creditAmountText = (android.widget.TextView) bindings[3];
        this.creditAmountText.setTag(null);
        this.instructionText = (android.widget.TextView) bindings[2];
        this.instructionText.setTag(null);
        this.paymentMethodView = (android.widget.TextView) bindings[4];
        this.paymentMethodView.setTag(null);
        setRootTag(root);
        // 立即绑定，如果存在变量或观察者
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask executeBindings tests, so this one bit refreshes all
            // views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10: autoRecharge
        if (10 == variableId) {
            // Id 10 is the only variable accepted; other ids return false, so the caller knows
            // nothing was set.
            setAutoRecharge((AutoRechargeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAutoRecharge(@Nullable AutoRechargeViewModel AutoRecharge) {
        // Observes the model as local field 0, so its property changes reach onFieldChange.
        updateRegistration(0, AutoRecharge);
        this.mAutoRecharge = AutoRecharge;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers of the swap; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAutoRecharge((AutoRechargeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAutoRecharge(AutoRechargeViewModel AutoRecharge, int fieldId) {
        // Id 0 stands for the whole model and rereads every property. Unlisted ids return false,
        // so unrelated properties schedule no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 63) {
            // instruction
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 32) {
            // creditAmount
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 69) {
            // lastFour
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 138) {
            // showSelectedPayment
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock lets changes that arrive during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl autoRechargeOnClickConfirm = null;
        OnClickListenerImpl1 autoRechargeOnClickPaymentMethod = null;
        OnClickListenerImpl2 autoRechargeOnClickCancel = null;
        int autoRechargeShowSelectedPaymentVisibility = 0;
        java.lang.String autoRechargeInstruction = null;
        java.lang.String autoRechargeLastFour = null;
        java.lang.String autoRechargeCreditAmount = null;
        boolean autoRechargeShowSelectedPayment = false;

        // 阅读依赖变量
        com.telrotro.app.viewModels.AutoRechargeViewModel autoRecharge = mAutoRecharge;

        // With no model bound, every read keeps its default: null texts and a hidden
        // payment-method view.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {

                // read autoRecharge click handlers
                if (autoRecharge != null) {
                    // setValue returns each listener retargeted at the current model.
                    autoRechargeOnClickConfirm = ((mAutoRechargeOnClickConfirmListener == null) ? (mAutoRechargeOnClickConfirmListener = new OnClickListenerImpl()) : mAutoRechargeOnClickConfirmListener).setValue(autoRecharge);
                    autoRechargeOnClickPaymentMethod = ((mAutoRechargeOnClickPaymentMethodListener == null) ? (mAutoRechargeOnClickPaymentMethodListener = new OnClickListenerImpl1()) : mAutoRechargeOnClickPaymentMethodListener).setValue(autoRecharge);
                    autoRechargeOnClickCancel = ((mAutoRechargeOnClickCancelListener == null) ? (mAutoRechargeOnClickCancelListener = new OnClickListenerImpl2()) : mAutoRechargeOnClickCancelListener).setValue(autoRecharge);
                }
            }

            // Example: a lastFour change sets 0x8, which matches only here. Only
            // paymentMethodView's text is rewritten, and its visibility, tested with 0x31, is left
            // as it was.
            if ((dirtyFlags & 0x29L) != 0) {


                // read autoRecharge.lastFour
                autoRechargeLastFour = null;
                if (autoRecharge != null) {
                    // read autoRecharge.lastFour
                    autoRechargeLastFour = autoRecharge.getLastFour();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {


                // read autoRecharge.instruction
                autoRechargeInstruction = null;
                if (autoRecharge != null) {
                    // read autoRecharge.instruction
                    autoRechargeInstruction = autoRecharge.getInstruction();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {


                // read autoRecharge.creditAmount
                autoRechargeCreditAmount = null;
                if (autoRecharge != null) {
                    // read autoRecharge.creditAmount
                    autoRechargeCreditAmount = autoRecharge.getCreditAmount();
                }
            }
            // Read when the model or showSelectedPayment changed. False, including the no-model
            // case, gives GONE, so the view takes no space.
            if ((dirtyFlags & 0x31L) != 0) {


                // read autoRecharge.showSelectedPayment
                autoRechargeShowSelectedPayment = false;
                if (autoRecharge != null) {
                    // read autoRecharge.showSelectedPayment
                    autoRechargeShowSelectedPayment = autoRecharge.isShowSelectedPayment();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (autoRechargeShowSelectedPayment) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read autoRecharge.showSelectedPayment ? View.VISIBLE : View.GONE
                autoRechargeShowSelectedPaymentVisibility = ((autoRechargeShowSelectedPayment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // bindings 批处理
        if ((dirtyFlags & 0x21L) != 0) {
            // 对象 = autoRecharge::onClickCancel, autoRecharge::onClickConfirm, autoRecharge::onClickPaymentMethod
            this.cancelButton.setOnClickListener(autoRechargeOnClickCancel);
            // Null listeners, when no model is bound, remove handlers set earlier.
            this.confirmButton.setOnClickListener(autoRechargeOnClickConfirm);
            this.paymentMethodView.setOnClickListener(autoRechargeOnClickPaymentMethod);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // 对象 = autoRecharge.instruction, 视图 = instructionText.text, autoRecharge.instruction
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionText, autoRechargeInstruction);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // 对象 = autoRecharge.creditAmount, 视图 = creditAmountText.text, autoRecharge.creditAmount
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditAmountText, autoRechargeCreditAmount);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // 对象 = autoRecharge.lastFour, 视图 = paymentMethodView.text, autoRecharge.lastFour
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodView, autoRechargeLastFour);
        }
        // Text and visibility of paymentMethodView are updated independently, each only when its
        // own bit is set.
        if ((dirtyFlags & 0x31L) != 0) {

            // 对象 = autoRecharge.showSelectedPayment ? View.VISIBLE : View.GONE, 视图 = paymentMethodView.visibility, autoRecharge.showSelectedPayment ? View.VISIBLE : View.GONE
            this.paymentMethodView.setVisibility(autoRechargeShowSelectedPaymentVisibility);
        }
    }
    // listeners

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Target of the forwarded click. setValue returns null for a null model, so its result can
         * go straight to setOnClickListener.
         */
        private AutoRechargeViewModel value;

        public OnClickListenerImpl setValue(AutoRechargeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null model from setValue; executeBindings attaches this object only
            // after giving it one.
            this.value.onClickConfirm(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AutoRechargeViewModel value;

        public OnClickListenerImpl1 setValue(AutoRechargeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, forwarding clicks on the payment-method view to the model.
            this.value.onClickPaymentMethod(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private AutoRechargeViewModel value;

        public OnClickListenerImpl2 setValue(AutoRechargeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, forwarding the cancel button to the model.
            this.value.onClickCancel(arg0);
        }
    }
}
