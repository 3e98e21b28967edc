package com.app.tgtg.model.remote.discover.request

/**
 * Fixed values the discover request sends: no server-side experiment and no debug mode.
 */
enum class DiscoverRequestConstants(val value: Any) {
    EXPERIMENT("NONE"),
    DEBUG_MODE(false)
}
