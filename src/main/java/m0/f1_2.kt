// R8 short name of androidx.compose.runtime.MutableState, used by the compiled Compose bodies
package m0

typealias f1_2<T> = androidx.compose.runtime.MutableState<T>
