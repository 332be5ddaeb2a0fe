/*
 * Declares the abstract binding for a detail item layout. It keeps typed references to eight of
 * the layout's views and leaves setItem to subclasses. Its static bind methods attach an existing
 * view to a binding through the data-binding runtime, using the detailItem layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.MachineViewModel;

public abstract class DetailItemBinding extends ViewDataBinding {
    /**
     * Model that subclasses read while binding; it is protected so implementations can assign and
     * read it.
     */
    protected MachineViewModel item;
    public final TextView contentText;
    public final TextView detailNameText;
    public final TextView activeMarkers;
    public final TextView totalMarkersText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView comingSoonLabel;
    public final SwitchCompat toggleSwitch;

    protected DetailItemBinding(
            final Object bindingComponent, final View root, final int localFieldCount
            , final TextView contentText
            , final TextView detailNameText
            , final TextView activeMarkers
            , final TextView totalMarkersText
            , final TextView subtitleText
            , final TextView valueText
            , final TextView comingSoonLabel
            , final SwitchCompat toggleSwitch
            ) {
        // localFieldCount tells the base class how many observable objects the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.detailNameText = detailNameText;
        this.activeMarkers = activeMarkers;
        this.totalMarkersText = totalMarkersText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.comingSoonLabel = comingSoonLabel;
        this.toggleSwitch = toggleSwitch;
    }

    public static DetailItemBinding bind(final View view) {
        // Delegates to the two-argument form, passing whatever component is set as default on
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailItemBinding bind(
            final View view, final Object bindingComponent) {
        // The layout id tells the runtime which generated binding to create for the view; the cast
        // throws ClassCastException if the result is a different binding type.
        return (DetailItemBinding) ViewDataBinding.bind(bindingComponent, view,
            LayoutIds2.detailItem);
    }

    public abstract void setItem(final MachineViewModel Machine);
}
