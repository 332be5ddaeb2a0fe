/*
 * Abstract binding for the map layout. It holds final references to eleven of that layout's views,
 * among them a MapView, an EditText and a progress area, plus a BrandViewModel field for the
 * concrete subclass's setModel. The static bind methods do not inflate anything. They wrap an
 * already inflated view by asking ViewDataBinding for the binding of LayoutIds2.mapLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.BrandViewModel;

import com.google.android.gms.maps.MapView;

public abstract class MapBinding extends ViewDataBinding {

    @NonNull
    public final CardView topCard;
    @NonNull
    public final TextView topLabel;
    @NonNull
    public final CardView bottomCard;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ProgressBar progressBar;
    protected BrandViewModel mModel;

    protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView topCard
        , TextView topLabel
        , CardView bottomCard
        , ImageView iconImage
        , TextView valueText
        , TextView unitText
        , EditText inputField
        , MapView mapView
        , FrameLayout progressContainer
        , TextView statusText
        , ProgressBar progressBar
    ) {
        // The local field count tells the base class how many observable objects the subclass may
        // register for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.topCard = topCard;
        this.topLabel = topLabel;
        this.bottomCard = bottomCard;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.unitText = unitText;
        this.inputField = inputField;
        this.mapView = mapView;
        this.progressContainer = progressContainer;
        this.statusText = statusText;
        this.progressBar = progressBar;
    }
    public abstract void setModel(@Nullable BrandViewModel Model);

    @NonNull
    public static MapBinding bind(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static MapBinding bindTo(@NonNull View view, @Nullable Object component) {
        return (MapBinding) ViewDataBinding.bind(component, view, LayoutIds2.mapLayout);
    }

}
