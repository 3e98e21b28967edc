// The foundation lazy list's LazyListInterval constructor (with the lowered item content) and content intervals, for the made-up names in lazylist; passes through to them
package lazylist;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

final class LazyListIntervals {
    private LazyListIntervals() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    static LazyListInterval interval(Function1 key, Function1 type, Function4 item) {
        return new LazyListInterval(key, type, item);
    }

    static MutableIntervalList<LazyListInterval> intervals(LazyListIntervalContent content) {
        return content.getIntervals();
    }
}
