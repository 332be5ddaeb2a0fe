/*
 * Contract for testing a character sequence against a pattern specification.
 */
package text.pattern;

import text.spec.PatternSpec;

public interface SequenceMatcher {
    boolean matches(CharSequence charSequence, PatternSpec pattern, boolean isKeyboardWedge);
}
