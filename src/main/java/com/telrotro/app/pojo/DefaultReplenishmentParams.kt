/*
 * Groups an Int replenishment amount, an auto-replenishment switch and a geo boundary id.
 */
package com.telrotro.app.pojo

data class DefaultReplenishmentParams internal constructor(
        val replenishmentValueAmount: Int,
        val autoReplenishmentEnabled: Boolean,
        val geoBoundaryId: String
)
