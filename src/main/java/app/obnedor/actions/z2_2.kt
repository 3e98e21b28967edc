// R8 short name of androidx.compose.foundation.ScrollState, used by the compiled Compose bodies; passes through to it.
package app.obnedor.actions

import androidx.compose.foundation.ScrollState

typealias z2_2 = ScrollState

/** The scroll position in pixels ([ScrollState.value]). */
fun ScrollState.f(): Int = value
