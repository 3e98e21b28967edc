// R8 short name of androidx.compose.foundation.layout's PaddingKt (and SpacerKt, BoxWithConstraintsKt), used by the compiled Compose bodies; passes through to them.
package aj

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object b_2 {
    /** padding(start, top, end, bottom)$default: a set bit of [mask] (1 start, 2 top, 4 end, 8 bottom) keeps 0.dp. */
    @JvmStatic
    fun S(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        (modifier ?: Modifier).padding(
            if (mask and 1 != 0) 0.dp else start.dp,
            if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp,
            if (mask and 8 != 0) 0.dp else bottom.dp
        )

    /** [S] with the bottom padding as a Dp. */
    @JvmStatic
    fun S(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Dp, mask: Int): Modifier =
        S(modifier, start, top, end, bottom.value, mask)

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun R(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        (modifier ?: Modifier).padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(all). */
    @JvmStatic
    fun O(modifier: Modifier?, all: Float): Modifier = (modifier ?: Modifier).padding(all.dp)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun P(modifier: Modifier?, horizontal: Float, vertical: Float): Modifier =
        (modifier ?: Modifier).padding(horizontal.dp, vertical.dp)

    /** Spacer(modifier) with the caller's composer. */
    @JvmStatic
    fun j(modifier: Modifier?, composer: Composer?) = LoweredSpacer.spacer(modifier ?: Modifier, composer)

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content), with the caller's composer and flags. */
    @JvmStatic
    fun c(
        modifier: Modifier?,
        contentAlignment: androidx.compose.ui.Alignment?,
        propagateMinConstraints: Boolean,
        content: Any,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) = LoweredSpacer.boxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content, composer, changed, defaults)
}
