/*
 * A string callback that does nothing with its argument.
 */
package app.fragments

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        // ignore
    }
}
