// R8 short name of androidx.compose.foundation.layout.RowScope, used by the compiled Compose bodies
package app.ui.lambdas

typealias h1_2 = androidx.compose.foundation.layout.RowScope
