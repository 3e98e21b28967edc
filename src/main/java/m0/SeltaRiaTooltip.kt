// The flash-sale item screen's one-time tooltip (shown below the collapsing header until tapped), drawn by m0.u_2
package m0

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.seltaria.ui.DismissTooltipAction
import com.app.tgtg.R
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity

/**
 * Sits just below the header, whose height follows the scroll (expanded [headerState] b, collapsed
 * a, scrolled by d, in pixels); a tap hides it and stores for the user that it was shown.
 */
@Composable
fun SeltaRiaTooltip(activity: SeltaRiaItemActivity, headerState: b9.j_2, tooltip: MutableState<Boolean>) {
    val headerPx = (headerState.b - headerState.d.value).coerceIn(headerState.a, headerState.b)
    val headerHeight = with(LocalDensity.current) { headerPx.toDp() }
    val dismiss = DismissTooltipAction(tooltip, 1)
    Box(
        Modifier
            .fillMaxWidth()
            .padding(top = headerHeight + 8.dp, start = 16.dp, end = 16.dp)
            .background(Color(0xE6000000), RoundedCornerShape(8.dp))
            .clickable { dismiss() }
            .padding(12.dp)
    ) {
        Text(stringResource(R.string.flash_sales_item_tooltip), color = Color.White)
    }
}
