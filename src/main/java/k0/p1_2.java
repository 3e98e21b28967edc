// R8 short name of androidx.compose.material.ModalBottomSheetKt, used by the compiled Compose bodies; passes through to it.
package k0;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class p1_2 {
    private p1_2() {}

    /** ModalBottomSheetLayout(sheetContent, modifier, sheetState, shape, elevation, background, contentColor, scrim, content). */
    @SuppressWarnings("rawtypes")
    public static void a(Function3 sheetContent, Modifier modifier, ModalBottomSheetState state, Shape shape,
            float elevation, long background, long contentColor, long scrim, Function2 content, Composer composer,
            int changed, int defaults) {
        MaterialCallsKt.modalBottomSheetLayout(sheetContent, modifier, state, shape, elevation, background,
                contentColor, scrim, content, composer, changed, defaults);
    }

    /** rememberModalBottomSheetState(Hidden, skipHalfExpanded = [skipHalfExpanded]). */
    public static ModalBottomSheetState c(boolean skipHalfExpanded, Composer composer, int changed) {
        return MaterialCallsKt.rememberSheetState(skipHalfExpanded, composer, changed);
    }
}
