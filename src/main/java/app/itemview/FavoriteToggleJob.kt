package app.itemview

import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Marks or unmarks [item] as a favourite: the page's own item through the view model (which
 * shows and tracks it), an item of the nearby list through the repository, keeping the mark the
 * server took.
 */
class FavoriteToggleJob(
    val viewModel: ItemViewViewModel,
    val item: Item,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (item === viewModel.item.value) {
            viewModel.toggleFavorite()
            return
        }
        val favorite = !item.favorite
        viewModel.itemRepository.setFavorite(item, favorite).onSuccess {
            item.changeFavorite(favorite)
            viewModel.favouriteWidgetRepository.refreshWidgets()
        }
    }
}
