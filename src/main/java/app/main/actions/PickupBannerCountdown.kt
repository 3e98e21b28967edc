/*
 * Rewrites the alert banner text once a second with an order's pickup countdown, measured against
 * server time. Before pickup starts it shows the start label, during the window it shows the end
 * label, and after the window it shows the ended-at time.
 */
package app.main.actions

import app.ui.TimeUtil
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.Order
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

internal suspend fun pickupBannerCountdown(
    duration: Long,
    from: Long,
    to: Long,
    activity: MainActivity,
    order: Order,
) {
    // duration is read as seconds and truncated to minutes: 1859 gives 30 and enters the loop,
    // while 1860 gives 31 and does not.
    while (TimeUnit.SECONDS.toMinutes(duration) <= TimeUnit.MINUTES.toMinutes(30)) {
        val serverTime = TimeUtil.serverTime()
        // Millisecond gaps are truncated to whole seconds, so a start 999 ms away gives 0 and the
        // end label is shown.
        val fromSec = TimeUnit.MILLISECONDS.toSeconds(from - serverTime)
        val toSec = TimeUnit.MILLISECONDS.toSeconds(to - serverTime)
        if (fromSec > 0) {
            activity.binding!!.alertBanner.setMessage(MainActivity.getTimeLabel(
                activity,
                fromSec,
                order.pickupInterval?.intervalStart!!,
                R.string.banner_collection_starts_at_xx_today,
                R.string.banner_collection_starts_at_xx_tomorrow,
                R.string.banner_collection_starts_at_xx_date,
                R.string.banner_collection_starts_in,
                R.string.banner_collection_starts_in_one_minute
            ))
        }
        else if (toSec > 0) {
            // No date-specific string is passed here; -1 takes its place.
            activity.binding!!.alertBanner.setMessage(MainActivity.getTimeLabel(
                activity,
                toSec,
                order.pickupInterval!!.intervalEnd!!,
                R.string.banner_collection_ends_at_today,
                R.string.banner_collection_ends_at_tomorrow,
                -1,
                R.string.banner_collection_ends_in,
                R.string.banner_collection_ends_in_one_minute
            ))
        }
        else {
            activity.binding!!.alertBanner.setMessage(activity.resources.getString(
                R.string.banner_collection_ended_at,
                TimeUtil.formatUtcDate(activity, order.pickupInterval!!.intervalEnd!!)
            ))
        }
        delay(1000)
    }
}
