/*
 * Wraps one payment token string in an immutable value object.
 */
package com.telrotro.app.pojo

data class CbordParams(val paymentToken: String)
