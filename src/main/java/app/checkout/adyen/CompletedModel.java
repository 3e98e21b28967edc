/*
 * Provides a single completed-state model whose serializer is built once, on first request.
 */
package app.checkout.adyen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CompletedModel extends SealedModel {
    @NotNull
    public static final CompletedModel INSTANCE = new CompletedModel();
    /**
     * With PUBLICATION mode, threads racing on first access may each build a serializer, but all
     * then see the first value stored.
     */
    public static final Lazy serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, CompletedModel$serializer$2.INSTANCE);

    public CompletedModel() {
        super(0);
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) serializer$delegate.getValue();
    }
}
