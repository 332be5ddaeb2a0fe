package app.util

/**
 * Wraps content that is meant to be handled only once.
 */
open class ConsumableEvent<out T>(private val content: T) {
    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Every call after the first returns null, so null content and already-handled content
        // look the same.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
