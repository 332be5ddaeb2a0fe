/*
 * Wraps a single public key string as a parameter object.
 */
package com.telrotro.app.pojo

data class UserCertParams(
        val publicKey: String)
