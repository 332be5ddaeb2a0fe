/*
 * Holds the banner image, background colour and contact text for a location screen. It exposes two
 * GeoBoundaryRepository calls and keeps the last LiveData each one returned. bindBrand fills the
 * banner fields from a RoomBanner, and most setters report a change under a BR id. The click
 * handlers forward to an optional AddLocationListener and do nothing while none is set.
 */
package app.viewmodel;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.telrotro.app.models.Account;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.RoomBanner;

import app.data.Resource2;
import com.telrotro.app.interfaces.AddLocationListener;
import app.repository.GeoBoundaryRepository;
import app.repository.UserRepository;

import java.util.List;
import com.telrotro.app.BR;

public class BrandViewModel extends BaseViewModel {

    private int bgColor;
    private String imageUrl;
    private String email;
    private String website;
    private String contactLabel;
    private boolean isEnabled;
    private boolean isFavorite;
    private boolean isBusy;
    private LiveData<Resource2<List<Account>>> itemsData;
    private LiveData<Resource2<Organization>> machineData;
    private AddLocationListener listener;
    private GeoBoundaryRepository brandRepository;
    private UserRepository machineRepository;

    public BrandViewModel(Application application) {
        super(application);
        brandRepository = new GeoBoundaryRepository();
        machineRepository = new UserRepository();
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Each call replaces machineData with a fresh LiveData from a lookup by location number;
     * earlier instances are not tracked here.
     */
    public LiveData<Resource2<Organization>> fetchMachine(String brandId) {
        machineData = brandRepository.fetchGeoBoundaryByLocationNumber(getApplication(), brandId);
        return machineData;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getContactLabel() {
        return contactLabel;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isBusy() {
        return isBusy;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void onInfoClick(View v) {
        if (listener != null) listener.onCancel();
    }

    public void onWebsiteClick(View v) {
        if (listener != null) listener.onConfirm();
    }

    public void onMapClick(View v) {
        if (listener != null) listener.onScanQRCode();
    }

    public void onCallClick(View v) {
        if (listener != null) listener.onSearch();
    }

    /**
     * A null banner is ignored and the previous image and colour stay. Otherwise the colour is set
     * and reported before the image URL.
     */
    public void bindBrand(final RoomBanner item) {
        if (item == null) return;
        imageUrl = item.getImageUrl();
        setBgColor(item.getBgColorHex());
        notifyFieldChanged(BR.bannerImageUrl);
    }

    /**
     * Expects the hex digits without a leading '#': "FF0000" becomes "#FF0000", which
     * Color.parseColor turns into opaque red. Null or empty input leaves bgColor unchanged and
     * reports nothing. Text that Color.parseColor cannot read makes it throw
     * IllegalArgumentException.
     */
    public void setBgColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            bgColor = Color.parseColor("#" + color);
            notifyFieldChanged(BR.bannerImageBgColor);
        }
    }

    public void setListener(AddLocationListener listener) {
        this.listener = listener;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyFieldChanged(BR.locationAddress);
    }

    public void setWebsite(String website) {
        this.website = website;
        notifyFieldChanged(BR.locationName);
    }

    public void setContactLabel(String contactLabel) {
        this.contactLabel = contactLabel;
        notifyFieldChanged(BR.locationPin);
    }

    /**
     * Sets the flag without reporting a change, unlike the other setters.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setBusy(boolean busy) {
        isBusy = busy;
        notifyFieldChanged(BR.searching);
    }

    /**
     * Forwards its four arguments, in order, to addCustomerGeoBoundary and keeps the returned
     * LiveData in itemsData.
     */
    public LiveData<Resource2<List<Account>>> fetchItems(String brandId, String size, String autoRenew, String paymentToken) {
        itemsData = brandRepository.addCustomerGeoBoundary(getApplication(), brandId, size, autoRenew, paymentToken);
        return itemsData;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        notifyFieldChanged(BR.showLocation);
    }
}
