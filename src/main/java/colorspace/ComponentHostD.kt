// R8 short name of androidx.compose.ui.graphics.colorspace.ColorSpace; passes through to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package colorspace

import androidx.compose.ui.graphics.colorspace.ColorSpace

typealias ComponentHostD = ColorSpace

/** ColorSpace.xyzaToColor: the XYZ value in this space as a colour of [colorSpace], packed. */
fun ColorSpace.fromXyz(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace): Long =
    xyzaToColor(x, y, z, alpha, colorSpace).value.toLong()
