/*
 * Wraps three phone-number endpoints in NetworkBoundResource objects and exposes each as LiveData
 * of a Resource: add, add-and-verify, and verify with a code. Each public method builds a fresh
 * anonymous resource. Its createCall sends the request through ApiHolder.service with the session
 * token, its saveCallResult writes the response into one of the repository's MutableLiveData
 * fields, and its loadFromDb returns that same field. The fields belong to the repository rather
 * than to a call, so a later call of the same operation overwrites the value held there.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2 as Resource
import com.telrotro.app.api.ApiHolder
import app.resources2.AppSession
import app.util.AppUtils
import com.telrotro.app.models.PhoneNumber
import com.telrotro.app.pojo.PhoneNumberCodeParams
import com.telrotro.app.pojo.PhoneNumberParams
import com.telrotro.app.pojo.PhoneNumberWithVerifyParams
import com.google.gson.JsonElement
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import okhttp3.Headers

class PhoneNumberRepository {

    private val phoneNumbersList = MutableLiveData<List<PhoneNumber>>()
    /**
     * Holds the last phone number saved by addPhoneNumber. It is shared by every add call, so when
     * several adds overlap it holds whichever response was saved last.
     */
    private val addedPhoneNumber = MutableLiveData<PhoneNumber>()
    private val addAndVerifyResult = MutableLiveData<JsonElement>()
    private val verifyResult = MutableLiveData<JsonElement>()

    fun addPhoneNumber(context: Context, userId: String, numberToParse: String): LiveData<Resource<PhoneNumber>> {
        return AddPhoneNumberResource(context, this, userId, numberToParse).asLiveData()
    }

    private fun AddPhoneNumberResource(
        context: Context,
        repo: PhoneNumberRepository,
        userId: String,
        numberToParse: String
    ) = object : NetworkBoundResource<PhoneNumber, PhoneNumber>(context) {

        override fun createCall(): LiveData<ApiResponse<PhoneNumber>> {

            var countryCode = ""
            var area_code = ""
            var number = ""

            val phoneUtil = PhoneNumberUtil.getInstance()
            try {
                // A number written without a leading + is read as belonging to the device locale's
                // country; with a +, the country code in the string wins. For example, +1
                // 650-253-0000 gives countryCode 1, national number 6502530000 and an area-code
                // length of 3, so area_code is 650 and number is 2530000.
                val phoneNumber = phoneUtil.parse(numberToParse, Locale.getDefault().getCountry())
                countryCode = phoneNumber.countryCode.toString()
                val rawNumber = phoneUtil.getNationalSignificantNumber(phoneNumber)
                val pos = phoneUtil.getLengthOfGeographicalAreaCode(phoneNumber)
                // Split off the leading area code when the number has one
                if(pos>0) {
                    area_code = rawNumber.substring(0, pos)
                    number = rawNumber.substring(pos)
                } else {
                    // When pos is 0, the whole national significant number is sent as number and
                    // area_code keeps its initial value.
                    number = rawNumber
                }
            } catch (e: NumberParseException) {
                // After a parse failure the request still goes out. countryCode and area_code keep
                // their initial values, and number is the input reduced to its digits, so x12-34
                // becomes 1234. The failing input is reported through AppUtils.
                number = PhoneNumberUtil.normalizeDigitsOnly(numberToParse)
                AppUtils.reportError("phoneUtil.parse:" + numberToParse)
            }

            return ApiHolder.service.addPhoneNumber(AppSession.getToken(null),
                PhoneNumberParams(countryCode,area_code,number, userId)
            )
        }

        override fun loadFromDb(): LiveData<PhoneNumber> {
            return repo.addedPhoneNumber
        }

        override fun saveCallResult(headers: Headers?, item: PhoneNumber?) {
            // setValue, unlike postValue, must be called on the main thread under LiveData's
            // contract. A null item is stored as is.
            repo.addedPhoneNumber.setValue(item)
        }
    }

    /**
     * The public parameter order is number then countryCode, but the resource function takes
     * countryCode first. Keep both call sites in step when reordering.
     */
    fun addPhoneNumberAndVerify(context: Context, userId: String, number: String, countryCode: String): LiveData<Resource<JsonElement>> {
        return AddPhoneNumberAndVerifyResource(context, this, userId, countryCode, number).asLiveData()
    }

    private fun AddPhoneNumberAndVerifyResource(
        context: Context,
        repo: PhoneNumberRepository,
        userId: String,
        countryCode: String,
        number: String
    ) = object : NetworkBoundResource<JsonElement, JsonElement>(context) {

        override fun createCall(): LiveData<ApiResponse<JsonElement>> {

            // Unlike addPhoneNumber, this passes userId to the service as its own argument rather
            // than inside the params object. It also sends the number exactly as given, without
            // libphonenumber parsing.
            return ApiHolder.service.addPhoneNumberAndVerify(AppSession.getToken(null), userId,
                PhoneNumberWithVerifyParams(countryCode, number)
            )
        }

        override fun loadFromDb(): LiveData<JsonElement> {
            return repo.addAndVerifyResult
        }

        override fun saveCallResult(headers: Headers?, item: JsonElement?) {
            repo.addAndVerifyResult.setValue(item)
        }
    }

    fun verifyPhoneNumber(context: Context, userId: String, code: String): LiveData<Resource<JsonElement>> {
        return VerifyPhoneNumberResource(context, this, userId, code).asLiveData()
    }

    private fun VerifyPhoneNumberResource(
        context: Context,
        repo: PhoneNumberRepository,
        userId: String,
        code: String
    ) = object : NetworkBoundResource<JsonElement, JsonElement>(context) {

        override fun createCall(): LiveData<ApiResponse<JsonElement>> {

            // Only the code is wrapped in the params object; no phone number is sent with it.
            return ApiHolder.service.verifyPhoneNumber(AppSession.getToken(null), userId,
                PhoneNumberCodeParams(code)
            )
        }

        override fun loadFromDb(): LiveData<JsonElement> {
            return repo.verifyResult
        }

        override fun saveCallResult(headers: Headers?, item: JsonElement?) {
            repo.verifyResult.setValue(item)
        }
    }
}
