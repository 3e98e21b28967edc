// R8 short name of androidx.compose.runtime.State, used by the compiled Compose bodies
package m0

typealias t2_2<T> = androidx.compose.runtime.State<T>
