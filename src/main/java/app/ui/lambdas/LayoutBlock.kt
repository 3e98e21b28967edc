/*
 * Places one measured child during a Compose placement pass, and the constructor overload used
 * fixes a mode from 0 to 3. Each constructor also stores the measure scope, so density and layout
 * direction are still available when invoke runs later inside the placement scope. invoke casts
 * payload and source back to the types that its mode's constructor accepted. It then converts the
 * stored positions to pixels through the scope and places the child there, except in mode 3, which
 * hands placement to the stored FetchStoreCont.
 */
package app.ui.lambdas

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.IntOffset

/**
 * Placement block for a measured [Placeable]; [mode] selects which layout it places for.
 */
class LayoutBlock : (PlacementScope) -> Unit {

    /**
     * Set only by the constructors to 0, 1, 2 or 3, and it must match the runtime types of payload
     * and source for the casts in invoke to succeed.
     */
    @JvmField
    val mode: Int
    @JvmField
    val scope: MeasureScope
    @JvmField
    val payload: Any
    @JvmField
    val source: Any

    constructor(placeable: Placeable, scope: MeasureScope, source: ClickableButton) {
        this.mode = 0
        this.scope = scope
        this.payload = placeable
        this.source = source
    }

    constructor(source: FetchItemListCont, scope: MeasureScope, payload: Placeable) {
        this.mode = 1
        this.scope = scope
        this.payload = payload
        this.source = source
    }

    constructor(source: FetchAllBucketsCont, payload: Placeable, scope: MeasureScope) {
        this.mode = 2
        this.scope = scope
        this.payload = payload
        this.source = source
    }

    constructor(payload: FetchStoreCont, source: AnalyticsImpl, scope: MeasureScope) {
        this.mode = 3
        this.scope = scope
        this.payload = payload
        this.source = source
    }

    override fun invoke(placementScope: PlacementScope) {
        when (this.mode) {
            0 -> {
                val placeable = this.payload as Placeable
                val block = this.source as ClickableButton
                // Mode 0 offsets the child by the padding's left for the scope's layout direction
                // and by its top, rounded to whole pixels with the scope's density, at z-index 0.
                val x = this.scope.roundToPx(block.padding.left(this.scope.layoutDirection))
                val y = this.scope.roundToPx(block.padding.top)
                with(placementScope) { placeable.place(x, y, 0.0f) }
            }
            1 -> {
                val block = this.source as FetchItemListCont
                // The offset is asked for on each placement with the stored scope rather than
                // being computed once at construction.
                val offset = block.offset.invoke(this.scope) as IntOffset
                val placeable = this.payload as Placeable
                // placeRelativeWithLayer mirrors x in right-to-left layouts, while placeWithLayer
                // uses x exactly as given.
                if (block.rtlAware) {
                    with(placementScope) { placeable.placeRelativeWithLayer(offset.x, offset.y) }
                } else {
                    with(placementScope) { placeable.placeWithLayer(offset.x, offset.y) }
                }
            }
            2 -> {
                val block = this.source as FetchAllBucketsCont
                val rtlAware = block.rtlAware
                val y = block.y
                val x = block.x
                // Mode 2 uses fixed x and y from the container, rounded to pixels. As in mode 1,
                // rtlAware chooses between mirrored and absolute placement, but here no layer is
                // used.
                if (rtlAware) {
                    val placeable = this.payload as Placeable
                    with(placementScope) { placeable.placeRelative(scope.roundToPx(x), scope.roundToPx(y)) }
                } else {
                    val placeable = this.payload as Placeable
                    val px = this.scope.roundToPx(x)
                    val py = this.scope.roundToPx(y)
                    with(placementScope) { placeable.place(px, py, 0.0f) }
                }
            }
            else -> {
                (this.payload as FetchStoreCont).placeChildren(placementScope, this.source as AnalyticsImpl, 0, this.scope.layoutDirection)
            }
        }
    }
}
