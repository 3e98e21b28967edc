// R8 short name of androidx.compose.material.InteractiveComponentSizeKt's statics, used by the compiled Compose bodies; passes through to them
@file:Suppress("DEPRECATION")

package k0

import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object r0_2 {
    /** LocalMinimumInteractiveComponentEnforcement: whether touch targets are grown to the minimum. */
    @JvmField val a: ProvidableCompositionLocal<Boolean> = LocalMinimumInteractiveComponentEnforcement

    /** The minimum touch target, 48 x 48 dp. */
    val b: DpSize = DpSize(48.dp, 48.dp)
}
