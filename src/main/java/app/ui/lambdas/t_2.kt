// R8 short name of androidx.compose.foundation.layout.BoxWithConstraintsScope, used by the compiled Compose bodies
package app.ui.lambdas

typealias t_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope
