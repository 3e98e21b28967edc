/*
 * Two enum constants for the context a feedback request can name: DISCOVER and DEFAULT.
 */
package com.app.tgtg.model.remote.feedback

enum class FeedbackContext {
    DISCOVER,

    DEFAULT
}
