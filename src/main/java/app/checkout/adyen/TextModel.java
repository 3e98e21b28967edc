/*
 * Carries a text value as a model variant, created either directly or by the serialization plugin.
 */
package app.checkout.adyen;

import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

public final class TextModel extends SealedModel {
    @NotNull
    public static final TextModelCompanion Companion = new TextModelCompanion();
    public final String text;

    /**
     * Used during decoding: bit 0 of i must be set, as in i = 1, or the library throws a
     * missing-field exception.
     */
    public TextModel(int i, String text) {
        super();
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, TextModelSerializer.descriptor);
            throw null;
        }
        this.text = text;
    }

    /**
     * Direct construction needs no presence mask.
     */
    public TextModel(String text) {
        super(0);
        this.text = text;
    }
}
