// R8 short name of kotlin.math's roundToInt (MathKt), used by app/data/AppUtils.kt; passes through to it
package jn

import kotlin.math.roundToInt

object c_2 {
    @JvmStatic
    fun b(value: Float): Int = value.roundToInt()
}
