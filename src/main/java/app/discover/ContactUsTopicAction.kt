package app.discover

import callbacks.ViewCallback
import com.google.android.material.appbar.AppBarLayout

/** Hands the discover app bar's offset changes to [callback]. */
class ContactUsTopicAction(private val callback: ViewCallback) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) =
        callback.onOffsetChanged(this, verticalOffset)
}
