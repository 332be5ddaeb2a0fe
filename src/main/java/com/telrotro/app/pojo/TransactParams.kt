package com.telrotro.app.pojo

/**
 * Wraps a single string; any XML payload must go in xml.
 */
data class TransactParams(
    // XML must be placed within the xml param
    val xml: String)
