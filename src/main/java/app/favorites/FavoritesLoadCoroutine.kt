package app.favorites

import components.ClickableButton
import kotlinx.coroutines.CoroutineScope

class FavoritesLoadCoroutine(
    val owner: FavoritesFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Removal of unavailable items runs only while the owner is started.
        ClickableButton.runWhileStarted(owner, RemoveUnavailableItems(owner))
    }
}
