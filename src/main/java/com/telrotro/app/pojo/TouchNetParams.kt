/*
 * Holds a username and password pair as an immutable data object.
 */
package com.telrotro.app.pojo

data class TouchNetParams(
    val username: String,
    val password: String)
