package com.app.tgtg.model.remote.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A rating of an order: scores for the bag, its content and the service, with what the user
 * added.
 */
@Serializable
@Parcelize
data class OrderRatingItem(
    var overall: Rating,
    var content: Rating,
    var service: Rating,
    var options: List<String>? = null,
    var comment: String? = null,
    @SerialName("nps_rating")
    var npsRating: NpsRating? = null,
    @SerialName("shopped_here_before")
    var shoppedHereBefore: Boolean? = null,
    @SerialName("bought_anything_else")
    var boughtAnythingElse: Boolean? = null,
    @SerialName("how_much_spent")
    var howMuchSpent: String? = null,
    @SerialName("went_for_surprise_bag")
    var wentForSurpriseBag: Boolean? = null
) : Parcelable
