package app.ui

import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Type converters of the local order tables: the order's enums are stored by name and read back
 * here, a name this app version does not know as UNKNOWN where the enum has it; the
 * track-and-trace links are stored as one JSON array text.
 */
class OrderEnumParser {

    companion object {
        private val urlsSerializer = ListSerializer(String.serializer())

        @JvmStatic
        fun toPackagingOptions(value: String?): PackagingOptions =
            PackagingOptions.values().firstOrNull { it.name == value } ?: PackagingOptions.UNKNOWN

        @JvmStatic
        fun toOrderState(value: String?): OrderState =
            OrderState.values().firstOrNull { it.name == value } ?: OrderState.UNKNOWN

        @JvmStatic
        fun toPaymentState(value: String?): PaymentState? =
            PaymentState.values().firstOrNull { it.name == value }

        @JvmStatic
        fun toCancellingEntity(value: String?): CancellingEntity? =
            CancellingEntity.values().firstOrNull { it.name == value }

        @JvmStatic
        fun toStringList(value: String?): ArrayList<String>? =
            value?.let { ArrayList(Json.decodeFromString(urlsSerializer, it)) }

        @JvmStatic
        fun trackUrlsToString(urls: List<String>?): String? =
            urls?.let { Json.encodeToString(urlsSerializer, it) }
    }
}
