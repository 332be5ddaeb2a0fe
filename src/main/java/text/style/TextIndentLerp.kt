package text.style

import ui.text.lerp

/**
 * Interpolate between two [TextIndent]s.
 */
fun lerp(start: TextIndent, stop: TextIndent, fraction: Float) =
    TextIndent(
        lerp(start.firstLine, stop.firstLine, fraction),
        lerp(start.restLine, stop.restLine, fraction)
    )
