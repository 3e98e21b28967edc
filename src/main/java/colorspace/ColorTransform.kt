/*
 * Converts a color between two spaces by way of XYZ. The space in outputSpace turns the components
 * into x, y and z, and an optional per-axis scale multiplies them. referenceSpace.fromXyz then
 * produces the returned Long and receives inputSpace as its last argument. The three-argument
 * constructor fills these slots with the destination, the source and the destination. Before that
 * it adapts whichever of the source and destination is an RGB space to D50, and it takes the scale
 * from whitePointScaleFor. The companion builds shared transforms between SRGB and REFERENCE once,
 * when the class initializes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package colorspace

import androidx.compose.ui.graphics.colorspace.Illuminant
import illuminants.LinearTransform
import shared.SharedCompanion
import androidx.compose.ui.graphics.colorspace.adapt

open class ColorTransform public constructor(
        val inputSpace: ComponentHostD, val outputSpace: ComponentHostD, val referenceSpace: ComponentHostD, val whitePointScale: FloatArray?
    ) {
        open fun convert(v0: Float, v1: Float, v2: Float, alpha: Float): Long {
            val source = this.outputSpace

            // toXy packs two floats into one Long: the high 32 bits hold the bits of x and the low
            // 32 bits hold the bits of y, which the next two lines unpack.
            val packedXy = source.toXy(v0, v1, v2)
            var x = java.lang.Float.intBitsToFloat((packedXy shr 32).toInt())
            var y = java.lang.Float.intBitsToFloat((packedXy and 0xffffffffL).toInt())
            var z = source.toZ(v0, v1, v2)
            // whitePointScaleFor returns null unless intent is 3 and exactly one side is RGB; a
            // null scale leaves XYZ unchanged.
            val scale = this.whitePointScale
            if (scale != null) {
                x *= scale[0]
                y *= scale[1]
                z *= scale[2]
            }

            return referenceSpace.fromXyz(x, y, z, alpha, this.inputSpace)
        }

        /**
         * The plain destination becomes inputSpace, and the adapted source and adapted destination
         * become outputSpace and referenceSpace, the order in which convert reads them.
         */
        constructor(source: ComponentHostD, destination: ComponentHostD, intent: Int) : this(
            destination,
            if (ComponentHostC.sameModel(source.model, ComponentHostC.RGB)) source.adapt(Illuminant.D50) else source,
            if (ComponentHostC.sameModel(destination.model, ComponentHostC.RGB)) destination.adapt(Illuminant.D50) else destination,
            whitePointScaleFor(source, destination, intent)
        )

        companion object {
            @JvmField
            val identity: IdentityTransform
            @JvmField
            val XYZ: ColorTransform
            @JvmField
            val XYZToSRGB: ColorTransform

            // XYZ converts from SRGB to REFERENCE and XYZToSRGB the other way. Both use intent 0,
            // so neither gets a white-point scale.
            init {
                SharedCompanion()
                val srgb = ColorSpaces.SRGB
                identity = IdentityTransform(srgb)
                val reference = ColorSpaces.REFERENCE
                XYZ = ColorTransform(srgb, reference, 0)
                XYZToSRGB = ColorTransform(reference, srgb, 0)
            }
        }
    }

// For intent 3, when exactly one side is RGB, scales XYZ by the ratio of its white point to the reference white.
private fun whitePointScaleFor(source: ComponentHostD, destination: ComponentHostD, intent: Int): FloatArray? {
    val rgbModel = ComponentHostC.RGB
    val sourceIsRgb = ComponentHostC.sameModel(source.model, rgbModel)
    val destinationIsRgb = ComponentHostC.sameModel(destination.model, rgbModel)
    // Returns null for any intent but 3, and also when both sides or neither side is RGB. For
    // example, intent 3 with an RGB source and a non-RGB destination goes on to compute a scale.
    if (intent != 3 || ((sourceIsRgb && destinationIsRgb) || !(sourceIsRgb || destinationIsRgb))) return null
    val rgbSpace = (if (!sourceIsRgb) destination else source) as RgbSpace
    var divisor = LinearTransform.whitePointXyz
    val whitePoint = rgbSpace.whitePoint
    // With an RGB source the scale is rgbWhite / reference; with an RGB destination it is
    // reference / rgbWhite. Example: an RGB white of (0.9, 1.0, 1.2) and a reference of (1.0, 1.0,
    // 0.8) give (0.9, 1.0, 1.5) for an RGB source and about (1.11, 1.0, 0.67) for an RGB
    // destination.
    val numerator: FloatArray = if (sourceIsRgb) whitePoint.toXyz() else divisor
    if (destinationIsRgb) {
        divisor = whitePoint.toXyz()
    }
    return floatArrayOf(
        numerator[0] / divisor[0],
        numerator[1] / divisor[1],
        numerator[2] / divisor[2]
    )
}
