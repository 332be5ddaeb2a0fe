/*
 * Declares an empty final class here that has no fields, constructors or methods.
 */
package co.solvilix.android.extensions;

public final class b_2 {
}
