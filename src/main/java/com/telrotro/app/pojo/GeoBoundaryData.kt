/*
 * Describes a geo boundary; only its nullable name can change after construction.
 */
package com.telrotro.app.pojo

data class GeoBoundaryData(
        val geoBoundaryId: String,
        var geoBoundaryName: String?,
        val hasUnreadNotification: Boolean
)
