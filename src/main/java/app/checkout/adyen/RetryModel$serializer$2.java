package app.checkout.adyen;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Builds the serializer of the {@link RetryModel} object: no elements, decoding gives the one
 * instance.
 */
final class RetryModel$serializer$2 implements Function0<KSerializer<RetryModel>> {
    public static final RetryModel$serializer$2 INSTANCE = new RetryModel$serializer$2();

    private RetryModel$serializer$2() {
    }

    @Override
    public KSerializer<RetryModel> invoke() {
        return new ObjectSerializer<>("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Retry",
                RetryModel.INSTANCE, new Annotation[0]);
    }
}
