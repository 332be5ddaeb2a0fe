/*
 * Holds the app's NFC payment credentials and the current tag as one process-wide object.
 * requestCertificate makes a key pair and sends the public half to the repository. When that
 * response succeeds, the key pair and the returned cert and signature are stored as hex strings in
 * shared preferences, and loadCredentials later reads them back into a SecureNfcSession. Tag
 * discovery reaches onTagDiscovered, which reports to the listener given to setListener, so that
 * listener must be set before discovery or the user only gets a toast.
 */
package com.telrotro.app.nfc

import android.content.Context
import android.nfc.NfcManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import buffers.KeyBuffer
import com.cwrapper.CwrapperCrypto
import com.facebook.FacebookSdk
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.sentry.Sentry
import logging.Logger
import nfccore.NfcException
import nfccore.Products
import app.repository.NfcPaymentRepository
import app.data.AssignStatus
import app.data.Resource2 as Resource
import st25dv.St25dvTag
import app.util.AppUtils
import java.security.SecureRandom

object NfcCredentialManager : LifecycleOwner, TagDiscoveryTask.DiscoveryListener {
    /**
     * Set only by a successful discovery; error results leave the earlier tag in place.
     */
    var currentTag: St25dvTag? = null
        private set
    private val context = FacebookSdk.getApplicationContext()
    // Placeholder key
    private val encryptionKey = ByteArray(32)
    private val certRepository = NfcPaymentRepository()
    /**
     * loadCredentials and hasCredentials read these same keys, so changing one leaves stored data
     * unreachable.
     */
    private const val prefsName = "CredentialsPreferences"
    private const val publicKeyPrefKey = "kbu"
    private const val privateKeyPrefKey = "kvu"
    private const val certPrefKey = "cu"
    private const val signaturePrefKey = "scu"
    val paymentMethodKey = "pm"
    val rtpmKey = "rtpm"
    /**
     * Lets this object observe LiveData in requestCertificate without an Activity.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    private var listener: FlowListener? = null

    /**
     * Stores anything only on SUCCESS with non-null data holding "signature" and "cert" hex
     * strings; null, ERROR and other statuses just log, so earlier credentials stay.
     */
    private fun handleCertResponse(pubPriv: Pair<ByteArray, ByteArray>, resource: Resource<JsonElement>?) {
        if (resource == null) {
            logNfc("Cert API", "API returned null")
            return
        }
        when (resource.status) {
            AssignStatus.SUCCESS -> {
                val apiResponse = resource.data as JsonObject?
                if (apiResponse == null) {
                    Sentry.captureMessage("NFC> User cert data came back null.")
                    logNfc("Cert API", "response was null")
                    return
                }
                val signature = apiResponse.get("signature").asString
                val cert = apiResponse.get("cert").asString
                val signatureBytes = AppUtils.hexToBytes(signature)
                val certBytes = AppUtils.hexToBytes(cert)
                val privKey = pubPriv.second
                // Key pair and cert are written through separate apply() calls, both asynchronous.
                saveKeyPair(pubPriv.first, privKey)
                saveCertAndSignature(certBytes, signatureBytes)
            }
            AssignStatus.ERROR -> logNfc("Cert API", "API returned an error")
            else -> {}
        }
    }

    private fun saveCertAndSignature(cert: ByteArray, sig: ByteArray) {
        val prefs = context.getSharedPreferences(prefsName, 0)
        val edit = prefs.edit()
        edit.putString(certPrefKey, AppUtils.bytesToHex(cert))
        edit.putString(signaturePrefKey, AppUtils.bytesToHex(sig))
        edit.apply()
    }

    private fun saveKeyPair(pub: ByteArray, priv: ByteArray) {
        val prefs = context.getSharedPreferences(prefsName, 0)
        val edit = prefs.edit()
        edit.putString(publicKeyPrefKey, AppUtils.bytesToHex(pub))
        edit.putString(privateKeyPrefKey, AppUtils.bytesToHex(priv))
        edit.apply()
    }

