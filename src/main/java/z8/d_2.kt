// R8 short name of the flash sale item composables' restart lambda (FlashSaleItemWrapper), as the compiled Compose bodies build it.
package z8

import androidx.compose.ui.Modifier
import app.ui.compose4.FlashSaleItemWrapper
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

fun d_2(modifier: Modifier?, item: SeltaRiaItem, flags: Int, defaultMask: Int, kind: Int) =
    FlashSaleItemWrapper(modifier ?: Modifier, item, flags, defaultMask, kind)
