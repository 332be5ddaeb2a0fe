/*
 * Alignment values stored as the ints 1 to 6 and obtainable only through the companion constants,
 * because the constructor is private. toString maps each constant back to its name and any other
 * value to Invalid.
 */
package text.style

@JvmInline
value class TextAlign private constructor(private val value: Int) {

    override fun toString(): String {
        return when (this) {
            Left -> "Left"
            Right -> "Right"
            Center -> "Center"
            Justify -> "Justify"
            Start -> "Start"
            End -> "End"
            else -> "Invalid"
        }
    }

    companion object {

        val Left = TextAlign(1)

        val Right = TextAlign(2)

        val Center = TextAlign(3)

        val Justify = TextAlign(4)

        val Start = TextAlign(5)

        val End = TextAlign(6)

    }

}