    /**
     * An exception takes priority over a tag passed with it, then a null tag; both send
     * errorTagStatus. A valid tag is stored even when no listener is set.
     */
    override fun onTagDiscovered(nfcTag: St25dvTag?, productId: Products.Product?, exception: NfcException?) {
        if (exception != null) {
            logNfc("Tag Discovery", "Exception: " + exception.message)
            listener?.tagStatus(NfcExchangeFlow.errorTagStatus, "Error finding tag.")
        } else if (nfcTag == null) {
            logNfc("Tag Discovery", "Null tag discovered")
            listener?.tagStatus(NfcExchangeFlow.errorTagStatus, "No tag found here.")
        } else {
            currentTag = nfcTag
            val tagHandler = listener
            if (tagHandler != null) {
                tagHandler.tagStatus(NfcExchangeFlow.readyTagStatus)
            } else {
                Toast.makeText(context, "An error occurred. Please exit and try again.", Toast.LENGTH_LONG).show()
                Sentry.captureMessage("NFC> tagListener is null.")
            }
        }
    }

    /**
     * The private key never leaves the device; the observer's closure keeps it so it is saved next
     * to the cert for its public half. Each call creates a new pair.
     */
    fun requestCertificate() {
        val pubPriv = generateKeyPair()
        val publicKeyHex = AppUtils.bytesToHex(pubPriv.first)
        certRepository.fetchUserCert(context, publicKeyHex).observe(this) {
            handleCertResponse(pubPriv, it)
        }
    }

    /**
     * 32 random private bytes go into a KeyBuffer, CwrapperCrypto derives the public key into a
     * second buffer through native pointers, and its first 32 bytes are copied out.
     */
    fun generateKeyPair(): Pair<ByteArray, ByteArray> {
        val pub = ByteArray(32)
        val priv = ByteArray(32)
        SecureRandom().nextBytes(priv)
        val result = KeyBuffer(priv)
        val signedPub = KeyBuffer()
        CwrapperCrypto.deriveSigningPublicKey(signedPub.pointer(), result.pointer())
        for (i in 0..31) {
            pub[i] = signedPub.byteAt(i)
        }
        return Pair(pub, priv)
    }

    /**
     * Forced to STARTED on each access, because LiveData only delivers to owners at least STARTED.
     */
    override fun getLifecycle(): Lifecycle {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        return lifecycleRegistry
    }

    /**
     * Throws unless cert, private key and signature are all stored; hasCredentials does not check
     * the private key.
     */
    @Throws(Exception::class)
    fun loadCredentials(): SecureNfcSession {
        val prefs = context.getSharedPreferences(prefsName, 0)
        val cert = prefs.getString(certPrefKey, null)
        val priv = prefs.getString(privateKeyPrefKey, null)
        val sig = prefs.getString(signaturePrefKey, null)

        if (cert != null && priv != null && sig != null) {
            val certBytes = AppUtils.hexToBytes(cert)
            val privBytes = AppUtils.hexToBytes(priv)
            val sigBytes = AppUtils.hexToBytes(sig)
            return SecureNfcSession(certBytes, sigBytes, privBytes, encryptionKey)
        }
        throw Exception("Failed to load user credentials.")
    }

    /**
     * True when both entries exist, whatever their values.
     */
    fun hasCredentials(): Boolean {
        val prefs = context.getSharedPreferences(prefsName, 0)
        return prefs.contains(certPrefKey) && prefs.contains(signaturePrefKey)
    }

    /**
     * Null means the device has no NFC adapter, unlike false for a disabled one.
     */
    val isNfcEnabled: Boolean?
        get() {
            val service = context.getSystemService(Context.NFC_SERVICE) as NfcManager
            val adapter = service.defaultAdapter
            return if ((adapter != null) && adapter.isEnabled) {
                true
            } else if ((adapter != null) && !adapter.isEnabled) {
                false
            } else null
        }

    /**
     * A null message leaves a trailing space: logNfc("Cert API") logs "NFC> Cert API ".
     */
    fun logNfc(step: String, message: String? = null) {
        Logger.log("NFC> " + step + " " + (message ?: ""))
    }

    fun setListener(listener: FlowListener) {
        this.listener = listener
    }
}
