// R8 short name of the app's merged composable lambdas (captured values, kind) used by the compiled Compose bodies; kind 2 is the flash sale page's sheet (FlashSaleSurveySheet.kt).
package i0;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class j1_2 implements Function3<Object, Object, Object, Object> {
    private final Object a;
    private final Object b;
    private final Object c;
    private final Object d;
    private final int kind;

    public j1_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    /** Called as the sheet's content (column scope, composer, changed flags). */
    @Override
    public Object invoke(Object columnScope, Object composer, Object changed) {
        switch (kind) {
            case 2:
                FlashSaleSurveySheetKt.FlashSaleSurveySheet((SeltaRiaItemActivity) a, (State) b, (CoroutineScope) c,
                        (ModalBottomSheetState) d, (Composer) composer, 0);
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
