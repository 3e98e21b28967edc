// The flash sale page's store section that the compiled Compose bodies reach as hh.h_2.L.
package hh

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/** Where the sale's bag is picked up: the store's name (and branch) over the pickup address. */
@Composable
fun FlashSaleStoreSection(modifier: Modifier = Modifier, item: SeltaRiaItem) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        val store = item.store
        val name = listOfNotNull(store.storeName, store.branch).joinToString(" - ")
        Text(name, style = MaterialTheme.typography.subtitle1)
        val address = item.pickupLocation.address
        val addressLine = listOfNotNull(address.streetAddress, address.postalCode, address.city).joinToString(", ")
        Text(addressLine, modifier = Modifier.padding(top = 4.dp), style = MaterialTheme.typography.body2)
    }
}
