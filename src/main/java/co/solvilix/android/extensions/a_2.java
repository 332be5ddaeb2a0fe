/*
 * Declares an empty final class in this package with no members at all.
 */
package co.solvilix.android.extensions;

public final class a_2 {
}
