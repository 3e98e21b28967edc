/*
 * Carries one item's details inside the item classes. It is decoded from JSON, with each
 * SerialName mapping a server key to a property, and passed between screens as a Parcelable. Every
 * property has a default, so a response that leaves out a key still decodes; the cover picture and
 * diet categories fall back to non-null empty values, while the rest fall back to null.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.manufacturer.ManufacturerInformation
import com.app.tgtg.model.remote.payment.Price
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What an item is: its name, pictures, price and food details.
 */
@Serializable
@Parcelize
data class ItemInformation(
    @SerialName("item_id")
    var itemId: String = "",
    var name: String? = null,
    var description: String? = null,
    @SerialName("cover_picture")
    var coverPicture: Picture = Picture(),
    @SerialName("item_price")
    var displayPrice: Price? = null,
    @SerialName("item_value")
    var displayValue: Price? = null,
    @SerialName("average_overall_rating")
    var averageOverallRating: AverageOverallRating? = null,
    @SerialName("diet_categories")
    var dietCategories: List<String> = emptyList(),
    @SerialName("item_category")
    var itemCategory: String? = null,
    @SerialName("packaging_option")
    var packagingOption: PackagingOptions? = null,
    @SerialName("positive_rating_reasons")
    var positiveRatingReasons: List<String>? = null,
    @SerialName("additional_item_properties")
    var additionalItemProperties: AdditionalItemProperties? = null,
    @SerialName("dynamic_price_info")
    var dynamicPriceInfo: DynamicPriceInfo? = null,
    @SerialName("smiley_report_link")
    var smileyReportLink: String? = null,
    @SerialName("allergens_info")
    var allergensInfo: AllergensInfo? = null,
    @SerialName("manufacturer_information")
    var manufacturerInformation: ManufacturerInformation? = null
) : Parcelable {

    /**
     * The diets an item can suit; dietCategories holds their names.
     */
    enum class DietCategory {
        /**
         * dietCategories is a list of plain strings, so a name the server sends that is not one of
         * these constants still decodes; matching against these constants goes by name.
         */
        VEGETARIAN, VEGAN
    }
}
