/*
 * Holds an abort state decoded by the kotlinx serialization plugin, and rejects input where that
 * one required field is missing.
 */
package app.checkout.adyen;

import com.app.tgtg.model.remote.order.AbortState;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AbortStateModel extends SealedModel {
    @NotNull
    public static final AbortStateModelCompanion Companion = new AbortStateModelCompanion();
    /**
     * One child serializer for each field in declaration order; index 0 serializes abortState.
     */
    public static final KSerializer[] $childSerializers = {AbortState.Companion.serializer()};
    public final AbortState abortState;

    public AbortStateModel(int i, AbortState abortState) {
        super();
        // Bit 0 of i records that abortState was present in the input: i = 1 or 3 passes, i = 0
        // throws; the library call throws, so the next line is never reached.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, AbortSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.abortState = abortState;
    }
}
