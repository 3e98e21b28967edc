package app.favorites

import androidx.fragment.app.FragmentActivity
import app.activities.base.MainState
import com.app.tgtg.activities.main.MainActivity

/**
 * Reapplies window insets on each main state: top inset to the content, bottom inset plus nav bar
 * height to list and empty view.
 */
class InsetsUpdateCoroutine(
    val owner: FavoritesFragment,
    val activity: FragmentActivity,
) : suspend (MainState) -> Unit {
    override suspend fun invoke(state: MainState) {
        // Skipped once the binding is gone, so late emissions after view destruction are harmless.
        owner.binding?.let { binding ->
            binding.contentLayout.setPadding(binding.contentLayout.paddingLeft, state.topInset, binding.contentLayout.paddingRight, binding.contentLayout.paddingBottom)
            // Other paddings are kept; only the edge driven by the inset is replaced.
            binding.favoritesRv.setPadding(binding.favoritesRv.paddingLeft, binding.favoritesRv.paddingTop, binding.favoritesRv.paddingRight,
                (activity as MainActivity).getBottomNavHeight(true) + state.bottomInset)
            binding.emptyFavoritesBinding.emptyFavoriteContent.setPadding(
                binding.emptyFavoritesBinding.emptyFavoriteContent.paddingLeft, binding.emptyFavoritesBinding.emptyFavoriteContent.paddingTop,
                binding.emptyFavoritesBinding.emptyFavoriteContent.paddingRight, (activity as MainActivity).getBottomNavHeight(true) + state.bottomInset)
        }
    }
}
