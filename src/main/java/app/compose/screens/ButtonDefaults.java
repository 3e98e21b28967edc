package app.compose.screens;

import com.google.android.gms.internal.measurement.q3_2;

import graphics.ColorKey;

import layout.PaddingInsets;

import androidx.compose.runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKeys;
import runtime.ComposerLocals;

public abstract class ButtonDefaults {
    public static final PaddingInsets DefaultPadding;
    public static final float MinHeight;
    public static final float MinWidth;
    public static final PaddingInsets TextPadding;

    static {
        // DefaultPadding alternates 16 and 8 across its four sides, and TextPadding uses 8 on all
        // four.
        float f = 16;
        float f2 = 8;
        DefaultPadding = new PaddingInsets(f, f2, f, f2);
        MinWidth = (float) 64;
        MinHeight = (float) 36;
        TextPadding = new PaddingInsets(f2, f2, f2, f2);
    }

    /**
     * Bits of i2 pick defaults: 1 and 2 for the passed colors, 4 and 8 for computed ones. Example:
     * i2 = 5 defaults the first and third colors. The start and end group calls must stay paired.
     */
    public static ButtonColors contentColors(long j, long j2, Composer composer, int i, int i2) {
        ((ComposerImpl) composer).startGroup(1870371134);
        j = (i2 & 1) != 0 ? ((ThemeColors) ((ComposerImpl) composer).consume(OrderViewHolder.localColors)).getPrimary() : j;
        // This default is derived from j after j has been resolved, so the line must stay below
        // the one above.
        j2 = (i2 & 2) != 0 ? OrderViewHolder.contentColorFor(j, (ComposerImpl) composer) : j2;
        // With bit 4 clear, this color is 0L rather than a caller value, since it is not a
        // parameter.
        long j3 = (i2 & 4) != 0 ? androidx.compose.ui.graphics.a_2.j(ColorKey.withAlpha(((ThemeColors) ((ComposerImpl) composer).consume(OrderViewHolder.localColors)).getOnSurface(), 0.12f), ((ThemeColors) ((ComposerImpl) composer).consume(OrderViewHolder.localColors)).getSurface()) : 0L;
        long j4 = (i2 & 8) != 0 ? ColorKey.withAlpha(((ThemeColors) ((ComposerImpl) composer).consume(OrderViewHolder.localColors)).getOnSurface(), q3_2.q((ComposerImpl) composer)) : 0L;
        ComposerKeys composerKeys = ComposerLocals.KEYS;
        ButtonColors buttonColors = new ButtonColors(j, j2, j3, j4);
        ((ComposerImpl) composer).endGroup(false);
        return buttonColors;
    }

    public static ButtonColors toggleColors(long j, long j2, Composer composer, int i) {
        ((ComposerImpl) composer).startGroup(182742216);
        // Bit 1 of i makes the first color transparent.
        j = (i & 1) != 0 ? ColorKey.TRANSPARENT : j;
        j2 = (i & 2) != 0 ? ((ThemeColors) ((ComposerImpl) composer).consume(OrderViewHolder.localColors)).getPrimary() : j2;
        long j3 = (i & 4) != 0 ? ColorKey.withAlpha(((ThemeColors) ((ComposerImpl) composer).consume(OrderViewHolder.localColors)).getOnSurface(), q3_2.q((ComposerImpl) composer)) : 0L;
        ComposerKeys composerKeys = ComposerLocals.KEYS;
        // j fills both the first and third slots, so those two colors always match.
        ButtonColors buttonColors = new ButtonColors(j, j2, j, j3);
        ((ComposerImpl) composer).endGroup(false);
        return buttonColors;
    }
}
