/*
 * Declares the binding type for the baseDetail layout. It holds the six views the layout exposes
 * and one SelectionViewModel slot, which concrete subclasses fill in setViewModel. Static bind
 * methods attach a binding to a view that is already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.SelectionViewModel;

public abstract class BaseDetailBinding extends ViewDataBinding {

    public final CardView card;

    public final SeekBar seekBar;

    public final TextView subtitleView;

    public final TextView titleView;

    public final FrameLayout container;

    public final RelativeLayout layoutRow;

    /**
     * Set only through setViewModel in concrete subclasses.
     */
    protected SelectionViewModel viewModel;

    protected BaseDetailBinding(Object bindingComponent, View root, int localFieldCount, CardView card, TextView titleView, TextView subtitleView, SeekBar seekBar, FrameLayout container, RelativeLayout layoutRow) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.seekBar = seekBar;
        this.container = container;
        this.layoutRow = layoutRow;
    }

    public abstract void setViewModel(SelectionViewModel viewModel);

    public static BaseDetailBinding bind(View view) {
        // Delegates to the two-argument form using the app-wide default component from
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseDetailBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from LayoutIds2.baseDetail; ViewDataBinding.bind
        // picks the concrete binding registered for that layout id.
        return (BaseDetailBinding) ViewDataBinding.bind(component, view, LayoutIds2.baseDetail);
    }
}
