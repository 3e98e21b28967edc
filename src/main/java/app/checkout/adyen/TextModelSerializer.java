/*
 * Encodes a TextModel as a one-element structure and decodes it back. Decoding reads element
 * indices until the decoder reports none remain. It records whether "text" was seen in a bitmask
 * and passes both to the TextModel constructor.
 */
package app.checkout.adyen;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The serializer of {@link TextModel} (a failed payment with the provider's reason): one required
 * element, "text", at index 0.
 */
public final class TextModelSerializer implements GeneratedSerializer<TextModel> {
    public static final TextModelSerializer INSTANCE = new TextModelSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The last argument is the element count; it must equal the number of addElement calls,
        // here one.
        descriptor = new PluginGeneratedSerialDescriptor(
                "com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Fail.Text", INSTANCE, 1);
        descriptor.addElement("text", false);
    }

    private TextModelSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public TextModel deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String text = null;
        // Bitmask of decoded elements: bit 0 is set once "text" is read, so it ends as 1 if read
        // and 0 if absent.
        int seen = 0;
        while (true) {
            // Formats may yield elements in any order, so the loop runs until DECODE_DONE rather
            // than reading index 0 once.
            int index = composite.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            // Index 0 is the only element of this descriptor, so any other index aborts decoding.
            if (index != 0) {
                throw new UnknownFieldException(index);
            }
            text = composite.decodeStringElement(descriptor, 0);
            seen |= 1;
        }
        composite.endStructure(descriptor);
        return new TextModel(seen, text);
    }

    @Override
    public void serialize(Encoder encoder, TextModel value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes at index 0, the index deserialize reads.
        composite.encodeStringElement(descriptor, 0, value.text);
        composite.endStructure(descriptor);
    }
}
