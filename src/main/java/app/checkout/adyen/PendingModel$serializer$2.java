package app.checkout.adyen;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Builds the serializer of the {@link PendingModel} object: no elements, decoding gives the one
 * instance.
 */
final class PendingModel$serializer$2 implements Function0<KSerializer<PendingModel>> {
    public static final PendingModel$serializer$2 INSTANCE = new PendingModel$serializer$2();

    private PendingModel$serializer$2() {
    }

    @Override
    public KSerializer<PendingModel> invoke() {
        return new ObjectSerializer<>("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Pending",
                PendingModel.INSTANCE, new Annotation[0]);
    }
}
