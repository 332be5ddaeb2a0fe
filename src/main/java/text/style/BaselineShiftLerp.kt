package text.style

import app.math.Interpolation

/**
 * Interpolates between [start] and [stop] by [fraction].
 */
fun lerp(start: BaselineShift, stop: BaselineShift, fraction: Float): BaselineShift =
    BaselineShift(Interpolation.lerp(
        start.multiplier,
        stop.multiplier,
        fraction
    ))
