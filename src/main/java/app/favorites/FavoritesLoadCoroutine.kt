package app.favorites

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.paging.ui.ItemType2
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.CoroutineScope

class FavoritesLoadCoroutine(
    val owner: FavoritesFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Removal of unavailable items runs only while the owner is started.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { removeUnavailableItems() }
    }

    /**
     * Makes the list match the current favourite ids: rows whose item is no longer a favourite
     * go; when a favourite is missing from the rows, the whole list is loaded again.
     */
    private fun removeUnavailableItems() {
        val ids = owner.viewModel.favoriteIdsFlow.value as List<*>
        val adapter = owner.favoritesAdapter
        // Extra rows are neither counted as ids nor removed.
        val rows = adapter.items?.filter { it.itemType != ItemType2.ITEM_EXTRA_1 } ?: emptyList()
        val shownIds = rows.mapNotNull { (it.payload as Item?)?.information?.itemId }
        if (shownIds.isNotEmpty() && !ids.all { it in shownIds }) {
            owner.refreshList()
        } else {
            rows.forEach { row ->
                val item = row.payload as Item?
                if (item != null && !ids.contains(item.information.itemId)) {
                    val index = adapter.items?.indexOf(row) ?: -1
                    owner.removeItem(item)
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
