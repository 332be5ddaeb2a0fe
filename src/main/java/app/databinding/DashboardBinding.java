/*
 * Declares the abstract binding for a dashboard layout: twenty-one child views exposed as public
 * final fields, plus the home view model that a concrete subclass binds. The constructor only
 * stores the views in parameter order, so callers must pass them in the same order as the declared
 * list. The static methods attach the binding to an existing root through the library's layout-id
 * lookup, and setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.views.ActionCard;
import com.google.android.gms.maps.MapView;

import app.resources2.LayoutIds2;
import app.viewmodel.LaundryHomeViewModel;

public abstract class DashboardBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can store and read the model passed to setViewModel.
     */
    protected LaundryHomeViewModel viewModel;

    public final ConstraintLayout mainLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout creditLayout;
    public final TextView creditText;
    public final ImageView logoView;
    public final ImageView iconView;
    public final TextView balanceText;
    public final ImageView arrowView;
    public final RelativeLayout promoBanner;
    /**
     * MapView draws only after the owning screen forwards its lifecycle calls to it.
     */
    public final MapView mapView;
    public final TextView messageText;
    public final RecyclerView recyclerView;
    public final ActionCard actionCard;
    public final LinearLayout actionsLayout;
    public final TextView detailsText;
    public final TextView receiptText;
    public final ImageButton supportButton;
    public final CardView historyCard;
    public final LinearLayout cancelLayout;
    public final TextView footerText;

    protected DashboardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout mainLayout, TextView titleText, TextView subtitleText, ConstraintLayout creditLayout, TextView creditText,
                               ImageView logoView, ImageView iconView, TextView balanceText, ImageView arrowView, RelativeLayout promoBanner, MapView mapView, TextView messageText, RecyclerView recyclerView,
                               ActionCard actionCard, LinearLayout actionsLayout, TextView detailsText, TextView receiptText, ImageButton supportButton, CardView historyCard, LinearLayout cancelLayout, TextView footerText) {
        // localFieldCount sizes the base class's table of observed objects; each subclass passes
        // its own count.
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.creditLayout = creditLayout;
        this.creditText = creditText;
        this.logoView = logoView;
        this.iconView = iconView;
        this.balanceText = balanceText;
        this.arrowView = arrowView;
        this.promoBanner = promoBanner;
        this.mapView = mapView;
        this.messageText = messageText;
        this.recyclerView = recyclerView;
        this.actionCard = actionCard;
        this.actionsLayout = actionsLayout;
        this.detailsText = detailsText;
        this.receiptText = receiptText;
        this.supportButton = supportButton;
        this.historyCard = historyCard;
        this.cancelLayout = cancelLayout;
        this.footerText = footerText;
    }

    public static DashboardBinding inflate(View root) {
        // Delegates to bind with the default component, so both entry points return the same kind
        // of binding.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if the binding registered for the dashboard layout id
        // does not extend this class.
        return (DashboardBinding) bind(bindingComponent, root, LayoutIds2.dashboardLayout);
    }

    /**
     * The subclass decides how the model is stored, observed and rebound.
     */
    public abstract void setViewModel(LaundryHomeViewModel viewModel);

}
