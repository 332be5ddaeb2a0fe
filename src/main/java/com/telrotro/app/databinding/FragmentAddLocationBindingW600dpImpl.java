/*
 * Binds the wide-screen add-location layout to an AddLocationViewModel. Each view model property
 * change sets one bit in mDirtyFlags, and executeBindings later reads and clears those bits,
 * pushing only the affected values into the views. setAddLocation registers the view model as
 * observed object 0, after which onFieldChange maps its property IDs to bits; invalidateAll sets
 * bit 0x200, which every refresh mask includes, so a full pass redraws everything. Clicks on the
 * cancel, confirm, search and scan views are forwarded to the view model through reusable listener
 * objects, and edits to the PIN field flow back through an inverse listener into setLocationPin.
 * Every method that touches mDirtyFlags does so inside synchronized(this).
 */
package com.telrotro.app.databinding;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.telrotro.app.R_2;
import com.telrotro.app.utilities.BinderAdaptersKt;
import com.telrotro.app.viewModels.AddLocationViewModel;
import com.google.android.gms.maps.MapView;

/**
 * The abstract parent owns the public view fields passed up by the constructor; this subclass
 * keeps the extra views it drives directly and all of the dirty-bit logic.
 */
public class FragmentAddLocationBindingW600dpImpl extends FragmentAddLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view IDs with no binding expressions to slots 13 to 15 of the bindings array, so
     * the constructor can cast them out of those slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R_2.id.root_layout, 13);
        sViewsWithIds.put(R_2.id.card_view, 14);
        sViewsWithIds.put(R_2.id.map_view, 15);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView8;
    // listeners
    private OnClickListenerImpl mAddLocationCancel;
    /**
     * These listener objects are created once in executeBindings and then reused, with setValue
     * re-pointing each one at the current view model.
     */
    private OnClickListenerImpl1 mAddLocationConfirm;
    private OnClickListenerImpl2 mAddLocationSearch;
    private OnClickListenerImpl3 mAddLocationScanQRCode;
    // Inverse Binding Event Handlers
    private InverseBindingListener locationPinandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the PIN EditText's text changes and copies the text into the view model; while
        // no view model is set, the edit is simply dropped.
        @Override
        public void onChange() {
            // Inverse of addLocation.locationPin
            //         is addLocation.setLocationPin(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(locationPin);
            // localize variables for thread safety
            AddLocationViewModel addLocation = mAddLocation;
            if (addLocation != null) {
                addLocation.setLocationPin(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x200.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddLocationBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 16 views indexed by binding
        // slot, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAddLocationBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, which is only the view model in slot 0; each
        // cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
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
        // The tags that marked these views for mapBindings are cleared once the views have been
        // captured.
        this.addLocationPinCard.setTag(null);
        this.cancelButton.setTag(null);
        this.imageView.setTag(null);
        this.locationAddress.setTag(null);
        this.locationName.setTag(null);
        this.locationPin.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.searchButton.setTag(null);
        this.searchingSpinner.setTag(null);
        // setRootTag links the root view back to this binding so it can be looked up from the
        // view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x200 alone already matches every refresh mask in
        // executeBindings, so no other bit is needed for a full pass.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 7 is accepted; any other ID returns false, telling the caller this
        // layout has no such variable.
        if (7 == variableId) {
            setAddLocation((AddLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddLocation(@Nullable AddLocationViewModel AddLocation) {
        // Moves observation from any previous view model to this one under slot 0 before storing
        // it, so property events from the old object stop reaching onFieldChange.
        updateRegistration(0, AddLocation);
        this.mAddLocation = AddLocation;
        synchronized(this) {
            // Bit 0x1 is part of every refresh mask except the text-watcher one, so a new view
            // model redraws all bound values.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it immediately.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAddLocation((AddLocationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddLocation(AddLocationViewModel AddLocation, int fieldId) {
        // fieldId 0 means the whole object changed and is marked like a new view model. Each other
        // recognised ID sets one bit that executeBindings tests, and unknown IDs return false
        // because nothing here depends on them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 129) {
            // Bit 0x2 feeds only the show-location visibility block, mask 0x203.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // Bit 0x4 refreshes only the PIN text, mask 0x205.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 120) {
            // Bit 0x8 drives the searching state of both the search button (mask 0x209) and the
            // scan button (mask 0x219).
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 103) {
            // Bit 0x10 is matched only by mask 0x219, so it re-reads isSearching and QR support
            // for the scan button but leaves the search button alone.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // Bit 0x20 refreshes the banner background colour.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // Bit 0x40 reloads the banner image.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 76) {
            // Bit 0x80 refreshes the location name.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 73) {
            // Bit 0x100 refreshes the address text and its visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AddLocationViewModel addLocation = mAddLocation;
        int viewGone = View.GONE;
        int addLocationBannerImageBgColor;
        OnClickListenerImpl addLocationCancel;
        OnClickListenerImpl1 addLocationConfirm;
        OnClickListenerImpl2 addLocationSearch;
        OnClickListenerImpl3 addLocationScanQRCode;
        boolean addLocationIsSearching;
        String addLocationLocationAddress;
        int locationAddressVisibility;
        boolean searchButtonEnabled;
        String addLocationLocationPin;
        int locationLayoutVisibility;
        String searchButtonText;
        String addLocationLocationName;
        int searchBackgroundColor;
        int pinCardVisibility;
        int spinnerVisibility;
        String addLocationBannerImageUrl;

        // 0x3ff covers all ten bits this class sets on change; if none is set, every value falls
        // to a default and every setter below is skipped. For example, a change to field 120
        // leaves only 0x8, so the PIN mask 0x205 misses while 0x209 and 0x219 match, and only the
        // search and scan views are updated.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // A getter runs only when its own bit, bit 0x1 or bit 0x200 is set and a view model
            // exists. With a null view model the defaults null or 0 are still pushed by the
            // setters below, which clears those views.
            if ((dirtyFlags & 0x205L) != 0 && addLocation != null) {
                addLocationLocationPin = addLocation.getLocationPin();
            } else {
                addLocationLocationPin = null;
            }
            addLocationBannerImageBgColor = (dirtyFlags & 0x221L) != 0 && addLocation != null ? addLocation.getBannerImageBgColor() : 0;
            // Listeners depend only on which view model is bound, so they are refreshed just on
            // bits 0x1 and 0x200; with no view model all four become null and the views lose their
            // click handlers.
            if ((dirtyFlags & 0x201L) != 0 && addLocation != null) {
                OnClickListenerImpl cancelImpl = mAddLocationCancel;
                if (cancelImpl == null) {
                    cancelImpl = new OnClickListenerImpl();
                    mAddLocationCancel = cancelImpl;
                }
                addLocationCancel = cancelImpl.setValue(addLocation);
                OnClickListenerImpl1 confirmImpl = mAddLocationConfirm;
                if (confirmImpl == null) {
                    confirmImpl = new OnClickListenerImpl1();
                    mAddLocationConfirm = confirmImpl;
                }
                addLocationConfirm = confirmImpl.setValue(addLocation);
                OnClickListenerImpl2 searchImpl = mAddLocationSearch;
                if (searchImpl == null) {
                    searchImpl = new OnClickListenerImpl2();
                    mAddLocationSearch = searchImpl;
                }
                addLocationSearch = searchImpl.setValue(addLocation);
                OnClickListenerImpl3 scanQRCodeImpl = mAddLocationScanQRCode;
                if (scanQRCodeImpl == null) {
                    scanQRCodeImpl = new OnClickListenerImpl3();
                    mAddLocationScanQRCode = scanQRCodeImpl;
                }
                addLocationScanQRCode = scanQRCodeImpl.setValue(addLocation);
            } else {
                addLocationConfirm = null;
                addLocationCancel = null;
                addLocationSearch = null;
                addLocationScanQRCode = null;
            }
            if ((dirtyFlags & 0x281L) != 0 && addLocation != null) {
                addLocationLocationName = addLocation.getLocationName();
            } else {
                addLocationLocationName = null;
            }
            // The pin card and the location layout are mutually exclusive: show-location true
            // hides the card and shows the layout, and false does the reverse. A null view model
            // counts as false, so the pin card shows.
            long showLocationFlags = dirtyFlags & 0x203L;
            if (showLocationFlags != 0) {
                boolean addLocationIsShowLocation;
                if (addLocation != null) {
                    addLocationIsShowLocation = addLocation.isShowLocation();
                } else {
                    addLocationIsShowLocation = false;
                }
                if (showLocationFlags != 0) {
                    dirtyFlags |= addLocationIsShowLocation ? 0x800800L : 0x400400L;
                }
                if (addLocationIsShowLocation) {
                    pinCardVisibility = View.GONE;
                } else {
                    pinCardVisibility = View.VISIBLE;
                }
                if (!addLocationIsShowLocation) {
                    locationLayoutVisibility = View.GONE;
                } else {
                    locationLayoutVisibility = View.VISIBLE;
                }
            } else {
                pinCardVisibility = 0;
                locationLayoutVisibility = 0;
            }
            // isSearching is read on the searching bit, the QR-support bit 0x10, bit 0x1 or bit
            // 0x200, since both the search and scan buttons depend on it.
            long searchingFlags = dirtyFlags & 0x219L;
            if (searchingFlags != 0) {
                if (addLocation != null) {
                    addLocationIsSearching = addLocation.isSearching();
                } else {
                    addLocationIsSearching = false;
                }
                // Bit 0x1000 records that no search is running; the scan-button code below checks
                // it before asking whether QR codes are supported.
                if (searchingFlags != 0) {
                    if (addLocationIsSearching) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    dirtyFlags |= addLocationIsSearching ? 0x8288000L : 0x4144000L;
                }
                // While searching, the search button is disabled, tinted textColorProfile,
                // labelled with the searching string and the spinner is visible. Otherwise the
                // button is enabled, uses colorPrimary, reads continue_str and the spinner is
                // gone.
                if ((dirtyFlags & 0x209L) != 0) {
                    searchButtonEnabled = !addLocationIsSearching;
                    if (addLocationIsSearching) {
                        searchBackgroundColor = getColorFromResource(mboundView6, R_2.color.textColorProfile);
                    } else {
                        searchBackgroundColor = getColorFromResource(mboundView6, R_2.color.colorPrimary);
                    }
                    if (addLocationIsSearching) {
                        spinnerVisibility = View.VISIBLE;
                    } else {
                        spinnerVisibility = View.GONE;
                    }
                    if (addLocationIsSearching) {
                        searchButtonText = searchButton.getResources().getString(R_2.string.searching);
                    } else {
                        searchButtonText = searchButton.getResources().getString(R_2.string.continue_str);
                    }
                } else {
                    // This branch is reached when only bit 0x10 triggered the block; these
                    // defaults are never applied because mask 0x209 fails below.
                    searchButtonText = null;
                    searchBackgroundColor = 0;
                    spinnerVisibility = 0;
                    searchButtonEnabled = false;
                }
            } else {
                searchButtonText = null;
                searchBackgroundColor = 0;
                spinnerVisibility = 0;
                searchButtonEnabled = false;
                addLocationIsSearching = false;
            }
            // The address view is hidden when the address is null or empty per TextUtils.isEmpty:
            // "" gives GONE, while any non-empty string gives VISIBLE and is set as the text.
            long addressFlags = dirtyFlags & 0x301L;
            if (addressFlags != 0) {
                if (addLocation != null) {
                    addLocationLocationAddress = addLocation.getLocationAddress();
                } else {
                    addLocationLocationAddress = null;
                }
                boolean addLocationLocationAddressEmpty = TextUtils.isEmpty(addLocationLocationAddress);
                if (addressFlags != 0) {
                    dirtyFlags |= addLocationLocationAddressEmpty ? 0x20000L : 0x10000L;
                }
                locationAddressVisibility = addLocationLocationAddressEmpty ? View.GONE : View.VISIBLE;
            } else {
                locationAddressVisibility = 0;
                addLocationLocationAddress = null;
            }
            if ((dirtyFlags & 0x241L) != 0 && addLocation != null) {
                addLocationBannerImageUrl = addLocation.getBannerImageUrl();
            } else {
                addLocationBannerImageUrl = null;
            }
        } else {
            // Nothing is dirty, so every value is a default and no setter below runs; the
            // scan-button code still evaluates, but its mask 0x219 misses.
            locationLayoutVisibility = 0;
            addLocationConfirm = null;
            addLocationCancel = null;
            addLocationSearch = null;
            addLocationScanQRCode = null;
            addLocationLocationName = null;
            locationAddressVisibility = 0;
            pinCardVisibility = 0;
            addLocationBannerImageUrl = null;
            addLocationLocationAddress = null;
            spinnerVisibility = 0;
            addLocationBannerImageBgColor = 0;
            searchButtonText = null;
            searchBackgroundColor = 0;
            addLocationLocationPin = null;
            addLocationIsSearching = false;
            searchButtonEnabled = false;
        }
        // the scan button is hidden while searching or when QR codes are not supported
        boolean hideScanButton = true;
        // isQrCodeSupported is consulted only when bit 0x1000 says no search is running, and a
        // null view model counts as unsupported.
        boolean qrCodeUnsupported = (dirtyFlags & 0x1000L) != 0 ? !(addLocation != null ? addLocation.isQrCodeSupported() : false) : false;
        long scanButtonFlags = dirtyFlags & 0x219L;
        int scanButtonVisibility;
        // The scan button shows only when no search is running and QR codes are supported.
        // Searching true keeps hideScanButton at true, giving GONE; searching false with support
        // false also gives GONE.
        if (scanButtonFlags != 0) {
            if (!addLocationIsSearching) {
                hideScanButton = qrCodeUnsupported;
            }
            if (scanButtonFlags != 0) {
                dirtyFlags |= hideScanButton ? 0x2000000L : 0x1000000L;
            }
            scanButtonVisibility = !hideScanButton ? View.VISIBLE : viewGone;
        } else {
            scanButtonVisibility = 0;
        }
        // Each setter runs only when its mask was hit, so views whose inputs did not change are
        // left untouched.
        if ((dirtyFlags & 0x203L) != 0) {
            this.addLocationPinCard.setVisibility(pinCardVisibility);
            this.mboundView8.setVisibility(locationLayoutVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // mboundView12 receives the confirm listener, and mboundView4 receives the scan
            // listener and, below, the scan visibility.
            this.cancelButton.setOnClickListener(addLocationCancel);
            this.mboundView12.setOnClickListener(addLocationConfirm);
            this.mboundView4.setOnClickListener(addLocationScanQRCode);
            this.searchButton.setOnClickListener(addLocationSearch);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // The colour is wrapped in a drawable, so the default 0 gives a fully transparent
            // background.
            ViewBindingAdapter.setBackground(this.imageView, Converters.convertColorToDrawable(addLocationBannerImageBgColor));
        }
        if ((dirtyFlags & 0x241L) != 0) {
            BinderAdaptersKt.loadImage(this.imageView, addLocationBannerImageUrl);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.locationAddress.setVisibility(locationAddressVisibility);
            TextViewBindingAdapter.setText(this.locationAddress, addLocationLocationAddress);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.locationName, addLocationLocationName);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.locationPin, addLocationLocationPin);
        }
        // The inverse text watcher depends on no view model value, so it is attached only on the
        // full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.locationPin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, locationPinandroidTextAttrChanged);
        }
        // Uses 0x219 rather than 0x209, so a change in QR support alone still updates the scan
        // button.
        if ((dirtyFlags & 0x219L) != 0) {
            this.mboundView4.setVisibility(scanButtonVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(searchBackgroundColor));
            TextViewBindingAdapter.setText(this.searchButton, searchButtonText);
            this.searchButton.setEnabled(searchButtonEnabled);
            this.searchingSpinner.setVisibility(spinnerVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AddLocationViewModel value;
        /**
         * Returns itself so it can be installed as the listener, or null when there is no view
         * model so the view gets no click handler. The three classes below repeat this pattern,
         * each forwarding to a different click method.
         */
        public OnClickListenerImpl setValue(AddLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickCancel(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private AddLocationViewModel value;
        public OnClickListenerImpl1 setValue(AddLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickConfirm(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private AddLocationViewModel value;
        public OnClickListenerImpl2 setValue(AddLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickSearch(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private AddLocationViewModel value;
        public OnClickListenerImpl3 setValue(AddLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickScanQRCode(arg0); 
        }
    }
}
