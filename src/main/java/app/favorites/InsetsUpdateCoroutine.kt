/*
 * Applies a MainState's insets to the favourites layout. The top inset becomes the header's top
 * padding. The list and the empty-state layout get bottom padding equal to the bottom navigation
 * height plus the bottom inset. All other padding sides keep their current values, and nothing
 * happens while the binding is null.
 */
package app.favorites

import androidx.fragment.app.FragmentActivity
import app.activities.base.MainState
import com.app.tgtg.activities.main.MainActivity

class InsetsUpdateCoroutine(
    val owner: FavoritesFragment,
    val activity: FragmentActivity,
) : suspend (MainState) -> Unit {
    override suspend fun invoke(state: MainState) {
        owner.binding?.let { binding ->
            binding.linearLayout.setPadding(binding.linearLayout.paddingLeft, state.topInset, binding.linearLayout.paddingRight, binding.linearLayout.paddingBottom)
            // For example, a navigation height of 56 px and a bottom inset of 24 px give a bottom
            // padding of 80 px.
            binding.favoritesList.setPadding(binding.favoritesList.paddingLeft, binding.favoritesList.paddingTop, binding.favoritesList.paddingRight,
                (activity as MainActivity).getBottomNavHeight(true) + state.bottomInset)
            binding.emptyFavoritesBinding.contentLayout.setPadding(
                binding.emptyFavoritesBinding.contentLayout.paddingLeft, binding.emptyFavoritesBinding.contentLayout.paddingTop,
                binding.emptyFavoritesBinding.contentLayout.paddingRight, (activity as MainActivity).getBottomNavHeight(true) + state.bottomInset)
        }
    }
}
