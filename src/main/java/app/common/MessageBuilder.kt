package app.common

import android.app.Activity
import android.content.Context
import com.google.android.material.snackbar.Snackbar

/**
 * A short message shown at the bottom of [owner]'s screen for [duration] milliseconds (the screen
 * that gets the result, e.g. "your message was sent").
 */
class MessageBuilder(val context: Context) {
    var message: String? = null
    var owner: Activity? = null
    var duration: Long = 2000L

    fun show() {
        val activity = owner ?: context as? Activity ?: return
        Snackbar.make(activity.findViewById(android.R.id.content), message ?: "", duration.toInt()).show()
    }
}
