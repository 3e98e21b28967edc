// R8 short name of androidx.compose.ui.unit.Dp, used by the compiled Compose bodies (boxed in a State)
package i2

typealias d_2 = androidx.compose.ui.unit.Dp
