/*
 * Creates a device key pair, asks the server to certify the public key, and stores the returned
 * certificate and signature with both keys in shared preferences, from which securityProvider
 * later builds a SecurityProvider. generateNewMobileCert derives the keys and observes the
 * repository result with this object as lifecycle owner, and onCertResponse saves everything only
 * on a successful, non-null response. Tag discovery results arrive through
 * onTagDiscoveryCompleted, which keeps the tag in mTag and reports to the listener given to
 * setFlowListener, so that listener should be set before discovery ends.
 */
package com.telrotro.app.nfc

import android.content.Context
import android.nfc.NfcManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.telrotro.app.api.Resource
import com.telrotro.app.api.Status
import com.telrotro.app.nfc.crypto.Key256
import com.telrotro.app.repository.DevicesRepository
import com.telrotro.app.utilities.GeneralUtils
import com.cwrapper.crypto
import com.facebook.FacebookSdk
import com.google.gson.JsonObject
import com.st.st25sdk.STException
import com.st.st25sdk.TagHelper
import com.st.st25sdk.type5.st25dv.ST25DVTag
import io.sentry.Sentry
import java.security.SecureRandom
import timber.log.Timber

object NFCManager : LifecycleOwner, TagDiscovery.onTagDiscoveryCompletedListener {
    var mTag: ST25DVTag? = null
    /**
     * Every preference read or write, the NFC service lookup and the fallback toast go through
     * this context.
     */
    private val appContext = FacebookSdk.getApplicationContext()
    private val emptyBytes = byteArrayOf()
    private val devicesRepository = DevicesRepository()
    /**
     * Stays null until setFlowListener is called, and while null, tag discovery results reach no
     * listener.
     */
    private var flowListener: NFCFlowListener? = null

