// R8 short name of merged statics; L is the flash sale page's store section (FlashSaleStoreSection.kt) as the compiled Compose bodies call it.
package hh;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.app.tgtg.model.remote.item.response.SeltaRiaItem;

public class h_2 {
    /** The store section (lowered: bit 1 of defaults leaves the modifier to its default). */
    public static void L(Modifier modifier, SeltaRiaItem item, Composer composer, int changed, int defaults) {
        FlashSaleStoreSectionKt.FlashSaleStoreSection(modifier, item, composer, changed, defaults);
    }
}
