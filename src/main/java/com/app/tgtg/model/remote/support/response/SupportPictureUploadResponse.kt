/*
 * Serializable holder for URL strings; urls defaults to null when the field is absent.
 */
package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.Serializable

@Serializable
data class SupportPictureUploadResponse(
    var urls: Array<String>? = null,
)
