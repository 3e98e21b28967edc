// R8 short name of androidx.compose.ui.graphics.BlendModeColorFilterHelper (not public), used by the compiled Compose bodies; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.Color

object k_2 {
    @JvmStatic val a get() = this

    fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
        BlendModeColorFilterHelper.BlendModeColorFilter(Color(color.toULong()), BlendMode(blendMode))
}
