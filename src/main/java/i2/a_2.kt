// R8 short name of androidx.compose.ui.unit.Constraints' members as the compiled Compose bodies call them (statics on the value class); passes through to them.
package i2

import androidx.compose.ui.unit.Constraints

object a_2 {
    /** hasBoundedHeight. */
    @JvmStatic
    fun c(constraints: Constraints): Boolean = constraints.hasBoundedHeight

    /** hasBoundedWidth. */
    @JvmStatic
    fun d(constraints: Constraints): Boolean = constraints.hasBoundedWidth

    /** maxHeight. */
    @JvmStatic
    fun g(constraints: Constraints): Int = constraints.maxHeight

    /** maxWidth. */
    @JvmStatic
    fun h(constraints: Constraints): Int = constraints.maxWidth
}
