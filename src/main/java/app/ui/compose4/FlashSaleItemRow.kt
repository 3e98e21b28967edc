// The flash sales list's row (FlashSaleItemWrapper kind 0): the sale's item summary on a card.
package app.ui.compose4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.AppUtils
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/** The sale's bag, value, rating and price (AppUtils.SeltaRiaItemContent) on a card. */
@Composable
fun SeltaRiaItemRow(modifier: Modifier = Modifier, item: SeltaRiaItem) {
    Card(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        AppUtils.SeltaRiaItemContent(Modifier.padding(16.dp), item, currentComposer, 0, 0)
    }
}
