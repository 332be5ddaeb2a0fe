/*
 * Declares what card bindings share: cardView, labelView and the protected viewModel that a
 * subclass such as CardItemBinding assigns in setViewModel. The static bind methods look up the
 * binding for a view already inflated from card_label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.CodeEntryViewModel;

public abstract class CardLabelBinding extends ViewDataBinding {

    // views
    public final CardView cardView;
    public final TextView labelView;
    // variables
    protected CodeEntryViewModel viewModel;

    protected CardLabelBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardView
        , TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.labelView = labelView;
    }

    public abstract void setViewModel(CodeEntryViewModel viewModel);

    public static CardLabelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardLabelBinding bind(View view, Object bindingComponent) {
        // The cast assumes the binding found for this layout id is a CardLabelBinding. Any other
        // type throws ClassCastException.
        return (CardLabelBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds2.card_label);
    }

}
