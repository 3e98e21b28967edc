// R8 short name of androidx.compose.foundation.layout.RowKt, used by the compiled Compose bodies; passes through to it.
package app.ui.lambdas;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class g1_2 {
    private g1_2() {}

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) with the caller's composer. */
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }
}
