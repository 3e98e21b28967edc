/*
 * Binds an Order into a Room delete or update statement chosen by variant. createQuery supplies
 * the SQL, and bind casts each entity to Order and delegates to bindOrder. For variant 0 only
 * orderId is bound, as parameter 1. Otherwise all 82 SET columns are bound in the order the UPDATE
 * lists them, then orderId again as parameter 83 for the WHERE clause. Nested objects are
 * flattened into prefixed columns, and a null parent binds NULL to every column it would fill, so
 * every index from 1 to 83 is bound on every path.
 */
package app.consent.state

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.ui.OrderEnumParser
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.Order

// variant 0 deletes an order by its orderId; any other value updates the whole row
class OrderWriteAdapter(
    val converters: OrderConverter,
    database: LocalDatabase,
    val variant: Int
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    /**
     * The positional ? placeholders returned here are filled by index in bindOrder. Adding,
     * removing or reordering a column means shifting every bind index after it, and the WHERE
     * placeholder must stay last: index 1 in the delete form, index 83 in the update form.
     */
    override fun createQuery(): String {
        // UPDATE OR ABORT makes SQLite stop the statement and undo that statement's changes on a
        // constraint conflict, rather than replacing or ignoring rows.
        return when (variant) {
            // Deletion needs only the key. If orderId is null, NULL is bound, and because
            // `orderId` = NULL is never true in SQL, no row is deleted.
            0 -> "DELETE FROM `orders` WHERE `orderId` = ?"
            else -> "UPDATE OR ABORT `orders` SET `cancelUntil` = ?,`confirmationEmail` = ?,`foodHandlingInstruction` = ?,`buffetHandlingInstruction` = ?,`canUserSupplyPackaging` = ?,`packagingOption` = ?,`isRated` = ?,`canBeRated` = ?,`itemCollectionInfo` = ?,`itemId` = ?,`itemName` = ?,`storeTimeZone` = ?,`quantity` = ?,`overallRating` = ?,`orderId` = ?,`state` = ?,`storeBranch` = ?,`storeId` = ?,`storeName` = ?,`timeOfPurchase` = ?,`isBuffet` = ?,`canShowBestBeforeExplainer` = ?,`orderType` = ?,`pickupWindowChanged` = ?,`paymentMethodDisplayName` = ?,`cancelledOrRefundedAtUtc` = ?,`supportReqCreatedAtUtc` = ?,`expectedBankDays` = ?,`paymentState` = ?,`cancellingEntity` = ?,`isSupportAvailable` = ?,`isExcludedFromExpenseRating` = ?,`needsSync` = ?,`hasCollectionTimeChanged` = ?,`hasCollectionStateChanged` = ?,`hasDynamicPrice` = ?,`cover_currentUrl` = ?,`cover_pictureId` = ?,`logo_currentUrl` = ?,`logo_pictureId` = ?,`pickup_intervalStart` = ?,`pickup_intervalEnd` = ?,`information` = ?,`streetAddress` = ?,`city` = ?,`county` = ?,`postalCode` = ?,`stateOrProvince` = ?,`isoCode` = ?,`countryName` = ?,`latitude` = ?,`longitude` = ?,`currency` = ?,`decimals` = ?,`minorUnits` = ?,`total_price_currency` = ?,`total_price_decimals` = ?,`total_price_minorUnits` = ?,`redeem_intervalStart` = ?,`redeem_intervalEnd` = ?,`store_logo_currentUrl` = ?,`store_logo_pictureId` = ?,`additional_order_details_charityItemDescription` = ?,`additional_order_details_manifestUrl` = ?,`additional_order_details_nameOfRedeemer` = ?,`additional_order_details_pickupDocumentHasBeenGenerated` = ?,`additional_order_details_redeemedAt` = ?,`additional_order_details_trackAndTraceUrls` = ?,`additional_order_details__user_address_name` = ?,`additional_order_details__user_address_email` = ?,`additional_order_details__user_address_phoneCountryCode` = ?,`additional_order_details__user_address_phone` = ?,`additional_order_details__user_address_address1` = ?,`additional_order_details__user_address_address2` = ?,`additional_order_details__user_address_city` = ?,`additional_order_details__user_address_state` = ?,`additional_order_details__user_address_postalCode` = ?,`additional_order_details__user_address_country` = ?,`additional_order_details__user_address_streetName` = ?,`additional_order_details__user_address_houseNumber` = ?,`additional_order_details__user_address_houseNumberAddition` = ?,`additional_order_details__user_address_userAddressType` = ? WHERE `orderId` = ?"
        }
    }

    /**
     * Room calls this for each entity it writes. The value is cast to Order, so passing any other
     * type throws ClassCastException. Both variants share bindOrder, which picks its own branch
     * from variant.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (variant) {
            0 -> this.bindOrder(statement, value as Order)
            else -> this.bindOrder(statement, value as Order)
        }
    }

    /**
     * Fills parameters by 1-based index, and the indices must match the placeholders that
     * createQuery returns for the same variant. In the update branch, each index from 1 to 83 is
     * bound exactly once whichever nested objects are null.
     */
    fun bindOrder(statement: SupportSQLiteStatement, order: Order) {
        when (variant) {
            0 -> {
                // Index 1 is the only placeholder in the delete query, so nothing else is bound
                // for variant 0.
                if (order.orderId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, order.orderId!!)
                }
            }
            else -> {
                // Nullable strings follow one pattern throughout: NULL when absent, otherwise the
                // text unchanged.
                val str = order.cancelUntil
                if (str == null) statement.bindNull(1) else statement.bindString(1, str)
                val str2 = order.confirmationEmail
                if (str2 == null) statement.bindNull(2) else statement.bindString(2, str2)
                val str3 = order.foodHandlingInstruction
                if (str3 == null) statement.bindNull(3) else statement.bindString(3, str3)
                val str4 = order.buffetHandlingInstruction
                if (str4 == null) statement.bindNull(4) else statement.bindString(4, str4)
                // Booleans are stored as integers. For example, canUserSupplyPackaging = true
                // binds 1L at index 5, and false binds 0L.
                statement.bindLong(5, if (order.canUserSupplyPackaging) 1L else 0L)
                val packagingOption = order.packagingOption
                // Enums such as packagingOption and state are stored by constant name. Renaming a
                // constant changes what is written, while rows already stored keep the old text.
                val str5 = packagingOption.name
                if (str5 == null) statement.bindNull(6) else statement.bindString(6, str5)
                statement.bindLong(7, if (order.isRated) 1L else 0L)
                statement.bindLong(8, if (order.canBeRated) 1L else 0L)
                val str6 = order.itemCollectionInfo
                if (str6 == null) statement.bindNull(9) else statement.bindString(9, str6)
                val str7 = order.itemId
                if (str7 == null) statement.bindNull(10) else statement.bindString(10, str7)
                val str8 = order.itemName
                if (str8 == null) statement.bindNull(11) else statement.bindString(11, str8)
                val str9 = order.storeTimeZone
                if (str9 == null) statement.bindNull(12) else statement.bindString(12, str9)
                // quantity is always bound as a long, so a quantity of 3 becomes 3L.
                // overallRating, just below, is nullable and binds NULL when missing.
                statement.bindLong(13, order.quantity.toLong())
                val num = order.overallRating
                if (num == null) statement.bindNull(14) else statement.bindLong(14, num.toLong())
                // orderId is written to its own column here at index 15 and again at 83 for the
                // WHERE clause. Both read the same property, so an update writes back the key it
                // matched on.
                val str10 = order.orderId
                if (str10 == null) statement.bindNull(15) else statement.bindString(15, str10)
                val state = order.state
                val str11 = state.name
                if (str11 == null) statement.bindNull(16) else statement.bindString(16, str11)
                val str12 = order.storeBranch
                if (str12 == null) statement.bindNull(17) else statement.bindString(17, str12)
                val str13 = order.storeId
                if (str13 == null) statement.bindNull(18) else statement.bindString(18, str13)
                val str14 = order.storeName
                if (str14 == null) statement.bindNull(19) else statement.bindString(19, str14)
                val str15 = order.timeOfPurchase
                if (str15 == null) statement.bindNull(20) else statement.bindString(20, str15)
                statement.bindLong(21, if (order.isBuffet) 1L else 0L)
                statement.bindLong(22, if (order.canShowBestBeforeExplainer) 1L else 0L)
                val orderType = order.orderType
                // orderType goes through OrderConverter with this adapter's converters instance,
                // and only non-null types reach that call.
                if (orderType == null) statement.bindNull(23) else statement.bindString(
                    23,
                    OrderConverter.orderTypeToString(converters, orderType)
                )
                statement.bindLong(24, if (order.pickupWindowChanged) 1L else 0L)
                val str16 = order.paymentMethodDisplayName
                if (str16 == null) statement.bindNull(25) else statement.bindString(25, str16)
                val str17 = order.cancelledOrRefundedAtUtc
                if (str17 == null) statement.bindNull(26) else statement.bindString(26, str17)
                val str18 = order.supportReqCreatedAtUtc
                if (str18 == null) statement.bindNull(27) else statement.bindString(27, str18)
                // expectedBankDays has no null branch and is always bound as a long.
                statement.bindLong(28, order.expectedBankDays.toLong())
                val paymentState = order.paymentState
                // paymentState and cancellingEntity are nullable enums. A missing value gives a
                // null name and binds NULL at index 29 or 30.
                val str19 = paymentState?.name
                if (str19 == null) statement.bindNull(29) else statement.bindString(29, str19)
                val cancellingEntity = order.cancellingEntity
                val str20 = cancellingEntity?.name
                if (str20 == null) statement.bindNull(30) else statement.bindString(30, str20)
                statement.bindLong(31, if (order.isSupportAvailable) 1L else 0L)
                statement.bindLong(32, if (order.isExcludedFromExpenseRating) 1L else 0L)
                // needsSync is a nullable Boolean kept as three states: NULL, 1 or 0. Turning null
                // into 0 here would make an unknown value indistinguishable from false once it is
                // stored.
                val boolean = order.needsSync
                when (boolean) {
                    null -> statement.bindNull(33)
                    else -> statement.bindLong(33, if (boolean) 1L else 0L)
                }
                statement.bindLong(34, if (order.hasCollectionTimeChanged) 1L else 0L)
                statement.bindLong(35, if (order.hasCollectionStateChanged) 1L else 0L)
                val boolean2 = order.hasDynamicPrice
                // hasDynamicPrice uses the same three-state encoding as needsSync at index 36.
                when (boolean2) {
                    null -> statement.bindNull(36)
                    else -> statement.bindLong(36, if (boolean2) 1L else 0L)
                }
                // Each nested object is flattened into its own columns. When the object itself is
                // null, all of its columns get NULL so the later indices stay in place. Here the
                // cover image takes 37–38, and the item logo below takes 39–40.
                val picture = order.itemCoverImage
                if (picture != null) {
                    val str21 = picture.currentUrl
                    if (str21 == null) statement.bindNull(37) else statement.bindString(37, str21)
                    val str22 = picture.pictureId
                    if (str22 == null) statement.bindNull(38) else statement.bindString(38, str22)
                } else {
                    statement.bindNull(37)
                    statement.bindNull(38)
                }
                val picture2 = order.itemLogo
                if (picture2 != null) {
                    val str23 = picture2.currentUrl
                    if (str23 == null) statement.bindNull(39) else statement.bindString(39, str23)
                    val str24 = picture2.pictureId
                    if (str24 == null) statement.bindNull(40) else statement.bindString(40, str24)
                } else {
                    statement.bindNull(39)
                    statement.bindNull(40)
                }
                // The pickup interval fills pickup_intervalStart and pickup_intervalEnd at 41–42.
                val pickupInterval = order.pickupInterval
                if (pickupInterval != null) {
                    val str25 = pickupInterval.intervalStart
                    if (str25 == null) statement.bindNull(41) else statement.bindString(41, str25)
                    val str26 = pickupInterval.intervalEnd
                    if (str26 == null) statement.bindNull(42) else statement.bindString(42, str26)
                } else {
                    statement.bindNull(41)
                    statement.bindNull(42)
                }
                // pickupLocation owns ten columns, 43 to 52, across three levels: information, the
                // address (44–48) with its country (49–50), and the coordinates (51–52). Example:
                // a location with information, no address and a latLngInfo binds 43 as text, 44–50
                // as NULL and 51–52 as doubles.
                val storeLocation = order.pickupLocation
                if (storeLocation != null) {
                    val str27 = storeLocation.information
                    if (str27 == null) statement.bindNull(43) else statement.bindString(43, str27)
                    val address = storeLocation.address
                    if (address != null) {
                        val str28 = address.streetAddress
                        if (str28 == null) statement.bindNull(44) else statement.bindString(44, str28)
                        val str29 = address.city
                        if (str29 == null) statement.bindNull(45) else statement.bindString(45, str29)
                        val str30 = address.county
                        if (str30 == null) statement.bindNull(46) else statement.bindString(46, str30)
                        val str31 = address.postalCode
                        if (str31 == null) statement.bindNull(47) else statement.bindString(47, str31)
                        val str32 = address.stateOrProvince
                        if (str32 == null) statement.bindNull(48) else statement.bindString(48, str32)
                        val country = address.pickupCountry
                        // A missing country nulls only 49–50, while the street, city and other
                        // address fields at 44–48 are still written.
                        if (country != null) {
                            val str33 = country.isoCode
                            if (str33 == null) statement.bindNull(49) else statement.bindString(49, str33)
                            val str34 = country.countryName
                            if (str34 == null) statement.bindNull(50) else statement.bindString(50, str34)
                        } else {
                            statement.bindNull(49)
                            statement.bindNull(50)
                        }
                    } else {
                        // With no address, the country columns 49–50 are nulled too, because the
                        // country sits inside the address.
                        statement.bindNull(44)
                        statement.bindNull(45)
                        statement.bindNull(46)
                        statement.bindNull(47)
                        statement.bindNull(48)
                        statement.bindNull(49)
                        statement.bindNull(50)
                    }
                    // Coordinates are bound as doubles, latitude at 51 and longitude at 52. They
                    // do not depend on whether an address is present.
                    val location = storeLocation.latLngInfo
                    if (location != null) {
                        statement.bindDouble(51, location.latitude)
                        statement.bindDouble(52, location.longitude)
                    } else {
                        statement.bindNull(51)
                        statement.bindNull(52)
                    }
                } else {
                    // With no pickup location at all, all ten location columns from 43 to 52 are
                    // nulled.
                    statement.bindNull(43)
                    statement.bindNull(44)
                    statement.bindNull(45)
                    statement.bindNull(46)
                    statement.bindNull(47)
                    statement.bindNull(48)
                    statement.bindNull(49)
                    statement.bindNull(50)
                    statement.bindNull(51)
                    statement.bindNull(52)
                }
                // price fills 53–55 and totalPrice fills 56–58 with the same shape. A price with a
                // currency, decimals 2 and minorUnits 1250 binds that currency text, 2L and 1250L.
                val price = order.price
                if (price != null) {
                    val str35 = price.currency
                    if (str35 == null) statement.bindNull(53) else statement.bindString(53, str35)
                    statement.bindLong(54, price.decimals.toLong())
                    statement.bindLong(55, price.minorUnits.toLong())
                } else {
                    statement.bindNull(53)
                    statement.bindNull(54)
                    statement.bindNull(55)
                }
                val price2 = order.totalPrice
                if (price2 != null) {
                    val str36 = price2.currency
                    if (str36 == null) statement.bindNull(56) else statement.bindString(56, str36)
                    statement.bindLong(57, price2.decimals.toLong())
                    statement.bindLong(58, price2.minorUnits.toLong())
                } else {
                    statement.bindNull(56)
                    statement.bindNull(57)
                    statement.bindNull(58)
                }
                // redeemInterval has the same type as the pickup interval but writes to the
                // redeem_ columns at 59–60.
                val pickupInterval2 = order.redeemInterval
                if (pickupInterval2 != null) {
                    val str37 = pickupInterval2.intervalStart
                    if (str37 == null) statement.bindNull(59) else statement.bindString(59, str37)
                    val str38 = pickupInterval2.intervalEnd
                    if (str38 == null) statement.bindNull(60) else statement.bindString(60, str38)
                } else {
                    statement.bindNull(59)
                    statement.bindNull(60)
                }
                // storeLogo writes to the store_logo_ columns at 61–62, separate from itemLogo at
                // 39–40.
                val picture3 = order.storeLogo
                if (picture3 != null) {
                    val str39 = picture3.currentUrl
                    if (str39 == null) statement.bindNull(61) else statement.bindString(61, str39)
                    val str40 = picture3.pictureId
                    if (str40 == null) statement.bindNull(62) else statement.bindString(62, str40)
                } else {
                    statement.bindNull(61)
                    statement.bindNull(62)
                }
                // additionalOrderInformation covers indices 63 to 82, including the nested user
                // address at 69–82. When it is null, all twenty of these columns get NULL.
                val additionalOrderDetails = order.additionalOrderInformation
                if (additionalOrderDetails != null) {
                    val str41 = additionalOrderDetails.charityItemDescription
                    if (str41 == null) statement.bindNull(63) else statement.bindString(63, str41)
                    val str42 = additionalOrderDetails.manifestUrl
                    if (str42 == null) statement.bindNull(64) else statement.bindString(64, str42)
                    val str43 = additionalOrderDetails.nameOfRedeemer
                    if (str43 == null) statement.bindNull(65) else statement.bindString(65, str43)
                    // pickupDocumentHasBeenGenerated is stored as NULL, 1 or 0, the same way as
                    // needsSync.
                    val boolean3 = additionalOrderDetails.pickupDocumentHasBeenGenerated
                    when (boolean3) {
                        null -> statement.bindNull(66)
                        else -> statement.bindLong(66, if (boolean3) 1L else 0L)
                    }
                    val str44 = additionalOrderDetails.redeemedAt
                    if (str44 == null) statement.bindNull(67) else statement.bindString(67, str44)
                    val list = additionalOrderDetails.trackAndTraceUrls
                    // The list of tracking URLs is turned into a single text value by
                    // OrderEnumParser.trackUrlsToString. Whatever reads this column back has to
                    // parse that same format. A null result binds NULL.
                    val trackUrlsToString = OrderEnumParser.trackUrlsToString(list)
                    if (trackUrlsToString == null) statement.bindNull(68) else statement.bindString(68, trackUrlsToString)
                    val userAddress = additionalOrderDetails.userAddress
                    // The user address fills fourteen columns, 69 to 82, with the address type
                    // last.
                    if (userAddress != null) {
                        val str45 = userAddress.name
                        if (str45 == null) statement.bindNull(69) else statement.bindString(69, str45)
                        val str46 = userAddress.email
                        if (str46 == null) statement.bindNull(70) else statement.bindString(70, str46)
                        val str47 = userAddress.phoneCountryCode
                        if (str47 == null) statement.bindNull(71) else statement.bindString(71, str47)
                        val str48 = userAddress.phone
                        if (str48 == null) statement.bindNull(72) else statement.bindString(72, str48)
                        val str49 = userAddress.address1
                        if (str49 == null) statement.bindNull(73) else statement.bindString(73, str49)
                        val str50 = userAddress.address2
                        if (str50 == null) statement.bindNull(74) else statement.bindString(74, str50)
                        val str51 = userAddress.city
                        if (str51 == null) statement.bindNull(75) else statement.bindString(75, str51)
                        val str52 = userAddress.state
                        if (str52 == null) statement.bindNull(76) else statement.bindString(76, str52)
                        val str53 = userAddress.postalCode
                        if (str53 == null) statement.bindNull(77) else statement.bindString(77, str53)
                        val str54 = userAddress.country
                        if (str54 == null) statement.bindNull(78) else statement.bindString(78, str54)
                        val str55 = userAddress.streetName
                        if (str55 == null) statement.bindNull(79) else statement.bindString(79, str55)
                        val str56 = userAddress.houseNumber
                        if (str56 == null) statement.bindNull(80) else statement.bindString(80, str56)
                        val str57 = userAddress.houseNumberAddition
                        if (str57 == null) statement.bindNull(81) else statement.bindString(81, str57)
                        val userAddressType = userAddress.userAddressType
                        // userAddressType is converted to text through OrderConverter with the
                        // converters instance, and only non-null types are passed to it.
                        if (userAddressType == null) statement.bindNull(82) else statement.bindString(82, OrderConverter.userAddressTypeToString(converters, userAddressType))
                    } else {
                        // Fourteen NULLs, 69 to 82, keep index 83 free for the key when the order
                        // has details but no user address.
                        statement.bindNull(69)
                        statement.bindNull(70)
                        statement.bindNull(71)
                        statement.bindNull(72)
                        statement.bindNull(73)
                        statement.bindNull(74)
                        statement.bindNull(75)
                        statement.bindNull(76)
                        statement.bindNull(77)
                        statement.bindNull(78)
                        statement.bindNull(79)
                        statement.bindNull(80)
                        statement.bindNull(81)
                        statement.bindNull(82)
                    }
                } else {
                    // Twenty NULLs, 63 to 82, cover both the detail fields and the nested user
                    // address.
                    statement.bindNull(63)
                    statement.bindNull(64)
                    statement.bindNull(65)
                    statement.bindNull(66)
                    statement.bindNull(67)
                    statement.bindNull(68)
                    statement.bindNull(69)
                    statement.bindNull(70)
                    statement.bindNull(71)
                    statement.bindNull(72)
                    statement.bindNull(73)
                    statement.bindNull(74)
                    statement.bindNull(75)
                    statement.bindNull(76)
                    statement.bindNull(77)
                    statement.bindNull(78)
                    statement.bindNull(79)
                    statement.bindNull(80)
                    statement.bindNull(81)
                    statement.bindNull(82)
                }
                // Index 83 is the WHERE key, bound last to match the single placeholder after the
                // SET list. A null orderId here makes the update match no rows.
                val str58 = order.orderId
                if (str58 == null) statement.bindNull(83) else statement.bindString(83, str58)
            }
        }
    }
}
