// R8 short name of merged statics; N is the app's px-to-dp composable (PxToDp.kt), as the compiled Compose bodies call it.
package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;

public final class q3_2 {
    private q3_2() {}

    /** [px] pixels in dp at the composition's density. */
    public static float N(int px, Composer composer) {
        return PxToDpKt.pxToDp(px, composer, 0);
    }
}
