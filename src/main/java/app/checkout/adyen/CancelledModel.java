/*
 * Provides a single cancelled-state model whose serializer is built once, on first request.
 */
package app.checkout.adyen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CancelledModel extends SealedModel {
    @NotNull
    public static final CancelledModel INSTANCE = new CancelledModel();
    /**
     * With PUBLICATION mode, threads racing on first access may each build a serializer, but all
     * then see the first value stored.
     */
    public static final Lazy serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, CancelledModel$serializer$2.INSTANCE);

    public CancelledModel() {
        super(0);
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) serializer$delegate.getValue();
    }
}
