/*
 * Static facade over Timber: every method forwards its format string and arguments to the Timber
 * call of the same level, and nothing appears unless a tree has been planted. Several names share
 * a level: log, d and debug go to debug, w and warn go to warn, and error and logException go to
 * error.
 */
package logging;

import timber.log.Timber;

/**
 * The app's log: messages are format strings with their arguments, handed to Timber's planted trees.
 */
public final class Logger {

    /**
     * No instances are made; every method is static.
     */
    private Logger() {
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void warn(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void logException(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}
