/*
 * Both checks read the same payments flag, so they turn on and off together and stay off until the
 * flags are ready.
 */
package config

import featureflags.FeatureFlags

/**
 * Which payment flows send the websocket's connection token, so that the payment's result comes
 * back over the websocket.
 */
object SocketConfig {

    @JvmStatic
    fun isPaymentsFormSocketEnabled(): Boolean = FeatureFlags.INSTANCE.useWebSocketPayments()

    @JvmStatic
    fun isPlaceToPaySocketEnabled(): Boolean = FeatureFlags.INSTANCE.useWebSocketPayments()
}
