package app.providers

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.app.tgtg.activities.tabdiscover.discoverbuckets.NotLiveHereViewModel

/**
 * The merged lazy look-ups of a card view's view model; [kind] 28 gives the "not live here" card
 * its NotLiveHereViewModel from the view tree's owner, so it only works once [target] is attached.
 */
class DialogActionWrapper(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            28 -> ViewModelProvider((target as View).findViewTreeViewModelStoreOwner()!!)[NotLiveHereViewModel::class.java]
            else -> throw IllegalArgumentException("kind $kind")
        }
}
