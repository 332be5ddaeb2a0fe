/*
 * Wraps a single littleDuck string; construction is limited to the same module.
 */
package com.telrotro.app.pojo

data class ForceLogoutParams internal constructor(
        val littleDuck: String
)
