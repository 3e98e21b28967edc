/*
 * Serializes PaymentMethodAction as a one-field structure under the MBWay serial name, with its
 * PaymentMethod stored in the element "method". Writing, reading and childSerializers all use the
 * first entry of PaymentMethodAction.serializers, so that entry must be able to handle a
 * PaymentMethod. Decoding collects the field into a local plus a presence bit mask, then passes
 * both to PaymentMethodAction's two-argument constructor.
 */
package app.checkout.adyen

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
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
object AdyenMbWaySerializer : GeneratedSerializer<PaymentMethodAction> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.MBWay",
        this, 1
    ).apply {
        // Declared non-optional, so 0 is the only element index the decode loop below accepts.
        addElement("method", false)
    }

    override fun serialize(encoder: Encoder, value: PaymentMethodAction) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(
            descriptor,
            0,
            PaymentMethodAction.serializers[0],
            value.method
        )
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaymentMethodAction {
        val dec = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<Any>> = PaymentMethodAction.serializers
        // The result is ignored, so decoding always goes through the index loop, whatever the
        // format.
        dec.decodeSequentially()
        var local0: PaymentMethod? = null
        // Bit 0 marks that "method" was read: a structure holding it yields 1, and an empty one
        // yields 0 with local0 still null.
        var bitMask0 = 0
        loop@ while (true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The earlier value is passed in as the previous one, and the cast narrows the
                    // result of the Any-typed serializer.
                    local0 = dec.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0],
                        local0
                    ) as PaymentMethod
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return PaymentMethodAction(bitMask0, local0)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EmptySerializers.ARRAY

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(PaymentMethodAction.serializers[0])
}
