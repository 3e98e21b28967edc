// R8 short name of the app's restart lambda of AppUtils.SeltaRiaItemContent, used by the compiled Compose bodies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.data.AppUtils
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlin.jvm.internal.Lambda

/** Re-runs SeltaRiaItemContent(modifier, item) with the same flags on recomposition. */
class d_2(
    val modifier: Modifier?,
    val item: SeltaRiaItem,
    val changed: Int,
    val defaults: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        AppUtils.SeltaRiaItemContent(modifier, item, composer, updateChangedFlags(this.changed or 1), defaults)
}
