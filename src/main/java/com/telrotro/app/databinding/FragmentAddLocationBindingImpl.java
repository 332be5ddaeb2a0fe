/*
 * Binds an AddLocationViewModel to the add-location fragment's views. It drives the name, address
 * and pin text, the visibility of the pin card, location container, spinner and QR button, the
 * search button's label, colour and enabled state, the banner image and its background, and four
 * click listeners. Setting the view model, or a change to one of its observed properties, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and
 * rewrites only the views whose mask matches them. Text typed into the pin field flows the other
 * way, through an inverse listener, into the view model.
 */
package com.telrotro.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;

public class FragmentAddLocationBindingImpl extends FragmentAddLocationBinding  {

    /**
     * A null value means the layout has no included child bindings for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These three views have ids but no bound expressions, so mapBindings finds them by id and
        // places them in slots 13 to 15 of the bindings array. The private constructor passes them
        // to the parent as the FrameLayout, the CardView and the MapView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R_2.id.root_layout, 13);
        sViewsWithIds.put(R_2.id.card_view, 14);
        sViewsWithIds.put(R_2.id.map_view, 15);
    }
    // views
    private final android.widget.ScrollView rootScrollView;
    /**
     * Bound views that the parent class exposes no field for are kept here. Bindings slots 0, 12,
     * 4, 6 and 8 supply the root scroll view and these four.
     */
    private final android.widget.TextView confirmButton;
    private final android.widget.TextView scanQrButton;
    private final android.widget.FrameLayout searchButtonContainer;
    private final android.widget.LinearLayout locationContainer;
    // variables
    private OnClickListenerImpl3 mAddLocationScanQRCodeOnClick;
    /**
     * These listener holders stay null until the first pass that has a non-null view model.
     */
    private OnClickListenerImpl1 mAddLocationOnClickConfirm;
    private OnClickListenerImpl2 mAddLocationOnClickSearch;
    private OnClickListenerImpl mAddLocationOnClickCancel;
    /**
     * Two-way half of the pin binding: it reads the EditText's current text and pushes it into the
     * view model. It is attached only when bit 0x200 is set in executeBindings.
     */
    private InverseBindingListener locationPinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mAddLocation.getLocationPin()
            //         is mAddLocation.setLocationPin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationPin);
            // mAddLocation
            com.telrotro.app.viewModels.AddLocationViewModel mAddLocation = FragmentAddLocationBindingImpl.this.mAddLocation;
            // mAddLocation != null
            boolean mAddLocationJavaLangObjectNull = (mAddLocation) != (null);
            // With no view model bound, the typed text is not stored anywhere except in the
            // EditText itself.
            if (mAddLocationJavaLangObjectNull) {
                mAddLocation.setLocationPin(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 16-slot array (indices 0 to 15), which the
     * private constructor then casts into typed view fields.
     */
    public FragmentAddLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAddLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // used by setAddLocation.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.gms.maps.MapView) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            );
        // mapBindings finds bound views through their layout tags, so each tag is cleared once the
        // view is held in a field.
        this.addLocationPinCard.setTag(null);
        this.cancelButton.setTag(null);
        this.imageView.setTag(null);
        this.locationAddress.setTag(null);
        this.locationName.setTag(null);
        this.locationPin.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.searchButton.setTag(null);
        this.scanQrButton = (android.widget.TextView) bindings[4];
        this.scanQrButton.setTag(null);
        this.searchButtonContainer = (android.widget.FrameLayout) bindings[6];
        this.searchButtonContainer.setTag(null);
        this.locationContainer = (android.widget.LinearLayout) bindings[8];
        this.locationContainer.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[12];
        this.confirmButton.setTag(null);
        this.searchingSpinner.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last so the first pass writes every view. At that point mAddLocation is still null,
        // so that pass shows the pin card, hides the location container, address, spinner and QR
        // button, and labels the search button with continue_str.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x200 alone is enough: every mask tested in
                // executeBindings includes 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because there are no included child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 7 is the addLocation variable. Any other id leaves the binding unchanged and returns
        // false, so callers can tell the variable does not belong to this layout.
        boolean variableSet = true;
        // addLocation variable
        if (7 == variableId) {
            setAddLocation((com.telrotro.app.viewModels.AddLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddLocation(@Nullable com.telrotro.app.viewModels.AddLocationViewModel AddLocation) {
        // Moves the property observer in local slot 0 from the old view model to the new one.
        // Later property changes then come back through onFieldChange with localFieldId 0.
        updateRegistration(0, AddLocation);
        this.mAddLocation = AddLocation;
        synchronized(this) {
            // Bit 0x1 appears in every mask except the 0x200-only watcher block, so swapping the
            // view model rewrites every bound view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its addLocation variable changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the binding is dirty and a rebind is needed. Slot 0
        // is the only registered slot.
        switch (localFieldId) {
            case 0 :
                return onChangeAddLocation((com.telrotro.app.viewModels.AddLocationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id labelled in the comments below to one dirty bit, from 0x2
     * (showLocation) to 0x100 (locationAddress). Field id 0 means every property changed, so it
     * sets 0x1, which every block reacts to.
     */
    private boolean onChangeAddLocation(com.telrotro.app.viewModels.AddLocationViewModel AddLocation, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // showLocation
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // locationPin
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // searching
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // qrCodeSupported
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // bannerImageBgColor
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // bannerImageUrl
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // locationName
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // locationAddress
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // An unrecognised property id sets no bit and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a change arriving during this pass sets
        // new bits and causes another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are also the values written to the views when mAddLocation is null.
        int bannerImageBgColor = 0;
        java.lang.String locationAddress = null;
        java.lang.String searchButtonCharSequence = null;
        boolean isQrCodeSupported = false;
        // Read once, so the whole pass uses one view model even if setAddLocation runs meanwhile.
        com.telrotro.app.viewModels.AddLocationViewModel addLocation = mAddLocation;
        java.lang.String bannerImageUrl = null;
        int addLocationPinCardViewGONEViewVISIBLE = 0;
        boolean addLocationLocationAddressJavaLangStringEmpty = false;
        boolean addLocationIsSearching = false;
        java.lang.String locationPin = null;
        boolean addLocationIsQrCodeSupportedNot = false;
        boolean addLocationIsShowLocation = false;
        int scanQrButtonAndroidViewViewGONEAddLocationIsSearchingViewVISIBLEViewGONE = 0;
        boolean scanQrButtonHidden = true;
        int addLocationShowLocationLocationContainerViewVISIBLEViewGONE = 0;
        int locationAddressVisibility = 0;
        int addLocationIsSearchingViewVISIBLEViewGONE = 0;
        java.lang.String addLocationLocationName = null;
        int searchButtonContainerColor = 0;
        boolean searchButtonAndroidEnabledAddLocationIsSearchingNot = false;
        OnClickListenerImpl3 addLocationScanQRCodeOnClick = null;
        OnClickListenerImpl1 addLocationOnClickConfirm = null;
        OnClickListenerImpl2 addLocationOnClickSearch = null;
        OnClickListenerImpl addLocationOnClickCancel = null;

        // 0x3ff covers the nine property bits plus 0x200. If none is set, no view-model property
        // is read in this block.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is its property bit plus 0x1 and 0x200. For example, 0x205 means the pin
            // is re-read on a locationPin change (0x4), a new view model (0x1) or invalidateAll
            // (0x200).
            if ((dirtyFlags & 0x205L) != 0) {
                    if (addLocation != null) {
                        // read addLocation.locationPin
                        locationPin = addLocation.getLocationPin();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                    if (addLocation != null) {
                        // read addLocation.bannerImageBgColor
                        bannerImageBgColor = addLocation.getBannerImageBgColor();
                    }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                    if (addLocation != null) {
                        // listener instances are reused, only their view model changes
                        if (mAddLocationScanQRCodeOnClick == null) {
                            mAddLocationScanQRCodeOnClick = new OnClickListenerImpl3();
                        }
                        addLocationScanQRCodeOnClick = mAddLocationScanQRCodeOnClick.setValue(addLocation);

                        if (mAddLocationOnClickConfirm == null) {
                            mAddLocationOnClickConfirm = new OnClickListenerImpl1();
                        }
                        addLocationOnClickConfirm = mAddLocationOnClickConfirm.setValue(addLocation);

                        if (mAddLocationOnClickSearch == null) {
                            mAddLocationOnClickSearch = new OnClickListenerImpl2();
                        }
                        addLocationOnClickSearch = mAddLocationOnClickSearch.setValue(addLocation);

                        if (mAddLocationOnClickCancel == null) {
                            mAddLocationOnClickCancel = new OnClickListenerImpl();
                        }
                        addLocationOnClickCancel = mAddLocationOnClickCancel.setValue(addLocation);
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                    if (addLocation != null) {
                        // read addLocation.locationName
                        addLocationLocationName = addLocation.getLocationName();
                    }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                    if (addLocation != null) {
                        // read addLocation.showLocation
                        addLocationIsShowLocation = addLocation.isShowLocation();
                    }
                if((dirtyFlags & 0x203L) != 0) {
                    // These extra bits only record which branch was taken; nothing below tests
                    // them.
                    if(addLocationIsShowLocation) {
                            dirtyFlags |= 0x800800L;
                    }
                    else {
                            dirtyFlags |= 0x400400L;
                    }
                }


                    // read addLocation.showLocation ? View.GONE : View.VISIBLE
                    addLocationPinCardViewGONEViewVISIBLE = ((addLocationIsShowLocation) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read addLocation.showLocation ? View.VISIBLE : View.GONE
                    addLocationShowLocationLocationContainerViewVISIBLEViewGONE = ((addLocationIsShowLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x219 includes qrCodeSupported (0x10) as well as searching (0x8), because the scan
            // button's visibility depends on both values.
            if ((dirtyFlags & 0x219L) != 0) {
                    if (addLocation != null) {
                        // read addLocation.isSearching
                        addLocationIsSearching = addLocation.isSearching();
                    }
                // Bit 0x1000 records "not searching", and it gates the QR-support read further
                // down.
                if((dirtyFlags & 0x219L) != 0) {
                    if(addLocationIsSearching) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x209L) != 0) {
                    if(addLocationIsSearching) {
                            dirtyFlags |= 0x8288000L;
                    }
                    else {
                            dirtyFlags |= 0x4144000L;
                    }
                }
                // 0x209 leaves out the QR bit, so a change to qrCodeSupported alone does not touch
                // the search button, spinner or container colour.
                if((dirtyFlags & 0x209L) != 0) {
                    // read !addLocation.isSearching
                    searchButtonAndroidEnabledAddLocationIsSearchingNot = !addLocationIsSearching;
                    // read addLocation.isSearching ? @color/textColorProfile : @color/colorPrimary
                    searchButtonContainerColor = ((addLocationIsSearching) ? (getColorFromResource(searchButtonContainer, R_2.color.textColorProfile)) : (getColorFromResource(searchButtonContainer, R_2.color.colorPrimary)));
                    // read addLocation.isSearching ? View.VISIBLE : View.GONE
                    addLocationIsSearchingViewVISIBLEViewGONE = ((addLocationIsSearching) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read addLocation.isSearching ? @string/searching : @string/continue_str
                    searchButtonCharSequence = ((addLocationIsSearching) ? (searchButton.getResources().getString(R_2.string.searching)) : (searchButton.getResources().getString(R_2.string.continue_str)));
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (addLocation != null) {
                        // read addLocation.locationAddress
                        locationAddress = addLocation.getLocationAddress();
                    }


                    // read TextUtils.isEmpty(addLocation.locationAddress)
                    addLocationLocationAddressJavaLangStringEmpty = TextUtils.isEmpty(locationAddress);
                if((dirtyFlags & 0x301L) != 0) {
                    if(addLocationLocationAddressJavaLangStringEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read TextUtils.isEmpty(addLocation.locationAddress) ? View.GONE : View.VISIBLE
                    locationAddressVisibility = ((addLocationLocationAddressJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x241L) != 0) {
                    if (addLocation != null) {
                        // read addLocation.bannerImageUrl
                        bannerImageUrl = addLocation.getBannerImageUrl();
                    }
            }
        }

        // QR support is read only when the not-searching bit was set above. While searching, the
        // value is irrelevant because the button is hidden anyway.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (addLocation != null) {
                    // read addLocation.isQrCodeSupported
                    isQrCodeSupported = addLocation.isQrCodeSupported();
                }
                addLocationIsQrCodeSupportedNot = !isQrCodeSupported;
        }
        if ((dirtyFlags & 0x219L) != 0) {
                // the scan button is hidden while searching or when QR codes are not supported
                if (!addLocationIsSearching) {
                    // Example: if searching is false and isQrCodeSupported returns false, the
                    // negated value is true, so the button is hidden and gets GONE. If searching
                    // is true, scanQrButtonHidden keeps its default of true.
                    scanQrButtonHidden = addLocationIsQrCodeSupportedNot;
                }
            if((dirtyFlags & 0x219L) != 0) {
                if(scanQrButtonHidden) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                scanQrButtonAndroidViewViewGONEAddLocationIsSearchingViewVISIBLEViewGONE = ((scanQrButtonHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x203L) != 0) {
                // Both visibilities are written together because they come from the same
                // showLocation read.
                this.addLocationPinCard.setVisibility(addLocationPinCardViewGONEViewVISIBLE);
                this.locationContainer.setVisibility(addLocationShowLocationLocationContainerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x201L) != 0) {
                // When addLocation is null, these locals are still null, so all four buttons lose
                // their click handlers.
                this.cancelButton.setOnClickListener(addLocationOnClickCancel);
                this.confirmButton.setOnClickListener(addLocationOnClickConfirm);
                this.scanQrButton.setOnClickListener(addLocationScanQRCodeOnClick);
                this.searchButton.setOnClickListener(addLocationOnClickSearch);
        }
        if ((dirtyFlags & 0x221L) != 0) {
                // With no view model, the colour defaults to 0, which gives a fully transparent
                // ColorDrawable.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView, androidx.databinding.adapters.Converters.convertColorToDrawable(bannerImageBgColor));
        }
        if ((dirtyFlags & 0x241L) != 0) {
                // Called with a null URL when no view model is bound.
                com.telrotro.app.utilities.BinderAdaptersKt.loadImage(this.imageView, bannerImageUrl);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                this.locationAddress.setVisibility(locationAddressVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddress, locationAddress);
        }
        if ((dirtyFlags & 0x281L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationName, addLocationLocationName);
        }
        if ((dirtyFlags & 0x205L) != 0) {
                // When a pin typed by the user comes back through the view model,
                // TextViewBindingAdapter.setText leaves the view alone if the text is unchanged,
                // so the cursor is not reset.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationPin, locationPin);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // Attached only on a full invalidation (0x200), not on every view-model change,
                // because the listener reads mAddLocation itself each time it fires.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationPin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationPinandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x219L) != 0) {
                // This block runs under the same 0x219 mask as the computation above, so it always
                // writes the value computed in this pass.
                this.scanQrButton.setVisibility(scanQrButtonAndroidViewViewGONEAddLocationIsSearchingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x209L) != 0) {
                // Colour, label, enabled state and spinner all follow the single searching flag.
                // When searching, the button is disabled and reads searching; otherwise it is
                // enabled and reads continue_str.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchButtonContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(searchButtonContainerColor));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchButton, searchButtonCharSequence);
                this.searchButton.setEnabled(searchButtonAndroidEnabledAddLocationIsSearchingNot);
                this.searchingSpinner.setVisibility(addLocationIsSearchingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.AddLocationViewModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener to clear the handler.
         */
        public OnClickListenerImpl setValue(com.telrotro.app.viewModels.AddLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is attached, because setValue returns null
            // instead of this for a null model.
            this.value.onClickCancel(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.AddLocationViewModel value;
        public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.AddLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, forwarding to onClickConfirm.
            this.value.onClickConfirm(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.AddLocationViewModel value;
        public OnClickListenerImpl2 setValue(com.telrotro.app.viewModels.AddLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, forwarding to onClickSearch.
            this.value.onClickSearch(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telrotro.app.viewModels.AddLocationViewModel value;
        public OnClickListenerImpl3 setValue(com.telrotro.app.viewModels.AddLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, forwarding to onClickScanQRCode.
            this.value.onClickScanQRCode(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
