/*
 * Request body pairing an optional user id, sent as user_id, with optional Paging; both default to
 * null, and it is parcelable for Android bundles.
 */
package com.app.tgtg.model.remote.order.request

import android.os.Parcelable
import com.app.tgtg.model.remote.item.requests.Paging
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ListOrdersRequest(
    @SerialName("user_id")
    var userId: String? = null,
    var paging: Paging? = null
) : Parcelable
