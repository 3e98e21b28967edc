package app.consent.state

import app.ui.OrderEnumParser
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.Order

// variant 0 deletes an order by its orderId; any other value updates the whole row
class OrderWriteAdapter(
    val converters: OrderConverter,
    database: LocalDatabase,
    val variant: Int
) : r4.f_2(database, 0) {

    /**
     * Variant 0 is a delete keyed on orderId; every other variant is a full-row update that also
     * targets the row by orderId.
     */
    override fun i(): String {
        return when (variant) {
            // This statement has one placeholder, so bindOrder binds only index 1 for this
            // variant.
            0 -> "DELETE FROM `orders` WHERE `orderId` = ?"
            else -> "UPDATE OR ABORT `orders` SET `cancelUntil` = ?,`confirmationEmail` = ?,`foodHandlingInstruction` = ?,`buffetHandlingInstruction` = ?,`canUserSupplyPackaging` = ?,`packagingOption` = ?,`isRated` = ?,`canBeRated` = ?,`itemCollectionInfo` = ?,`itemId` = ?,`itemName` = ?,`storeTimeZone` = ?,`quantity` = ?,`overallRating` = ?,`orderId` = ?,`state` = ?,`storeBranch` = ?,`storeId` = ?,`storeName` = ?,`timeOfPurchase` = ?,`isBuffet` = ?,`canShowBestBeforeExplainer` = ?,`orderType` = ?,`pickupWindowChanged` = ?,`paymentMethodDisplayName` = ?,`cancelledOrRefundedAtUtc` = ?,`supportReqCreatedAtUtc` = ?,`expectedBankDays` = ?,`paymentState` = ?,`cancellingEntity` = ?,`isSupportAvailable` = ?,`isExcludedFromExpenseRating` = ?,`needsSync` = ?,`hasCollectionTimeChanged` = ?,`hasCollectionStateChanged` = ?,`hasDynamicPrice` = ?,`cover_currentUrl` = ?,`cover_pictureId` = ?,`logo_currentUrl` = ?,`logo_pictureId` = ?,`pickup_intervalStart` = ?,`pickup_intervalEnd` = ?,`information` = ?,`streetAddress` = ?,`city` = ?,`county` = ?,`postalCode` = ?,`stateOrProvince` = ?,`isoCode` = ?,`countryName` = ?,`latitude` = ?,`longitude` = ?,`currency` = ?,`decimals` = ?,`minorUnits` = ?,`total_price_currency` = ?,`total_price_decimals` = ?,`total_price_minorUnits` = ?,`redeem_intervalStart` = ?,`redeem_intervalEnd` = ?,`store_logo_currentUrl` = ?,`store_logo_pictureId` = ?,`additional_order_details_charityItemDescription` = ?,`additional_order_details_manifestUrl` = ?,`additional_order_details_nameOfRedeemer` = ?,`additional_order_details_pickupDocumentHasBeenGenerated` = ?,`additional_order_details_redeemedAt` = ?,`additional_order_details_trackAndTraceUrls` = ?,`additional_order_details__user_address_name` = ?,`additional_order_details__user_address_email` = ?,`additional_order_details__user_address_phoneCountryCode` = ?,`additional_order_details__user_address_phone` = ?,`additional_order_details__user_address_address1` = ?,`additional_order_details__user_address_address2` = ?,`additional_order_details__user_address_city` = ?,`additional_order_details__user_address_state` = ?,`additional_order_details__user_address_postalCode` = ?,`additional_order_details__user_address_country` = ?,`additional_order_details__user_address_streetName` = ?,`additional_order_details__user_address_houseNumber` = ?,`additional_order_details__user_address_houseNumberAddition` = ?,`additional_order_details__user_address_userAddressType` = ? WHERE `orderId` = ?"
        }
    }

    override fun t(statement: v4.g_2, value: Any) {
        when (variant) {
            0 -> this.bindOrder(statement, value as Order)
            else -> this.bindOrder(statement, value as Order)
        }
    }

    /**
     * Placeholder indexes must follow the column order in the SQL text exactly; adding or moving a
     * column in one without the other shifts every later binding onto the wrong column.
     */
    fun bindOrder(statement: v4.g_2, order: Order) {
        when (variant) {
            0 -> {
                // A null orderId binds SQL NULL, and `orderId = NULL` matches no row, so the
                // delete then removes nothing.
                if (order.orderId == null) {
                    statement.A(1)
                } else {
                    statement.p(1, order.orderId)
                }
            }
            else -> {
                // Update variant: every one of the 83 placeholders is bound on every path, with
                // SQL NULL for absent values, so no value is left over from an earlier use of the
                // statement.
                val str = order.cancelUntil
                if (str == null) statement.A(1) else statement.p(1, str)
                val str2 = order.confirmationEmail
                if (str2 == null) statement.A(2) else statement.p(2, str2)
                val str3 = order.foodHandlingInstruction
                if (str3 == null) statement.A(3) else statement.p(3, str3)
                val str4 = order.buffetHandlingInstruction
                if (str4 == null) statement.A(4) else statement.p(4, str4)
                // Booleans are stored as integers, 1 for true and 0 for false.
                statement.S(5, if (order.canUserSupplyPackaging) 1L else 0L)
                val packagingOption = order.packagingOption
                // Enums are stored by constant name, so renaming a constant leaves rows that were
                // written earlier with the old text.
                val str5 = packagingOption.name
                if (str5 == null) statement.A(6) else statement.p(6, str5)
                statement.S(7, if (order.isRated) 1L else 0L)
                statement.S(8, if (order.canBeRated) 1L else 0L)
                val str6 = order.itemCollectionInfo
                if (str6 == null) statement.A(9) else statement.p(9, str6)
                val str7 = order.itemId
                if (str7 == null) statement.A(10) else statement.p(10, str7)
                val str8 = order.itemName
                if (str8 == null) statement.A(11) else statement.p(11, str8)
                val str9 = order.storeTimeZone
                if (str9 == null) statement.A(12) else statement.p(12, str9)
                statement.S(13, order.quantity.toLong())
                val num = order.overallRating
                if (num == null) statement.A(14) else statement.S(14, num.toLong())
                // Index 15 writes orderId into its own column; the WHERE key is bound again at
                // index 83.
                val str10 = order.orderId
                if (str10 == null) statement.A(15) else statement.p(15, str10)
                val state = order.state
                val str11 = state.name
                if (str11 == null) statement.A(16) else statement.p(16, str11)
                val str12 = order.storeBranch
                if (str12 == null) statement.A(17) else statement.p(17, str12)
                val str13 = order.storeId
                if (str13 == null) statement.A(18) else statement.p(18, str13)
                val str14 = order.storeName
                if (str14 == null) statement.A(19) else statement.p(19, str14)
                val str15 = order.timeOfPurchase
                if (str15 == null) statement.A(20) else statement.p(20, str15)
                statement.S(21, if (order.isBuffet) 1L else 0L)
                statement.S(22, if (order.canShowBestBeforeExplainer) 1L else 0L)
                val orderType = order.orderType
                // The order type goes through the converter, not through name, so its stored text
                // is whatever the converter produces.
                if (orderType == null) statement.A(23) else statement.p(
                    23,
                    OrderConverter.orderTypeToString(converters, orderType)
                )
                statement.S(24, if (order.pickupWindowChanged) 1L else 0L)
                val str16 = order.paymentMethodDisplayName
                if (str16 == null) statement.A(25) else statement.p(25, str16)
                val str17 = order.cancelledOrRefundedAtUtc
                if (str17 == null) statement.A(26) else statement.p(26, str17)
                val str18 = order.supportReqCreatedAtUtc
                if (str18 == null) statement.A(27) else statement.p(27, str18)
                statement.S(28, order.expectedBankDays.toLong())
                val paymentState = order.paymentState
                // Unlike packagingOption and state, paymentState and cancellingEntity may be null,
                // and then the column gets SQL NULL.
                val str19 = paymentState?.name
                if (str19 == null) statement.A(29) else statement.p(29, str19)
                val cancellingEntity = order.cancellingEntity
                val str20 = cancellingEntity?.name
                if (str20 == null) statement.A(30) else statement.p(30, str20)
                statement.S(31, if (order.isSupportAvailable) 1L else 0L)
                statement.S(32, if (order.isExcludedFromExpenseRating) 1L else 0L)
                // needsSync is a nullable Boolean, so it has three stored states: NULL, 0 and 1.
                val boolean = order.needsSync
                when (boolean) {
                    null -> statement.A(33)
                    else -> statement.S(33, if (boolean) 1L else 0L)
                }
                statement.S(34, if (order.hasCollectionTimeChanged) 1L else 0L)
                statement.S(35, if (order.hasCollectionStateChanged) 1L else 0L)
                val boolean2 = order.hasDynamicPrice
                when (boolean2) {
                    null -> statement.A(36)
                    else -> statement.S(36, if (boolean2) 1L else 0L)
                }
                // Embedded objects are flattened into prefixed columns; when the object is absent,
                // all of its columns are set to NULL, not kept.
                val picture = order.itemCoverImage
                if (picture != null) {
                    val str21 = picture.currentUrl
                    if (str21 == null) statement.A(37) else statement.p(37, str21)
                    val str22 = picture.pictureId
                    if (str22 == null) statement.A(38) else statement.p(38, str22)
                } else {
                    statement.A(37)
                    statement.A(38)
                }
                val picture2 = order.itemLogo
                if (picture2 != null) {
                    val str23 = picture2.currentUrl
                    if (str23 == null) statement.A(39) else statement.p(39, str23)
                    val str24 = picture2.pictureId
                    if (str24 == null) statement.A(40) else statement.p(40, str24)
                } else {
                    statement.A(39)
                    statement.A(40)
                }
                val pickupInterval = order.pickupInterval
                if (pickupInterval != null) {
                    val str25 = pickupInterval.intervalStart
                    if (str25 == null) statement.A(41) else statement.p(41, str25)
                    val str26 = pickupInterval.intervalEnd
                    if (str26 == null) statement.A(42) else statement.p(42, str26)
                } else {
                    statement.A(41)
                    statement.A(42)
                }
                // A missing pickup location clears 43 through 52, which covers the nested address,
                // country and coordinates; a missing address clears 44 through 50 only.
                val storeLocation = order.pickupLocation
                if (storeLocation != null) {
                    val str27 = storeLocation.information
                    if (str27 == null) statement.A(43) else statement.p(43, str27)
                    val address = storeLocation.address
                    if (address != null) {
                        val str28 = address.streetAddress
                        if (str28 == null) statement.A(44) else statement.p(44, str28)
                        val str29 = address.city
                        if (str29 == null) statement.A(45) else statement.p(45, str29)
                        val str30 = address.county
                        if (str30 == null) statement.A(46) else statement.p(46, str30)
                        val str31 = address.postalCode
                        if (str31 == null) statement.A(47) else statement.p(47, str31)
                        val str32 = address.stateOrProvince
                        if (str32 == null) statement.A(48) else statement.p(48, str32)
                        val country = address.pickupCountry_
                        if (country != null) {
                            val str33 = country.isoCode
                            if (str33 == null) statement.A(49) else statement.p(49, str33)
                            val str34 = country.countryName
                            if (str34 == null) statement.A(50) else statement.p(50, str34)
                        } else {
                            statement.A(49)
                            statement.A(50)
                        }
                    } else {
                        statement.A(44)
                        statement.A(45)
                        statement.A(46)
                        statement.A(47)
                        statement.A(48)
                        statement.A(49)
                        statement.A(50)
                    }
                    // The coordinates are bound with the value first and the index second, the
                    // reverse of the other calls.
                    val location = storeLocation.latLngInfo
                    if (location != null) {
                        statement.t(location.latitude, 51)
                        statement.t(location.longitude, 52)
                    } else {
                        statement.A(51)
                        statement.A(52)
                    }
                } else {
                    statement.A(43)
                    statement.A(44)
                    statement.A(45)
                    statement.A(46)
                    statement.A(47)
                    statement.A(48)
                    statement.A(49)
                    statement.A(50)
                    statement.A(51)
                    statement.A(52)
                }
                // Price is stored as a currency plus decimals and minorUnits; for example,
                // minorUnits 1250 with decimals 2 stands for 12.50.
                val price = order.price
                if (price != null) {
                    val str35 = price.currency
                    if (str35 == null) statement.A(53) else statement.p(53, str35)
                    statement.S(54, price.decimals.toLong())
                    statement.S(55, price.minorUnits.toLong())
                } else {
                    statement.A(53)
                    statement.A(54)
                    statement.A(55)
                }
                val price2 = order.totalPrice
                if (price2 != null) {
                    val str36 = price2.currency
                    if (str36 == null) statement.A(56) else statement.p(56, str36)
                    statement.S(57, price2.decimals.toLong())
                    statement.S(58, price2.minorUnits.toLong())
                } else {
                    statement.A(56)
                    statement.A(57)
                    statement.A(58)
                }
                val pickupInterval2 = order.redeemInterval
                if (pickupInterval2 != null) {
                    val str37 = pickupInterval2.intervalStart
                    if (str37 == null) statement.A(59) else statement.p(59, str37)
                    val str38 = pickupInterval2.intervalEnd
                    if (str38 == null) statement.A(60) else statement.p(60, str38)
                } else {
                    statement.A(59)
                    statement.A(60)
                }
                val picture3 = order.storeLogo
                if (picture3 != null) {
                    val str39 = picture3.currentUrl
                    if (str39 == null) statement.A(61) else statement.p(61, str39)
                    val str40 = picture3.pictureId
                    if (str40 == null) statement.A(62) else statement.p(62, str40)
                } else {
                    statement.A(61)
                    statement.A(62)
                }
                val additionalOrderDetails = order.additionalOrderInformation
                if (additionalOrderDetails != null) {
                    val str41 = additionalOrderDetails.charityItemDescription
                    if (str41 == null) statement.A(63) else statement.p(63, str41)
                    val str42 = additionalOrderDetails.manifestUrl
                    if (str42 == null) statement.A(64) else statement.p(64, str42)
                    val str43 = additionalOrderDetails.nameOfRedeemer
                    if (str43 == null) statement.A(65) else statement.p(65, str43)
                    val boolean3 = additionalOrderDetails.pickupDocumentHasBeenGenerated
                    when (boolean3) {
                        null -> statement.A(66)
                        else -> statement.S(66, if (boolean3) 1L else 0L)
                    }
                    val str44 = additionalOrderDetails.redeemedAt
                    if (str44 == null) statement.A(67) else statement.p(67, str44)
                    val list = additionalOrderDetails.trackAndTraceUrls
                    // The track-and-trace list is packed into one text column; a null result from
                    // the parser stores NULL.
                    val trackUrlsToString = OrderEnumParser.trackUrlsToString(list)
                    if (trackUrlsToString == null) statement.A(68) else statement.p(68, trackUrlsToString)
                    val userAddress = additionalOrderDetails.userAddress
                    if (userAddress != null) {
                        val str45 = userAddress.name
                        if (str45 == null) statement.A(69) else statement.p(69, str45)
                        val str46 = userAddress.email
                        if (str46 == null) statement.A(70) else statement.p(70, str46)
                        val str47 = userAddress.phoneCountryCode
                        if (str47 == null) statement.A(71) else statement.p(71, str47)
                        val str48 = userAddress.phone
                        if (str48 == null) statement.A(72) else statement.p(72, str48)
                        val str49 = userAddress.address1
                        if (str49 == null) statement.A(73) else statement.p(73, str49)
                        val str50 = userAddress.address2
                        if (str50 == null) statement.A(74) else statement.p(74, str50)
                        val str51 = userAddress.city
                        if (str51 == null) statement.A(75) else statement.p(75, str51)
                        val str52 = userAddress.state
                        if (str52 == null) statement.A(76) else statement.p(76, str52)
                        val str53 = userAddress.postalCode
                        if (str53 == null) statement.A(77) else statement.p(77, str53)
                        val str54 = userAddress.country
                        if (str54 == null) statement.A(78) else statement.p(78, str54)
                        val str55 = userAddress.streetName
                        if (str55 == null) statement.A(79) else statement.p(79, str55)
                        val str56 = userAddress.houseNumber
                        if (str56 == null) statement.A(80) else statement.p(80, str56)
                        val str57 = userAddress.houseNumberAddition
                        if (str57 == null) statement.A(81) else statement.p(81, str57)
                        val userAddressType = userAddress.userAddressType
                        // The user address type goes through the converter, like orderType.
                        if (userAddressType == null) statement.A(82) else statement.p(82, OrderConverter.userAddressTypeToString(converters, userAddressType))
                    } else {
                        statement.A(69)
                        statement.A(70)
                        statement.A(71)
                        statement.A(72)
                        statement.A(73)
                        statement.A(74)
                        statement.A(75)
                        statement.A(76)
                        statement.A(77)
                        statement.A(78)
                        statement.A(79)
                        statement.A(80)
                        statement.A(81)
                        statement.A(82)
                    }
                } else {
                    // Without additional order details, all twenty of their columns from 63
                    // through 82, including the user address, are set to NULL.
                    statement.A(63)
                    statement.A(64)
                    statement.A(65)
                    statement.A(66)
                    statement.A(67)
                    statement.A(68)
                    statement.A(69)
                    statement.A(70)
                    statement.A(71)
                    statement.A(72)
                    statement.A(73)
                    statement.A(74)
                    statement.A(75)
                    statement.A(76)
                    statement.A(77)
                    statement.A(78)
                    statement.A(79)
                    statement.A(80)
                    statement.A(81)
                    statement.A(82)
                }
                // The final placeholder is the WHERE key; if it is null, the update matches no
                // row.
                val str58 = order.orderId
                if (str58 == null) statement.A(83) else statement.p(83, str58)
            }
        }
    }
}
