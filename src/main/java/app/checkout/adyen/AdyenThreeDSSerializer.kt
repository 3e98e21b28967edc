/*
 * Serializes ThreeDSecureAction as a one-field structure under the ThreeDS serial name, with its
 * threeDSecure value stored in the element "obj". The ThreeDSecureObject serializer is used for
 * writing, reading and childSerializers alike, so the three stay in step. Decoding collects the
 * field into a local plus a presence bit mask, then hands both to ThreeDSecureAction's
 * two-argument constructor.
 */
package app.checkout.adyen

import com.app.tgtg.model.remote.order.ThreeDSecureObject
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serialization.EmptySerializers

@OptIn(InternalSerializationApi::class)
object AdyenThreeDSSerializer :
    GeneratedSerializer<ThreeDSecureAction> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.ThreeDS",
        this, 1
    ).apply {
        // Non-optional element 0; any other decoded index reaches the UnknownFieldException
        // branch.
        addElement("obj", false)
    }

    override fun serialize(encoder: Encoder, value: ThreeDSecureAction) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(
            descriptor,
            0,
            ThreeDSecureObject.serializer(),
            value.threeDSecure
        )
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ThreeDSecureAction {
        val dec = decoder.beginStructure(descriptor)
        // Its result is ignored, so the loop below handles every format.
        dec.decodeSequentially()
        var bitMask0 = 0
        var local0: ThreeDSecureObject? = null
        loop@ while (true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // No cast is needed here, because this serializer is already typed to
                    // ThreeDSecureObject.
                    local0 = dec.decodeSerializableElement(
                        descriptor,
                        0,
                        ThreeDSecureObject.serializer(),
                        local0
                    )
                    // Sets bit 0 once "obj" is read; an empty JSON object {} ends the loop at once
                    // and gives the constructor (0, null).
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return ThreeDSecureAction(bitMask0, local0)
    }

    final override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EmptySerializers.ARRAY

    final override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(ThreeDSecureObject.serializer())
}
