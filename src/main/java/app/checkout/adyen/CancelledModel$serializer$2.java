package app.checkout.adyen;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Builds the serializer of the {@link CancelledModel} object: no elements, decoding gives the one
 * instance.
 */
final class CancelledModel$serializer$2 implements Function0<KSerializer<CancelledModel>> {
    public static final CancelledModel$serializer$2 INSTANCE = new CancelledModel$serializer$2();

    private CancelledModel$serializer$2() {
    }

    @Override
    public KSerializer<CancelledModel> invoke() {
        return new ObjectSerializer<>("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Cancelled",
                CancelledModel.INSTANCE, new Annotation[0]);
    }
}
