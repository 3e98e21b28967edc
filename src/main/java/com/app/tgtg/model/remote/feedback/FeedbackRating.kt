/*
 * Three rating levels from SAD to HAPPY, plus NONE as a fourth, separate value.
 */
package com.app.tgtg.model.remote.feedback

enum class FeedbackRating {
    SAD,

    NEUTRAL,

    HAPPY,

    NONE
}
