package actions

import android.app.Activity
import android.view.View
import app.util.ViewUtils

/**
 * The cards' click actions, merged by kind: 8 is the order's collection reminder card (the target), whose
 * button (shown while notifications are off) opens the app's notification settings.
 */
class ViewClickAction(private val kind: Int, private val target: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            8 -> ViewUtils.openAppSettings((target as View).context as Activity, false, true)
        }
    }
}
