package browse

import androidx.lifecycle.viewModelScope

import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.response.Item

import kotlinx.coroutines.launch

/**
 * Toggles the favorite state of the item in the view model's scope.
 */
fun BrowseViewModel.changeFavorite(item: Item) {
    // Runs in viewModelScope, so clearing the view model cancels an unfinished toggle.
    viewModelScope.launch {
        toggleFavorite(this@changeFavorite, item)
    }
}
