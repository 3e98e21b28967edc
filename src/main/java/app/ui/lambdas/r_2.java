// R8 short name of androidx.compose.foundation.layout.BoxKt's Box(modifier) (a box with no content), used by the compiled Compose bodies; passes through to it.
package app.ui.lambdas;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class r_2 {
    private r_2() {}

    /** Box(modifier), with the caller's composer and flags. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
