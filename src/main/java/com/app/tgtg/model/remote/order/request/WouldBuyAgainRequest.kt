/*
 * Request body holding one required yes/no answer, serialized under the key would_buy_again and
 * parcelable for Android bundles.
 */
package com.app.tgtg.model.remote.order.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class WouldBuyAgainRequest(
    @SerialName("would_buy_again")
    var wouldBuyAgain: Boolean
) : Parcelable
