/*
 * Takes a creator id, a type and an optional connection token that defaults to null; createdById
 * is also wrapped in a private holder.
 */
package com.telrotro.app.pojo

data class GetPriceParams(
        val createdById: String,
        val type: String,
        val connectionToken: String? = null
) {
    private val createdBy: CreatedByHolder = CreatedByHolder(createdById)

    private class CreatedByHolder(private val id: String)
}
