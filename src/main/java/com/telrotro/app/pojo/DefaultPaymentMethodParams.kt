/*
 * Carries one isDefault flag; the internal constructor limits creation to this module.
 */
package com.telrotro.app.pojo

data class DefaultPaymentMethodParams internal constructor(
        val isDefault: Boolean
)
