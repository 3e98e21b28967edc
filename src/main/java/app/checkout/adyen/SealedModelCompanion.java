/*
 * Returns the base model's shared serializer, reading the lazy holder so that it is created on
 * first use.
 */
package app.checkout.adyen;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SealedModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        Lazy serializerLazy = SealedModel.sealedSerializer$delegate;
        return (KSerializer) serializerLazy.getValue();
    }
}
