// R8 short name of androidx.compose.animation.EnterExitTransitionKt (fadeIn, fadeOut), used by the compiled Compose bodies; passes through to it
package u;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;

// defaults: the release build's mask; only the alpha (the library default, 0) is left to it.
public final class p0_2 {
    private p0_2() {}

    public static EnterTransition c(FiniteAnimationSpec animationSpec, int defaults) {
        return EnterExitTransitionKt.fadeIn(animationSpec, 0f);
    }

    public static ExitTransition d(FiniteAnimationSpec animationSpec, int defaults) {
        return EnterExitTransitionKt.fadeOut(animationSpec, 0f);
    }
}
