// R8 short name of androidx.compose.ui.graphics.ColorFilter, used by the compiled Compose bodies
package c1

typealias s_2 = androidx.compose.ui.graphics.ColorFilter
