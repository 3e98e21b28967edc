package app.checkout.adyen;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;

/**
 * Builds the serializer of {@link SealedModel}: polymorphic over its subtypes, which a
 * SerializersModule registers by their serial names.
 */
final class SealedModel$sealedSerializer$2 implements Function0<KSerializer<SealedModel>> {
    public static final SealedModel$sealedSerializer$2 INSTANCE = new SealedModel$sealedSerializer$2();

    private SealedModel$sealedSerializer$2() {
    }

    @Override
    public KSerializer<SealedModel> invoke() {
        return new PolymorphicSerializer<>(JvmClassMappingKt.getKotlinClass(SealedModel.class));
    }
}
