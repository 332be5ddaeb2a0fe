/*
 * Supports a QR payment screen: it encodes a token into a bitmap, builds a caption from string
 * resources, and fetches QR details through a repository created on each call. The two bitmap
 * properties notify data binding whenever they are assigned.
 */
package app.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import app.data.Resource2 as Resource
import app.repository.AccountRepository
import app.resources2.BR
import app.resources2.R
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

class QrCodeViewModel(application: Application) : BaseViewModel(application) {

    var qrBitmap: Bitmap? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.qrBitmap)
        }

    var shareBitmap: Bitmap? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.shareBitmap)
        }

    fun encodeQrBitmap(token: String): Bitmap {
        val writer = BarcodeEncoder()
        // The output is always a 900 by 900 pixel QR image, whatever the token's length, and the
        // encoder throws if the content cannot be encoded.
        return writer.encodeBitmap(
            token,
            BarcodeFormat.QR_CODE,
            900,
            900,
        )
    }

    fun getQrCaption(): String {
        // The app name is inserted into the caption format string as its first argument.
        return getApplication<Application>().getString(
            R.string.qr_caption,
            getApplication<Application>().getString(R.string.app_name)
        )
    }

    fun fetchQrDetails(): LiveData<Resource<JsonObject?>> {
        val endpoint = AccountRepository()
        return endpoint.getUserShortcodeForQrPayment(getApplication())
    }
}
