/*
 * Collects the main activity's state flow and passes each MainState to an InsetsUpdateCoroutine,
 * which pads the favourites views. With collectLatest, a newer state cancels an update that is
 * still running.
 */
package app.favorites

import androidx.fragment.app.FragmentActivity
import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FavoritesSaleCoroutine(
    val activity: MainActivity,
    val owner: FavoritesFragment,
    val fragment: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val upstream = activity.stateFlow
        val collector = InsetsUpdateCoroutine(owner, fragment)
        upstream.collectLatest(collector)
    }
}
