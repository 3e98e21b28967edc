// Members of illuminants.LinearTransform (R8 short name of Compose's Illuminant), for the colour
// code of this package; they pass through to Illuminant.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package colorspace

import androidx.compose.ui.graphics.colorspace.Illuminant
import androidx.compose.ui.graphics.colorspace.WhitePoint

/** Illuminant.D50, the white point of Compose's connection space. */
val Illuminant.whitePoint: WhitePoint
    get() = D50

/** Illuminant.D50Xyz. */
val Illuminant.whitePointXyz: FloatArray
    get() = D50Xyz
