package trackers

import android.content.Context

/** The client that schedules reminder notifications from tracked events and attributes. It records in memory only (see TrackingSink). */
class AlarmScheduler(context: Context) : TrackingSink()
