package app.activities.base

import android.view.ViewGroup
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * What a screen does with the Play update info: kind 1 (on resume) offers to restart once a
 * flexible update has been downloaded; kind 0 starts a flexible update when one is available.
 */
class UpdateInfoHandler(private val activity: BaseActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val info = arg as AppUpdateInfo
        if (kind == 1) {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                activity.showSnackbarAction(activity.findViewById<ViewGroup>(android.R.id.content), 0)
            }
        } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            activity.manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 1268)
        }
    }
}
