/*
 * Wraps a baseline shift multiplier, where None is 0 and the private Superscript and Subscript are
 * ±0.5.
 */
package text.style

inline class BaselineShift(val multiplier: Float) {
    companion object {
        private val Superscript = BaselineShift(0.5f)

        private val Subscript = BaselineShift(-0.5f)

        val None = BaselineShift(0f)

    }

}
