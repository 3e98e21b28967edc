/*
 * Provides a single idle-state model whose serializer is built once, on first request.
 */
package app.checkout.adyen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IdleModel extends SealedModel {
    @NotNull
    public static final IdleModel INSTANCE = new IdleModel();
    /**
     * With PUBLICATION mode, threads racing on first access may each build a serializer, but all
     * then see the first value stored.
     */
    public static final Lazy serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, IdleModel$serializer$2.INSTANCE);

    public IdleModel() {
        super(0);
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) serializer$delegate.getValue();
    }
}
