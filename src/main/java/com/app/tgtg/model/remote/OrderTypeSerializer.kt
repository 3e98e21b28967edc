package com.app.tgtg.model.remote

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes OrderType as its enum name; a kind the app does not know decodes as UNKNOWN instead of
 * failing the whole order.
 */
object OrderTypeSerializer : KSerializer<OrderType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.app.tgtg.model.remote.OrderType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OrderType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): OrderType {
        val name = decoder.decodeString()
        return OrderType.values().firstOrNull { it.name == name } ?: OrderType.UNKNOWN
    }
}
