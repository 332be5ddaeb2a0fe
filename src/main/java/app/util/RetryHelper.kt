package app.util

import android.util.Log

object RetryHelper {
    /**
     * Runs an action up to [count] times until it completes without throwing.
     *
     * @param count times to try
     * @param sleepMs time to sleep after each failed attempt in milliseconds
     * @param action lambda to retry
     * @return the action's result; the last exception is thrown if every attempt fails
     */
    fun <T, E : Exception> retry(
        count: Int,
        sleepMs: Int,
        action: RetryAction<T, E>
    ): T {
        var exception: Exception? = null
        for (i in 0 until count) {
            try {
                // Any Exception triggers a retry, not just E; Errors propagate at once.
                return action.run()
            } catch (e: Exception) {

                exception = e
                Log.d("RetryHelper", e.message ?: "Error unknown")
                // The sleep also follows the final failed attempt, before the throw.
                if (sleepMs > 0) {
                    try {
                        Thread.sleep(sleepMs.toLong())
                    } catch (t: InterruptedException) {
                        Log.d("RetryHelper", t.message ?: "Unknown error")
                    }
                }
            }
        }

        // Only the last failure is rethrown; earlier ones are only logged.
        throw exception!!
    }

    interface RetryAction<T, E : Exception> {
        fun run(): T
    }
}
