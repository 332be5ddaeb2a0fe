/*
 * A Timber tree that discards every message, so planting it silences logging.
 */
package app.util;

import timber.log.Timber;

public class LoggingTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Drops every log message.
    }
}
