// R8 short name of Compose's colour-space transfer function (androidx.compose.ui.graphics.colorspace's
// DoubleFunction, internal there): maps a channel value to its encoded or linear form.
package colorspace

fun interface TransferFunction {
    fun applyTransferFunction(d: Double): Double
}
