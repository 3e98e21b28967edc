/*
 * Handles a tap on the server message screen and the update check that can follow it. Type 0
 * stores the shown URL, then either goes back or, for an update message, asks the manager for
 * update info. That request reuses this class with type 1, which starts an immediate update flow
 * when one is available and allowed.
 */
package app.activities.base

import app.consent.state.AppSettings2
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import com.app.tgtg.activities.ServerMessageActivity
import util.putString

class ServerMessageClickHandler(
    private val activity: ServerMessageActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // Saved only when a URL is present, so a null URL leaves the stored value
                // unchanged.
                activity.serverMessageUrl?.let { url ->
                    AppSettings2.appsettings.putString("lastSeenServerMessageUrl", url)
                }
                if (activity.isFromUpdate) {
                    activity.manager.appUpdateInfo.addOnSuccessListener(
                        UpdateInfoListener(2, ServerMessageClickHandler(activity, 1))
                    )
                } else {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> {
                // Instances of any type other than 0 must receive an AppUpdateInfo, or this cast
                // throws.
                val availability = arg as AppUpdateInfo
                val updateType = AppUpdateOptions.defaultOptions(1)
                // Proceeds only when an update is available and the immediate update type is
                // allowed for it.
                if (availability.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && availability.isUpdateTypeAllowed(updateType)) {
                    // 1268 is the request code the update flow's result comes back with.
                    activity.manager.startUpdateFlowForResult(availability, activity, AppUpdateOptions.defaultOptions(1), 1268)
                }
            }
        }
    }
}
