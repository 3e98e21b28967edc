package com.app.tgtg.model.remote.discover.response

import android.os.Parcelable
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A bucket of the discover page as the server sends it. bucketType and displayType say what it
 * holds and how it is shown; the texts, items and cards it carries depend on those.
 */
@Serializable
@Parcelize
data class DiscoverBucket(
    @SerialName("bucket_type")
    val bucketType: String? = null,
    @SerialName("display_type")
    val displayType: String? = null,
    @SerialName("title")
    val bucketTitle: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    @SerialName("secondary_description")
    val secondaryDescription: String? = null,
    val subtext: String? = null,
    val button: String? = null,
    val spacer: String? = null,
    @SerialName("social_title")
    val socialTitle: String? = null,
    @SerialName("social_description")
    val socialDescription: String? = null,
    @SerialName("social_button")
    val socialButton: String? = null,
    @SerialName("job_context")
    val jobContext: String? = null,
    @SerialName("job_headline")
    val jobHeadline: String? = null,
    @SerialName("filler_type")
    val fillerType: String? = null,
    var items: ArrayList<BasicItem>? = null,
    val actions: List<DiscoverBucket>? = null,
    @SerialName("rating_order")
    val ratingOrder: Order? = null,
    val donation: Item? = null
) : DiscoverBucket2(), Parcelable {

    init {
        // The row title of DiscoverBucket2 is the bucket's title.
        title = bucketTitle
    }
}
