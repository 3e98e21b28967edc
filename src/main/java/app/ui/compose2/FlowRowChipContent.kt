/*
 * Emits one chip per item in the row, resolving its title from titleRes, marking it selected when
 * the item is in selectedItems, and drawing it through q3_2.b.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.feedback.reasons.ComponentHostT
import com.google.android.gms.internal.measurement.q3_2
import resources.ApiClientFactory

@Composable
fun RowScope.FlowRowChipContent(
    items: List<ComponentHostT>,
    selectedItems: List<ComponentHostT>,
    onSelect: (ComponentHostT) -> Unit,
) {
    items.forEach { item ->
        val title = ApiClientFactory.stringResource(item.titleRes)
        val isSelected = item in selectedItems
        // Remembering the thunk keyed on onSelect and item keeps the same click function across
        // recompositions until either of them changes.
        val onClick = remember(onSelect, item) { ConsumerThunk(onSelect, item, 0) }
        q3_2.b(
            title,
            isSelected,
            onClick,
        )
    }
}
