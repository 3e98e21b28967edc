package com.app.tgtg.model.remote

import android.os.Parcelable
import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Details only some orders carry: charity pickups, manufacturer deliveries.
 */
@Serializable
@Parcelize
data class AdditionalOrderInformation(
    @SerialName("charity_item_description")
    var charityItemDescription: String? = null,
    @SerialName("manifest_url")
    var manifestUrl: String? = null,
    @SerialName("name_of_redeemer")
    var nameOfRedeemer: String? = null,
    @SerialName("pickup_document_has_been_generated")
    var pickupDocumentHasBeenGenerated: Boolean? = null,
    @SerialName("redeemed_at")
    var redeemedAt: String? = null,
    @SerialName("user_address")
    var userAddress: UserAddress? = null,
    @SerialName("track_and_trace_urls")
    var trackAndTraceUrls: List<String>? = null
) : Parcelable
