package app.utils

import featureflags.FeatureFlags

/**
 * Checks shared by the repositories that send machine commands.
 */
object AlwaysFunctions {

    /**
     * When true, price, vend and cycle commands carry the websocket's connection token and their
     * command responses arrive over the websocket.
     */
    @JvmStatic
    fun isWebSocketEnabled(): Boolean = FeatureFlags.isWebSocketEnabled()
}
