package callbacks

import com.google.android.material.appbar.AppBarLayout

/**
 * App-bar offset callbacks the release build merged into one class; [kind] 14 (the discover
 * search): once [appBar] is fully expanded (offset 0) it stops listening and runs [action] once.
 */
class ViewCallback(private val action: () -> Unit, private val kind: Int, private val appBar: AppBarLayout) {
    private var done = false

    fun onOffsetChanged(listener: AppBarLayout.OnOffsetChangedListener, verticalOffset: Int) {
        when (kind) {
            14 -> if (verticalOffset == 0 && !done) {
                done = true
                // Removed after the app bar's dispatch loop, which must not change under it.
                appBar.post { appBar.removeOnOffsetChangedListener(listener) }
                action()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
