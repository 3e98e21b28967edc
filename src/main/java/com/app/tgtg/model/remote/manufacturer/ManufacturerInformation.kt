package com.app.tgtg.model.remote.manufacturer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Delivery details of a manufacturer's item.
 */
@Serializable
@Parcelize
data class ManufacturerInformation(
    @SerialName("estimated_delivery")
    var estimatedDelivery: String? = null,
    @SerialName("faqs")
    var faqList: List<ItemDetailsFaqItem>? = null,
    @SerialName("items_sold_today")
    var itemsSoldToday: Int? = null,
    // 1 to 3: how many segments of the surprise-level bar are coloured.
    @SerialName("item_surprise_level")
    var itemSurpriseLevel: Int? = null,
    // How many products the parcel holds.
    @SerialName("product_count")
    var productCount: Int? = null
) : Parcelable
