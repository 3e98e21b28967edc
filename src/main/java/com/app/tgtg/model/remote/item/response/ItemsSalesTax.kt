/*
 * Holds one sales-tax entry read from JSON and passed between Android components as a Parcelable.
 */
package com.app.tgtg.model.remote.item.response

import android.os.Parcelable
import com.app.tgtg.model.remote.payment.Price
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ItemsSalesTax(
    @SerialName("tax_amount")
    var taxAmount: Price? = null,
    @SerialName("tax_description")
    val taxDescription: String,
    @SerialName("tax_percentage")
    val taxPercentage: Double,
) : Parcelable
