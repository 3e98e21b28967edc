// R8 short name of androidx.compose.material's MinimumInteractiveComponentSizeModifier (private there), used by the compiled Compose bodies; the same layout through the public layout modifier
package k0

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.DpSize

/** Measures the content as asked, grows the box to at least [size] and centres the content in it. */
fun u0_2(size: DpSize): Modifier = Modifier.layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val width = maxOf(placeable.width, size.width.roundToPx())
    val height = maxOf(placeable.height, size.height.roundToPx())
    layout(width, height) {
        placeable.place((width - placeable.width) / 2, (height - placeable.height) / 2)
    }
}
