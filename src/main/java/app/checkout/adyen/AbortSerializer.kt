/*
 * Encodes and decodes AbortStateModel as a structure with one required element, "state", written
 * with AbortState's own serializer. The descriptor names the structure and its element.
 * deserialize reads elements by index until the decoder reports it is done. serialize writes the
 * single element back at index 0, so both directions must agree on that index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.checkout.adyen

import com.app.tgtg.model.remote.order.AbortState

/**
 * PluginGeneratedSerialDescriptor receives this object and gets its element descriptors through
 * childSerializers.
 */
object AbortSerializer : kotlinx.serialization.internal.GeneratedSerializer<AbortStateModel> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Fail.Abort",
            this,
            1
        ).apply {
            // isOptional = false marks "state" as required, and deserialize enforces this through
            // the seen bitmask.
            addElement("state", isOptional = false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(kotlinx.serialization.serializer<AbortState>())

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): AbortStateModel {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var decodeDone = false
        var _state: AbortState? = null
        var seen = 0

        while (!decodeDone) {
            val element = composite.decodeElementIndex(descriptor)
            when (element) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    // The earlier _state is passed in, so a format that repeats the key decodes it
                    // with the previous value available.
                    _state = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        kotlinx.serialization.serializer<AbortState>(),
                        _state
                    )
                    // Bit 0 records that element 0 arrived, so seen goes from 0 to 1 after one
                    // read.
                    seen = seen or 1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(element)
            }
        }
        composite.endStructure(descriptor)
        // "state" is required
        if ((seen and 1) != 1) {
            // This runs when seen is 0 against the required mask 1, for example an input without
            // "state".
            kotlinx.serialization.internal.throwMissingFieldException(seen, 1, descriptor)
        }
        return AbortStateModel(seen, _state)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, itemValue: AbortStateModel) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            kotlinx.serialization.serializer<AbortState>(),
            itemValue.abortState
        )
        composite.endStructure(descriptor)
    }

}
