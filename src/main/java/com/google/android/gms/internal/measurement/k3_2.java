// R8 short name of merged statics; f is androidx.compose.material's MaterialTheme, used by the compiled Compose bodies; passes through to it.
package com.google.android.gms.internal.measurement;

import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class k3_2 {
    private k3_2() {}

    /** MaterialTheme(colors, typography, shapes, content) with the lowered changed/default flags. */
    public static void f(Colors colors, Typography typography, Shapes shapes, Function2 content, Composer composer,
            int changed, int defaults) {
        MaterialThemeKt.MaterialTheme(colors, typography, shapes, content, composer, changed, defaults);
    }

    /**
     * Divider(modifier, color, thickness, startIndent) with the lowered changed/default flags; the
     * bodies pass the thickness in whole dp.
     */
    public static void d(Modifier modifier, long color, int thickness, float startIndent, Composer composer,
            int changed, int defaults) {
        DividerOldKt.divider(modifier, color, (float) thickness, startIndent, composer, changed, defaults);
    }

    /** A plugin's default setup (Amplitude's Plugin.setup, merged here): it takes the client it joins. */
    public static void Q(platform.Plugin plugin, com.amplitude.core.Amplitude amplitude) {
        plugin.setAmplitude(amplitude);
    }
}
