package tracking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One item the user saw in a list (a discover bucket, the browse list, favourites): a row of the
 * receipt database's impressions table until ImpressionTracker posts it as an "IMPRESSIONS"
 * tracking event. The session id is the start of the app session it was seen in; the row id is
 * local and not sent.
 */
@Serializable
data class BucketImpression(
    @SerialName("session_id")
    var sessionId: String? = null,
    @SerialName("timestamp_utc")
    var timeStampUtc: String? = null,
    @SerialName("timestamp_local")
    var timeStampLocal: String? = null,
    @SerialName("item_id")
    var itemId: String? = null,
    @SerialName("context_type")
    var contextType: ImpressionContextType = ImpressionContextType.DISCOVER,
    @SerialName("item_stock")
    var itemStock: Int = 0,
    @SerialName("discover_bucket_id")
    var discoverBucketId: String? = null,
    @SerialName("item_position_horizontal")
    var itemPositionHorizontal: Int? = null,
    @SerialName("item_position_vertical")
    var itemPositionVertical: Int? = null,
    @SerialName("cover_picture_id")
    var coverPictureId: String? = null,
    @SerialName("logo_picture_id")
    var logoPictureId: String? = null,
    @SerialName("deeplink_id")
    var deeplinkId: String? = null,
    var platform: String? = null,
    var version: String? = null,
    @SerialName("store_name")
    var storeName: String? = null,
) {
    /** The row id; 0 until the impression is stored. */
    @Transient
    var id: Long = 0
}

/** Where an impression was seen; a stored name this version does not know reads as DISCOVER. */
enum class ImpressionContextType {
    DISCOVER
}
