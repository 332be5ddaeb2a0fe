/*
 * Holds the first-line indent and the indent for the remaining lines as TextUnits, both defaulting
 * to intToSp(0), and None is that default. equals compares both units, and hashCode combines them
 * as firstLine*31+restLine, so equal indents hash alike.
 */
package text.style

import ui.unit.TextUnit
import ui.unit.intToSp

class TextIndent(
    // First line indent.
    val firstLine: TextUnit = intToSp(0),

    // The indentation of paragraph other than the first line
    val restLine: TextUnit = intToSp(0)
) {
    companion object {
        val None =
            TextIndent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false
        if (firstLine != other.firstLine) return false
        if (restLine != other.restLine) return false
        return true
    }

    override fun hashCode(): Int {
        return firstLine.hashCode() * 31 + restLine.hashCode()
    }

    override fun toString(): String {
        return "TextIndent(firstLine=$firstLine, restLine=$restLine)"
    }
}
