package viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The app's generated view bindings of ten views, which the release build merged into one class:
 * the root first, then the layout's views in the order the binding code passes them; [kind] tells
 * which layout was bound (3 the loyalty card's info dialog).
 */
class MultiViewBinding(
    val b: View, val c: View, val d: View, val e: View, val f: View,
    val g: View, val h: View, val i: View, val j: View, val k: View,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): View = b
}
