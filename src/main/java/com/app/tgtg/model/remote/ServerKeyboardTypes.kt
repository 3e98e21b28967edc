/*
 * Lists four keyboard input modes, from plain text to digits only.
 */
package com.app.tgtg.model.remote

enum class ServerKeyboardTypes {
    NORMAL,
    ONLY_DIGITS,
    EMAIL_ADDRESS,
    ALL_CAPS
}
