// R8 short name of androidx.compose.ui.unit.LayoutDirection, used by the compiled Compose bodies
package i2

typealias j_2 = androidx.compose.ui.unit.LayoutDirection
