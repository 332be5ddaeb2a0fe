/*
 * Carries a single timezone string; only code in this module can construct it.
 */
package com.telrotro.app.pojo

data class EmailAccountTransactionParams internal constructor(
        val timezone: String
)
