// The materializer of a layout's modifier as the compiled Compose bodies call it (a_2.l): a composable lambda, invoked as a three-argument function
package androidx.compose.ui.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class Materializers {
    private Materializers() {}

    /**
     * The composable lambda as the Function3 it also is. Kotlin's cast to a function type checks
     * the arity it finds first, two for a composable lambda (which implements Function2 to
     * Function21), and would fail.
     */
    @SuppressWarnings("unchecked")
    static <A, B, C> Function3<A, B, C, Unit> asFunction3(Object materializer) {
        return (Function3<A, B, C, Unit>) materializer;
    }
}
