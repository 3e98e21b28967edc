package trackers

import android.content.Context

/** The engagement client (in-app messages and push campaigns; the Braze sink). It records in memory only (see TrackingSink). */
class SignalClient(context: Context) : TrackingSink()