    val SHARED_PREFERENCES_NAME: String = "CredentialsPreferences"
    val PUB_KEY: String = ""
    val PRIV_KEY: String = ""
    val CERT_KEY: String = ""
    val SIG_KEY: String = ""
    val PAY_KEY: String = ""
    val PAY_TRIES_REMAINING_KEY: String = ""
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Reads hex strings from the "signature" and "cert" fields. Errors, a null resource and a null
     * body are only logged, and any other status is ignored.
     */
    private fun onCertResponse(pubPriv: Pair<ByteArray, ByteArray>, resource: Resource<JsonObject?>?) {
        if (resource != null) {
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data
                            ?.let { response ->

                                val signature = response["signature"].asString
                                val cert = response["cert"].asString
                                val sigAndCertData = GeneralUtils.decodeHexString(signature)
                                val certData = GeneralUtils.decodeHexString(cert)
                                // Keys are written only once a certificate for them has arrived,
                                // so a failed request leaves earlier keys and certificate in
                                // place.
                                savePubPrivKeys(pubPriv.first, pubPriv.second)
                                // A null result from decodeHexString makes these assertions throw
                                // before the certificate is saved, after the keys are already
                                // written.
                                saveMobileCert(certData!!, sigAndCertData!!)
                            }
                            ?: run {
                                Sentry.captureMessage("NFC> User cert data came back null.")
                                logNFC("Cert API", "response was null")
                            }
                }

                Status.ERROR -> {
                    NFCManager.logNFC("Cert API", "API returned an error")
                }

                else -> {}
            }
        } else {
            NFCManager.logNFC("Cert API", "API returned null")
        }
    }

    /**
     * apply() commits to disk in the background, while the in-memory preferences update at once.
     */
    private fun saveMobileCert(cert: ByteArray, sig: ByteArray) {
        val prefs = appContext.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val edit = prefs.edit()
        val certKeyStr = GeneralUtils.encodeHexString(cert)
        val sigKeyStr = GeneralUtils.encodeHexString(sig)
        edit.putString(CERT_KEY, certKeyStr)
        edit.putString(SIG_KEY, sigKeyStr)
        edit.apply()
    }

    private fun savePubPrivKeys(pub: ByteArray, priv: ByteArray) {
        val prefs = appContext.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val edit = prefs.edit()
        val pubKeyStr = GeneralUtils.encodeHexString(pub)
        val privKeyStr = GeneralUtils.encodeHexString(priv)
        edit.putString(PUB_KEY, pubKeyStr)
        edit.putString(PRIV_KEY, privKeyStr)
        edit.apply()
    }

    /**
     * Each call makes a fresh key pair, which the observer lambda holds in memory until the server
     * answers.
     */
    fun generateNewMobileCert() {
        val pubPriv = generatePubPrivBytes()
        val pkHexEnc = GeneralUtils.encodeHexString(pubPriv.first)
        // The lifecycle is always STARTED, so this observer stays active and runs onCertResponse
        // on every emission.
        devicesRepository.getNfcUserCert(appContext, pkHexEnc!!).observe(this) {
            onCertResponse(pubPriv, it)
        }
    }

    /**
     * The private key is 32 bytes from SecureRandom, and the native crypto call derives the
     * matching public key, which is then copied out one byte at a time for indices 0 to 31.
     */
    fun generatePubPrivBytes(): Pair<ByteArray, ByteArray> {
        val pubKeyBytes = ByteArray(32)
        val privKeyBytes = ByteArray(32)
        val r = SecureRandom()
        r.nextBytes(privKeyBytes)

        val privKey = Key256(privKeyBytes)
        val pubKey = Key256()
        crypto.crypto_signing_setPublicKey256(pubKey.handle, privKey.handle)
        for (i in 0..31) {
            pubKeyBytes[i] = pubKey.get(i)
        }

        return Pair(pubKeyBytes, privKeyBytes)
    }

    /**
     * Rereads preferences on each access and throws if the certificate, private key or signature
     * is missing; the stored public key is not used.
     */
    val securityProvider: SecurityProvider
        @Throws(Exception::class)
        get() {
            val prefs = appContext.getSharedPreferences("CredentialsPreferences", Context.MODE_PRIVATE)
            val certHex = prefs.getString(CERT_KEY, null)
            val privKeyHex = prefs.getString(PRIV_KEY, null)
            val sigHex = prefs.getString(SIG_KEY, null)
            if (certHex == null || privKeyHex == null || sigHex == null) {
                throw Exception("Failed to load user credentials.")
            }
            val cert: ByteArray = GeneralUtils.decodeHexString(certHex)
            val priv: ByteArray = GeneralUtils.decodeHexString(privKeyHex)
            val sig: ByteArray = GeneralUtils.decodeHexString(sigHex)

            return SecurityProvider(cert, sig, priv, emptyBytes)
        }

    /**
     * Checks only the certificate and signature entries, not the private key that securityProvider
     * also requires.
     */
    fun hasMobileCert(): Boolean {
        val prefs = appContext.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        return prefs.contains(CERT_KEY) && prefs.contains(SIG_KEY)
    }

    /**
     * Returns null when the device has no NFC adapter, otherwise whether the adapter is switched
     * on.
     */
    fun isNFCEnabled(): Boolean? {
        var nfcEnabled: Boolean? = null

        val nfcManager = appContext.getSystemService(Context.NFC_SERVICE) as NfcManager
        val nfcAdapter = nfcManager.defaultAdapter
        if (nfcAdapter != null && nfcAdapter.isEnabled) {
            nfcEnabled = true
        } else if (nfcAdapter != null && !nfcAdapter.isEnabled) {
            nfcEnabled = false
        }

        return nfcEnabled
    }

    /**
     * For example, logNFC("Cert API", "API returned null") logs "NFC> Cert API API returned null",
     * and a null msg leaves a trailing space.
     */
    fun logNFC(step: String, msg: String? = null) {
        Timber.d("NFC> $step ${msg ?: ""}")
    }

    /**
     * Callback called once tag discovery has completed
     *
     * @param nfcTag       the tag object to use to communicate with the ST25DV tag
     * @param productID identification of the tag product.
     * @param exception if getting information from the tag fails
     */
    override fun onTagDiscoveryCompleted(nfcTag: ST25DVTag?, productID: TagHelper.ProductID?, exception: STException?) {
        // An exception takes priority, so a tag passed together with an exception is not stored.
        if (exception != null) {
            logNFC(step = "Tag Discovery", msg = "Exception: ${exception.message}")
            flowListener?.let {
                it.tagStatus(NFCFlow.tagError, "Error finding tag.")
            }
        } else if (nfcTag == null) {
            logNFC(step = "Tag Discovery", msg = "Null tag discovered")
            flowListener?.let {
                it.tagStatus(NFCFlow.tagError, "No tag found here.")
            }
        } else {
            // mTag changes only on success, and error paths leave any previous tag in place.
            mTag = nfcTag
            flowListener?.let {
                it.tagStatus(NFCFlow.tagReady)
            }?:Toast.makeText(appContext,"An error occurred. Please exit and try again.", Toast.LENGTH_LONG).show().also {
                Sentry.captureMessage("NFC> tagListener is null.")
            }
        }
    }

    override fun getLifecycle(): Lifecycle {
        // Marking STARTED on every call keeps observers registered with observe(this) active and
        // never reaches DESTROYED, so they are not removed automatically.
        lifecycleRegistry.markState(Lifecycle.State.STARTED)
        return lifecycleRegistry
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setFlowListener(listener: NFCFlowListener) {
        flowListener = listener
    }


}
