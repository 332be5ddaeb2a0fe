package app.util

import Ia.b_2
import Ia.c_2
import Va.a_2

/**
 * Each level is forwarded only when its matching constructor flag is set.
 */
class DebugLogTree(
    private val showDebug: Boolean,
    private val showErr: Boolean,
    private val showInfo: Boolean,
    tag: String?
) : c_2() {

    // untagged tree, or one bound to the given tag
    private val timberTree = if (tag == null)
            a_2.a()
        else
            a_2.h(tag)

    /**
     * Levels other than DEBUG, INFO and ERROR are always dropped.
     */
    override fun g(level: b_2, msg: String) {
        when (level) {
            b_2.DEBUG -> logDebug(msg)
            b_2.INFO -> logInfo(msg)
            b_2.ERROR -> logError(msg)
            else -> {}
        }
    }

    private fun logDebug(msg: String) {
        if (showDebug) timberTree.a(msg)
    }

    private fun logError(msg: String) {
        if (showErr) timberTree.c(msg)
    }

    private fun logInfo(msg: String) {
        if (showInfo) timberTree.i(msg)
    }

}
