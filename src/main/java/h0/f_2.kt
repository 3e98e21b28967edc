// R8 short name of androidx.compose.foundation.shape.RoundedCornerShapeKt, used by the compiled Compose bodies; passes through to it.
package h0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    /** RoundedCornerShape(percent). */
    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** RoundedCornerShape rounding only the end corners (top end, bottom end), in dp. */
    @JvmStatic
    fun b(topEnd: Float, bottomEnd: Float): RoundedCornerShape =
        RoundedCornerShape(topEnd = topEnd.dp, bottomEnd = bottomEnd.dp)
}
