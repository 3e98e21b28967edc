package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a given quantity costs, line by line, and in total.
 */
@Serializable
@Parcelize
data class PriceSpecification(
    var quantity: Int = 0,
    @SerialName("specification_lines")
    var specificationLines: List<SpecificationLine>? = null,
    var total: Price? = null
) : Parcelable
