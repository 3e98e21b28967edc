// R8 short name of androidx.compose.runtime.Composer, used by the compiled Compose bodies
package m0

typealias i_2 = androidx.compose.runtime.Composer
