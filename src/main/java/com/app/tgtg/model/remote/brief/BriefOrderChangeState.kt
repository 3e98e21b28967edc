package com.app.tgtg.model.remote.brief

/**
 * What changed on an order since the app last saw it: its collection time or its state.
 */
enum class BriefOrderChangeState {
    TIME_CHANGED, STATE_CHANGED
}
