package text.style

import app.math.lerpFloat

/**
 * Interpolates between [start] and [stop] by [fraction].
 */
fun lerp(start: BaselineShift, stop: BaselineShift, fraction: Float): BaselineShift =
    BaselineShift(lerpFloat(
        start.multiplier,
        stop.multiplier,
        fraction
    ))
