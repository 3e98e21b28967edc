// R8 short name of androidx.compose.ui.graphics.BlendModeColorFilterHelper (not public), used by the compiled Compose bodies;
// its class can't be reached from outside its package at run time, so this builds the same filter through the public
// ColorFilter.tint, whose Android filter is the one the helper makes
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
