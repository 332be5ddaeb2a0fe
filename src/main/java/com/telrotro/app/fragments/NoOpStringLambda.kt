/*
 * Accepts a string and does nothing; the private constructor means callers use the shared
 * instance.
 */
package com.telrotro.app.fragments

internal class NoOpStringLambda private constructor() : (String) -> Unit {
    override fun invoke(it: String) {}
    companion object {
        @JvmField val instance = NoOpStringLambda()
    }
}
