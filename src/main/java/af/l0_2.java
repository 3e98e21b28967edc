// R8 short name of androidx.compose.runtime.EffectsKt (LaunchedEffect, createCompositionCoroutineScope), used by the compiled Compose bodies; passes through to it
package af;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class l0_2 {
    private l0_2() {}

    // The block is a compiled suspend lambda (a Function2 of scope and continuation) or a class that
    // implements the suspend function type, which Kotlin doesn't see as a Function2.
    public static void e(Object key, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    public static void d(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static CoroutineScope p(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
