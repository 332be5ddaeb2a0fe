/*
 * Data class carrying a single code string as its only property.
 */
package com.telrotro.app.pojo

data class PhoneNumberCodeParams(val code: String)
