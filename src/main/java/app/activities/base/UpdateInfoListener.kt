package app.activities.base

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Hands the Play update info the update manager answers with to a handler; [kind] tells the
 * registrations apart (0: on resume, 1: on request, 2: the server message's update button).
 */
class UpdateInfoListener(val kind: Int, private val handler: (Any?) -> Unit) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        handler(info)
    }
}
