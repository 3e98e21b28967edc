package app.consent.state

import app.ui.editaddress.UserAddressType
import com.app.tgtg.model.remote.OrderType

/**
 * The order table's type converter for the order kind and the delivery address type; both are
 * stored by enum name. A kind this app version does not know reads back as UNKNOWN.
 */
class OrderConverter {

    fun fromOrderType(type: OrderType): String = type.name

    fun toOrderType(value: String?): OrderType? =
        value?.let { name -> OrderType.values().firstOrNull { it.name == name } ?: OrderType.UNKNOWN }

    fun fromUserAddressType(type: UserAddressType): String = type.name

    fun toUserAddressType(value: String?): UserAddressType? =
        value?.let { name -> UserAddressType.values().firstOrNull { it.name == name } }

    companion object {
        @JvmStatic
        fun orderTypeToString(converter: OrderConverter, type: OrderType): String =
            converter.fromOrderType(type)

        @JvmStatic
        fun userAddressTypeToString(converter: OrderConverter, type: UserAddressType): String =
            converter.fromUserAddressType(type)
    }
}
