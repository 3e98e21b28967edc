package com.app.tgtg.model.remote.brief

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether an order can be rated and the rating it got.
 */
@Serializable
@Parcelize
data class BriefRatingInfo(
    @SerialName("is_rateable")
    var isRateable: Boolean? = null,
    @SerialName("overall_rating")
    var overallRating: Int? = null
) : Parcelable
