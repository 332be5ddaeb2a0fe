/*
 * A string callback that does nothing, reached through its shared instance because the constructor
 * is private.
 */
package com.telrotro.app.fragments

internal class NoOpStringFunction private constructor() : (String) -> Unit {
    override fun invoke(it: String) {}
    companion object {
        @JvmField val instance = NoOpStringFunction()
    }
}
