// R8 short name of androidx.compose.animation.SingleValueAnimationKt (animateColorAsState), used by the compiled Compose bodies; passes through to it
package u;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

public final class a1_2 {
    private a1_2() {}

    public static State b(long targetValue, AnimationSpec animationSpec, String label, Function1 finishedListener,
            Composer composer, int changed, int defaults) {
        return AnimateColorOldKt.animateColorAsState(targetValue, animationSpec, label, finishedListener, composer,
                changed, defaults);
    }
}
