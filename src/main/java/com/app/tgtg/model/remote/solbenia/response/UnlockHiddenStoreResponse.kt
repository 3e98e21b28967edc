/*
 * Serializable holder for one mutable state string, which defaults to null when absent.
 */
package com.app.tgtg.model.remote.solbenia.response

import kotlinx.serialization.Serializable

@Serializable
data class UnlockHiddenStoreResponse(
    var state: String? = null,
)
