// R8 short name of the app's restart lambda of AppUtils.ChevronRow, used by the compiled Compose bodies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g9

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.data.AppUtils
import kotlin.jvm.internal.Lambda

/** Re-runs ChevronRow(titleRes, onClick) with the same flags on recomposition. */
class d_2(
    val titleRes: Int,
    val onClick: (() -> Unit)?,
    val changed: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        AppUtils.ChevronRow(titleRes, onClick, composer, updateChangedFlags(this.changed or 1))
}
