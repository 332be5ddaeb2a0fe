package text.style

import app.math.Interpolation

/**
 * Interpolate between two [TextGeometricTransform].
 */
fun lerp(start: TextGeometricTransform, stop: TextGeometricTransform, fraction: Float) =
    TextGeometricTransform(
        Interpolation.lerp(start.scaleX, stop.scaleX, fraction),
        Interpolation.lerp(start.skewX, stop.skewX, fraction)
    )
