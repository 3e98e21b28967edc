/*
 * Returns the MePageFragment singleton as a serializer, reachable through this companion object.
 */
package app.checkout.adyen;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MePageFragmentCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MePageFragment.INSTANCE;
    }
}
