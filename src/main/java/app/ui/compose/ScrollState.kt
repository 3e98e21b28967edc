/*
 * Keeps a toolbar's height bounds and a scroll value as observable Compose state, with a saver
 * that stores both so the object can be rebuilt.
 */
package app.ui.compose

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.ranges.IntRange

class ScrollState(
    value: Int,
    heightRange: IntRange
) : ToolbarState {

    val minHeight = heightRange.first

    val maxHeight = heightRange.last

    /**
     * IntRange is inclusive, so for 56..200 minHeight is 56, maxHeight is 200 and heightSpan is
     * 144.
     */
    val heightSpan = maxHeight - minHeight

    /**
     * Negative starting values become 0, so -10 starts at 0; positive values are kept as given.
     */
    val scrollState = mutableStateOf(if (value < 0) 0 else value, structuralEqualityPolicy())

    companion object {

        // Keeps the height range and the scroll value across recreation
        val saver = mapSaver<ScrollState>(
            save = {
                mapOf(
                    "MinHeight" to it.minHeight,
                    "MaxHeight" to it.maxHeight,
                    "ScrollValue" to it.scrollState.value,
                )
            },
            restore = {
                ScrollState(
                    it["ScrollValue"] as Int,
                    (it["MinHeight"] as Int)..(it["MaxHeight"] as Int),
                )
            },
        )
    }
}
