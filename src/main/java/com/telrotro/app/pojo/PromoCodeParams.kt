/*
 * Data class carrying user GUID, promotion code and room id strings.
 */
package com.telrotro.app.pojo

data class PromoCodeParams(
    val userGuid: String,
    val promotionCode: String,
    val roomId: String
)
