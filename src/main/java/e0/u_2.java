// R8 short name of androidx.compose.foundation.pager's PagerKt (HorizontalPager), used by the compiled Compose bodies; passes through to it (PagerCalls.kt).
package e0;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class u_2 {
    private u_2() {}

    /**
     * HorizontalPager(pageCount, modifier, state, contentPadding, pageSize, beyondBoundsPageCount,
     * pageSpacing, verticalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key,
     * pageNestedScrollConnection, pageContent): the page count is the state's, and the padding, page
     * size and spacing, fling, key and nested scroll keep the library's.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(int pageCount, Modifier modifier, PagerState state, Object contentPadding, Object pageSize,
            int beyondBoundsPageCount, float pageSpacing, Alignment.Vertical verticalAlignment, Object flingBehavior,
            boolean userScrollEnabled, boolean reverseLayout, Function1 key, Object pageNestedScrollConnection,
            Function3 pageContent, Composer composer, int changed, int changed1, int defaults) {
        // Bit n of defaults: parameter n keeps the library's default (userScrollEnabled true, reverseLayout false).
        PagerCallsKt.horizontalPager((defaults & (1 << 1)) != 0 ? Modifier.Companion : modifier, state,
                (defaults & (1 << 7)) != 0 ? Alignment.Companion.getCenterVertically() : verticalAlignment,
                (defaults & (1 << 9)) != 0 || userScrollEnabled, (defaults & (1 << 10)) == 0 && reverseLayout, pageContent,
                composer, 0);
    }
}
