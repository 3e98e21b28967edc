/*
 * Converts OrderState to and from JSON as the plain text of its enum constant name, so serialize
 * and deserialize round-trip any defined state.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrderStateSerializer : KSerializer<OrderState> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("kotlinx.serialization.LongAsStringSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OrderState) {
        encoder.encodeString(value.name)
    }

    // Unrecognised state names fall back to UNKNOWN instead of failing.
    override fun deserialize(decoder: Decoder): OrderState {
        return try {
            // valueOf matches names exactly and case-sensitively, so a lowercase form of a valid
            // name also becomes UNKNOWN.
            OrderState.valueOf(decoder.decodeString())
        } catch (e: Exception) {
            OrderState.UNKNOWN
        }
    }
}
