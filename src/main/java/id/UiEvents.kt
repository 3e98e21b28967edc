package id

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A one-time instruction a view model gives its screen: start a screen or show a dialog. */
sealed class UiEvent

/**
 * Start [activityClass] with [extras]. [finishCurrent] finishes the screen that starts it,
 * [clearStack] closes every screen of the task below the new one, [slideFromLeft] animates the
 * change as going back.
 */
class ActivityLaunchRequest(
    val activityClass: Class<*>,
    val extras: Bundle? = null,
    stopThisActivity: Boolean = false,
    val clearStack: Boolean = false,
    val slideFromLeft: Boolean = false,
) : UiEvent() {
    val finishCurrent: Boolean = stopThisActivity

    fun createIntent(context: Context): Intent =
        Intent(context, activityClass).apply { this@ActivityLaunchRequest.extras?.let { putExtras(it) } }
}

/** Show the dialog [factory] builds. */
class ShowDialogEvent(private val factory: () -> DialogFragment) : UiEvent() {
    fun createDialog(): DialogFragment = factory()
}
