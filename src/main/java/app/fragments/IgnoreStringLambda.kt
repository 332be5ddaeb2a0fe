/*
 * String callback that ignores its argument and does nothing.
 */
package app.fragments

object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(it: String) { }
}
