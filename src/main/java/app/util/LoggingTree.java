package app.util;

/**
 * Installing this tree discards every log message sent through it.
 */
public class LoggingTree extends Va.a_2.b_2 {
    @Override
    protected void l(int priority, String tag, String message, Throwable t) {
        // Drops every log message.
    }
}
