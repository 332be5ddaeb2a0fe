/*
 * Another String callback that ignores its argument and does nothing.
 */
package app.fragments

object IgnoreStringLambda2 : (String) -> Unit {
    override fun invoke(it: String) { }
}
