// The app's merged composable content lambdas (release name m0.u_2, switched by kind); kind 3 is the flash-sale item tooltip
package m0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class u_2 implements Function3<Object, Composer, Integer, Unit> {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public u_2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        SeltaRiaTooltipKt.SeltaRiaTooltip((SeltaRiaItemActivity) first, (b9.j_2) second, (MutableState<Boolean>) third,
                composer, 0);
        return Unit.INSTANCE;
    }
}
