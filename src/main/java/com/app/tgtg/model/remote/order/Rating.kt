/*
 * Holds an order's rating score with optional reasons, which JSON carries under the key
 * complaints.
 */
package com.app.tgtg.model.remote.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Rating(
    var score: Int,
    @SerialName("complaints") var reasons: List<String>? = null
) : Parcelable
