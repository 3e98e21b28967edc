// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import app.util.ViewUtils

/**
 * Holds all arguments of ViewUtils.FlashSaleCard, including the three click callbacks, so invoking
 * it with a Composer re-runs the card with identical inputs.
 */
class FlashSaleCardLambda(
    private val modifier: Modifier,
    private val width: Float,
    private val height: Float,
    private val flashSaleItem: SeltaRiaItem,
    private val label: String,
    private val onClick: () -> Unit,
    private val onFavorite: () -> Unit,
    private val onShare: () -> Unit,
    private val changed: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The changed mask comes from the value captured at construction, with bit 0 forced on and
        // passed through updateChangedFlags; flags is forwarded unchanged.
        ViewUtils.FlashSaleCard(modifier, width, height, flashSaleItem, label, onClick, onFavorite, onShare, composer, updateChangedFlags(changed or 1), flags)
    }
}
