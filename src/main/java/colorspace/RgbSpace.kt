// R8 short name of androidx.compose.ui.graphics.colorspace.Rgb; passes through to it.
package colorspace

import androidx.compose.ui.graphics.colorspace.Rgb

typealias RgbSpace = Rgb

/** Rgb.eotf, the electro-optical transfer function: encoded value to linear. */
val Rgb.toLinear: TransferFunction
    get() = TransferFunction { eotf(it) }

/** Rgb.oetf, the opto-electronic transfer function: linear value to encoded. */
val Rgb.fromLinear: TransferFunction
    get() = TransferFunction { oetf(it) }

/** Applies the transfer function to one channel value. */
fun TransferFunction.apply(x: Double): Double = applyTransferFunction(x)
