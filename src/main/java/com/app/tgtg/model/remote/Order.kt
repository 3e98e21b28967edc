/*
 * Carries one order, both as the JSON the server sends and as a row of the local orders table.
 * Each snake_case key maps through its @SerialName, and Parcelize lets the whole order be passed
 * between screens. The table holds nested values such as pictures, prices and the pickup location
 * in prefixed columns such as cover_ and total_price_. Defaults make every field optional in the
 * JSON: non-null booleans and counts fall back to false and 0, state and packagingOption to
 * UNKNOWN, and every other field to null. storeNameAndBranch joins the two names only for a
 * non-blank branch, so store "Bakery" with branch "North" gives "Bakery - North", and a blank
 * branch gives "Bakery".
 */
package com.app.tgtg.model.remote

import android.os.Parcelable
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreLocation
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderStateSerializer
import com.app.tgtg.model.remote.payment.Price
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An order as the server sends it and as the local order table stores it; the constructor order is
 * the column order the order DAO reads rows in.
 */
@Serializable
@Parcelize
data class Order(
    @SerialName("cancel_until")
    var cancelUntil: String? = null,
    @SerialName("confirmation_email")
    var confirmationEmail: String? = null,
    @SerialName("food_handling_instruction")
    var foodHandlingInstruction: String? = null,
    @SerialName("buffet_handling_instruction")
    var buffetHandlingInstruction: String? = null,
    @SerialName("can_user_supply_packaging")
    var canUserSupplyPackaging: Boolean = false,
    @SerialName("packaging_option")
    var packagingOption: PackagingOptions = PackagingOptions.UNKNOWN,
    @SerialName("is_rated")
    var isRated: Boolean = false,
    @SerialName("can_be_rated")
    var canBeRated: Boolean = false,
    @SerialName("item_collection_info")
    var itemCollectionInfo: String? = null,
    @SerialName("item_cover_image")
    var itemCoverImage: Picture? = null,
    @SerialName("item_logo")
    var itemLogo: Picture? = null,
    @SerialName("item_id")
    var itemId: String? = null,
    @SerialName("item_name")
    var itemName: String? = null,
    @SerialName("pickup_interval")
    var pickupInterval: PickupInterval? = null,
    @SerialName("pickup_location")
    var pickupLocation: StoreLocation? = null,
    @SerialName("store_time_zone")
    var storeTimeZone: String? = null,
    var price: Price? = null,
    @SerialName("total_price")
    var totalPrice: Price? = null,
    var quantity: Int = 0,
    @SerialName("overall_rating")
    var overallRating: Int? = null,
    @SerialName("order_id")
    var orderId: String? = null,
    @SerialName("redeem_interval")
    var redeemInterval: PickupInterval? = null,
    @Serializable(with = OrderStateSerializer::class)
    var state: OrderState = OrderState.UNKNOWN,
    @SerialName("store_branch")
    var storeBranch: String? = null,
    @SerialName("store_id")
    var storeId: String? = null,
    @SerialName("store_logo")
    var storeLogo: Picture? = null,
    @SerialName("store_name")
    var storeName: String? = null,
    @SerialName("time_of_purchase")
    var timeOfPurchase: String? = null,
    @SerialName("is_buffet")
    var isBuffet: Boolean = false,
    @SerialName("can_show_best_before_explainer")
    var canShowBestBeforeExplainer: Boolean = false,
    @SerialName("order_type")
    var orderType: OrderType? = null,
    @SerialName("pickup_window_changed")
    var pickupWindowChanged: Boolean = false,
    @SerialName("additional_order_information")
    var additionalOrderInformation: AdditionalOrderInformation? = null,
    @SerialName("payment_method_display_name")
    var paymentMethodDisplayName: String? = null,
    @SerialName("cancelled_or_refunded_at_utc")
    var cancelledOrRefundedAtUtc: String? = null,
    @SerialName("support_request_created_at_utc")
    var supportReqCreatedAtUtc: String? = null,
    @SerialName("expected_bank_days")
    var expectedBankDays: Int = 0,
    @SerialName("payment_state")
    var paymentState: PaymentState? = null,
    @SerialName("cancelling_entity")
    var cancellingEntity: CancellingEntity? = null,
    @SerialName("is_support_available")
    var isSupportAvailable: Boolean = false,
    @SerialName("is_excluded_from_expense_rating")
    var isExcludedFromExpenseRating: Boolean = false,
    @SerialName("needs_sync")
    var needsSync: Boolean? = null,
    @SerialName("has_collection_time_changed")
    var hasCollectionTimeChanged: Boolean = false,
    @SerialName("has_collection_state_changed")
    var hasCollectionStateChanged: Boolean = false,
    @SerialName("has_dynamic_price")
    var hasDynamicPrice: Boolean? = null
) : Parcelable {

    /**
     * The store's name followed by its branch, when it has one.
     */
    val storeNameAndBranch: String?
        get() = if (storeBranch.isNullOrBlank()) storeName else "$storeName - $storeBranch"

    /**
     * The item type tracking events report for the item of this order.
     */
    fun orderTypeMappedToItemTypeForTracking(): String =
        when (orderType) {
            // Only MANUFACTURER and CHARITY orders get an item type of their own. MAGICBAG,
            // UNKNOWN and a null orderType (a key absent from the JSON, or a null column) all fall
            // to the else branch and report as MAGIC_BAG.
            OrderType.MANUFACTURER -> ItemType.MANUFACTURER
            // The result is the constant's name, so an order of type CHARITY reports "CHARITY".
            // Renaming an ItemType constant changes the text tracking sends.
            OrderType.CHARITY -> ItemType.CHARITY
            else -> ItemType.MAGIC_BAG
        }.name
}
