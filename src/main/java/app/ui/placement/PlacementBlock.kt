// The release build's merged placement lambda (kind, placeable): places the measured child at the origin
package app.ui.placement

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/**
 * Placement block of a layout that takes its one child's size. [kind] is the merged lambda's
 * index; the one called (2, the intrinsic-size modifiers' block) places [placeable] at the
 * origin, mirrored in right-to-left layouts.
 */
class PlacementBlock(@JvmField val kind: Int, @JvmField val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(IntOffset.Zero) }
    }
}
