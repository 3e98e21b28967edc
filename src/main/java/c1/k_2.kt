// R8 short name of androidx.compose.ui.graphics.BlendModeColorFilterHelper (not public, so not reachable from here), used by the compiled Compose bodies; passes through to the public tint colour filter, which is made by that helper
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter

object k_2 {
    @JvmStatic val a get() = this

    fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
        ColorFilter.tint(Color(color.toULong()), BlendMode(blendMode)).asAndroidColorFilter()
}
