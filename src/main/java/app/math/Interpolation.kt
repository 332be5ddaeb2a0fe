package app.math

import kotlin.math.roundToInt

/**
 * A fraction of 0 gives start and 1 gives stop; values outside 0..1 extrapolate.
 */
fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
    // For example, start 2, stop 10 and fraction 0.25 give 2*0.75 + 10*0.25 = 4.
    return start * (1 - fraction) + stop * fraction
}

fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
    // the scaled difference is rounded, not truncated
    return start + ((stop - start).toDouble() * fraction).roundToInt()
}
