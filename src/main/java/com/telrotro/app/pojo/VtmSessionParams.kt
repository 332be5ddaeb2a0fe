/*
 * Wraps an optional room id, which may be null.
 */
package com.telrotro.app.pojo

data class VtmSessionParams(
    val roomId: String?)
