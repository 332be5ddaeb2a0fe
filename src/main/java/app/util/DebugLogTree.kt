/*
 * Routes Koin logger output into Timber: log picks the Timber debug, info or error call by level,
 * and each call is skipped unless its matching constructor flag is true. Messages at any other
 * level are dropped, and an optional tag is applied through Timber.tag.
 */
package app.util

import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import timber.log.Timber

class DebugLogTree(
    private val showDebug: Boolean,
    private val showErr: Boolean,
    private val showInfo: Boolean,
    tag: String?
) : Logger() {

    // untagged tree, or one bound to the given tag
    private val timberTree = if (tag == null)
            Timber.asTree()
        else
            Timber.tag(tag)

    override fun log(level: Level, msg: String) {
        when (level) {
            Level.DEBUG -> logDebug(msg)
            Level.INFO -> logInfo(msg)
            Level.ERROR -> logError(msg)
            else -> {}
        }
    }

    private fun logDebug(msg: String) {
        if (showDebug) timberTree.d(msg)
    }

    private fun logError(msg: String) {
        if (showErr) timberTree.e(msg)
    }

    private fun logInfo(msg: String) {
        if (showInfo) timberTree.i(msg)
    }

}
