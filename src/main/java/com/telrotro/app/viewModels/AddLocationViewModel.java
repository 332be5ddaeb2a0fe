/*
 * Drives the add-location screen. It looks up geo boundaries, users and customer boundary links
 * through two repositories, holds the location and banner details shown on screen, and forwards
 * button clicks to an AddLocationListener. Each lookup stores the LiveData it returns in a field
 * before handing it back, so a later lookup of the same kind replaces the earlier reference.
 * Banner data enters through setBannerImage, and a static binding adapter loads the banner address
 * into an ImageView.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.AddLocationListener;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.RoomBanner;
import com.telrotro.app.models.User;
import com.telrotro.app.repository.GeoBoundariesRepository;
import com.telrotro.app.repository.UsersRepository;
import com.bumptech.glide.Glide;

import java.util.List;

public class AddLocationViewModel extends BaseViewModel {

    private GeoBoundariesRepository geoBoundariesRepository;
    private UsersRepository usersRepository;

    /**
     * Holds the latest LiveData from getGeoBoundary or getGeoBoundaryByLocationNumber. Both
     * methods write this same field, so whichever ran last is the one kept.
     */
    private LiveData geoBoundaryLiveData;
    private LiveData customerGeoBoundaryLiveData;
    private LiveData userLiveData;

    private boolean qrCodeSupported;
    private boolean searching;
    private boolean showLocation;
    private String locationAddress;
    private String locationName;
    private String locationPin;
    private String bannerImageUrl;
    private int bannerImageBgColor;

    public AddLocationViewModel(Application application) {
        super(application);

        geoBoundariesRepository = new GeoBoundariesRepository();
        usersRepository = new UsersRepository();
    }

    /**
     * Runs for any ImageView that uses the bannerImageUrl binding attribute. A non-empty address
     * is loaded by Glide and the view is shown. Null or empty input hides the view with GONE, so
     * it takes no layout space.
     */
    @BindingAdapter("bannerImageUrl")
    public static void loadImage(ImageView imageView, String bannerImageUrl) {

        if (!TextUtils.isEmpty(bannerImageUrl)) {
            Glide.with(imageView.getContext())
                    .load(bannerImageUrl)
                    .into(imageView);

            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * organizationType may be null. The returned LiveData is also kept in
     * customerGeoBoundaryLiveData.
     */
    public LiveData<Resource<List<Account>>> addCustomerGeoBoundary(@NonNull String customerId, @Nullable String organizationType, @NonNull String geoBoundaryNumber, @NonNull String geoBoundaryName) {

        return customerGeoBoundaryLiveData = geoBoundariesRepository.addCustomerGeoBoundary(getApplication(), customerId, organizationType, geoBoundaryNumber, geoBoundaryName);
    }

    @Bindable
    public int getBannerImageBgColor() {
        return bannerImageBgColor;
    }

    @Bindable
    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public LiveData<Resource<Organization>> getGeoBoundary(@NonNull String geoBoundaryId) {
        return geoBoundaryLiveData = geoBoundariesRepository.getGeoBoundary(getApplication(), geoBoundaryId);
    }

    public LiveData<Resource<Organization>> getGeoBoundaryByLocationNumber(@NonNull String locationNumber) {
        return geoBoundaryLiveData = geoBoundariesRepository.getGeoBoundaryByLocationNumber(getApplication(), locationNumber);
    }

    @Bindable
    public String getLocationAddress() {
        return locationAddress;
    }

    @Bindable
    public String getLocationName() {
        return locationName;
    }

    @Bindable
    public String getLocationPin() {
        return locationPin;
    }

    public LiveData<Resource<User>> getUser(@NonNull String userId) {
        return userLiveData = usersRepository.getUser(getApplication(), userId);
    }

    @Bindable
    public boolean isQrCodeSupported() {
        return qrCodeSupported;
    }

    @Bindable
    public boolean isSearching() {
        return searching;
    }

    @Bindable
    public boolean isShowLocation() {
        return showLocation;
    }

    private AddLocationListener listener;

    public void onClickCancel(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void onClickConfirm(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void onClickScanQRCode(View view) {
        if (listener != null) {
            listener.onScanQRCode();
        }
    }

    public void onClickSearch(View view) {
        if (listener != null) {
            listener.onSearch();
        }
    }
    /**
     * A null banner is ignored and leaves the previous address and color in place. The color is
     * handled before the address notification, and an empty hex value keeps the old color.
     */
    public void setBannerImage(RoomBanner bannerImage) {
        if (bannerImage != null) {
            bannerImageUrl = bannerImage.getImageUrl();
            setBannerImageBgColor(bannerImage.getBgColorHex());
            notifyPropertyChanged(14);
        }
    }

    /**
     * Prefixes "#" to the hex, so "1E88E5" parses as #1E88E5. Color.parseColor throws
     * IllegalArgumentException for text it cannot parse. Null or empty input changes nothing and
     * sends no notification.
     */
    public void setBannerImageBgColor(String bgColorHex) {
        if (!TextUtils.isEmpty(bgColorHex)) {
            bannerImageBgColor = Color.parseColor("#" + bgColorHex);
            notifyPropertyChanged(13);
        }
    }

    public void setListener(AddLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
        notifyPropertyChanged(73);
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        notifyPropertyChanged(76);
    }

    public void setLocationPin(String locationPin) {
        this.locationPin = locationPin;
        notifyPropertyChanged(78);
    }

    /**
     * Sends no change notification, so a view that is already bound does not refresh for this
     * value.
     */
    public void setQrCodeSupported(boolean qrCodeSupported) {
        this.qrCodeSupported = qrCodeSupported;
    }

    public void setSearching(boolean searching) {

        this.searching = searching;
        notifyPropertyChanged(120);
    }

    public void setShowLocation(boolean showLocation) {

        this.showLocation = showLocation;
        notifyPropertyChanged(129);
    }
}
