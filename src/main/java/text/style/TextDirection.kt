/*
 * Text direction values stored as the ints 1 to 5 and obtainable only through the companion
 * constants, because the constructor is private. toString maps each constant back to its name and
 * any other value to Invalid.
 */
package text.style

@JvmInline
value class TextDirection private constructor(private val value: Int) {

    override fun toString(): String {
        return when (this) {
            Ltr -> "Ltr"
            Rtl -> "Rtl"
            Content -> "Content"
            ContentOrLtr -> "ContentOrLtr"
            ContentOrRtl -> "ContentOrRtl"
            else -> "Invalid"
        }
    }

    companion object {

        val Ltr = TextDirection(1)

        val Rtl = TextDirection(2)

        val Content = TextDirection(3)

        val ContentOrLtr = TextDirection(4)

        val ContentOrRtl = TextDirection(5)

    }

}
