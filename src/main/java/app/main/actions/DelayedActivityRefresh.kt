/*
 * Waits until a server-clock deadline plus an offset has passed, then hides the main screen's
 * alert banner.
 */
package app.main.actions

import app.ui.TimeUtil
import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.delay

internal suspend fun delayedActivityRefresh(
        duration: Long,
        timeInMillis: Long,
        activity: MainActivity,
    ) {
        delay((duration - TimeUtil.serverTime()) + timeInMillis)
        activity.hideAlertBanner()
    }
