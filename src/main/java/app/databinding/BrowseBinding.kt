package app.databinding

import android.view.View

/**
 * View bindings the release build merged into one class; [kind] tells whose views it holds.
 * Kind 3: the discover supermarket card (layout discover_supermarket_view), whose root is the card
 * itself, so [root] and [card] are the same view.
 */
class BrowseBinding(
    val root: View,
    val branchName: View,
    val card: View,
    val distance: View,
    val gradient: View,
    val infoLayout: View,
    val ivStoreLogo: View,
    val storeCoverImage: View,
    val storeName: View,
    val kind: Int,
)
