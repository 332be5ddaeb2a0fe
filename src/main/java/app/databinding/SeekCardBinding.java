/*
 * Abstract binding type for the seek card layout: it holds six views (a card, a tick seek bar and
 * four text views) and a TransactionViewModel that subclasses receive through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.views.TickSeekBar;

import app.resources2.LayoutIds2;
import app.viewmodel.TransactionViewModel;

public abstract class SeekCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView titleView;
    public final TickSeekBar seekBar;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView unitView;
    protected TransactionViewModel item;

    /**
     * Views are stored exactly as passed, so a subclass must hand them over in this parameter
     * order or the public fields will point at the wrong views.
     */
    protected SeekCardBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, TextView titleView, TickSeekBar seekBar, TextView valueView, TextView labelView, TextView unitView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.seekBar = seekBar;
        this.valueView = valueView;
        this.labelView = labelView;
        this.unitView = unitView;
    }

    public abstract void setItem(TransactionViewModel item);

    public static SeekCardBinding inflate(View root) {
        return inflateWith(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeekCardBinding inflateWith(View root, Object bindingComponent) {
        // Binds an existing root against the seekCard layout id and casts the result, which throws
        // ClassCastException when that layout's binding is of another type.
        return (SeekCardBinding)ViewDataBinding.bind(bindingComponent, root, LayoutIds2.seekCard);
    }
}
