// R8 short name of androidx.compose.animation.core.AnimateAsStateKt (animateDpAsState), used by the compiled Compose bodies; passes through to it
package v;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class h_2 {
    private h_2() {}

    /** animateDpAsState(targetValue dp, animationSpec), with the caller's composer and flags. */
    @SuppressWarnings("rawtypes")
    public static State a(float targetValue, AnimationSpec animationSpec, Composer composer, int changed, int defaults) {
        return AnimateDpOldKt.animateDpAsState(targetValue, animationSpec, null, null, composer, changed, defaults);
    }
}
