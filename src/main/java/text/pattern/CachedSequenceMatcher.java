/*
 * Tests a character sequence against the regex of a pattern spec. Each distinct pattern string is
 * compiled once and then reused from a 100-entry least-recently-used cache.
 */
package text.pattern;

import text.spec.PatternSpec;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CachedSequenceMatcher implements SequenceMatcher {

    final private PatternCache cache;

    private CachedSequenceMatcher() {
        cache = new PatternCache(100);
    }

    public static SequenceMatcher create() {
        return new CachedSequenceMatcher();
    }

    private static boolean matchPattern(final CharSequence charSequence, final Pattern pattern, final boolean isKeyboardWedge) {
        final Matcher matcher = pattern.matcher(charSequence);
        if (!matcher.lookingAt()) {
            return false;
        }
        if (matcher.matches()) {
            return true;
        }
        // Only a prefix match gets here, and it counts when isKeyboardWedge is true: pattern "ab"
        // against "abc" returns the flag, while against "xab" it returns false.
        return isKeyboardWedge;
    }

    @Override
    public boolean matches(final CharSequence charSequence, final PatternSpec pattern, final boolean isKeyboardWedge) {
        final String p = pattern.pattern();
        // An empty pattern string always fails, without being compiled.
        return (p.length() != 0) && matchPattern(charSequence, this.cache.getPattern(p), isKeyboardWedge);
    }
}
