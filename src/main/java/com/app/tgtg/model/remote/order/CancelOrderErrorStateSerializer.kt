package com.app.tgtg.model.remote.order

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes CancelOrderState as its enum name; a name the app does not know, such as a new error
 * state of the server, decodes as UNKNOWN instead of failing the whole response.
 */
object CancelOrderErrorStateSerializer : KSerializer<CancelOrderState> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.app.tgtg.model.remote.order.CancelOrderState", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: CancelOrderState) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): CancelOrderState {
        val name = decoder.decodeString()
        return CancelOrderState.values().firstOrNull { it.name == name } ?: CancelOrderState.UNKNOWN
    }
}
