package text.style

class TextGeometricTransform(
    // scale factor to apply on x.
    val scaleX: Float = 1f,

    // skew input x by this value on y
    val skewX: Float = 0f
) {
    companion object {
        /**
         * Matches the constructor defaults (scale 1, skew 0), so it equals
         * TextGeometricTransform() with no arguments.
         */
        val None =
            TextGeometricTransform(
                1f,
                0f
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        return scaleX == other.scaleX && skewX == other.skewX
    }

    override fun hashCode(): Int {
        // Combines the same two fields compared in equals.
        return scaleX.hashCode() * 31 + skewX.hashCode()
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }
}
