// R8 short name of androidx.compose.ui.geometry.CornerRadius's static x/y readers, used by app/data/AppUtils.kt; passes through to them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b1

import androidx.compose.ui.geometry.CornerRadius

object a_2 {
    @JvmStatic
    fun b(packedValue: Long): Float = CornerRadius(packedValue).x

    @JvmStatic
    fun c(packedValue: Long): Float = CornerRadius(packedValue).y
}
