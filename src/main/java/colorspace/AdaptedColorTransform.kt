/*
 * Builds one 3x3 matrix that takes linear components of one RGB space to linear components of
 * another, with white-point adaptation folded in, and applies it to each color. The init block
 * computes the matrix once. When both white points match it is a plain product. Otherwise each
 * side whose white differs from the LinearTransform reference white is first adapted to it with
 * the Bradford matrix. convert then decodes the components with the source curve, multiplies them
 * by the matrix and encodes them with the destination curve.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package colorspace

import androidx.compose.ui.graphics.colorspace.chromaticAdaptation
import illuminants.LinearTransform
import androidx.compose.ui.graphics.colorspace.compare
import androidx.compose.ui.graphics.colorspace.inverse3x3
import androidx.compose.ui.graphics.colorspace.mul3x3
import androidx.compose.ui.graphics.colorspace.mul3x3Diag
import androidx.compose.ui.graphics.colorspace.mul3x3Float3_0
import androidx.compose.ui.graphics.colorspace.mul3x3Float3_1
import androidx.compose.ui.graphics.colorspace.mul3x3Float3_2

/**
 * The superclass receives destination, source, destination and no scale, but the convert below
 * replaces the inherited one and never reads those slots.
 */
class AdaptedColorTransform(sourceSpace: RgbSpace, destinationSpace: RgbSpace, intent: Int) : ColorTransform(destinationSpace, sourceSpace, destinationSpace, null) {
    val source: RgbSpace = sourceSpace
    val destination: RgbSpace = destinationSpace
    val transformMatrix: FloatArray

    init {
        val destinationWhite = destinationSpace.whitePoint
        val sourceWhite = sourceSpace.whitePoint
        val sameWhite = compare(sourceWhite, destinationWhite)
        var sourceTransform = sourceSpace.transform
        var inverse = destinationSpace.inverseTransform

        // With matching whites the matrix is inverse(destination) times the source transform, so a
        // color goes to XYZ and straight back out; intent has no effect in this case.
        transformMatrix = if (sameWhite) {
            mul3x3(inverse, sourceTransform)
        } else {
            val sourceXyz = sourceWhite.toXyz()
            val destinationWhitePoint = destinationSpace.whitePoint
            val destinationXyz = destinationWhitePoint.toXyz()
            val referenceWhite = LinearTransform.whitePoint
            val sourceIsReference = compare(sourceWhite, referenceWhite)
            val referenceXyz = LinearTransform.whitePointXyz
            val bradford = Adaptation.BRADFORD.transform
            // The source to-XYZ matrix is premultiplied by the Bradford adaptation from its own
            // white to the reference white. Each call gets a fresh three-element copy of the
            // shared reference XYZ array rather than the array itself.
            if (!sourceIsReference) {
                val referenceCopy = referenceXyz.copyOf(3)
                sourceTransform = mul3x3(chromaticAdaptation(bradford, sourceXyz, referenceCopy), sourceTransform)
            }
            if (!compare(destinationWhitePoint, referenceWhite)) {
                val referenceCopy = referenceXyz.copyOf(3)
                // The destination inverse is rebuilt from its adapted forward matrix instead of
                // being taken from inverseTransform.
                inverse = inverse3x3(
                    mul3x3(chromaticAdaptation(bradford, destinationXyz, referenceCopy), destinationSpace.transform)
                )
            }
            // Intent 3 additionally scales by the ratio of the two white points.
            var adjusted = sourceTransform
            // Example: a source white of XYZ (0.9, 1.0, 1.2) and a destination white of (1.0, 1.0,
            // 0.8) give the diagonal (0.9, 1.0, 1.5). It scales the X, Y and Z produced by the
            // source matrix.
            if (intent == 3) {
                adjusted = mul3x3Diag(
                    floatArrayOf(
                        sourceXyz[0] / destinationXyz[0],
                        sourceXyz[1] / destinationXyz[1],
                        sourceXyz[2] / destinationXyz[2]
                    ),
                    sourceTransform
                )
            }
            // The product order puts adjusted first, so a linear color v maps to inverse ·
            // (adjusted · v).
            mul3x3(inverse, adjusted)
        }
    }

    /**
     * Alpha passes through untouched; only the three color components are decoded, transformed and
     * re-encoded.
     */
    override fun convert(v0: Float, v1: Float, v2: Float, alpha: Float): Long {
        val sourceSpace = this.source
        val linear0 = sourceSpace.toLinear.apply(v0.toDouble()).toFloat()
        val toLinear = sourceSpace.toLinear
        val linear1 = toLinear.apply(v1.toDouble()).toFloat()
        val linear2 = toLinear.apply(v2.toDouble()).toFloat()
        val matrix = this.transformMatrix
        // Each helper gives one output component as the dot product of the linear input with one
        // row of transformMatrix.
        val out0 = mul3x3Float3_0(linear0, linear1, linear2, matrix)
        val out1 = mul3x3Float3_1(linear0, linear1, linear2, matrix)
        val out2 = mul3x3Float3_2(linear0, linear1, linear2, matrix)
        val destinationSpace = this.destination
        val encoded0 = destinationSpace.fromLinear.apply(out0.toDouble()).toFloat()
        val fromLinear = destinationSpace.fromLinear
        // The three encoded components, alpha and the destination space go to a_2.b, and its Long
        // is returned.
        return androidx.compose.ui.graphics.a_2.b(encoded0, fromLinear.apply(out1.toDouble()).toFloat(), fromLinear.apply(out2.toDouble()).toFloat(), alpha, destinationSpace)
    }
}
