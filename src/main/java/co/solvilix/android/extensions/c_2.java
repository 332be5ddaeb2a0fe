/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package co.solvilix.android.extensions;

public final class c_2 {
}
