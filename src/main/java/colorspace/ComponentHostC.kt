// R8 short name of androidx.compose.ui.graphics.colorspace.ColorModel; passes through to it.
package colorspace

import androidx.compose.ui.graphics.colorspace.ColorModel

typealias ComponentHostC = ColorModel

/** ColorModel.Rgb. */
val ColorModel.Companion.RGB: ColorModel
    get() = ColorModel.Rgb

/** The value class's equals (ColorModel.equals-impl0). */
fun ColorModel.Companion.sameModel(first: ColorModel, second: ColorModel): Boolean = first == second
