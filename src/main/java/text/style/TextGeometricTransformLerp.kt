package text.style

import app.math.lerpFloat

/**
 * Interpolate between two [TextGeometricTransform].
 */
fun lerp(start: TextGeometricTransform, stop: TextGeometricTransform, fraction: Float) =
    TextGeometricTransform(
        lerpFloat(start.scaleX, stop.scaleX, fraction),
        lerpFloat(start.skewX, stop.skewX, fraction)
    )
