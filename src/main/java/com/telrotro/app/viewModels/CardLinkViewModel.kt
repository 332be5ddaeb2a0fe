/*
 * Backs a card-link screen with two resource strings that include the app name, two bindable QR
 * bitmaps, and a request for the user's shortcode from AccountsRepository. A caller can fetch the
 * shortcode with pullUserShortcode, turn text into a bitmap with generateQR, and store it through
 * setQrImageOne or setQrImageTwo, whose notifications make data binding re-read the matching
 * getter.
 */
package com.telrotro.app.viewModels

import android.app.Application
import android.graphics.Bitmap
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import com.telrotro.app.BR
import com.telrotro.app.R
import com.telrotro.app.api.Resource
import com.telrotro.app.repository.AccountsRepository
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

class CardLinkViewModel(application: Application) :
    BaseViewModel(application) {
    fun pullUserShortcode(): LiveData<Resource<JsonObject>> {
        // A new repository instance is created on every call.
        val apRepository = AccountsRepository()
        return apRepository.getUserShortcodeForQrPayment(getApplication())
    }

    @Bindable
    fun getDescription(): String {
        // The app name is substituted into the description format string.
        return getApplication<Application>().getString(R.string.x_card_link_description,
            getApplication<Application>().getString(R.string.app_name))
    }

    @Bindable
    fun getTitle(): String {
        return getApplication<Application>().getString(R.string.x_card,
            getApplication<Application>().getString(R.string.app_name))
    }

    @Bindable
    fun getQrImageOne(): Bitmap? {
        return qrImageOne
    }

    fun setQrImageOne(value: Bitmap?) {
        qrImageOne = value
        // The field is assigned before notifying, so bound views read the new bitmap.
        notifyPropertyChanged(BR.qrImageOne)
    }

    @Bindable
    fun getQrImageTwo(): Bitmap? {
        return qrImageTwo
    }

    fun setQrImageTwo(value: Bitmap?) {
        qrImageTwo = value
        notifyPropertyChanged(BR.qrImageTwo)
    }


    /**
     * Method to generate the QR Code
     *
     * @param token is the QR Code text
     * @return bitmap qr code image
     */
    fun generateQR(token: String): Bitmap {
        val multi = BarcodeEncoder()
        // Always renders a 900 by 900 pixel bitmap.
        return multi.encodeBitmap(token, BarcodeFormat.QR_CODE, 900, 900)
    }

    /**
     * Both images stay null until their setters are called.
     */
    private var qrImageOne: Bitmap? = null
    private var qrImageTwo: Bitmap? = null
}
