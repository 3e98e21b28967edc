/*
 * Returns the AbortSerializer singleton when abort state models are serialized through this
 * companion.
 */
package app.checkout.adyen;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AbortStateModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AbortSerializer.INSTANCE;
    }
}
