// Lowered entry of the flash sales list's row (FlashSaleItemRow.kt), as FlashSaleItemWrapper calls it.
package app.ui.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.app.tgtg.model.remote.item.response.SeltaRiaItem;

public final class FlashSaleItemRows {
    private FlashSaleItemRows() {}

    public static void SeltaRiaItemRow(Modifier modifier, SeltaRiaItem item, Composer composer, int changed, int defaults) {
        FlashSaleItemRowKt.SeltaRiaItemRow(modifier, item, composer, changed, defaults);
    }
}
