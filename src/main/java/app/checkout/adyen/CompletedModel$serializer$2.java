package app.checkout.adyen;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Builds the serializer of the {@link CompletedModel} object: no elements, decoding gives the one
 * instance.
 */
final class CompletedModel$serializer$2 implements Function0<KSerializer<CompletedModel>> {
    public static final CompletedModel$serializer$2 INSTANCE = new CompletedModel$serializer$2();

    private CompletedModel$serializer$2() {
    }

    @Override
    public KSerializer<CompletedModel> invoke() {
        return new ObjectSerializer<>("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Completed",
                CompletedModel.INSTANCE, new Annotation[0]);
    }
}
