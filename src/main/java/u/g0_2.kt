// R8 short name of androidx.compose.animation.AnimatedVisibilityScope, used by the compiled Compose bodies
package u

typealias g0_2 = androidx.compose.animation.AnimatedVisibilityScope
