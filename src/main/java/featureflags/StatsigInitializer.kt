/*
 * Answers flag queries only after initialize has set a volatile flag, and reads each value from
 * the system properties on every call rather than keeping it.
 */
package featureflags

import logging.Logger

/**
 * Starts the flag service (Statsig) that FeatureFlags reads. The service is a plain stand-in: a
 * gate is on when the system property "featureflags.<gate>" is "true", a list config is the
 * comma-separated value of "featureflags.<config>"; anything unset answers its default (off, or
 * no list). Nothing answers before initialize.
 */
object StatsigInitializer {
    private const val PREFIX = "featureflags."

    @Volatile
    private var initialized = false

    fun initialize() {
        initialized = true
        Logger.debug("Statsig initialized")
    }

    fun isInitialized(): Boolean = initialized

    /**
     * The value is trimmed and then toBoolean accepts true in any case, so " TRUE " is on; an
     * unset property or any other text is off.
     */
    fun checkGate(gate: String): Boolean =
        initialized && System.getProperty(PREFIX + gate)?.trim().toBoolean()

    /** The config's values, or null when the config is not set. */
    fun getList(config: String): List<String>? {
        if (!initialized) return null
        val value = System.getProperty(PREFIX + config) ?: return null
        // Blank entries are dropped: "US, ,MX" gives US and MX, and an empty value gives an empty
        // list rather than null.
        return value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }
}
