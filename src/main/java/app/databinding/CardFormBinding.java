/*
 * Declares the typed view binding for the card form layout: it holds the nine views found in that
 * layout as public final fields, plus a bindable WalletViewModel. A concrete subclass supplies
 * setViewModel and the binding logic. Callers get an instance by passing an already inflated root
 * view to inflate, which routes through ViewDataBinding.bind with the cardForm layout id. The
 * fields are filled once in the constructor and never reassigned, so they stay valid for the life
 * of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.WalletViewModel;

public abstract class CardFormBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout frameC;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final FrameLayout frameD;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    /**
     * Holds the model last handed to setViewModel. Subclasses read it when they push values into
     * the views.
     */
    @Bindable
    protected WalletViewModel viewModel;

    /**
     * The caller has already located each view in the layout and passes them in. The constructor
     * only stores them after the base class has recorded the component, root and the number of
     * observed local fields.
     */
    protected CardFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , TextView titleText
        , TextView subtitleText
        , FrameLayout frameC
        , EditText inputField
        , TextView labelText
        , FrameLayout frameD
        , ProgressBar progressBar
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameC = frameC;
        this.inputField = inputField;
        this.labelText = labelText;
        this.frameD = frameD;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    /**
     * Implemented by the concrete binding. A null model is allowed.
     */
    public abstract void setViewModel(@Nullable WalletViewModel p);

    @NonNull
    public static CardFormBinding inflate(@NonNull View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardFormBinding inflate(@NonNull View root, @Nullable Object component) {
        // The root must already be inflated from the cardForm layout, because the result is cast
        // to this class and a binding for any other layout fails that cast.
        return (CardFormBinding)ViewDataBinding.bind(component, root, LayoutIds2.cardForm);
    }

}
