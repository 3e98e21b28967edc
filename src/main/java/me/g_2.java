// R8 short name of rememberSaveable (runtime-saveable), used by the compiled Compose bodies; passes through to it.
package me;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.Saver;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;

public final class g_2 {
    private g_2() {}

    /**
     * rememberSaveable(*inputs, saver, init) as the bodies call it: the inputs come spread first,
     * then the saver, the init lambda, the composer and the default mask (only the key defaulted).
     */
    @SuppressWarnings("unchecked")
    public static Object G(Object... args) {
        int n = args.length;
        Object[] inputs = Arrays.copyOf(args, n - 4);
        return RememberSaveableWrapKt.rememberSaveable(inputs, (Saver<Object, Object>) args[n - 4],
                (Function0<Object>) args[n - 3], (Composer) args[n - 2], 0);
    }
}
