// R8 short name of androidx.compose.foundation.shape.RoundedCornerShapeKt, used by the compiled Compose bodies; passes through to it.
package h0

import androidx.compose.foundation.shape.RoundedCornerShape

object f_2 {
    /** RoundedCornerShape(percent). */
    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
