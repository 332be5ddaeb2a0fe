/*
 * Single callback fired when the user continues past kiosk finding.
 */
package com.telrotro.app.interfaces

interface FindKioskListener {
    fun onContinue()
}
