// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose4

import app.data.AppUtils
import adapters.BindingAdapters
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * kind 0 renders SeltaRiaItemRow. Any other value renders SeltaRiaItemCard.
 */
class FlashSaleItemWrapper(val modifier: Modifier, val item: SeltaRiaItem, val flags:Int, val defaultMask:Int, val kind:Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Ignores changed and passes the stored flags, with bit 0 set, through updateChangedFlags,
     * along with the unchanged defaultMask. kind 0 calls FlashSaleItemRows.SeltaRiaItemRow, and
     * every other kind calls AppUtils.SeltaRiaItemContent.
     */
    fun render(composer:Composer, changed:Int) {
        when (kind) {
            0 -> { FlashSaleItemRows.SeltaRiaItemRow(modifier, item, composer, updateChangedFlags(flags or 1), defaultMask); }
            else -> { AppUtils.SeltaRiaItemContent(modifier, item, composer, updateChangedFlags(flags or 1), defaultMask); }
        }
    }
    /**
     * Both branches do the same thing: p1 must be a Composer and p2 any Number, or the casts
     * throw, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
            else -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
        }
    }
}
