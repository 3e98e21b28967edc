// R8 short name of androidx.compose.material.ScaffoldKt, used by the compiled Compose bodies; passes through to it.
package k0;

import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Gives the compiled Compose bodies a Java static for Scaffold with its flags passed straight
 * through.
 */
public final class k2_2 {
    /**
     * Only the static method is used; the class has no instances.
     */
    private k2_2() {}

    /** Scaffold(modifier, scaffoldState, topBar, ..., contentColor, content) with the bodies' flags. */
    @SuppressWarnings("rawtypes")
    public static void a(Modifier modifier, ScaffoldState scaffoldState, Function2 topBar, Function2 bottomBar,
            Function3 snackbarHost, Function2 floatingActionButton, int fabPosition, boolean fabDocked,
            Function3 drawerContent, boolean drawerGesturesEnabled, Shape drawerShape, float drawerElevation,
            long drawerBackground, long drawerContentColor, long drawerScrim, long background, long contentColor,
            Function3 content, Composer composer, int changed, int changed1, int defaults) {
        // This calls ScaffoldOld under its JvmName. Value-class parameters arrive in their JVM
        // forms: the FabPosition as an int, the Dp elevation as a float and each Color as a packed
        // long. The argument order mirrors ScaffoldOld's, followed by the composer, the changed
        // ints and the defaults mask.
        MaterialCallsKt.scaffold(modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
                fabPosition, fabDocked, drawerContent, drawerGesturesEnabled, drawerShape, drawerElevation,
                drawerBackground, drawerContentColor, drawerScrim, background, contentColor, content, composer,
                changed, changed1, defaults);
    }
}
