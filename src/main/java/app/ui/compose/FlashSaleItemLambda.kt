// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import api.ApiClientFactory
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/**
 * Stores the inputs of ApiClientFactory.FlashSaleItem so that a later invoke with a Composer
 * repeats the same call with the same item and callbacks.
 */
class FlashSaleItemLambda(
    private val modifier: Modifier,
    private val width: Float,
    private val flashSaleItem: SeltaRiaItem,
    private val spacing: Float,
    private val onClick: () -> Unit,
    private val onOpenDetails: () -> Unit,
    private val changed: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The mask passed on is derived from the captured changed value, with bit 0 set, via
        // updateChangedFlags; flags goes through untouched.
        ApiClientFactory.FlashSaleItem(modifier, width, flashSaleItem, spacing, onClick, onOpenDetails, composer, updateChangedFlags(changed or 1), flags)
    }
}
