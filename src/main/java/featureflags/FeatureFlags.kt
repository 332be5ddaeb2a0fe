/*
 * Holds one process-wide set of flags in INSTANCE. initialize copies the gates and a country list
 * from StatsigInitializer into fields, and every getter combines its field with ready, so no flag
 * reports on before that copy is complete. The companion's static helpers are shortcuts onto the
 * same instance for Java callers.
 */
package featureflags

import android.app.Application
import app.util.CountryCodeFilter

/**
 * The app's feature flags, read from the flag service once initialize has run (after
 * StatsigInitializer.initialize) and kept for the rest of the run. Until then isReady is false and
 * every flag is off, so status, commands and payments go through the realtime database.
 * Java reads them through FeatureFlags.INSTANCE; the static forms serve the screens that only ask
 * whether the socket is in use.
 */
class FeatureFlags private constructor() {
    /**
     * ready is volatile and written last, so a thread that reads it as true also sees the flag
     * fields written before it. The getters read ready first for that reason.
     */
    @Volatile
    private var ready = false
    private var webSocketStatus = false
    private var webSocketCommands = false
    private var webSocketPayments = false
    private var pendingNotice = false
    private var contactCountries: List<String>? = null

    fun initialize(application: Application) {
        webSocketStatus = StatsigInitializer.checkGate("useWebSocketStatus")
        webSocketCommands = StatsigInitializer.checkGate("useWebSocketCommands")
        webSocketPayments = StatsigInitializer.checkGate("useWebSocketPayments")
        pendingNotice = StatsigInitializer.checkGate("pendingNotice")
        contactCountries = StatsigInitializer.getList("contactSupportedCountries")
        // If the flag service has not started, checkGate and getList answer off and null, and
        // ready stays false, so calling initialize again after the service starts picks up the
        // real values.
        ready = StatsigInitializer.isInitialized()
    }

    fun isReady(): Boolean = ready

    /** Machine statuses over the websocket (RoomWebSocketFragment) instead of the database. */
    fun useWebSocketStatus(): Boolean = ready && webSocketStatus

    /** Command statuses over the websocket instead of the database. */
    fun useWebSocketCommands(): Boolean = ready && webSocketCommands

    /** Payment and kiosk session statuses over the websocket instead of the database. */
    fun useWebSocketPayments(): Boolean = ready && webSocketPayments

    /** Whether a payment left pending tells the user so. */
    fun isPendingNoticeEnabled(): Boolean = ready && pendingNotice

    companion object {
        @JvmField
        val INSTANCE = FeatureFlags()

        /** Whether a machine's command statuses come over the websocket. */
        @JvmStatic
        fun isWebSocketEnabled(): Boolean = INSTANCE.useWebSocketCommands()

        /** Whether a kiosk session's status comes over the websocket. */
        @JvmStatic
        fun isEnabled(): Boolean = INSTANCE.useWebSocketPayments()

        /**
         * Whether support chat is offered for the country: the flag service's list of countries
         * when it has one, else the countries the backend supports.
         */
        @JvmStatic
        fun isContactSupported(isoCountryCode: String?): Boolean {
            val countries = INSTANCE.contactCountries
            // With a list the match is exact and case-sensitive: with US and MX listed, the code
            // mx is not supported, a null code never is, and an empty list turns support off
            // everywhere. Without a list, the backend's country filter decides.
            return if (countries != null) isoCountryCode != null && countries.contains(isoCountryCode)
            else CountryCodeFilter.isSupportedCountry(isoCountryCode)
        }
    }
}
