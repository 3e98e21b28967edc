/*
 * Serves as the base of the checkout state variants and holds the serializer that covers them all.
 */
package app.checkout.adyen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

public abstract class SealedModel {
    @NotNull
    public static final SealedModelCompanion Companion = new SealedModelCompanion();
    /**
     * Built once, on first request through the companion, and then shared by every caller.
     */
    public static final Lazy sealedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SealedModel$sealedSerializer$2.INSTANCE);

    // The argument is ignored; it only selects this constructor.
    public SealedModel(int i) {
    }

    public SealedModel() {
    }
}
