package app.activities.base

import app.consent.state.AppSettings2
import com.app.tgtg.activities.ServerMessageActivity
import util.putString

class ServerMessageClickHandler(
    private val activity: ServerMessageActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // Only a non-null URL is stored as the last seen server message.
                activity.serverMessageUrl?.let { url ->
                    AppSettings2.appsettings.putString("lastSeenServerMessageUrl", url)
                }
                // When opened for an update, the screen stays open and checks update availability
                // instead of navigating back.
                if (activity.isFromUpdate) {
                    activity.manager.a().b(
                        UpdateInfoListener(2, ServerMessageClickHandler(activity, 1))
                    )
                } else {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> {
                val availability = arg as aj.a_2
                val updateType = aj.q_2.a(1)
                // Proceeds only when availability reports 2 and the requested update type yields a
                // result.
                if (availability.a == 2 && availability.a(updateType) != null) {
                    val launcher = androidx.core.app.f_2(6, activity)
                    // 1268 is the request code passed with the launcher.
                    aj.e_2.d(availability, launcher, aj.q_2.a(1), 1268)
                }
            }
        }
    }
}
