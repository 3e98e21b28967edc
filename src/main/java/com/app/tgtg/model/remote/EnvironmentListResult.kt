/*
 * Serializable wrapper whose single field holds a list of Server entries.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable data class EnvironmentListResult(
    val entries: List<Server>
)
