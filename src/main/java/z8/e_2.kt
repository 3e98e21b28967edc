// R8 short name of the app's restart lambda of AppUtils.SeltaRiaInfoCard, used by the compiled Compose bodies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.data.AppUtils
import kotlin.jvm.internal.Lambda

/** Re-runs SeltaRiaInfoCard(modifier, onClick) with the same flags on recomposition. */
class e_2(
    val modifier: Modifier?,
    val onClick: () -> Unit,
    val changed: Int,
    val defaults: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        AppUtils.SeltaRiaInfoCard(modifier, onClick, composer, updateChangedFlags(this.changed or 1), defaults)
}
