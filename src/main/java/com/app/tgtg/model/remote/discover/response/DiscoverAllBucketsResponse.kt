/*
 * Decodes a response holding several discover buckets; the availability status falls back to null
 * when absent, while the buckets field is required.
 */
package com.app.tgtg.model.remote.discover.response

import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverAllBucketsResponse(
    @SerialName("item_availability_status")
    var itemAvailabilityStatus: String? = null,
    @SerialName("buckets")
    var discoverBuckets: ArrayList<DiscoverBucket>
)
