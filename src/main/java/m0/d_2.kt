// R8 short name of androidx.compose.runtime.Applier, used by the compiled Compose bodies
package m0

typealias d_2 = androidx.compose.runtime.Applier<*>

fun androidx.compose.runtime.Applier<*>.b(): Any? = current

fun androidx.compose.runtime.Applier<Any?>.e(index: Int, instance: Any?) = insertTopDown(index, instance)

fun androidx.compose.runtime.Applier<Any?>.c(node: Any?) = down(node)
