// HorizontalPager with the parameter list the app was compiled against (its pages are (page, composer,
// changed) lambdas), for the R8 short class e0.u_2.
package e0

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun horizontalPager(
    modifier: Modifier,
    state: PagerState,
    verticalAlignment: Alignment.Vertical,
    userScrollEnabled: Boolean,
    reverseLayout: Boolean,
    pageContent: Function3<Int, Composer, Int, Unit>
) {
    HorizontalPager(
        state = state,
        modifier = modifier,
        verticalAlignment = verticalAlignment,
        userScrollEnabled = userScrollEnabled,
        reverseLayout = reverseLayout,
    ) { page ->
        pageContent(page, currentComposer, 0)
    }
}
