package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The price specifications of an item for each quantity a user may buy.
 */
@Serializable
@Parcelize
data class PriceSpecifications(
    @SerialName("price_specifications")
    var priceSpecifications: List<PriceSpecification> = emptyList()
) : Parcelable
