/*
 * Binds a BrandViewModel to a scrolling detail layout: it pushes the model's text, colors, image,
 * visibility and click handlers into views, and writes edits of the input field back into the
 * model. Every source of change becomes a bit in dirtyFlags. setModel and the BR._all callback set
 * 0x1, invalidateAll sets 0x200, and eight observed model fields each set one bit from 0x2 to
 * 0x100 through onFieldChange. executeBindings takes and clears those bits under the lock, then
 * reads only the getters and writes only the views whose masks intersect them. Four small listener
 * classes, each pointing at the current model, forward view clicks to the model's click handlers.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.gms.maps.MapView;

import app.resources2.BoolIds;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.viewmodel.BrandViewModel;
import app.util.TextViewAdapterKt;
import com.telrotro.app.BR;

public class DetailItemBindingAltImpl extends MapBinding  {

    /**
     * Maps three view ids to fixed slots 13, 14 and 15 of the 16-entry array that mapBindings
     * fills, so those views are found by id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ScrollView scrollView;
    private final TextView fourthActionView;
    private final TextView mapActionView;
    private final FrameLayout iconContainer;
    private final LinearLayout footerLayout;

    static {
        viewIdMap.put(ViewIds.mapContainer, 13);
        viewIdMap.put(ViewIds.detailLayout, 14);
        viewIdMap.put(ViewIds.mapView, 15);
    }

    // binding callbacks
    private FirstActionListener firstActionListener;

    /**
     * The four listener objects are created lazily in executeBindings and kept across rebinds;
     * each pass only re-points them at the current model.
     */
    private SecondActionListener secondActionListener;

    private ThirdActionListener thirdActionListener;

    private FourthActionListener fourthActionListener;

    /**
     * Inverse-binding callback for inputField, created in the constructor and attached as its text
     * watcher only on a full refresh.
     */
    private InverseBindingListener textCallback;

    // dirty flags, one bit per observed model field
    private long dirtyFlags = -1L;

    /**
     * Collects the layout's views into a 16-slot array with mapBindings, then hands that array to
     * the private constructor.
     */
    public DetailItemBindingAltImpl(final DataBindingComponent bindingComponent,
        final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16,
            null, viewIdMap));
    }

    private DetailItemBindingAltImpl(final DataBindingComponent bindingComponent, final View root,
        Object[] bindings) {
        // localFieldCount is 1 because only the model, registered at local id 0, is observed; the
        // casts pass the layout's views to the base class in its parameter order.
        super(bindingComponent, root, 1
            , (CardView) bindings[2]
            , (TextView) bindings[1]
            , (CardView) bindings[14]
            , (ImageView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (EditText) bindings[3]
            , (MapView) bindings[15]
            , (FrameLayout) bindings[13]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[5]
            );

        // Runs when inputField's text changes: it copies the text into the model's contact label,
        // or drops it when no model has been set yet.
        textCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of model.getContactLabel()
                String v = TextViewBindingAdapter.getTextString(inputField);
                BrandViewModel m = mModel;

                if (m != null) {
                    m.setContactLabel(v);
                }
            }
        };
        // Clears the binding tags that mapBindings used to find these views, now that the binding
        // holds direct references to them.
        topCard.setTag(null);
        topLabel.setTag(null);
        iconImage.setTag(null);
        valueText.setTag(null);
        unitText.setTag(null);
        inputField.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        fourthActionView = (TextView) bindings[12];
        fourthActionView.setTag(null);
        mapActionView = (TextView) bindings[4];
        mapActionView.setTag(null);
        iconContainer = (FrameLayout) bindings[6];
        iconContainer.setTag(null);
        footerLayout = (LinearLayout) bindings[8];
        footerLayout.setTag(null);
        statusText.setTag(null);
        progressBar.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Replaces the initial -1 with exactly 0x200 and requests the first full rebind.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the BR.addLocation variable is accepted; any other id returns false and changes
        // nothing. A value that is not a BrandViewModel under that id throws ClassCastException.
        if (BR.addLocation == variableId) {
            setModel((BrandViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it came from a field change, a new model or
        // invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles changes on the model registered at local id 0. Each known field id ORs one bit into
     * dirtyFlags and returns true; unknown ids return false, so nothing is rebound. BR._all shares
     * bit 0x1 with setModel, so a whole-object change rebinds every view except the text watcher.
     */
    private boolean onModelFieldChanged(final BrandViewModel Model, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showLocation) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.locationPin) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.searching) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.qrCodeSupported) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.bannerImageBgColor) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.bannerImageUrl) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.locationName) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.locationAddress) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the bits under the lock; changes that arrive while views are being
        // updated set fresh bits, which are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int webVisibility = 0;
        boolean modelIsEnabled = false;
        String phoneTextValue = null;
        boolean ModelIsBusy = false;
        boolean statusTextEnabled = false;
        FirstActionListener modelOnInfoClickAndroidV = null;
        String nameText = null;
        String websiteText = null;
        String statusTextOldText = null;
        int iconContainerOldbgColor = 0;
        ThirdActionListener modelOnCallClickAndroidV = null;
        BrandViewModel model = this.mModel;
        SecondActionListener modelOnWebsiteClickAndroidV = null;
        FourthActionListener modelOnMapClickAndroidV = null;
        int iconImageBgColor = 0;
        int valueVisibility = 0;
        String emailText = null;
        int labelVisibility = 0;
        int progressVisibility = 0;
        // 0x3ff covers the model bit, the eight field bits and 0x200. For example, 0x219 = 0x200 |
        // 0x10 | 0x8 | 0x1, so busy state is reread on a full refresh, a new model, or a searching
        // or qrCodeSupported change.
        if ((0x3ffL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x205L) != 0) {
                // With no model, each local keeps its default (null, 0 or false), and those
                // defaults are still written to the views below.
                if (model != null) {
                    // read model.getContactLabel()
                    phoneTextValue = model.getContactLabel();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (model != null) {
                    // read model.getBgColor()
                    iconImageBgColor = model.getBgColor();
                }
            }
            // No field bit enters 0x201, so listeners are rebuilt only for a full refresh or a new
            // model. With a null model the locals stay null, and the four views have their click
            // listeners removed.
            if ((dirtyFlags & 0x201L) != 0) {
                if (model != null) {
                    // read (model::onInfoClick)::setValue
                    modelOnInfoClickAndroidV = (firstActionListener == null) ? (firstActionListener = new FirstActionListener()) : firstActionListener;
                    modelOnInfoClickAndroidV = modelOnInfoClickAndroidV.setValue(model);
                    // read (model::onWebsiteClick)::setValue
                    modelOnWebsiteClickAndroidV = (secondActionListener == null) ? (secondActionListener = new SecondActionListener()) : secondActionListener;
                    modelOnWebsiteClickAndroidV = modelOnWebsiteClickAndroidV.setValue(model);
                    // read (model::onCallClick)::setValue
                    modelOnCallClickAndroidV = (thirdActionListener == null) ? (thirdActionListener = new ThirdActionListener()) : thirdActionListener;
                    modelOnCallClickAndroidV = modelOnCallClickAndroidV.setValue(model);
                    // read (model::onMapClick)::setValue
                    modelOnMapClickAndroidV = (fourthActionListener == null) ? (fourthActionListener = new FourthActionListener()) : fourthActionListener;
                    modelOnMapClickAndroidV = modelOnMapClickAndroidV.setValue(model);
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (model != null) {
                    // read model.getWebsite()
                    websiteText = model.getWebsite();
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (model != null) {
                    // read model.isEnabled()
                    modelIsEnabled = model.isEnabled();
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    // These bits go only into the local copy; the stored flags were already
                    // cleared above.
                    dirtyFlags |= modelIsEnabled ? 8390656L : 4195328L;
                }
                // Enabled and disabled states are exclusive: topCard shows when the model is not
                // enabled, footerLayout shows when it is.
                webVisibility = modelIsEnabled ? View.GONE : View.VISIBLE;
                labelVisibility = modelIsEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x219L) != 0) {
                if (model != null) {
                    // read model.isBusy()
                    ModelIsBusy = model.isBusy();
                }
                if ((dirtyFlags & 0x219L) != 0) {
                    // 0x1000 records the not-busy case; the favorite check after this block reads
                    // isFavorite only when this bit is set.
                    if (ModelIsBusy) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    dirtyFlags |= ModelIsBusy ? 136871936L : 68435968L;
                }
                // Busy state drives four views together: the container color picked from one of
                // two color resources, the status label text, its enabled state, and the progress
                // bar.
                if ((dirtyFlags & 0x209L) != 0) {
                    statusTextEnabled = !ModelIsBusy;
                    iconContainerOldbgColor = (ModelIsBusy) ? ViewDataBinding.getColorFromResource(iconContainer, BoolIds.busyBackground) : ViewDataBinding.getColorFromResource(iconContainer, BoolIds.idleBackground);
                    progressVisibility = ModelIsBusy ? View.VISIBLE : View.GONE;
                    if (ModelIsBusy) {
                        statusTextOldText = statusText.getResources().getString(StringRes.busyLabel);
                    }
                    else {
                        statusTextOldText = statusText.getResources().getString(StringRes.actionLabel);
                    }
                }
            }
            // The email drives both valueText's text and its visibility. TextUtils.isEmpty is true
            // for null, so a missing model or a null or empty email hides the view.
            if ((dirtyFlags & 0x301L) != 0) {
                if (model != null) {
                    // read model.getEmail()
                    emailText = model.getEmail();
                }

                // read TextUtils.isEmpty(model.getEmail())
                boolean valueTextValueIsEmpty = TextUtils.isEmpty(emailText);

                if ((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= valueTextValueIsEmpty ? 131072L : 65536L;
                }
                //read TextUtils.isEmpty(model.getEmail()) ? View.GONE : View.VISIBLE
                valueVisibility = (valueTextValueIsEmpty) ? View.GONE : View.VISIBLE;
            }
            // The URL read here goes to loadImageOrHide on iconImage; it is null when no model is
            // set.
            if ((dirtyFlags & 0x241L) != 0) {
                if (model != null) {
                    // read model.getImageUrl()
                    nameText = model.getImageUrl();
                }
            }
        }
        // the map action is hidden while busy, otherwise unless the model is a favorite
        boolean mapActionHidden = true;
        // Evaluated only when the not-busy bit 0x1000 was set in this pass; otherwise false.
        // Example: not busy with isFavorite true gives false, so mapActionHidden becomes false and
        // mapActionView is VISIBLE. Not busy with a null model gives true, so the view is GONE.
        boolean modelIsNotFavorite = (dirtyFlags & 0x1000L) != 0 ? !(model != null ? model.isFavorite() : false) : false;
        int mapActionVisibility = 0;
        // When busy, mapActionHidden keeps its initial true, so the view is GONE whatever
        // isFavorite returns.
        if ((dirtyFlags & 0x219L) != 0) {
            if (!ModelIsBusy) {
                mapActionHidden = modelIsNotFavorite;
            }
            if ((dirtyFlags & 0x219L) != 0) {
                dirtyFlags |= mapActionHidden ? 33554432L : 16777216L;
            }
            mapActionVisibility = mapActionHidden ? View.GONE : View.VISIBLE;
        }
        // Views are written only after every value is computed, each under the same mask that read
        // its value, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x203L) != 0) {
            topCard.setVisibility(webVisibility);
            footerLayout.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            topLabel.setOnClickListener(modelOnInfoClickAndroidV);
            fourthActionView.setOnClickListener(modelOnWebsiteClickAndroidV);
            mapActionView.setOnClickListener(modelOnMapClickAndroidV);
            statusText.setOnClickListener(modelOnCallClickAndroidV);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // convertColorToDrawable wraps the int color in a drawable for setBackground; with no
            // model the color is 0.
            ViewBindingAdapter.setBackground(iconImage, Converters.convertColorToDrawable(iconImageBgColor));
        }
        if ((0x241L & dirtyFlags) != 0) {
            TextViewAdapterKt.loadImageOrHide(iconImage, nameText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            valueText.setVisibility(valueVisibility);
            TextViewBindingAdapter.setText(valueText, emailText);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(unitText, websiteText);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(inputField, phoneTextValue);
        }
        // Only a full refresh (0x200) attaches the watcher, so it is set after construction or
        // invalidateAll rather than on every field change.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textCallback);
        }
        if ((dirtyFlags & 0x219L) != 0) {
            mapActionView.setVisibility(mapActionVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            ViewBindingAdapter.setBackground(iconContainer, Converters.convertColorToDrawable(iconContainerOldbgColor));
            TextViewBindingAdapter.setText(statusText, statusTextOldText);
            statusText.setEnabled(statusTextEnabled);
            progressBar.setVisibility(progressVisibility);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is in every mask, so this bit alone makes
            // executeBindings redo every view, including the text watcher.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public void setModel(final BrandViewModel Model) {
        // Moves the observer registration to the new model at local id 0 so its field changes
        // reach onFieldChange; the cast there relies on only a BrandViewModel being registered at
        // that id.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // BR.addLocation is the id reported to observers of this binding; it is not one of the
        // field ids handled above.
        notifyPropertyChanged(BR.addLocation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local id 0, the model, is registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((BrandViewModel) object, fieldId);
        }
        return false;
    }

    public static class FirstActionListener implements View.OnClickListener {
        private BrandViewModel value;
        /**
         * Returns null for a null model so a view would get no listener; executeBindings calls it
         * only with a non-null model.
         */
        public FirstActionListener setValue(BrandViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onInfoClick(arg0);
        }
    }
    public static class SecondActionListener implements View.OnClickListener {
        private BrandViewModel value;
        public SecondActionListener setValue(BrandViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onWebsiteClick(arg0);
        }
    }
    public static class ThirdActionListener implements View.OnClickListener {
        private BrandViewModel value;
        public ThirdActionListener setValue(BrandViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onCallClick(arg0);
        }
    }
    public static class FourthActionListener implements View.OnClickListener {
        private BrandViewModel value;
        public FourthActionListener setValue(BrandViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onMapClick(arg0);
        }
    }
}
