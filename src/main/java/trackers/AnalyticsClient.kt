package trackers

import android.content.Context

/** The product analytics client (event funnel and user properties). It records in memory only (see TrackingSink). */
class AnalyticsClient(context: Context) : TrackingSink() {
    init {
        analytics.AnalyticsHolder.instance.set(this)
    }
}
