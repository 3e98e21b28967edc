package com.app.tgtg.model.remote.item

import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A store as the item and store screens show it.
 */
@Serializable
@Parcelize
data class StoreInformation(
    var store_id: String? = null,
    @SerialName("store_name")
    var storeName: String? = null,
    var branch: String? = null,
    var description: String? = null,
    var website: String? = null,
    var email: String? = null,
    @SerialName("phone_number")
    var phoneNumber: String? = null,
    @SerialName("tax_identifier")
    var taxIdentifier: String? = null,
    @SerialName("logo_picture")
    var logoPicture: Picture = Picture(),
    @SerialName("cover_picture")
    var coverPicture: Picture? = null,
    @SerialName("store_location")
    var storeLocation: StoreLocation = StoreLocation(),
    var distance: Double = 0.0,
    var items: List<Item>? = null,
    var milestones: List<Milestone>? = null,
    @SerialName("we_care")
    var weCare: Boolean = false,
    @SerialName("delivery_method")
    var deliveryMethod: DeliveryMethod? = null,
    @SerialName("is_manufacturer")
    var isManufacturer: Boolean = false
) : Parcelable {

    /**
     * The store's name followed by its branch, when it has one.
     */
    val storeNameAndBranch: String?
        get() = if (branch.isNullOrBlank()) storeName else "$storeName - $branch"
}
