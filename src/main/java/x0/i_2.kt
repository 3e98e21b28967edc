// R8 short name of androidx.compose.ui.Modifier.Companion, used by the compiled Compose bodies
package x0

import androidx.compose.ui.Modifier

typealias i_2 = Modifier.Companion

// The companion itself, the empty modifier.
val Modifier.Companion.b: Modifier get() = this
