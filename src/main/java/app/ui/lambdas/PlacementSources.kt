// The layout modifiers whose placement app/ui/lambdas/LayoutBlock.kt runs (the tree's copies of compose
// foundation-layout's padding and offset nodes and its row/column placement helper, private to the library),
// with the members it reads.
package app.ui.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

/** Padding by [padding]: the content sits at its left and top padding (LayoutBlock mode 0). */
class ClickableButton(var padding: PaddingValues)

/** Offset in pixels worked out by [offset]; [rtlAware] mirrors it in right-to-left layouts (mode 1). */
class FetchItemListCont(var offset: Density.() -> IntOffset, var rtlAware: Boolean)

/** Offset by [x] and [y]; [rtlAware] mirrors it in right-to-left layouts (mode 2). */
class FetchAllBucketsCont(var x: Dp, var y: Dp, var rtlAware: Boolean)

/**
 * One measured run of a row or column: the main-axis position of each child from [startIndex] to
 * [endIndex] (exclusive) and the run's cross-axis size.
 */
class AnalyticsImpl(val mainAxisPositions: IntArray, val crossAxisSize: Int, val startIndex: Int, val endIndex: Int)

/**
 * Places a row's ([horizontal]) or column's measured children (mode 3); [crossAxisAlignment] gives
 * a child's cross-axis position from the space left beside it.
 */
class FetchStoreCont(
    val horizontal: Boolean,
    val placeables: List<Placeable>,
    val crossAxisAlignment: (space: Int, layoutDirection: LayoutDirection) -> Int
) {
    fun placeChildren(scope: Placeable.PlacementScope, result: AnalyticsImpl, crossAxisOffset: Int, layoutDirection: LayoutDirection) {
        with(scope) {
            for (i in result.startIndex until result.endIndex) {
                val placeable = placeables[i]
                val main = result.mainAxisPositions[i - result.startIndex]
                val childCross = if (horizontal) placeable.height else placeable.width
                val cross = crossAxisAlignment(result.crossAxisSize - childCross, layoutDirection) + crossAxisOffset
                if (horizontal) placeable.place(main, cross) else placeable.place(cross, main)
            }
        }
    }
}

// PaddingValues' left and top padding and Dp rounding in the forms LayoutBlock calls; pass through to them
fun PaddingValues.left(layoutDirection: LayoutDirection): Dp = calculateLeftPadding(layoutDirection)

val PaddingValues.top: Dp get() = calculateTopPadding()

fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()
