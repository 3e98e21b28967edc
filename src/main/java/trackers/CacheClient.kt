package trackers

import android.content.Context

/** The analytics cache that keeps tracked events until they are uploaded. It records in memory only (see TrackingSink). */
class CacheClient(context: Context) : TrackingSink()
