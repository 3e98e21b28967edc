package app.repository

import impression.BucketImpression

class TimestampSync(
    private val impression: BucketImpression,
    private val repository: EventRepository
) {
    suspend fun run() {
        repository.run {
            // The timestamp must be set before updateTimeStamp, which stores the impression as it
            // stands then.
            impression.timestamp = getTimestamp().toString()
            localSource.updateTimeStamp(impression)
        }
    }
}
