// The app's merged composable content lambdas (release name m0.u_2, switched by kind); kind 2 is a page of the demographics
// survey's question pager (first: the fragment, second: the question shown, third: the move-on action), kind 3 the
// flash-sale item tooltip
package m0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionPagesKt;
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment;
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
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
    @SuppressWarnings("unchecked")
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        if (kind == 2) {
            // The pager hands the page's index as the first argument.
            DemographicsQuestionPagesKt.DemographicsQuestionPage((DemographicsQuestionsFragment) first, (Integer) scope,
                    (Function0<Unit>) third, composer, 0);
            return Unit.INSTANCE;
        }
        SeltaRiaTooltipKt.SeltaRiaTooltip((SeltaRiaItemActivity) first, (b9.j_2) second, (MutableState<Boolean>) third,
                composer, 0);
        return Unit.INSTANCE;
    }
}
