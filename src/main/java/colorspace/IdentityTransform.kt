// Compose's identity Connector (Connector.identity) in the tree's copy: converts a space to itself.
package colorspace

import androidx.compose.ui.graphics.Color

class IdentityTransform(space: ComponentHostD) : ColorTransform(space, space, space, null) {
    /** The values are kept as they are, packed as a colour of the space. */
    override fun convert(v0: Float, v1: Float, v2: Float, alpha: Float): Long =
        Color(v0, v1, v2, alpha, inputSpace).value.toLong()
}
