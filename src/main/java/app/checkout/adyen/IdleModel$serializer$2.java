package app.checkout.adyen;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Builds the serializer of the {@link IdleModel} object: no elements, decoding gives the one
 * instance.
 */
final class IdleModel$serializer$2 implements Function0<KSerializer<IdleModel>> {
    public static final IdleModel$serializer$2 INSTANCE = new IdleModel$serializer$2();

    private IdleModel$serializer$2() {
    }

    @Override
    public KSerializer<IdleModel> invoke() {
        return new ObjectSerializer<>("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Idle",
                IdleModel.INSTANCE, new Annotation[0]);
    }
}
