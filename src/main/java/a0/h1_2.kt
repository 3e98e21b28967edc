// R8 short name of androidx.compose.foundation.layout.RowScope, used by the compiled Compose bodies
package a0

typealias h1_2 = androidx.compose.foundation.layout.RowScope
