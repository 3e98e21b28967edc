/*
 * Pickup-document reply holding one optional URL.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Read from charity_pickup_document_url; a missing key leaves null.
 */
@Serializable
data class CharityPickupDocumentResponse(
    @SerialName("charity_pickup_document_url") val charityPickupDocumentUrl: String? = null,
)
