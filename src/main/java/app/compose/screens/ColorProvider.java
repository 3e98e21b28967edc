package app.compose.screens;

import graphics.ColorKey;

import ripple.RippleAlphaPresets;
import ripple.RippleAlphaValues;
import ripple.RippleProvider;

import androidx.compose.runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKeys;
import runtime.ComposerLocals;

public final class ColorProvider implements RippleProvider {
    /**
     * Single stateless instance shared by all callers.
     */
    public static final ColorProvider instance = new ColorProvider();

    @Override // ripple.RippleProvider
    public final RippleAlphaValues rippleAlpha(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-1419762518);
        ComposerKeys composerKeys = ComposerLocals.KEYS;
        long j = ((ColorKey) composerImpl.consume(BodyTextStyle.bodyStyle)).value;
        // A dark theme always gives DARK_THEME. In a light theme, a_2.n of the body color above
        // 0.5 gives BRIGHT_ON_LIGHT; 0.5 or below gives DARK_ON_LIGHT.
        RippleAlphaValues alpha = !((ThemeColors) composerImpl.consume(OrderViewHolder.localColors)).isLight() ? RippleAlphaPresets.DARK_THEME : androidx.compose.ui.graphics.a_2.n(j) > 0.5d ? RippleAlphaPresets.BRIGHT_ON_LIGHT : RippleAlphaPresets.DARK_ON_LIGHT;
        composerImpl.endGroup(false);
        return alpha;
    }

    @Override // ripple.RippleProvider
    public final long defaultColor(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(550536719);
        ComposerKeys composerKeys = ComposerLocals.KEYS;
        long j = ((ColorKey) composerImpl.consume(BodyTextStyle.bodyStyle)).value;
        boolean isLight = ((ThemeColors) composerImpl.consume(OrderViewHolder.localColors)).isLight();
        float luminance = androidx.compose.ui.graphics.a_2.n(j);
        // Only a dark theme with a result below 0.5 switches to white; otherwise the body color is
        // returned unchanged.
        long color = !isLight && luminance < 0.5d ? ColorKey.WHITE : j;
        composerImpl.endGroup(false);
        return color;
    }
}
