// R8 short name of the app's restart lambda of AppUtils.RatingStar, used by the compiled Compose bodies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.data.AppUtils
import kotlin.jvm.internal.Lambda

/** Re-runs RatingStar(modifier, isSelected, colorFilter, onClick) with the same flags on recomposition. */
class s_2(
    val modifier: Modifier?,
    val isSelected: Boolean,
    val colorFilter: ColorFilter,
    val onClick: () -> Unit,
    val changed: Int,
    val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        AppUtils.RatingStar(modifier, isSelected, colorFilter, onClick, composer, updateChangedFlags(this.changed or 1), defaults)
}
