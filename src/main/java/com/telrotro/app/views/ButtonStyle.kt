/*
 * Declares two button styles, Thick and Thin, as fixed constants.
 */
package com.telrotro.app.views

enum class ButtonStyle {
    Thick, Thin
}
