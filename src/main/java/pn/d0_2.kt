// R8 short name of kotlinx.coroutines.CoroutineScope, used by the compiled Compose bodies; it is that type.
package pn

typealias d0_2 = kotlinx.coroutines.CoroutineScope
