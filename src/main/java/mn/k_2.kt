// R8 short name of kotlin.ranges' coerceIn, used by the compiled Compose bodies; passes through to it.
package mn

object k_2 {
    /** [value] kept within [min]..[max]. */
    @JvmStatic
    fun c(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
