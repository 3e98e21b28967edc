// R8 short name of androidx.compose.foundation.layout.SizeKt, used by the compiled Compose bodies; passes through to it.
package a0

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object k1_2 {
    /** wrapContentWidth$default(modifier, align, unbounded = false, mask): mask bit 1 keeps the default CenterHorizontally. */
    @JvmStatic
    fun q(modifier: Modifier, align: Alignment.Horizontal?, mask: Int): Modifier =
        modifier.wrapContentWidth(if (mask and 1 != 0 || align == null) Alignment.CenterHorizontally else align)
}
