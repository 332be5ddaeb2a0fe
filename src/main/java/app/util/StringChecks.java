package app.util;

/**
 * A collection of functions to verify Strings.
 */
public class StringChecks {

    /**
     * Checks if the given character sequence is null or empty.
     *
     * @param text The character sequence to check.
     * @return true if the sequence is null or has a length of 0, false otherwise.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        // A sequence holding only whitespace is not empty here.
        return text == null || text.length() == 0;
    }
}
